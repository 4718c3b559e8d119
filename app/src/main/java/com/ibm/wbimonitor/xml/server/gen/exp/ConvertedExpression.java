/*
 * Immutable result of a conversion: generated code text, its type code and target language, fixed
 * by the package-private constructor and only read afterwards.
 */
package com.ibm.wbimonitor.xml.server.gen.exp;

/**
 * A converted expression.
 */
public class ConvertedExpression
{
	public static final String COPYRIGHT = "(C) Copyright Acme Software 2006,2007.";
	/**
	 * Type code, as named by DataTypes; the setter builder compares it with the target type to
	 * choose a cast.
	 */
	private int dataType;
	private String expression;
	private String language;
	
	ConvertedExpression
	( int dataType, String expression, String language)
	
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
