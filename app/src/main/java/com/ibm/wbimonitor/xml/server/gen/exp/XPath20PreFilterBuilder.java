package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.expression.parser.SimpleNode;
import com.ibm.wbimonitor.xml.ice.compiler.Constants;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzerException;
import com.ibm.wbimonitor.xml.ice.compiler.QName;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;

import java.net.URI;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts the filter expression of an inbound event into a prefilter expression. Sub-expressions
 * that cannot take part are marked offending and pruned into the true or false constant. Each
 * condition met at top level is also recorded in the options object.
 */
public class XPath20PreFilterBuilder extends ExpressionBuilder {

	public static final String COPYRIGHT = "Copyright Example Vendor 2007,2009.";

	private static Logger logger = Logger.getLogger(XPath20PreFilterBuilder.class.getName());

	/**
	 * Optional namespace prefix made of letters in the Latin-1 range, digits, '.', '-' or '_',
	 * followed by ':'.
	 */
	private static final String cbeWrapperStepRegex = 
		"([A-Za-z\u00c0-\u00d6\u00d8-\u00f6\u00f8-\u00ff0-9\\.\\-_]+:)?" + Constants.getCbeWrapperLocalPart() + "/";

	private static final Pattern cbeWrapperStepPattern = Pattern.compile( cbeWrapperStepRegex);

	private static final String cbeWithNumPredicateRegex = 
		"([A-Za-z\u00c0-\u00d6\u00d8-\u00f6\u00f8-\u00ff0-9\\.\\-_]+:)?" + Constants.getCbeRootElementNameLocalPart() + "\\[1\\]";

	private static final Pattern cbeWithNumPredicatePattern = Pattern.compile( cbeWithNumPredicateRegex);

	public static final String TRUE_FUNCTION = "fn:true()";

	public static final String FALSE_FUNCTION = "fn:false()";

	private static final List<String> treatAsXsString = Arrays.asList(
			new String[] {"anyType", "anySimpleType", 
					"gYearMonth", "gYear", "gMonthDay", "gDay", "gMonth",
					"base64Binary", "hexBinary",
					"anyURI",
					"normalizedString", "token",
					"NMTOKEN", "Name", "language", "NCName", "ENTITY", "IDREF", "ID", "NMTOKENS", "ENTITIES", "IDREFS"
			});

	private static final List<String> treatAsXsDecimal = Arrays.asList(
			new String[] {"float", "double"
			});


	String language = "XPath 2.0";

	/**
	 * These flags are inherited by child visits. offending is set by a subtree that cannot take
	 * part in the prefilter and is read by the enclosing node.
	 */
	private boolean topLevel;   // Set to true if we haven't moved down a node that specifies a logical operator 
	private boolean prunable;   // true while we're still walking down branches that can be pruned
	private boolean offending;
	private boolean pruningValue; // true if we're looking for true. false if we're looking for false
	private XPath20PreFilterConverterOptions options = null;
	private String traceIndent;
	private static Set<XPathFunctionSignature> supportedSignatures;


	static {
		// Signatures are loaded once per class, using the default locale.
		Locale locale = Locale.getDefault();
		try {
			supportedSignatures = XPathFunctionAssistUtil.getSignatures(
					XPathFunctionsAndOperators.class,
					new HashSet<URI>((Collection<? extends URI>)Arrays.asList(new URI[] {
							IXPathFunctionAssist.XML_SCHEMA_NAMESPACE,
							IXPathFunctionAssist.XPATH_FUNCTIONS_NAMESPACE})),
							locale);
		} catch (XPathFunctionAssistException e) {
			supportedSignatures = null;
		}
	}


	/**
	 * Builds a prefilter expression from an XPath 2.0 filter expression for an 
	 * inbound event. Sub-expressions that cannot take part in the prefilter are 
	 * tagged as "offending" and replaced by <code>fn:true()</code> or 
	 * <code>fn:false()</code>, depending on the boolean context they appear in. 
	 * Top-level conditions are recorded in the converter options.
	 */
	XPath20PreFilterBuilder() 
	throws ExpressionBuilderException 
	{
		super();
	}


	@Override
	public void build( Expression expr, IExpressionConverterOptions opts) 
	throws ExpressionBuilderException 
	{
		// opts must be an XPath20PreFilterConverterOptions, otherwise this cast fails.
		this.options = (XPath20PreFilterConverterOptions)opts;
		result = "";
		resultType = -3;

		if( expr != null) {
			// Every traversal flag is reset here, so state from a previous build, including one
			// ended by an exception, does not carry over.
			traceIndent = "";
			topLevel = true;					// true, to start
			prunable = true;					// true, to start
			offending = false;					// init
			pruningValue = true;				// true if we're looking for true. false if we're looking for false
			Object dummy = new Object();
			super.build( expr, dummy);
			this.resultType = -1;
		}

		/*
		 * Pass the true and false function to the options object.
		 */
		options.setTrueFunction( getTrueFunction());
		options.setFalseFunction( getFalseFunction());

		/*
		 * Finally, add the namespace declaration for the namespace 
		 * containing functions such as true(), false(), concat().
		 */
		options.addNamespaceDeclaration( getXPathFunctionNamespacePrefix(), Constants.getXPathFunctionsNamespaceURI().toString());

		return;
	}


