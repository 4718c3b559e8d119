package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.expression.xdm.StaticContext;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;

public class CbePropertySetterConverterOptions extends IExpressionConverterOptions
{
	public static final String COPYRIGHT = "Copyright Acme Software 2006,2008.";
	/**
	 * Defaults are step delimiter '.' and outbound variable "event". The right-hand side has no
	 * default and must be set before conversion, because the builder rejects null.
	 */
	private char dataStructureNavigationStepDelimiter = '.';
	private String outboundEventVariableName = "event";
	private ConvertedExpression rightHandSide = null;
	
	/**
	 * Constructor.
	 * @param mmAnalyzer
	 * @param staticContext
	 */
	public CbePropertySetterConverterOptions( MmAnalyzer mmAnalyzer, StaticContext staticContext)
	{
		super( mmAnalyzer, staticContext );
	}

	/**
	 * Sets the value of the character that
	 * separates individual steps in the
	 * hierarchical structure represented by a
	 * multi-step expression.
	 */
	
	public void setDataStructureNavigationStepDelimiter
	 ( char dataStructureNavigationStepDelimiter)
	{
		this.dataStructureNavigationStepDelimiter = dataStructureNavigationStepDelimiter;
	}
	
	/**
	 * Gets the value of the character that
	 * separates individual steps in the
	 * hierarchical structure represented by a
	 * multi-step expression.
	 */
	public char getDataStructureNavigationStepDelimiter()
	{
		return this.dataStructureNavigationStepDelimiter;
	}

	/**
	 * Sets the variable name of the outbound event.  This
	 * value is used by the builder to know
	 * how to reference the object to call
	 * the methods that set the CBE property.
	 * @param outboundEventVariableName String corresponding to the variable that
	 * holds the event of interest, for example "event".
	 */
	public void setOutboundEventVariableName(String outboundEventVariableName)
	{
		// The name is pasted verbatim into generated source as the call target, so it must be a
		// valid expression there. Null would produce the text "null.setNodeAtPath".
		this.outboundEventVariableName = outboundEventVariableName;
	}
	
	public String getOutboundEventVariableName()
	{
		return this.outboundEventVariableName;
	}

	/**
	 * Sets the right hand side of the property
	 * setting expression to be placed into
	 * the outbound event.
	 */
	public void setRightHandSide(ConvertedExpression rightHandSide)
	{
		// Its data type and expression text become the value argument of every generated setter
		// call.
		this.rightHandSide = rightHandSide;
	}
	
	public ConvertedExpression getRightHandSide()
	{
		return this.rightHandSide;
	}
}
