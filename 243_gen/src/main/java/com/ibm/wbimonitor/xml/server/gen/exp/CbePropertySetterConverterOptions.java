/*
 * Holds the settings the CBE property setter builder reads while generating a setter call: the
 * delimiter that joins outbound event path steps, the variable name used as the call's receiver,
 * and the value expression to assign. Defaults are '.', "event" and no value.
 */
package com.ibm.wbimonitor.xml.server.gen.exp;

/**
 * An instance of this class declares various options used by converters
 * in setting properties in Common Base Events (CBE).
 */
public class CbePropertySetterConverterOptions implements IExpressionConverterOptions
{
    public static final String COPYRIGHT =
            "(C) Copyright Example Vendor 2006.";

    private char dataStructureNavigationStepDelimiter = '.';

    private String outboundEventVariableName = "event";

    /**
     * Stays null until set, and the builder rejects options whose right hand side is null, so it
     * must be set before building.
     */
    private ConvertedExpression rightHandSide = null;

    public void setDataStructureNavigationStepDelimiter(char dataStructureNavigationStepDelimiter)
    {
        this.dataStructureNavigationStepDelimiter = dataStructureNavigationStepDelimiter;
    }

    public char getDataStructureNavigationStepDelimiter()
    {
        return this.dataStructureNavigationStepDelimiter;
    }

    public void setOutboundEventVariableName(String outboundEventVariableName)
    {
        this.outboundEventVariableName = outboundEventVariableName;
    }

    public String getOutboundEventVariableName()
    {
        return this.outboundEventVariableName;
    }

    public void setRightHandSide(ConvertedExpression rhs)
    {
        this.rightHandSide = rhs;
    }

    public ConvertedExpression getRightHandSide()
    {
        return this.rightHandSide;
    }

}