	private void childrenAccept(SimpleNode node) {
		for (SimpleNode n : (List<SimpleNode>) node.jjtGetChildren()) {
			visit(n, null);
		}
		return;
	}


	@Override
	public Object visit(SimpleNode node, Object notUsed) 
	throws ExpressionBuilderException 
	{
		/*
		 * Save current state while we can. 
		 * Now that we (the function) are reentrant, we need this stuff.
		 */
		boolean thisNodeIsTopLevel = topLevel;
		boolean thisNodeIsPrunable = prunable;
		boolean thisNodesPruningValue = pruningValue;
		int whereWeStartedAdding = result.length();

		String firstArgument = null; 
		String secondArgument = null;
		boolean firstArgumentOffending = false; 
		boolean secondArgumentOffending = false;

		String nodeType = node.toString();
		int nodeTypeIndex = indicesOfNodeNames.get( nodeType).intValue();
		String nodeValue = ( node.getValue() != null ? node.getValue() : "");

		logger.finest( getClass().getName() + "::visit() : " + traceIndent + "inbound event filter builder visiting node = " + nodeType + 
				", value = " + nodeValue +
				", dataType = " + ExpressionAnalyzer.getDataType( node) +
				", topLevel/prunable/offending/pruningValue = " + topLevel + "/" + prunable + "/" + offending + "/" + pruningValue);
		traceIndent += "  ";

		switch( nodeTypeIndex) {

		case 0:
			childrenAccept( node);
			break;

		case 1:
			childrenAccept( node);

			/*
			 * If the outcome of processing is "offending", that must mean that 
			 * the whole expression (according to the scoping rules for prefilter
			 * generation!) is offending. Therefore the top of the expression tree 
			 * should result with a true() on behalf of the prefilter residue building.
			 */
			if (offending) {
				// An expression still offending at the root cannot be pruned any further, so the
				// whole prefilter becomes true and lets every event pass.
				result = TRUE_FUNCTION;
			}
			offending = false;
			break;

		case 2: 
			for( int i=0; i<node.jjtGetNumChildren(); i++){
				if( i > 0)
					result += ",";
				// With two or more comma-separated items, no item is top-level or prunable. A
				// single item inherits both flags unchanged.
				topLevel = thisNodeIsTopLevel && (node.jjtGetNumChildren() < 2 ? true : false);
				prunable = thisNodeIsPrunable && (node.jjtGetNumChildren() < 2 ? true : false);
				pruningValue = thisNodesPruningValue;
				visit( node.jjtGetChild( i), null);
			}		
			break;

		case 3: 
			childrenAccept( node);
			break;

			// Unsupported
		case 4:
		case 5:
			throw new ExpressionBuilderException( "Unsupported expression " + nodeType + " detected");


		// if-then-else
		case 6:
		{
			// Nothing inside if-then-else is top-level or prunable. Only the complete conditional
			// can be recorded.
			topLevel &= false;
			prunable &= false;
			String beforeCondition = result;
			result = beforeCondition + "if(";
			visit( node.jjtGetChild(0), null);		
			String beforeThen = result;
			result = beforeThen + ") then ";
			visit( node.jjtGetChild(1), null);		
			String beforeElse = result;
			result = beforeElse + " else ";
			visit( node.jjtGetChild(2), null);		

			if (thisNodeIsTopLevel) {
				if (offending) { /* cannot memorize offending expressions */ }
				else {
					/*
					 * Store expression as a top level condition in the exact 
					 * expression builder.
					 */
					options.addTopLevelCondition( result.substring( whereWeStartedAdding));
				}
			}
		}
		break;


		// or
		case 7:
			// An "or" with two or more operands clears topLevel, so its operands are not recorded
			// on their own.
			topLevel &= (node.jjtGetNumChildren() < 2 ? true : false);

			visit( node.jjtGetChild(0), null);		

			if (node.jjtGetNumChildren() < 2) {
				/*
				 * Only one child; nothing more to do.
				 */
			}
			else {
				/*
				 * In a prunable context, remember the first argument 
				 * and whether it was offending.
				 */
				if( thisNodeIsPrunable) {
					firstArgument = result.substring( whereWeStartedAdding);  // contains argument 1 of the or list
					firstArgumentOffending = offending;
					offending = false;
				}				
				
				String resultSoFar = result;
				result = resultSoFar + " or "; 
				
				int whereWeStartedAddingSecondArgument = result.length();
				prunable = thisNodeIsPrunable;
				pruningValue = thisNodesPruningValue;
				visit( node.jjtGetChild(1), null);		
	
				if( thisNodeIsPrunable) {
					secondArgument = result.substring( whereWeStartedAddingSecondArgument);  // contains argument 2 of the or list
					secondArgumentOffending = offending;
	
					/*
					 * Discard the partial result and rebuild the expression, 
					 * replacing offending arguments with true() or false().
					 */
					if (firstArgumentOffending && secondArgumentOffending) {
						// With pruningValue true, an offending operand of "or" makes the whole
						// "or" true. With it false, the operand drops out, since "false or X" is
						// X. For example, "a or f()" with f unsupported becomes "fn:true()" when
						// looking for true and "a" when looking for false.
						result = 	result.substring( 0, whereWeStartedAdding) + 
						(thisNodesPruningValue ? TRUE_FUNCTION : FALSE_FUNCTION);
					}
					else if (!firstArgumentOffending && secondArgumentOffending) {
						result = 	result.substring( 0, whereWeStartedAdding) + 
						(thisNodesPruningValue ? TRUE_FUNCTION : firstArgument);
					}
					else if (firstArgumentOffending && !secondArgumentOffending) {
						result = 	result.substring( 0, whereWeStartedAdding) + 
						(thisNodesPruningValue ? TRUE_FUNCTION : secondArgument);
					}
					/* 
					 * Otherwise simplify constant arguments.
					 */
					else if (firstArgument.equals( TRUE_FUNCTION) || secondArgument.equals( TRUE_FUNCTION)) {
						result = result.substring( 0, whereWeStartedAdding) + TRUE_FUNCTION;
					}
					else if (firstArgument.equals( FALSE_FUNCTION)) {
						result = result.substring( 0, whereWeStartedAdding) + secondArgument;
					}
					else if (secondArgument.equals( FALSE_FUNCTION)) {
						result = result.substring( 0, whereWeStartedAdding) + firstArgument;
					}
					
					/* We ARE done with pruning this or list. The current expression is 
					 * safe to return. 
					 */
					offending = false;
				}

				if (thisNodeIsTopLevel) {
					assert !offending;
					options.addTopLevelCondition( result.substring( whereWeStartedAdding));
				}
			}
			break;

		// and
		case 8:
			visit( node.jjtGetChild(0), null);		

			if (node.jjtGetNumChildren() < 2) {
				/*
				 * Only one child; nothing more to do.
				 */
			}
			else {
				/*
				 * In a prunable context, remember the first argument 
				 * and whether it was offending.
				 */
				if( thisNodeIsPrunable) {
					firstArgument = result.substring( whereWeStartedAdding);  // contains argument 1 of the and list
					firstArgumentOffending = offending;
					offending = false;
				}				
				
				String resultSoFar = result;
				result = resultSoFar + " and ";
				
				int whereWeStartedAddingSecondArgument = result.length();
				// Unlike "or", both operands of a top-level "and" stay top-level. Each conjunct is
				// then recorded as its own top-level condition, while an "or" is recorded only as
				// a whole.
				topLevel = thisNodeIsTopLevel;
				prunable = thisNodeIsPrunable;
				pruningValue = thisNodesPruningValue;
				visit( node.jjtGetChild(1), null);		
	
				if( thisNodeIsPrunable) {
					secondArgument = result.substring( whereWeStartedAddingSecondArgument);  // contains argument 2 of the and list
					secondArgumentOffending = offending;
	
					if (firstArgumentOffending && secondArgumentOffending) {
						// For "and" the roles swap. With pruningValue true, an offending operand
						// drops out, since "true and X" is X. With it false, the whole "and"
						// becomes false.
						result = 	result.substring( 0, whereWeStartedAdding) + 
						(thisNodesPruningValue ? TRUE_FUNCTION : FALSE_FUNCTION);
					}
					else if (!firstArgumentOffending && secondArgumentOffending) {
						result = 	result.substring( 0, whereWeStartedAdding) + 
						(thisNodesPruningValue ? firstArgument : FALSE_FUNCTION);
					}
					else if (firstArgumentOffending && !secondArgumentOffending) {
						result = 	result.substring( 0, whereWeStartedAdding) + 
						(thisNodesPruningValue ? secondArgument : FALSE_FUNCTION);
					}
					else if (firstArgument.equals( FALSE_FUNCTION) || secondArgument.equals( FALSE_FUNCTION)) {
						result = result.substring( 0, whereWeStartedAdding) + FALSE_FUNCTION;
					}
					else if (firstArgument.equals( TRUE_FUNCTION)) {
						result = result.substring( 0, whereWeStartedAdding) + secondArgument;
					}
					else if (secondArgument.equals( TRUE_FUNCTION)) {
						result = result.substring( 0, whereWeStartedAdding) + firstArgument;
					}
	
					/* We ARE done with pruning this and list. The current expression is 
					 * safe to return. 
					 */
					offending = false;
				}
			}
			break;

		// comparison
		case 9:
		{
			// A comparison with two operands makes both operands non-top-level and non-prunable.
			// With a single child the node passes its child through unchanged.
			topLevel &= (node.jjtGetNumChildren() < 2 ? true : false);
			prunable &= (node.jjtGetNumChildren() < 2 ? true : false);
			
			visit( node.jjtGetChild(0), null);
			
			if (node.jjtGetNumChildren() < 2) {
				// for now, don't do anything.
			}
			else {
				// nodeValue equals at most one operator, so exactly one separator is appended.
				if( nodeValue.equals( "eq"))
					result += " eq ";
				if( nodeValue.equals( "ne"))
					result += " ne ";
				if( nodeValue.equals( "lt"))
					result += " lt ";
				if( nodeValue.equals( "le"))
					result += " le ";
				if( nodeValue.equals( "gt"))
					result += " gt ";
				if( nodeValue.equals( "ge"))
					result += " ge ";
					if( nodeValue.equals( "="))
						result += " = ";
					if( nodeValue.equals( "!="))
						result += " != ";
					if( nodeValue.equals( "<"))
						result += " < ";
					if( nodeValue.equals( "<="))
						result += " <= ";
					if( nodeValue.equals( ">"))
						result += " > ";
					if( nodeValue.equals( ">="))
						result += " >= ";					
	
					visit( node.jjtGetChild(1), null);
					
				if (thisNodeIsTopLevel) {
					if (offending) { /* cannot memorize offending expressions */ }
					else {
						/*
						 * Store expression as a top level condition in the exact 
						 * expression builder.
						 */
						options.addTopLevelCondition( result.substring( whereWeStartedAdding));
					}
				}
					
			}
		}

		break;

		case 10:
			throw new ExpressionBuilderException( "Unsupported expression " + nodeType + " detected");

		case 11:
		{
			topLevel &= (node.jjtGetNumChildren() < 2 ? true : false);
			prunable &= (node.jjtGetNumChildren() < 2 ? true : false);
			
			visit( node.jjtGetChild(0), null);
			
			if (node.jjtGetNumChildren() < 2) {
				// for now, don't do anything.
			}
			else {
				result += ( " " + nodeValue + " ");
				visit( node.jjtGetChild(1), null);		

				if (thisNodeIsTopLevel) {
					if (offending) { /* cannot memorize offending expressions */ }
					else {
						/*
						 * Store expression as a top level condition in the exact 
						 * expression builder.
						 */
						options.addTopLevelCondition( result.substring( whereWeStartedAdding));
					}
				}
			}
		}
		break;

		case 12:
		{
			topLevel &= (node.jjtGetNumChildren() < 2 ? true : false);
			prunable &= (node.jjtGetNumChildren() < 2 ? true : false);

			visit( node.jjtGetChild(0), null);
			if (node.jjtGetNumChildren() < 2) {
				// for now, don't do anything.
			}
			else {
				result += ( " " + nodeValue + " ");
				visit( node.jjtGetChild(1), null);		

				if (thisNodeIsTopLevel) {
					if (offending) { /* cannot memorize offending expressions */ }
					else {
						/*
						 * Store expression as a top level condition in the exact 
						 * expression builder.
						 */
						options.addTopLevelCondition( result.substring( whereWeStartedAdding));
					}
				}
			}
		}
		break;

		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
			throw new ExpressionBuilderException( "Unsupported expression " + nodeType + " detected");

		case 19:
			topLevel = false;
			prunable = false;
			// Visit children...
			childrenAccept( node);
			// Children of this node are neither top-level nor prunable. Only the node as a whole
			// is recorded.
			if (thisNodeIsTopLevel && !offending) {
				options.addTopLevelCondition( result.substring( whereWeStartedAdding));
			}
			break;

		case 20:
			// Appends only the sign. Children of this node are not visited.
			result += "-";
			break;

		case 21:
			result += "+";
			break;

		// Injected node meant to provide the absolute, structured
		// location of an element within an event definition,
		// suitable for access in the context of an event object 
		// modeled by the MM Analyzer...
		case 22:
		{
			Object userValue = node.getUserValue();
			if( userValue instanceof DataElementReference) {
				DataElementReference der = (DataElementReference)userValue;
				String mmPathIntoEventDataStructure = der.getPathToModelElement();
				// Location codes 0 to 3 pick the path segment. Any other value is an error. For
				// example, path "E" with code 1 and nothing following becomes "E/propertyData",
				// after the trailing slash is removed.
				if( der.getCbeDataElementLocation() == 0) 
					mmPathIntoEventDataStructure = mmPathIntoEventDataStructure + "/predefinedData/";
				else if( der.getCbeDataElementLocation() == 1)
					mmPathIntoEventDataStructure = mmPathIntoEventDataStructure + "/propertyData/";
				else if( der.getCbeDataElementLocation() == 2)
					mmPathIntoEventDataStructure = mmPathIntoEventDataStructure + "/extendedData/";
				else if( der.getCbeDataElementLocation() == 3)
					mmPathIntoEventDataStructure = mmPathIntoEventDataStructure + "/" 
					+ der.getEventPathDiscriminator() + "/";
				else 
					throw new ExpressionBuilderException( 
							"Unexpected CBE data location identifier: " + der.getCbeDataElementLocation());
								
				if( der.getPathFollowingDiscriminator().length() > 0)
					mmPathIntoEventDataStructure += der.getPathFollowingDiscriminator();
				else
					//Removing ending slash to avoid error on translation.
					mmPathIntoEventDataStructure = mmPathIntoEventDataStructure.substring( 0, mmPathIntoEventDataStructure.length() - 1);

				// Checked after the path is built because that path is only used in messages.
				// Translation assumes the reference is an inbound event.
				if(!(der.getReferencedModelElement() instanceof InboundEventType)){
					//Invalid type found, throw exception instead of attempting translation.
					throw new ExpressionBuilderException( "Unexpected reference to " +
							MmAnalyzer.printModelElement(der.getReferencedModelElement()) +
							" in filter expression");
				}

				Set<List<String>> xPathsIntoEventDataStructure = null;			
				MmAnalyzer.KindOfNode referencedKindOfNode = null;
				try {
					xPathsIntoEventDataStructure = options.getMmAnalyzer().translateEventPath( 
							der.getOwningModelElement(),
							der.getExpressionIndex(),
							der.getReferencedModelElement(),
							der.getEventPathDiscriminator(),
							der.getPathFollowingDiscriminator());

					referencedKindOfNode = options.getMmAnalyzer().getKindOfReferencedNode( 
							der.getOwningModelElement(),
							der.getExpressionIndex(),
							der.getReferencedModelElement(),
							der.getEventPathDiscriminator(),
							der.getStepsFollowingDiscriminator());
				} catch (MmAnalyzerException e) {
					throw new ExpressionBuilderException(
							"Exception occurred while translating event access path '" 
							+ mmPathIntoEventDataStructure + "' into a true XPath.", e);
				}

				// A null or empty translation is an error, so the loop below always sets
				// eventFieldReference.
				if( xPathsIntoEventDataStructure == null || xPathsIntoEventDataStructure.size() == 0)
					throw new ExpressionBuilderException(
							"Could not translate event access path '" + mmPathIntoEventDataStructure + "' into a true XPath.");

				/*
				 * Split out XPath expression and the (optional) namespace declarations that may 
				 * be part of the XPath expressions. If more than one expression is found, 
				 * the last one is used.
				 */
				String eventFieldReference = null;
				List<String> namespaceDeclarations = null;
				for( List<String> xPathAndNamespaceDecls : xPathsIntoEventDataStructure) {
					eventFieldReference = xPathAndNamespaceDecls.get( 0);
					namespaceDeclarations =  xPathAndNamespaceDecls.subList( 1, xPathAndNamespaceDecls.size());
				}

				if( namespaceDeclarations != null && namespaceDeclarations.size() > 0) {
					// Entries after the XPath are taken as prefix, URI pairs. A null entry becomes
					// "".
					for( int i=0; i<namespaceDeclarations.size(); i+=2) 
						options.addNamespaceDeclaration( 
								(namespaceDeclarations.get( i) != null ? namespaceDeclarations.get( i) : ""),
								(namespaceDeclarations.get( i+1) != null ? namespaceDeclarations.get( i+1) : "")
						);
				}

				/*
				 * Postprocess the eventFieldReference string: strip off a leading 
				 * (optionally prefixed) wrapper element step, and drop the positional 
				 * predicate "[1]" following the CBE root element name.
				 */
				Matcher wrapperStepMatcher = cbeWrapperStepPattern.matcher( eventFieldReference);
				// lookingAt anchors at the start only, so a wrapper step is stripped only when it
				// is the first step. For example, "p:W/rest" becomes "rest" if W is the wrapper
				// local part.
				if( wrapperStepMatcher.lookingAt()) {
					eventFieldReference = eventFieldReference.substring( wrapperStepMatcher.end());
				}
				Matcher numPredicateMatcher = cbeWithNumPredicatePattern.matcher( eventFieldReference);
				if( numPredicateMatcher.lookingAt()) {
					/*
					 * If the CBE element root element name is followed by a positional predicate,
					 * we can drop it and stick to the element node test.
					 */
					// 3 = length of trailing "[1]"
					eventFieldReference = eventFieldReference.substring( 0, numPredicateMatcher.end() - 3) + 
					eventFieldReference.substring( numPredicateMatcher.end());
				}

				/*
				 * If the referenced node is an element, add the "text()" node test.
				 */
				eventFieldReference += ( MmAnalyzer.KindOfNode.ELEMENT.equals(referencedKindOfNode) ? "/text()" : "");

				/*
				 * Generate a cast of the event field to its target type.
				 */
				QName targetTypeQName = der.getTargetTypeQName();
				String xmlTargetTypeName;
				
				if( !Constants.getXmlSchemaNamespaceURI().equals( targetTypeQName.getNamespaceURI()))
					/*
					 * Not an XML Schema type: use the XML Schema name of the data type.
					 */
					xmlTargetTypeName = DataTypes.getXmlSchemaTypeName( der.getDataType());
				else { 
					xmlTargetTypeName	= targetTypeQName.getLocalPart(); 
					// These types are cast as xs:string, and float and double as xs:decimal. Any
					// other XML Schema local name is used unchanged.
					if (treatAsXsString.contains( xmlTargetTypeName))
						xmlTargetTypeName = "string";
					if (treatAsXsDecimal.contains( xmlTargetTypeName))
						xmlTargetTypeName = "decimal";
				}
				
				String xmlTargetTypeNamespace	= Constants.getXmlSchemaNamespaceURI().toString();
				Map<String,String> existingNamespaceDeclarations = options.getNamespaceDeclarations();
				if( existingNamespaceDeclarations == null) 
					existingNamespaceDeclarations = new HashMap<String,String>();
				String prefix = null;

				// Reuses whatever prefix already binds the XML Schema namespace before declaring a
				// new one.
				for( Map.Entry<String,String> nsDecl : existingNamespaceDeclarations.entrySet()) {
					if (xmlTargetTypeNamespace.equals( nsDecl.getValue())) {
						prefix = nsDecl.getKey(); 
						break;
					}
				}
				if ( prefix == null) {
					/* Our namespace must be added to the set of namespace 
					 * declarations, with a prefix that is not declared yet.  
					 */

					prefix = Constants.getXmlSchemaNamespacePrefix(); 
					if (existingNamespaceDeclarations == null || (existingNamespaceDeclarations.get( prefix) != xmlTargetTypeNamespace)) {
						/*
						 * Append a number to the standard XML Schema prefix until it is unused.
						 */
						int i=0;
						// Tries the standard prefix first, then the standard prefix with 0, 1, 2
						// appended until a free prefix is found. For example, "xs" taken gives
						// "xs0".
						while (existingNamespaceDeclarations.containsKey( prefix)) {
							prefix = Constants.getXmlSchemaNamespacePrefix() + i++;							
						}

						options.addNamespaceDeclaration( prefix, xmlTargetTypeNamespace);
					}
				}

				// An empty prefix means the default namespace, so no colon is written.
				String xsdPrefixColon = (prefix.length() > 0 ? (prefix + ':') : prefix);
				String typeForCast = DataTypes.getXmlSchemaTypeName(
						DataTypes.getInternalTargetTypeIdentifier(
								new DataTypes.QName(Constants.getXmlSchemaNamespaceURI(), xmlTargetTypeName)));
				/*
				 * Cast current expression result to the assigned data type in the annotation.
				 */
				eventFieldReference = xsdPrefixColon +							typeForCast + 
				'(' + eventFieldReference + ')' + 
				'{' + xsdPrefixColon + xmlTargetTypeName + '}';

				// Append to the result being generated...
				result += eventFieldReference;

				if (thisNodeIsTopLevel) {
					assert !offending;

					// Store match expression as a top level condition in the exact expression builder
					options.addTopLevelCondition( result.substring( whereWeStartedAdding));
				}

				/*
				 * Bye, data element reference!
				 */
				break;
			}
			// Nodes without a DataElementReference are handled by visiting their children.
			childrenAccept( node);
			break;
		}

		case 23:
		case 24:
			throw new ExpressionBuilderException( "Unexpected visit to " + nodeType + " node");	

		case 25:
			childrenAccept( node);
			break;

			// Unsupported
		case 26:
			throw new ExpressionBuilderException( "Unsupported expression " + nodeType + " detected");	

		case 27:
			throw new ExpressionBuilderException( "Unexpected visit to " + nodeType + " node");	

		case 28:
			throw new ExpressionBuilderException( "Unsupported expression " + nodeType + " detected");	

		case 29:
		case 30: 
		case 31:
			throw new ExpressionBuilderException( "Unexpected visit to " + nodeType + " node");	

		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
			throw new ExpressionBuilderException( "Unsupported expression " + nodeType + " detected");

		// string literal
		case 37:
		{
			((XsString)node.getUserValue()).getOriginalRepresentation();
			// Single quotes are doubled, as XPath string literals require. For example, it's
			// becomes 'it''s'.
			result = result + '\'' + 
			((XsString)node.getUserValue()).getOriginalRepresentation().replaceAll("\\'", "''") +
			'\'';
		}
		break;

		case 38:
			// We don't add type, since the node already contains the number itself
			result += ((XsInteger)node.getUserValue()).getOriginalRepresentation(); 
			break;

		case 39:
			// We don't add type, since the node already contains the decimal itself
			result += ((XsDecimal)node.getUserValue()).getOriginalRepresentation(); 
			break;

		case 40:
		case 41:
			throw new ExpressionBuilderException( "Unsupported expression " + nodeType + " detected");

		// parenthesized expression
		case 42:
		{
			// Only topLevel is cleared. prunable is kept, so pruning still applies inside the
			// parentheses.
			topLevel = false;
			String beforeChildren = result;
			result = beforeChildren + "(";
			childrenAccept( node);
			String beforeClose = result;
			result = beforeClose + ")";
			if (thisNodeIsTopLevel) {
				if (offending) { /* cannot memorize offending expressions */ }
				else {
					/*
					 * Store expression as a top level condition in the exact 
					 * expression builder.
					 */
					options.addTopLevelCondition( result.substring( whereWeStartedAdding));
				}
			}
		}
		break;

		case 43:
			throw new ExpressionBuilderException( "Unexpected visit to " + nodeType + " node");	

		// function call
		case 44:
		{
			topLevel = false;

			Object signatureValue = node.getUserValue();
			if( signatureValue instanceof XPathFunctionSignature) {
				XPathFunctionSignature signature = (XPathFunctionSignature)signatureValue;
				String functionName = signature.getLocalName();
				URI functionNamespaceURI = signature.getNamespace();
				String functionNamespaceName = (functionNamespaceURI != null ? functionNamespaceURI.toString() : "");

				String functionPrefix = null;
				/*
				 * Use the standard prefix for the XML Schema and the XPath functions 
				 * namespaces, and "ns" otherwise.
				 */
				if (Constants.getXmlSchemaNamespaceURI().equals( functionNamespaceURI)) {
					functionPrefix = Constants.getXmlSchemaNamespacePrefix();
				}
				else if (Constants.getXPathFunctionsNamespaceURI().equals( functionNamespaceURI)) {
					functionPrefix = Constants.getXPathFunctionsNamespacePrefix();
				}
				else {
					functionPrefix = "ns";
				}

				/* 
				 * Avoid collisions with prefixes already declared for other namespaces. 
				 */
				int suffix = 0;
				// Renames only while the prefix is bound to a different namespace. A prefix
				// already bound to the function's own namespace is reused as is. Renamed prefixes
				// are "ns0", "ns1" and so on, even for the XML Schema and function namespaces.
				while ((options.getNamespaceDeclarations() != null) 
						&& options.getNamespaceDeclarations().containsKey( functionPrefix)
						&& !functionNamespaceName.equals( options.getNamespaceDeclarations().get( functionPrefix)))
				{
					functionPrefix = "ns"+(suffix++);
				}

				/*
				 * Ensure that the namespace of the function is declared.
				 */
				if (options.getNamespaceDeclarations() == null
						|| !options.getNamespaceDeclarations().containsKey( functionPrefix))
				{
					options.addNamespaceDeclaration( functionPrefix, functionNamespaceName);
				}

				/*
				 * Aggregate functions are treated as unsupported.
				 */
				boolean isAggregateFunction = false;
				if (Constants.getXPathFunctionsNamespaceURI().equals( signature.getNamespace())) { 
					for (int i=0; i<JavaExpressionBuilder.aggregateFunctions.length; i++)
						if (JavaExpressionBuilder.aggregateFunctions[ i][ 1].equals( signature.getLocalName()))
							isAggregateFunction = true;
				}
				if ( !supportedSignatures.contains( signature) || isAggregateFunction) {
					/*
					 * Unsupported functions leave a marker in the result and 
					 * make the expression offending.
					 */
					String resultSoFar = result;
					// Writes a marker instead of a call and sets offending. The break leaves the
					// switch, so the call is never recorded as a top-level condition.
					result = (resultSoFar + "(((unsupported_function: {" + functionNamespaceName + "}" + functionName + ")))");

					offending = true;
					break;
				}

				/*
				 * not() in a prunable context swaps the pruning value; if its argument 
				 * is offending, the call is replaced by true() or false().
				 */
				int numArguments = node.jjtGetNumChildren() -1;
				if ("not".equals( functionName) && Constants.getXPathFunctionsNamespaceURI().equals( functionNamespaceURI) && thisNodeIsPrunable) {
					// Negation swaps which constant keeps the filter permissive, so the operand is
					// pruned against the opposite value. If the operand stays offending, the whole
					// not() call is replaced using this node's own pruning value.
					pruningValue = !pruningValue;
					String resultSoFar = result;
					result = resultSoFar + functionPrefix + ":not(";
					visit( node.jjtGetChild( 1), null);
					String beforeClose = result;
					result = beforeClose + ")";
					if (offending) 
						result = 	result.substring( 0, whereWeStartedAdding) + 
						(thisNodesPruningValue ? TRUE_FUNCTION : FALSE_FUNCTION);
					offending = false;
				} 
				else {
					// Arguments of any other function are not prunable, so an offending argument
					// stays offending and spreads upward.
					prunable = false; 

					if ("concat".equals( functionName) && Constants.getXPathFunctionsNamespaceURI().equals( functionNamespaceURI)) {
						/*
						 * concat() is written as nested two-argument calls.
						 */
						for (int i=1; i<numArguments; i++) {
							String resultSoFar = result;
							result = resultSoFar +functionPrefix + ':' + functionName + '(';
						}
						visit( node.jjtGetChild( 1), null);

						for (int i=1; i<numArguments; i++) {
							String resultSoFar = result;
							result = resultSoFar +", ";
							visit( node.jjtGetChild( i+1), null);		
							String beforeClose = result;
							result = beforeClose +')';
						}
					}

					else {

						if( numArguments != signature.getXsArgumentTypes().size())
							throw new ExpressionBuilderException(
									"Internal error; " + numArguments + " arguments found in a function call, " +
									"while " + signature.getXsArgumentTypes().size() + " arguments are expected according " +
									"to signature of function {" + functionNamespaceName +'}' + functionName + "().");

						String resultSoFar = result;
						result = resultSoFar + functionPrefix + ':' + functionName + "(";
						for (int i=0; i<numArguments; i++) {
							if (i>0) {
								String beforeArgument = result;
								result = beforeArgument + ", ";
							}
							visit( node.jjtGetChild( i+1), null);		
						}
						String beforeClose = result;
						result = beforeClose + ")";
					}
				}

				if (thisNodeIsTopLevel && !offending) {
					/*
					 * Store function call as a top level condition in the exact 
					 * expression builder.
					 */
					options.addTopLevelCondition( result.substring( whereWeStartedAdding));
				}

				/*
				 * Bye, function call!
				 */
			}
			else {
				throw new ExpressionBuilderException( "No signature object found at '" + nodeType + "' node");
			}
		}
		break;

		case 45:
		case 46:
		case 47:
		case 48:
		case 49:
		case 50:
		case 51:
			throw new ExpressionBuilderException( "Unsupported expression " + nodeType + " detected");

		case 52:
			throw new ExpressionBuilderException( "Unexpected visit to " + nodeType + " node");	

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
			throw new ExpressionBuilderException( "Unsupported expression " + nodeType + " detected");

		case 71:
		case 72:
			throw new ExpressionBuilderException( "Unexpected visit to " + nodeType + " node");	

		default:
			break;
		}

		// Undoes the two-space indent added on entry. A thrown exception skips this, and the next
		// build resets the indent.
		this.traceIndent = this.traceIndent.substring( 2);
		logger.finest( getClass().getName() + "::visit() : " + traceIndent + "inbound event filter builder result so far = " + result);
		return null;
	}


