package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.expression.parser.SimpleNode;
import com.ibm.wbimonitor.xml.ice.compiler.Constants;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzerException;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Generates source code to set one property in an outbound event.
 * @see CbePropertySetterConverter.
 */
public class CbePropertySetterBuilder extends ExpressionBuilder
{
	public static final String COPYRIGHT = "Copyright Acme Software 2006,2008.";
	private static Logger logger = Logger.getLogger(CbePropertySetterBuilder.class.getName());

	/*
	 * A few constants that make things cleaner below.
	 */
	private static final String namespaceContextClassName = "com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations"; //$NON-NLS-1$
	/**
	 * Simple class name of XPathFunctionsAndOperators, e.g. "a.b.XPathFunctionsAndOperators" gives
	 * "XPathFunctionsAndOperators". Generated calls use this short name, so the generated source
	 * must be able to resolve it unqualified.
	 */
	private static final String fctsAndOps = XPathFunctionsAndOperators.class.getName().
		substring( XPathFunctionsAndOperators.class.getName().lastIndexOf('.') + 1);
	private static final String baseChars = "A-Za-z\u00c0-\u00d6\u00d8-\u00f6\u00f8-\u00ff"; //$NON-NLS-1$
	private static final String digits = "0-9"; //$NON-NLS-1$
	/**
	 * These characters are spliced into a regex character class below. The dot and hyphen are
	 * escaped because an unescaped '-' inside brackets would form a range.
	 */
	private final static String NCNAME_CHARS = baseChars + digits +
		"\\." + "\\-" + "_"; //$NON-NLS-1$

	/**
	 * Target language of the generated code.
	 */
	String language = "Java"; //$NON-NLS-1$
	
	/**
	 * Arguments that control conversion.
	 */
	CbePropertySetterConverterOptions options;
	
	/**
	 * Constructor.
	 * @throws ExpressionBuilderException
	 */
	CbePropertySetterBuilder() throws ExpressionBuilderException
	{
	}

	/**
	 * Builds the code that sets the value of a data element inside of an
	 * outbound event.
	 * <P>
	 * Depending on where the data element lives, the generated code calls
	 * setNodeAtPath(), CBE_addContextDataElement() or CBE_addExtendedDataElement()
	 * on the outbound event variable named in the options.
	 */
	public void build
	 ( Expression lValue, IExpressionConverterOptions builderOptions
	 )
	 throws ExpressionBuilderException
	{
		/*
		 * Make sure the right type of options object was 
		 * passed.
		 */
		if( builderOptions instanceof CbePropertySetterConverterOptions == false)
			throw new ExpressionBuilderException( "options passed are not " + CbePropertySetterConverterOptions.class.getName() ); //$NON-NLS-1$
		// The options are kept in a field because visit() reads them during the traversal that
		// super.build starts.
		options = (CbePropertySetterConverterOptions)builderOptions;
		// Every generated setter passes the right-hand side as its value argument, so it is
		// rejected here, before any node is visited.
		if( options.getRightHandSide() == null )
			throw new ExpressionBuilderException( 
				"rightHandSide attribute missing from" + CbePropertySetterConverterOptions.class.getName() + " passed to this method"); //$NON-NLS-1$ //$NON-NLS-2$

		
		/*
		 * This call triggers the node 
		 * visitation which causes the code
		 * to be generated.
		 */
		super.build( lValue, new Object() );		
	}
	
