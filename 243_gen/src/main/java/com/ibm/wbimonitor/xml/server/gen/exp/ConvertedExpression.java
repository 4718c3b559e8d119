/*
 * Carries a generated expression with its type index and language, all fixed at construction.
 */
package com.ibm.wbimonitor.xml.server.gen.exp;

/**
 * holder class for data type, expression, language
 */
public class ConvertedExpression
{
    public static final String COPYRIGHT =
            "(C) Copyright Example Vendor 2006.";

    private int dataType;

    private String expression;

    private String language;

    /**
     * Package-private, so only this package creates instances; the setter builder reads a right
     * hand side's type index and expression to choose its cast.
     */
    ConvertedExpression(int dataType, String expression, String language)
    {
        this.dataType = dataType;
        this.expression = expression;
        this.language = language;
    }

    public int getDataType()
    {
        return this.dataType;
    }

    public String getExpression()
    {
        return this.expression;
    }

    public String getLangauge()
    {
        return this.language;
    }
}
