package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.ice.compiler.Constants;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorParseException;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XPath20PreFilterConverter extends FilterConverter
{
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007,2009.";
	
    public final static String eventSelectorFilterClass = "com.ibm.wbimonitor.xsp.cei.extensions.EventSelectorFilter";

    static final String baseChars = "A-Za-z\u00c0-\u00d6\u00d8-\u00f6\u00f8-\u00ff";
    static final String digits = "0-9";
    // Characters allowed in a name part (no ':'), restricted to Latin-1 letters
    static final String ncNameChars = 
        baseChars + digits + "\\.\\-_";
    /**
     * The prefix and colon are optional, so both Name and pfx:Name match.
     */
    static final String qnameRegex = "([" + ncNameChars + "]+" + ":" + ")?" + 
    	"[" + ncNameChars + "]+";
    /**
     * The braces are literal characters, so a match looks like {xs:string}.
     */
    private static final String typeQNameRegex = "\\{" + qnameRegex + "\\}";
    
	public XPath20PreFilterConverter()
	{
		super(new XPath20PreFilterBuilder());
	}

	@Override
	public ConvertedExpression convert(ExpressionSpecificationType filterDefinition, IExpressionConverterOptions options) throws ServerGeneratorParseException,
            ExpressionAnalyzerException, ExpressionBuilderException,
            ExpressionConverterException
	{
		// The options must be an XPath20PreFilterConverterOptions; any other type fails here with
		// a ClassCastException.
		XPath20PreFilterConverterOptions xpath20PreFilterOptions = (XPath20PreFilterConverterOptions)options;	
		ConvertedExpression result = null;
		// With no filter definition, the builder is still run, with a null expression, so the CBE
		// and xs prefixes below are set up either way.
		if (filterDefinition != null)
		    result = super.convert(filterDefinition, xpath20PreFilterOptions);
		else
		    result = super.build(null, xpath20PreFilterOptions);
		
		String extensionName = xpath20PreFilterOptions.getCbeExtensionName();
		String cbeRootElementName = Constants.getCbeRootElementNameLocalPart();
		String cbeExtensionNameAttributeName = Constants.getCbeExtensionNameAttributeName();
		
		Map<String, String> namespaceDeclarations = new HashMap<String, String>();
        for (Map.Entry<String, URI> uriForPfx : 
            xpath20PreFilterOptions.getMmAnalyzer().getNamespaceDeclarations(
            		xpath20PreFilterOptions.getMmAnalyzer().getMonitorModel()).entrySet()) {
            // A prefix bound to a null URI is stored as an empty string so that the equals checks
            // below can skip it.
            namespaceDeclarations.put(uriForPfx.getKey(), uriForPfx.getValue() != null ? uriForPfx.getValue().toString() : "");
        }
		
		String cbeNamespaceName = Constants.getCbeNamespaceURI().toString();
		String cbeNamespacePrefix = null;
		// If several prefixes map to the CBE namespace, any one of them may be chosen, since
		// HashMap iteration order is unspecified.
		for (String pfx : namespaceDeclarations.keySet()) {
		    if ( cbeNamespaceName.equals(namespaceDeclarations.get(pfx) ) ) {
		        cbeNamespacePrefix = pfx;
		    }
		}
		// If CBE namespace is not bound to some prefix, bind it to a new one
		if (cbeNamespacePrefix == null) {
		    cbeNamespacePrefix = Constants.getCbeDefaultPrefix();
		    if (cbeNamespaceName.equals(namespaceDeclarations.get(cbeNamespacePrefix))) {
		        // the default prefix is already bound to the CBE namespace
		    } else {
		        // Pick the first unbound "nsN" prefix.
		        int i = 2;
		        cbeNamespacePrefix = "ns1";
		        // Tries ns1, then ns2, ns3 and so on, and keeps the first that the model does not
		        // declare.
		        while (namespaceDeclarations.keySet().contains( cbeNamespacePrefix )) {
		            cbeNamespacePrefix = "ns" + i++;
		        }
		    }
		}	
		// Add CBE prefix to map of namespaces.
		xpath20PreFilterOptions.addNamespaceDeclaration(cbeNamespacePrefix, cbeNamespaceName);		
		// An empty prefix means the default namespace, so names are written with no prefix.
		String cbeNamespacePrefixWithColon = (cbeNamespacePrefix.length() > 0) ? cbeNamespacePrefix + ':' : "";
		
		// Get prefix and namespace for XML Schema XPath types
		String xsNamespaceName = Constants.getXmlSchemaNamespaceURI().toString();
		String xsNamespacePrefix = null;
        for (String pfx : namespaceDeclarations.keySet()) {
            if ( xsNamespaceName.equals(namespaceDeclarations.get(pfx) ) ) {
                xsNamespacePrefix = pfx;
            }
        }
        // If xs namespace is not bound to some prefix, bind it to a new one
        if (xsNamespacePrefix == null) {
            xsNamespacePrefix = Constants.getXmlSchemaNamespacePrefix();
            if (xsNamespaceName.equals(namespaceDeclarations.get(xsNamespacePrefix))) {
                // the default prefix is already bound to the xs namespace
            } else {
                // Pick the first unbound "nsN" prefix.
                int i = 2;
                xsNamespacePrefix = "ns1";
                // The model's own declarations and the CBE prefix chosen above are both skipped.
                while (namespaceDeclarations.keySet().contains( xsNamespacePrefix ) || xsNamespacePrefix.equals(cbeNamespacePrefix)) {
                    xsNamespacePrefix = "ns" + i++;
                }
            }
        }    
        // Add xs prefix to map of namespaces.
        xpath20PreFilterOptions.addNamespaceDeclaration(xsNamespacePrefix, xsNamespaceName);     
        String xsNamespacePrefixWithColon = (xsNamespacePrefix.length() > 0) ? xsNamespacePrefix + ':' : "";

		// Compare the event's extension name attribute, typed as xs:string, with the expected name.
		// Single quotes in the name are doubled to keep the string literal well-formed.
		String cbeExtensionNameCheck = 
			(extensionName!=null) ?  
					xsNamespacePrefixWithColon + "string(" +
					cbeNamespacePrefixWithColon + cbeRootElementName + '/' + '@' 
					+ cbeExtensionNameAttributeName + ")" +
					"{" + xsNamespacePrefixWithColon + "string" + "}" +
					" = " + '\'' + extensionName.replace("'", "''") + '\'' : null;
		
		xpath20PreFilterOptions.setCbeExtensionNameCheck(cbeExtensionNameCheck);
		
		return result;
	}
	
    /**
     * Return a selector element whose expression is the disjunction of the
     * conjunctions of conditions computed from the event selectors.
     *
     * @param theEventSelectors the event selectors to combine
     * @param trueFunction expression used when there are no conditions
     * @param namespaceDeclarations prefix to namespace name map
     * @return the selector element
     */
    @Override
    String buildMiniMaxEventSelectorExpression(EventSelector[] theEventSelectors, String trueFunction, 
    		Map<String, String> namespaceDeclarations)
    {
        StringBuilder disjunction = new StringBuilder();
        
        // Equal selectors collapse in the HashSet. Each inner set is one conjunction of
        // conditions.
        Set<Set<String>> miniMaxSelectorLogic = super.getMiniMaxSelectorLogic(new HashSet<EventSelector>(Arrays.asList(theEventSelectors)));
            
        for (Set<String> conjunctionArgs : miniMaxSelectorLogic) {
            StringBuilder conjunction = new StringBuilder();
            // Combine all conjuncts
            for (String condition : conjunctionArgs) {
                if (conjunction.length() > 0) {
                    conjunction.append(" and ");
                }
                conjunction.append("(" + condition + ")");
            }
            // Combine all disjuncts
            if (conjunction.length() > 0) {
                if (disjunction.length() > 0) {
                    disjunction.append(" or ");
                }
                disjunction.append(conjunction);
            }
        }
    
        // Generate body of <selector> element.
        String selectorbody = "";
        // No conditions at all: use the always-true function.
        if (disjunction.length() == 0) {
            selectorbody = trueFunction;
        } else {
            selectorbody = disjunction.toString();
        }  
        
        return finalizeFilterExpression(selectorbody, namespaceDeclarations);

    }

    /**
     * Return a selector element containing the conditions that apply to all filters
     * 
     * @param theEventSelectors the event selectors to combine
     * @param trueFunction expression used when there are no common conditions
     * @param namespaceDeclarations prefix to namespace name map
     * @return the selector element
     */
    @Override
    String buildMinimalEventSelectorExpression(EventSelector[] theEventSelectors, String trueFunction, 
    		Map<String, String> namespaceDeclarations)
    {
        LinkedList<String> commonConditions = new LinkedList<String>();
        String commonExtensionNameCheck = null;
        // Keeps only the top-level conditions that every selector has. An empty array leaves
        // nothing, so the true function is used.
        for (int i=0; i < theEventSelectors.length; i++) {
            EventSelector currentSelector = theEventSelectors[i];
            if (i != 0 ) {
                Iterator<String> itt = commonConditions.iterator();
                while (itt.hasNext()) {
                    if (!currentSelector.hasTopLevelCondition( itt.next() ))
                        itt.remove();
                }
                /* Same for the extension name */
                if (commonExtensionNameCheck != null && !commonExtensionNameCheck.equals(currentSelector.getCbeExtensionNameCheck()))
                {
                	commonExtensionNameCheck = null;
                }
            } else {
                commonConditions.addAll( currentSelector.getTopLevelConditions() );
                commonExtensionNameCheck = currentSelector.getCbeExtensionNameCheck();
            }
        }
        
        /* Make the code from the conditions */
        String s = "";
        
        if (commonExtensionNameCheck != null) {
        	s += commonExtensionNameCheck;
        }
        
        Iterator<String> itt = commonConditions.iterator();
        boolean first = true;
        while (itt.hasNext()) {
        	// " and " goes before each condition except the first, unless the extension-name check
        	// already starts the string.
        	if ((!first) || (commonExtensionNameCheck != null)) s += " and ";
        	s += '(' + itt.next() + ')';
        	first = false;
        }
        
        // No common conditions: use the always-true function.
        if (s.equals("")) s = trueFunction;
        
        return finalizeFilterExpression(s, namespaceDeclarations);
    }

    /**
     * Wrap a filter expression within the <selector> element.
     */
    private static String finalizeFilterExpression(String expression, Map<String, String> namespaceDeclarations) {
        String result = "<selector";
        
        // Look at the prefiltercondition. For each tag-prefix in use, look up
        // what namespace it goes with, and add an xmlns:<prefix> attribute with
        // corresponding namespace to the filter.
        if (namespaceDeclarations != null) {
            for (Map.Entry<String, String> nsDecl : namespaceDeclarations.entrySet()) {
                String pfx = nsDecl.getKey();
                // Only prefixes written as "pfx:" in the expression get an xmlns attribute. An
                // empty prefix becomes a plain xmlns default declaration.
                boolean prefixUsed = (expression.indexOf(pfx + ':') != -1);
                if (! prefixUsed) {
                    continue;
                }
                String nsName = nsDecl.getValue();
                String colonAndPfx = ((pfx != null) && (pfx.length() > 0)) ? ':' + pfx : "";
                result += " xmlns" + colonAndPfx + "=\"" + nsName + "\"";
            }
        }

        // Scan the entire expression for type names of the form
        // {prefix:TypeName} and return the expression, minus those type-names, together
        // with the type names found.
        List<String> expressionAndTypeQNames = extractTypeQNames(expression);
        
        // Element 0 is the expression text. Any further elements are type QNames, written
        // space-separated, e.g. referenceTypes="xs:string ns1:MyType".
        if (expressionAndTypeQNames.size() > 1) {
            result += " referenceTypes=\"";
            for (int i=1; i < expressionAndTypeQNames.size(); i++) {
                if (i > 1) result+=" ";
                result += expressionAndTypeQNames.get(i);
            }
            result += "\"";
        }
 
        result += " filterClass=\"" + eventSelectorFilterClass;
        
        result += "\">";
        
        result += expressionAndTypeQNames.get(0);
        
        result += "</selector>";

        return result;
    }
    
    // pattern to match type QNames of the form "{prefix:TypeName}"
    private static final Pattern typeQNamePattern = Pattern.compile(
            typeQNameRegex);
    
    /*
     * extractTypeQNames will find "type-qualifiers" like {Prefix:TypeName} (e.g. {MyNS:MyType}) 
     * in the given text, outside of string literals.
     * Type QNames are removed from the expression and returned separately.
     * 
     * @param expression  Original prefiltercondition containing type QNames. 
     * 
     * @return A list of String objects. The first is the supplied text with the QNames 
     *         removed from the given text, the rest are the QNames of the form
     *         'Prefix:LocalName' which were removed from the original text.
     */
    private static List<String> extractTypeQNames(String expression) {
        // Find start and end positions of string literal, in order to filter from
        // consideration all those type qnames within the string literal.
        List<Integer> delimiterPositions = new ArrayList<Integer>();
        boolean withinStringLiteral = false;
        Character currentDelimiter = null;
        // Records the index of each quote that opens or closes a literal. A quote of the other
        // kind inside a literal is ignored, as in "it's".
        for (int i=0; i < expression.length(); i++) {
            char c = expression.charAt(i);
            if (c=='"') {
                if (withinStringLiteral) {
                    if (currentDelimiter == '"') {
                        // found matching delimiter
                        delimiterPositions.add(i);
                        withinStringLiteral = false;
                    }
                } else {
                    currentDelimiter = '"';
                    // found start of string literal
                    delimiterPositions.add(i);
                    withinStringLiteral = true;
                }
            } else if (c=='\'') {
                if (withinStringLiteral) {
                    if (currentDelimiter == '\'') {
                        // found matching delimiter
                        delimiterPositions.add(i);
                        withinStringLiteral = false;
                    }
                } else {
                    currentDelimiter = '\'';
                    // found start of string literal
                    delimiterPositions.add(i);
                    withinStringLiteral = true;
                }
            }
        }
        
        List<String> result = new LinkedList<String>();
        
        String expressionWithoutTypeQNames = "";
        
        if ((expression != null) && (expression.length() > 0)) {
            // Extract type qnames, and add them to the list.
            Matcher matcher = typeQNamePattern.matcher(expression);
            int lastMatchEnd = 0;
            while (matcher.find()) {
                if (isWithinStringLiteral(matcher.start(), delimiterPositions)) {
                    // skip match, found within string literal
                } else {
                    expressionWithoutTypeQNames += expression.substring(lastMatchEnd, matcher.start());
                    // start+1 and end-1 drop the braces, so only prefix:LocalName is kept.
                    result.add(expression.substring(matcher.start()+1, matcher.end()-1));
                    lastMatchEnd = matcher.end();
                }
            }
            expressionWithoutTypeQNames += expression.substring(lastMatchEnd);
        }
        
        // The stripped expression always goes first, even when it is empty.
        result.add(0, expressionWithoutTypeQNames);
        
        return result;
    }
    
    /**
     * The position is inside a literal when an odd number of delimiters lie at or before it. With
     * delimiters at 15 and 20, position 17 is inside and 21 is not. An unclosed literal makes
     * everything after it count as inside.
     */
    private static boolean isWithinStringLiteral(int position, List<Integer> delimiterPositions) {
        boolean withinStringLiteral = false;
        if (delimiterPositions != null) {
            for (Integer delimPos : delimiterPositions) {
                if (delimPos > position) {
                    break;
                }
                withinStringLiteral = !withinStringLiteral;
            }
        }
        return withinStringLiteral;
    }
}