	/**
	 * Returns the prefix to use for the standard XPath Functions Namespace. 
	 * Reuses the model-level declaration if it binds the standard prefix to 
	 * that namespace; otherwise declares the namespace with the standard prefix, 
	 * or with a numbered variant of it if the standard prefix is already taken.
	 */
	private String getXPathFunctionNamespacePrefix() 
	{
		// Only usable after build has set options.
		if (options == null) throw new ExpressionBuilderException(
				"This " + this + " object has not been initialized; invoke build(...) first"
		);

		Map<String,URI> modelLevelNamespaceDeclarations = options.getMmAnalyzer().
		getNamespaceDeclarations( options.getMmAnalyzer().getMonitorModel());

		String xpathFunctionNamespaceName = Constants.getXPathFunctionsNamespaceURI().toString();
		String xpathFunctionNamespacePrefix = Constants.getXPathFunctionsNamespacePrefix();
		// There are three outcomes. If the model binds the standard prefix to the function
		// namespace, the prefix is reused without a new declaration. If the prefix is unbound, it
		// is declared. Otherwise a numbered prefix is used, for example "fn0".
		if( modelLevelNamespaceDeclarations.get( xpathFunctionNamespacePrefix) != null 
				&& 
				xpathFunctionNamespaceName.equals( 
						modelLevelNamespaceDeclarations.get( xpathFunctionNamespacePrefix).toString())) 
			return xpathFunctionNamespacePrefix;
		else if ( !modelLevelNamespaceDeclarations.keySet().contains( xpathFunctionNamespacePrefix)) {
			options.addNamespaceDeclaration( xpathFunctionNamespacePrefix, xpathFunctionNamespaceName);
			return xpathFunctionNamespacePrefix;			
		}
		
		/* The standard prefix is bound to another namespace at the model level. 
		 * Append a number to it until it is unused.
		 */
		int i=0;
		String prefix = xpathFunctionNamespacePrefix;
		// Only model-level declarations are checked here, not declarations already added to
		// options.
		while (modelLevelNamespaceDeclarations.keySet().contains( prefix)) {
			prefix = xpathFunctionNamespacePrefix + i++;							
		}

		options.addNamespaceDeclaration( prefix, xpathFunctionNamespaceName);

		return prefix;
	}


	/**
	 * Returns a true() call qualified with the prefix selected by 
	 * <em>getXPathFunctionNamespacePrefix</em>.
	 */
	private String getTrueFunction() 
	{
		return getXPathFunctionNamespacePrefix() + ":true()";
	}


	/**
	 * Returns a false() call qualified with the prefix selected by 
	 * <em>getXPathFunctionNamespacePrefix</em>.
	 */
	private String getFalseFunction() 
	{
		return getXPathFunctionNamespacePrefix() + ":false()";
	}
}
