package com.ibm.wbimonitor.xml.ice.compiler;
import com.ibm.wbimonitor.xml.ice.Assign;
import com.ibm.wbimonitor.xml.ice.IceFactory;
import com.ibm.wbimonitor.xml.ice.Statement;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MmToIceCompiler {


	private MmToIceCompilerOptions options = null;

	private MmPrecompiler mmPrecompiler = null;

	private String mmTargetNamespacePrefixWithColon = null;

	/**
	 * The XML namespace prefix, with a colon ":" appended to it, that this compiler uses to designate
	 * variables in the Ice program that it generates.
	 */
	private String varsPrefixWithColon = null;

	private String icePrefixWithColon = null;

	private String currentDateTimeVariable = null;
	
	private String[] wbmSerializeInvocationResultVariable = new String[1];

	/**
	 * The substitutions to be applied to function names. Each key is a pattern that matches some
	 * (but not necessarily all) part of a function name; each value is the replacement for the matched part.
	 */
	private Map<Pattern, String> functionNameSubstitutions = null;

	private static final Pattern nameAttributePattern;


	/**
	 * Generates the Ice statements that implement the assignments defined by <b>map</b>, which must be
	 * owned by a metric or by an outbound event.
	 *
	 * @param map the <code>MapType</code> whose assignments are translated.
	 *
	 * @return the list of <code>Statement</code>s that implement the execution of <b>map</b>.
	 *
	 * @throws MmToIceCompilerException if the map cannot be translated.
	 */
	private List<Statement> generateMapLogic(MapType map) throws MmToIceCompilerException {

		// assign namespace prefixes
		Map<String, URI> nsDecls = getCompletedNamespaceDeclarations(map);
		for (String prefix : nsDecls.keySet()) {
			getIcePrefixForNamespaceName(nsDecls.get(prefix).toString(), prefix);	// we don't need the prefix, but we just want to ensure the prefix-to-namespace mappings are present
		}

		ContextType context = (ContextType)map.eContainer().eContainer();  //  grandparent because the parent is the map's target element
		Integer depth = MmPrecompiler.getDepth(map.eContainer());

		List<Statement> stmtList = new ArrayList<Statement>();

		if (map.eContainer() instanceof MetricType) {
			MetricType metric = (MetricType)map.eContainer();

			Assign a = IceFactory.eINSTANCE.createAssign();
			// Target is the depth-specific target variable, followed by the context's full model
			// path and the metric id, both qualified with the model namespace prefix.
			a.setTarget(new StringBuilder().append('$').append(icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(depth).getLocalPart())
				.append('/').append(mmTargetNamespacePrefixWithColon).append(MmPrecompiler.getFullPathForModelElement(context, '.'))
				.append('/').append(mmTargetNamespacePrefixWithColon)
				.append(metric.getId()).toString());

			// A metric map needs a single value expression. Assignment lists apply only to
			// outbound events.
			if (map.getOutputValue() == null || map.getOutputValue().getSingleValue() == null) {
				throw new MmToIceCompilerException("No right-hand side expression found for map "+MmPrecompiler.printModelElement(map));
			}
			List<String[]> wbmSerializeInvocations = new ArrayList<String[]>();
			try {
				MmPrecompiler.Expression expr = mmPrecompiler.getAnalyzedExpression(map.getOutputValue().getSingleValue(), null);
				// A null analysis result yields "()", the empty sequence.
				a.setValue(
					expr != null ?
					expr.getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(null, null,
						getCompletedNamespaceDeclarations(map.getOutputValue().getSingleValue()),
						options.getMmPersistentFieldNamesGenerator(),
						this.currentDateTimeVariable,
						new StringBuilder().append('$').append(icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getInputVariableQName().getLocalPart()).toString(),
						new StringBuilder().append('$').append(icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(null).getLocalPart())
							.append(Constants.getDepthPlaceholderRegex()).toString(),
						null, true, functionNameSubstitutions, this.wbmSerializeInvocationResultVariable,
						wbmSerializeInvocations)
					: "()");
			} catch (MmPrecompilerException e) {
				throw new MmToIceCompilerException("Caught exception while analyzing expression '"+map.getOutputValue().getSingleValue().getExpression()+"' defined by map "+MmPrecompiler.printModelElement(map), e);
			}

			// Serialize helper assignments go before the metric assignment that reads their result
			// variables.
			stmtList.addAll(assignmentsForWbmSerialize(wbmSerializeInvocations));
			stmtList.add(a);
		} else if (map.eContainer() instanceof OutboundEventType) {
			OutboundEventType oe = (OutboundEventType)map.eContainer();

			// Variable path for this outbound event. Targets built from it write into the event
			// being assembled.
			String oeVarPath = new StringBuilder().append('$').append(icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart())
				.append('/').append(varsPrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart())
				.append('/').append(varsPrefixWithColon).append(MmPrecompiler.getPathForModelElement(oe, '.')).toString();
			String cbePrefixDefault = getIcePrefixForNamespaceName(Constants.getCbeNamespaceURI().toString(), Constants.getCbeDefaultPrefix());
			// An empty prefix means the CBE namespace is the default one, so names are written
			// without a prefix or colon.
			String cbePrefix = cbePrefixDefault.length() > 0 ? new StringBuilder().append(cbePrefixDefault).append(':').toString() : "";
			String cbePrefixedRootElementName = new StringBuilder().append(cbePrefix).append(Constants.getCbeRootElementNameLocalPart()).toString();
			Object rootElementAttr = oe.getRootElement();
			if (rootElementAttr == null || rootElementAttr.toString().length() == 0) {
				throw new MmToIceCompilerException("Unexpected root element attribute '"+rootElementAttr+"' of "+MmPrecompiler.printModelElement(oe));
			}

			String[] nsuriLocalpartPrefix = getNamespaceNameLocalPartPrefix(rootElementAttr, oe);
			String rootElementNSURI = nsuriLocalpartPrefix[0];
			String rootElementLocalPart = nsuriLocalpartPrefix[1];
			String cbeContextDataElementsTagName = new StringBuilder().append(cbePrefix).append(Constants.getCbeContextDataElementsTagName()).toString();
			String cbeContextValueTagName = new StringBuilder().append(cbePrefix).append(Constants.getCbeContextValueTagName()).toString();
			// Context-data slot counter for this map. It starts at 8 and is bumped once per
			// context-data assignment, so each such assignment writes to its own indexed element.
			int cbeNextContextDataIndex = 8;

			// Tree of extended-data names shared by every assignment of this map. Equal name paths
			// reuse the same 1-based slot. For example, [a,b] followed by [a,c] gives a[1]/b[1]
			// and then a[1]/c[2].
			EdeStep rootStep = new EdeStep(null);
			// CBE default setters are emitted only when the root element is the CBE root in the
			// CBE namespace. They are added ahead of this map's own assignments.
			if (rootElementLocalPart.equals(Constants.getCbeRootElementNameLocalPart()) && rootElementNSURI.equals(Constants.getCbeNamespaceURI().toString())) {
				stmtList.addAll(generateOutboundCbeDefaultSetters(oe));
			}

			// An outbound event map needs at least one assignment.
			if (map.getOutputValue() == null || map.getOutputValue().getAssignments() == null
				|| map.getOutputValue().getAssignments().getAssignment() == null || map.getOutputValue().getAssignments().getAssignment().size() == 0) {
				throw new MmToIceCompilerException("No assignments found for map "+MmPrecompiler.printModelElement(map));
			}
			// Every list entry must be an assignment specification. Any other type aborts the
			// compilation of the map.
			for (Object o : map.getOutputValue().getAssignments().getAssignment()) {
				if (!(o instanceof AssignmentSpecificationType)) {
					throw new MmToIceCompilerException("Object of unexpected type "+o.getClass()+" found in list returned by invocation of .getOutputValue().getAssignments().getAssignment() on map "+MmPrecompiler.printModelElement(map));
				}
				AssignmentSpecificationType assignment = (AssignmentSpecificationType)o;

				// translate the left-hand side into an ICE variable
				MmPrecompiler.Expression xpExpr = null;
				try {
					xpExpr = mmPrecompiler.getAnalyzedExpression(assignment, 0);
				} catch (MmPrecompilerException e) {
					throw new MmToIceCompilerException("Error analyzing left-hand side of assignment "+assignment.getLeftValue()+" <- "+assignment.getRightValue()+", in "+MmPrecompiler.printModelElement(map), e);
				}
				if (xpExpr == null) {
					throw new MmToIceCompilerException("'null' returned from analysis of left-hand side of assignment "+assignment.getLeftValue()+" <- "+assignment.getRightValue()+", in "+MmPrecompiler.printModelElement(map));
				}
				List<MmPrecompiler.Expression.Reference> references = xpExpr.getReferences();
				// The left-hand side must reference exactly one event path, since it becomes a
				// single target.
				if (references.size() != 1) {
					throw new MmToIceCompilerException("Unexpected number of references ("+references.size()+") found in analysis of left-hand side of assignment "+assignment.getLeftValue()+" <- "+assignment.getRightValue()+", in "+MmPrecompiler.printModelElement(map));
				}
				MmPrecompiler.Expression.Reference xpExprLeftRef = null;
				List<String> translatedXPExpr = null;
				String edePathDiscriminatorStep = null;
				try {
					xpExprLeftRef = references.get(0);
					translatedXPExpr = mmPrecompiler.translateEventPath(xpExprLeftRef);
					edePathDiscriminatorStep = xpExprLeftRef.getEventPathDiscriminatorStep();
				} catch (MmPrecompilerException e) {
					throw new MmToIceCompilerException(
						"Exception encountered while translating into XPath the left-hand side of assignment "+assignment.getLeftValue()+" <- "+assignment.getRightValue()+", in "+MmPrecompiler.printModelElement(map),
						e);
				}
				// Element 0 of the translation is the XPath. Any remaining elements are namespace
				// bindings.
				if (translatedXPExpr == null || translatedXPExpr.size() == 0) {
					throw new MmToIceCompilerException("Failed translating into XPath the left hand side of assignment "+assignment.getLeftValue()+" <- "+assignment.getRightValue()+", in "+MmPrecompiler.printModelElement(map));
				}
				String translatedXPathExpression = translatedXPExpr.get(0);
				if (translatedXPathExpression == null) {
					throw new MmToIceCompilerException("Failed translating into XPath the left hand side of assignment "+assignment.getLeftValue()+" <- "+assignment.getRightValue()+", in "+MmPrecompiler.printModelElement(map)+" (resulting expression was null).");
				}
				// After the path, the list holds prefix/URI pairs, so the loop reads two entries
				// per step.
				List<String> namespaces = translatedXPExpr.subList(1, translatedXPExpr.size());
				for (int j = 0; j < namespaces.size(); j+=2) {
					String nsPrefix = namespaces.get(j);
					String nsURI = namespaces.get(j+1);
					// The path text uses this prefix literally. If the Ice program already binds
					// it to another URI, the generated target would name a different element.
					if (!(getIcePrefixForNamespaceName(nsURI, nsPrefix).equals(nsPrefix))) {
						throw new MmToIceCompilerException(
							"Namespace prefix conflict: prefix '"+nsPrefix+"' used in the left-hand side of assignment "+assignment.getLeftValue()+" <- "+assignment.getRightValue()
							+", in "+MmPrecompiler.printModelElement(map)
							+" represents namespace URI '"+nsURI+"' in that expression, but was assigned to '"+getNamespaceURIforPrefix(nsPrefix).toString()+"' in the namespace declarations of the Ice program.");
					}
				}

				// Keeps only the part of the translated path below the root element. The search
				// for '/' starts one past the slash that opens "/" plus the prefixed root name, so
				// it finds the slash that ends the root step. For example, with root name R,
				// "/x/R/a/b" yields "/a/b", which is then appended under the outbound event's own
				// root.
				int cbeRootElementNameStartPos = translatedXPathExpression.indexOf('/', translatedXPathExpression.indexOf(new StringBuilder().append('/').append(cbePrefixedRootElementName).toString()) + 1);
				String iceVarName = new StringBuilder().append(oeVarPath).append('/').append(cbePrefixedRootElementName)
					.append(translatedXPathExpression.substring(cbeRootElementNameStartPos)).toString();
				// Drop the trailing "/text()" (7 characters) so the target is the element itself
				// rather than its text node.
				if (iceVarName.endsWith("/text()")) iceVarName = iceVarName.substring(0, iceVarName.length() - 7);

				// translate the right-hand side into an ICE expression
				List<String[]> wbmSerializeInvocations = new ArrayList<String[]>();
				String rhsExprInIce = null;
				try {
					MmPrecompiler.Expression rightExpr = mmPrecompiler.getAnalyzedExpression(assignment, 1);
					rhsExprInIce = rightExpr != null ?
						rightExpr.getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(null, null,
							getCompletedNamespaceDeclarations(assignment),
							options.getMmPersistentFieldNamesGenerator(),
							this.currentDateTimeVariable,
							new StringBuilder().append('$').append(icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getInputVariableQName().getLocalPart()).toString(),
							new StringBuilder().append('$').append(icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(null).getLocalPart()).append(Constants.getDepthPlaceholderRegex()).toString(),
							null, true, functionNameSubstitutions, this.wbmSerializeInvocationResultVariable,
							wbmSerializeInvocations)
						: "()";
				} catch (MmPrecompilerException e) {
					throw new MmToIceCompilerException("Caught exception while analyzing right-hand side of assignment "+assignment.getLeftValue()+" <- "+assignment.getRightValue()+", in "+MmPrecompiler.printModelElement(map), e);
				}

				// Serialize helper assignments for this right-hand side must precede the
				// statements that use rhsExprInIce.
				stmtList.addAll(assignmentsForWbmSerialize(wbmSerializeInvocations));

				if (edePathDiscriminatorStep.equals(Constants.getCbeContextDataIndicator())) {
					// The first name match supplies the context-data name. The slot then gets
					// @name, @type 'string' and the value.
					Matcher m = nameAttributePattern.matcher(iceVarName);
					if (!m.find()) {
						throw new MmToIceCompilerRuntimeException(
							"Internal error, pattern '"+nameAttributePattern+"' not matched in target reference '"+iceVarName+"' generated for left-hand side of assignment "+assignment.getLeftValue()+" <- "+assignment.getRightValue()+", in "+MmPrecompiler.printModelElement(map));
					}
					String cdeNameValString = m.group(1);
					Assign a = IceFactory.eINSTANCE.createAssign();
					a.setTarget(new StringBuilder().append(oeVarPath).append('/').append(cbePrefixedRootElementName).append('/').append(cbeContextDataElementsTagName).append('[').append(cbeNextContextDataIndex).append("]/@name").toString());
					a.setValue(new StringBuilder().append('\'').append(cdeNameValString).append('\'').toString());
					stmtList.add(a);
					a = IceFactory.eINSTANCE.createAssign();
					a.setTarget(new StringBuilder().append(oeVarPath).append('/').append(cbePrefixedRootElementName).append('/').append(cbeContextDataElementsTagName).append('[').append(cbeNextContextDataIndex).append("]/@type").toString());
					a.setValue("'string'");
					stmtList.add(a);
					a = IceFactory.eINSTANCE.createAssign();
					a.setTarget(new StringBuilder().append(oeVarPath).append('/').append(cbePrefixedRootElementName).append('/').append(cbeContextDataElementsTagName).append('[').append(cbeNextContextDataIndex).append("]/").append(cbeContextValueTagName).toString());
					a.setValue(rhsExprInIce);
					stmtList.add(a);
					cbeNextContextDataIndex++;
				} else if (edePathDiscriminatorStep.equals(Constants.getCbeExtendedDataIndicator())) {
					// The reference type must be in the CBE namespace, because its local part is
					// written verbatim as the @type value.
					if (!(Constants.getCbeNamespaceURI().equals(xpExprLeftRef.getType().getNamespaceURI()))) {
						throw new MmToIceCompilerException("Invlid type '"+xpExprLeftRef.getType()+"' of exended data element reference "+xpExprLeftRef.toString());
					}
					final String iceVarTypeVal = xpExprLeftRef.getType().getLocalPart();
					List<String> ikVarNames = new ArrayList<String>();
					Matcher m = nameAttributePattern.matcher(iceVarName);
					// Collects every name match, one per nesting level, outermost first. These
					// become the chain of extended-data elements.
					while (m.find()) {
						ikVarNames.add(m.group(1));
					}
					if (ikVarNames.size() == 0) {
						throw new MmToIceCompilerRuntimeException(
							"Internal error, pattern '"+nameAttributePattern+"' not matched in target reference '"+iceVarName+"' generated for left-hand side of assignment "+assignment.getLeftValue()+" <- "+assignment.getRightValue()+", in "+MmPrecompiler.printModelElement(map));
					}
					EdeStep parentStep = rootStep;
					EdeStep step = parentStep;
					StringBuilder ikVar = new StringBuilder();
					ikVar.append(new StringBuilder().append(oeVarPath).append('/').append(cbePrefixedRootElementName).toString());
					int iSize = ikVarNames.size();
					for (int i = 0; i < iSize; i++) {
						Integer indexInIceCollection = null;
						String ikVarName = ikVarNames.get(i);

						parentStep = step; // top-level pass through this loop will be no-op
						for (int j = 0; j < parentStep.children.size(); j++) {
							EdeStep s = parentStep.children.get(j);
							if (ikVarName.equals(s.name)) {
								indexInIceCollection = j+1; // 1-origin in Ice
								step = s;
								break;
							}
						}

						// The name is not yet a child of this level, so it is appended. Its
						// 1-based Ice index equals the new child count.
						if (indexInIceCollection == null) {
							step = new EdeStep(ikVarName);
							parentStep.children.add(step);
							indexInIceCollection = parentStep.children.size();
						}

						// The first level is a top-level extended-data element. Deeper levels are
						// children of the previous one.
						if (i == 0) {
							ikVar.append(new StringBuilder().append('/').append(cbePrefix).append(Constants.getCbeExtendedDataElementsTagName()).append('[').append(indexInIceCollection).append(']').toString());
						} else {
							ikVar.append(new StringBuilder().append('/').append(cbePrefix).append(Constants.getCbeExtendedDataElementChildrenTagName()).append('[').append(indexInIceCollection).append(']').toString());
						}
						Assign a = IceFactory.eINSTANCE.createAssign();
						a.setTarget(new StringBuilder().append(ikVar.toString()).append("/@name").toString());
						a.setValue(new StringBuilder().append('\'').append(ikVarName).append('\'').toString());
						stmtList.add(a);
						a = IceFactory.eINSTANCE.createAssign();
						a.setTarget(new StringBuilder().append(ikVar.toString()).append("/@type").toString());
						// Only the innermost element carries the reference's type. Enclosing
						// levels are typed 'noValue'.
						a.setValue(i < iSize-1 ? "'noValue'" : new StringBuilder().append('\'').append(iceVarTypeVal).append('\'').toString());
						stmtList.add(a);
						// Only the last step receives the right-hand side value.
						if (i == iSize-1) {
							// if this is the last step then add a values element and insert the data
							a = IceFactory.eINSTANCE.createAssign();
							a.setTarget(new StringBuilder().append(ikVar.toString()).append('/').append(cbePrefix).append(Constants.getCbeExtendedDataElementValuesTagName()).toString());
							a.setValue(rhsExprInIce);
							stmtList.add(a);
						}
					}
				} else {
					Assign a = IceFactory.eINSTANCE.createAssign();
					a.setTarget(iceVarName);
					a.setValue(rhsExprInIce);
					stmtList.add(a);
				}
			}
		} else {
			throw new MmToIceCompilerException("Map "+MmPrecompiler.printModelElement(map)+" is owned by an unexpected kind of target element "+map.eContainer().getClass());
		}

		return stmtList;

	}


	/**
	 * One node of the extended-data name tree. A child's position in children, plus one, is its
	 * Ice index.
	 */
	private static final class EdeStep {
		private String name = null;
		private List<EdeStep> children = new ArrayList<EdeStep>();

		private EdeStep(String name) {
			this.name = name;
		}
	}
}