	/**
	 * Override of superclass visit method that constructs the result.
	 * @param node SimpleNode being visited
	 * @param notUsed not used
	 */
	public Object visit( SimpleNode node, Object notUsed) throws ExpressionBuilderException
	{
		logger.finest( this.getClass().getName() + "::visit() : cbe property setter builder visiting node = " + //$NON-NLS-1$
				node.toString() + ", node value = " + node.getValue() + ", datatype = " + ExpressionAnalyzer.getDataType(node) ); //$NON-NLS-1$ //$NON-NLS-2$

		// Nodes without a DataElementReference generate nothing themselves; only their children
		// are visited.
		if( node.getUserValue() instanceof DataElementReference)
		{
			/*
			 * Only one data element reference may appear in the lValue.
			 */
			if( super.result != "")
				throw new ExpressionBuilderException( "More than one " + DataElementReference.class.getName() + " found in decorated parse tree of lValue"); //$NON-NLS-1$ //$NON-NLS-2$

			DataElementReference der = (DataElementReference)node.getUserValue();
			int targetFieldDataType = der.getDataType();
			MmAnalyzer mmAnalyzer = options.getMmAnalyzer();
			
			Set<List<String>> translatedPaths;
			
			try {
				// Each returned list holds the XPath at index 0, followed by alternating namespace
				// prefix and URI entries.
				translatedPaths = mmAnalyzer.translateEventPath
					( der.getOwningModelElement(), der.getExpressionIndex(), der.getReferencedModelElement(), der.getEventPathDiscriminator(),
				  			   der.getPathFollowingDiscriminator() );
			} catch( MmAnalyzerException e )
			{
				// The exception is wrapped so callers see one exception type, with the analyzer
				// exception kept as the cause.
				throw new ExpressionBuilderException( "Exception while translating the monitor model path '" +  //$NON-NLS-1$
						der.getInputPath() + "' to a true XPath:", e ); //$NON-NLS-1$
			}
			// Null and empty results are treated alike. After this check the iterator below always
			// yields an element.
			if( translatedPaths == null || translatedPaths.size() == 0)
				throw new ExpressionBuilderException( "Failed translating the monitor model path '" +  //$NON-NLS-1$
					der.getInputPath() + "' in model element to a true XPath." ); //$NON-NLS-1$


			/*
			 * Get the path for the data element, excised out of the set of translated
			 * paths returned.  Also get the namespace list applicable to this
			 * path.
			 */
			String translatedPath = "";
			List<String> /* nsPrefix, nsUri etc... */ translatedPathNsDecls = null;
			Iterator<List<String>> j = translatedPaths.iterator();
			// Only the first translated path is used. With a Set, which one comes first depends on
			// its iteration order.
			if( j.hasNext() )
			{
				List<String> t = j.next();
				translatedPath = t.get(0);
				// This is a view of t. The prefix/URI list must have even length, or get(i + 1) in
				// the loops below throws.
				translatedPathNsDecls = t.subList( 1, t.size() );
			}

			/*
			 * Find the prefix bound to the cbe namespace in the set of namespace declarations.
			 */
			String cbeNamespaceName = "";
			String cbeNamespacePrefix = "cbe";
			String commonBaseEvent = "CommonBaseEvent";
			// The Constants values replace the literals above. The loop then prefers any prefix
			// the path itself binds to the CBE namespace URI, and if several do, the last one
			// wins.
			cbeNamespaceName = Constants.getCbeNamespaceURI().toString();
			cbeNamespacePrefix = Constants.getCbeDefaultPrefix();
			for( int i = 0; i < translatedPathNsDecls.size(); i += 2)
				if( translatedPathNsDecls.get( i + 1 ) != null &&
					translatedPathNsDecls.get( i + 1 ).equals( Constants.getCbeNamespaceURI().toString() ))
				{
					cbeNamespacePrefix = translatedPathNsDecls.get( i );
				}
			commonBaseEvent = Constants.getCbeRootElementNameLocalPart();
			// Prefix p with local part L gives "p:L"; an empty prefix gives just L.
			String cbeQName = cbeNamespacePrefix.length() > 0 ? cbeNamespacePrefix + ':' + commonBaseEvent : commonBaseEvent;

			/*
			 * Remove any leading stuff off the path.
			 * Look for the cbeQName followed by something other than a character valid
			 * for a NCName.
			 */			
			Pattern pattern = 
				Pattern.compile( cbeQName + "[^" + NCNAME_CHARS + "]"); //$NON-NLS-1$ //$NON-NLS-2$
			// The QName is used as regex text without quoting. It must be followed by a character
			// outside NCNAME_CHARS, so a longer name that starts with the same text does not
			// match.
			Matcher matcher = pattern.matcher( translatedPath );
			// The path is cut to start at the first match, dropping the steps before the root
			// element. With no match the whole path is kept.
			if( matcher.find())
				translatedPath = translatedPath.substring( matcher.start());
				

			/* 
			 * Escape any embedded double quotes in the translated path (could be part
			 * of XPath string literals passed in as part of the monitor model path expression).
			 */
			String translatedPathEscapedQuotes = translatedPath.replaceAll("\\\"", "\\\\\""); //$NON-NLS-1$ //$NON-NLS-2$

			/*
			 * Construct a string that holds all 
			 * the namespace declarations.  Note that the following will leave
			 * a dangling comma at the end.  Delete it for neatness.
			 */
			String namespaceDeclarations = "new " + namespaceContextClassName + "(";  //$NON-NLS-1$//$NON-NLS-2$
			// Each pair becomes two string arguments, e.g. ("a", "u1") adds "a", "u1". Only the
			// URI has its double quotes escaped.
			for( int i = 0; i < translatedPathNsDecls.size(); i += 2)
				namespaceDeclarations +=
					"\"" + //$NON-NLS-1$
					translatedPathNsDecls.get( i ) + 
					"\", \"" + //$NON-NLS-1$
					translatedPathNsDecls.get( i + 1 ).replaceAll("\\\"", "\\\\\"") + //$NON-NLS-1$ //$NON-NLS-2$
					"\", "; //$NON-NLS-1$
			// This cuts at the last comma to drop the trailing ", ". With no pairs nothing was
			// appended, so the constructor is called with no arguments.
			if( translatedPathNsDecls.size() > 0 )
				namespaceDeclarations = namespaceDeclarations.substring( 0, namespaceDeclarations.lastIndexOf(',') );
			namespaceDeclarations += ")";  //$NON-NLS-1$

			// Locations 0 and 3 share the path-based setter. A location other than 0 to 3
			// generates nothing for this node.
			if(
			   der.getCbeDataElementLocation() == 0 ||
			   der.getCbeDataElementLocation() == 3
			 )
			{
				/*
				 * The data element path points into the CBE.
				 * Generate something like this:
				 * event.setNodeAtPath( "path", nameSpaceDecls, value)
				 */			
				super.result = "";
				super.result += this.options.getOutboundEventVariableName() + ".setNodeAtPath" + '('; //$NON-NLS-1$
				super.result += "\"" + translatedPathEscapedQuotes + "\""; //$NON-NLS-1$ //$NON-NLS-2$
				super.result += ", " +  namespaceDeclarations; //$NON-NLS-1$
				// The right-hand side is always converted to type code 7, whatever the field's
				// type. resultType still reports the field's type.
				super.result += ", " + generateCastPreservingNull( 7, options.getRightHandSide().getDataType(), options.getRightHandSide().getExpression() ); //$NON-NLS-1$
				super.result += ')';  
				super.resultType = targetFieldDataType;
			}
			else if( der.getCbeDataElementLocation() == 1 )
			{
				/*
				 * Context data element.
				 */
				super.result = "";
				super.result += this.options.getOutboundEventVariableName() + ".CBE_addContextDataElement"; //$NON-NLS-1$
				// Only the first step after the discriminator names the context element. An empty
				// steps array throws here.
				super.result += "(\"" + der.getStepsFollowingDiscriminator()[0].replaceAll("\\\"", "\\\\\"") + '"';  //$NON-NLS-1$ //$NON-NLS-2$
				super.result += ", \"string\"" ; //$NON-NLS-1$
			    super.result += ", " + generateCastPreservingNull( 7, options.getRightHandSide().getDataType(), options.getRightHandSide().getExpression() ); //$NON-NLS-1$
				super.result += ", \"" + Constants.getCbeContextDataElementsTagName() + "\""; //$NON-NLS-1$ //$NON-NLS-2$
				super.result += ", \"" + Constants.getCbeContextValueTagName() + "\""; //$NON-NLS-1$ //$NON-NLS-2$
				super.result += ')';
				super.resultType = targetFieldDataType;
			}
			else if( der.getCbeDataElementLocation() == 2 )
			{
				/*
				 * Extended data element.
				 */
				super.result = "";
				super.result += this.options.getOutboundEventVariableName() + ".CBE_addExtendedDataElement"; //$NON-NLS-1$
				// Each step becomes one element of a generated String[] literal. Doubled quotes
				// are collapsed first, then quotes are re-escaped for Java source.
				super.result += "(new String[]" + '{';
				for( String v : der.getStepsFollowingDiscriminator())
					super.result += '\"' + ExpressionAnalyzer.unescapeDoubledQuotesInStringLiterals( v ).replaceAll("\\\"", "\\\\\"") + "\", ";  //$NON-NLS-1$ //$NON-NLS-2$
				// This strips the ", " after the last step. With no steps the array literal stays
				// empty.
				if( der.getStepsFollowingDiscriminator().length > 0 )
					super.result = super.result.substring( 0, super.result.lastIndexOf(',') );
				super.result += '}';
				super.result += ", \"" + DataTypes.getTypeName(targetFieldDataType) + "\"" ; //$NON-NLS-1$ //$NON-NLS-2$
			    super.result += ", " + generateCastPreservingNull( 7, options.getRightHandSide().getDataType(), options.getRightHandSide().getExpression() ); //$NON-NLS-1$
				// Without a CBE namespace name, the URI argument is the literal null.
				super.result += ", " + (( cbeNamespaceName.length() > 0 )? "new java.net.URI(\"" + cbeNamespaceName + "\")"  : "null" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				super.result += ", \"" + Constants.getCbeExtendedDataElementsTagName() + "\""; //$NON-NLS-1$ //$NON-NLS-2$
				super.result += ", \"" + Constants.getCbeExtendedDataElementChildrenTagName() + "\""; //$NON-NLS-1$ //$NON-NLS-2$
				super.result += ", \"" + Constants.getCbeExtendedDataElementValuesTagName() + "\""; //$NON-NLS-1$ //$NON-NLS-2$
				super.result += ')';
				super.resultType = targetFieldDataType;
			}
		}
		
		/*
		 * Visit the children as well.
		 */
		childrenAccept( node);
		// The visitor builds result as a side effect, so the return value carries nothing.
		return null;
	}
	
	/*
	 * Visit all the children of the node whose address is in argument node.
	 */
	private void childrenAccept( SimpleNode node)
	{
		// Children are visited even below a matched reference, so a second reference anywhere in
		// the lValue tree reaches the duplicate check.
		for( SimpleNode n : (List<SimpleNode>) node.jjtGetChildren())
			visit( n, null);
	}
	
	/*
	 * Type codes are those named by DataTypes.getTypeName().
	 */
	private static String generateCastPreservingNull(int targetType, int argumentType, String arg) throws ExpressionBuilderException
	{
		/*
		 * If the types are the same, no cast is needed.
		 */
		if( targetType == argumentType)
			return arg;
			
		/*
		 * Generate the necessary casting code.
		 */
		boolean casted = false;
		// Wraps arg in a conversion call on the functions class, chosen by target type and then by
		// argument type. E.g. target 3 with argument 1 gives
		// "XPathFunctionsAndOperators.toInteger(arg)". Equal types return arg unchanged above.
		String s = "";
		switch( targetType)
		{
			case 1:
				switch( argumentType)
				{
					case 21:
						s += fctsAndOps + ".toByte" + '(' + arg + ')';
						casted = true;
						break;					
				}
				break;
			case 2:
				switch( argumentType)
				{
					case 1:
					case 21:
						s += fctsAndOps + ".toShort" + '(' + arg + ')';
						casted = true;
						break;
				}
				break;
			case 3:
				switch( argumentType)
				{
					case 1:
					case 2:
					case 21:
						s += fctsAndOps + ".toInteger" + '(' + arg + ')';
						casted = true;
						break;
				}
				break;
			case 4:
				switch( argumentType)
				{
					case 1:
					case 2:
					case 3:
					case 21:
						s += fctsAndOps + ".toLong" + '(' + arg + ')';
						casted = true;
						break;
				}
				break;
			case 5:
				switch( argumentType)
				{
					case 1:
					case 2:
					case 3:
					case 4:
					case 21:
					case 22:
						s += fctsAndOps + ".toFloat" + '(' + arg + ')';
						casted = true;
						break;
				}
				break;
			case 6:
				switch( argumentType)
				{
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 21:
					case 22:
						s += fctsAndOps + ".toDouble" + '(' + arg + ')';
						casted = true;
						break;
				}
				break;
			case 7:
				switch( argumentType)
				{
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 8:
					case 9:
					case 20:
					case 21:
					case 22:
					case 23:
					case 24:
					case 25:
					case 26:
					case 27:
						s += fctsAndOps + ".toString" + '(' + arg + ')';
						casted = true;
						break;
				}
				break;
			case 8:
				switch( argumentType)
				{
					case 25:
						s += fctsAndOps + ".toString" + '(' + arg + ')';
						casted = true;
						break;
				}
				break;
			case 9:
				switch( argumentType)
				{
					case 20:
						s += fctsAndOps + ".toBoolean" + '(' + arg + ')';
						casted = true;
						break;
				}
				break;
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
				if( argumentType == targetType)
					s += arg;
				casted = true;
				break;
			case 20:
				switch( argumentType)
				{
					case 9:
						s += fctsAndOps + ".xsBoolean_PreservingNull"  + "(" + arg + ")"; 
						casted = true;
						break;
				}
				break;
			case 21:
				switch( argumentType)
				{
					case 1:
					case 2:
					case 3:
					case 4:
						s += fctsAndOps + ".xsInteger_PreservingNull" + '(' + arg + ')';
						casted = true;
						break;
				}
				break;
			case 22:
				switch( argumentType)
				{
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 21:
						s += fctsAndOps + ".xsDecimal_PreservingNull" + '(' + arg + ')';
						casted = true;
						break;
				}
				break;
			case 23:
				switch( argumentType)
				{
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
					case 8:
					case 9:
						s += fctsAndOps + ".xsString_PreservingNull" + '(' + arg + ')';
						casted = true;
						break;
					case 20:
					case 21:
					case 22:
					case 24:
					case 25:
					case 26:
					case 27:
						s += fctsAndOps + ".xsString" + '(' + arg + ')';
						casted = true;
						break;
				}
				break;
			case 25:
				switch( argumentType)
				{
					case 8:
						s += fctsAndOps + ".xsDateTime" + '(' + arg + ')';
						casted = true;
						break;
				}
				break;
			case 26:
				switch( argumentType)
				{
					case 25:
						s += fctsAndOps + ".xsDate"  + "(" + arg + ")";
						casted = true;
						break;
				}
				break;
			case 27:
				switch( argumentType)
				{
					case 25:
						s += fctsAndOps + ".xsTime"  + "(" + arg + ")";
						casted = true;
						break;
				}
				break;
			default: 
				break;
		}
		// Any pair not listed, including target codes the switch does not name, ends here.
		if( ! casted)
		{
			throw new ExpressionBuilderException("Attempted cast from type '" + 
					DataTypes.getTypeName( argumentType ) + 
					"' to type '" +
					DataTypes.getTypeName( targetType ) +
					"' failed while generating outbound event setter code."); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return s;
	}
	

}
