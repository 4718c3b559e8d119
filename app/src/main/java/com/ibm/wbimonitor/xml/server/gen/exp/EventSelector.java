package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorParseException;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * This class is used to gather together the following information about an inbound event filter. 
 * <ol>
 * <li>Model object for the event</li>
 * <li>Converted filter expression</li>
 * <li>Information needed to select an event from the extended CBE:
 * <ul>
 * <li>Check for the CBE extension name
 * <li>A set of top-level conditions to check for explicitly
 * <li>A set of namespace declarations needed to evaluate the conditions
 * </ul> 
 * </ol>
 */
public class EventSelector {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2009."; //$NON-NLS-1$

	//The inbound event MM object
	private final InboundEventType inboundEventDefinition;
	//An XPath converter produces the expression container
	private ConvertedExpression convertedFilterExpression;
	//Event selector data
	private final List<String> topLevelConditions;
	private final String cbeExtensionNameCheck;
	private final Map<String,String> namespaceDeclarations;

	//We'll stash this here for clients
	private final FilterConverterOptions options;

	/**
	 * 
	 * @param converter
	 * @param options
	 * @param inboundEventDefinition 
	 * @throws ExpressionConverterException
	 * @throws ExpressionBuilderException
	 * @throws ExpressionAnalyzerException 
	 */
	public EventSelector(FilterConverter converter, 
			FilterConverterOptions options, InboundEventType inboundEventDefinition) throws ExpressionConverterException, ExpressionBuilderException, ExpressionAnalyzerException, ServerGeneratorParseException
	{
		//Remember the inbound event and filter
		if(inboundEventDefinition == null) {
			throw new ExpressionConverterException("Inbound event definition 'null' passed to the constructor of " + EventSelector.class); //$NON-NLS-1$
		}
		this.inboundEventDefinition = inboundEventDefinition;
		//Save the options
		this.options = options;
		//Inject the CBE extension name into converter options
		String extensionName = inboundEventDefinition.getExtensionName();
		// Only a non-empty extension name is pushed into the options, and this happens before
		// conversion so the converter sees it. A null or empty name leaves any value already in
		// the options in place.
		if (extensionName != null && extensionName.length() > 0) {
			this.options.setCbeExtensionName(extensionName);
		}
		this.convertedFilterExpression = null;
		// If the converter is neither type, the filter expression stays null. The options must be
		// the matching options subclass, or the cast throws ClassCastException.
		if (converter instanceof InboundEventFilterConverter) {
			this.convertedFilterExpression = ((InboundEventFilterConverter)converter).convert(
				getInboundEventDefinition().getFilter(), (InboundEventFilterConverterOptions)this.options);
		}
		if (converter instanceof XPath20PreFilterConverter) {
			this.convertedFilterExpression = ((XPath20PreFilterConverter)converter).convert(
				getInboundEventDefinition().getFilter(), (XPath20PreFilterConverterOptions)this.options);
		}

		//Copy the event selector data out of the options
		topLevelConditions = options.getTopLevelConditions();
		cbeExtensionNameCheck = options.getCbeExtensionNameCheck();
		namespaceDeclarations = options.getNamespaceDeclarations();
	}

	//Matches a condition that is just "true()", optionally with a namespace prefix
	private static final String trueRegex = "\\s*([A-Za-z\u00C0-\u00D6\u00D8-\u00F6\u00F8-\u00FF0-9\\.\\-_]+:)?true\\(\\)\\s*"; //$NON-NLS-1$
	/**
	 * matches() needs the whole string to fit, so " fn:true() " counts but "true() and x" does
	 * not.
	 */
	private static final Pattern truePattern = Pattern.compile(trueRegex);
	
	/**
	 * Is the named condition one of the known top-level conditions for this selector?
	 * A null or "true()" condition always counts as present.
	 * @param condition The condition to search for
	 * @return true if the named condition is a top-level condition
	 */
	boolean hasTopLevelCondition(String condition) {
		boolean ret = false;
		// A null or true() condition counts as present even when no top-level conditions were
		// recorded.
		if (condition == null || truePattern.matcher(condition).matches())
			ret = true;
		else if (this.topLevelConditions == null) { 
			ret = false;
		}
		else
			ret = this.topLevelConditions.contains(condition);
		return ret;
	}

	//----------------------------------------------------------------
	//Getters
	//----------------------------------------------------------------
	
	public InboundEventType getInboundEventDefinition() {
		return this.inboundEventDefinition;
	}
	public ConvertedExpression getConvertedFilterExpression() {
		return this.convertedFilterExpression;
	}
	/**
	 * Never returns null. The result is a read-only view of the list held by the options, not a
	 * copy, so later changes to that list show through.
	 */
	public List<String> getTopLevelConditions() {
		if (topLevelConditions == null)
			return Collections.unmodifiableList(new LinkedList<String>());
		else
			return Collections.unmodifiableList(topLevelConditions);
	}
	/**
	 * Returns a new array each call, so callers may change it freely.
	 */
	public String[] getTopLevelConditionsAsArray() {
		if (topLevelConditions == null)
			return new String[0];
		else
			return topLevelConditions.toArray(new String[0]);
	}
	public String getCbeExtensionNameCheck() {
		return cbeExtensionNameCheck;
	}

	/**
	 * Never returns null. Like the conditions list, this is a read-only view rather than a copy.
	 */
	public Map<String, String> getNamespaceDeclarations() {
		if (namespaceDeclarations == null)
			return Collections.unmodifiableMap(new HashMap<String,String>());
		else
			return Collections.unmodifiableMap(namespaceDeclarations);
	}
	public FilterConverterOptions getOptions() {
		return options;
	}
}
