package com.ibm.wbimonitor.xml.server.gen.exp;

import java.util.logging.Logger;

/**
 * Converter that generates code setting the value of
 * an outbound event data element.
 */
public class CbePropertySetterConverter extends ExpressionConverter
{
	public static final String COPYRIGHT = "Copyright Acme Software 2006,2008.";
	private static Logger logger = Logger.getLogger(CbePropertySetterConverter.class.getName());

	public CbePropertySetterConverter()
	{
		// One builder is created per converter and reused by every convert call. It keeps the
		// options of the latest call in a field.
		super( new CbePropertySetterBuilder());
	}	
	
	
	/**
	 * Converts a lValue and context information to code that sets the lValue to the correct value.  
	 *
	 * @param lValue  The lvalue
	 * @param converterOptions logically a {@link CbePropertySetterConverterOptions} controlling the conversion
	 */
	public ConvertedExpression convert
	 ( Expression lValue, IExpressionConverterOptions converterOptions
	 )
	 throws ExpressionConverterException, ExpressionBuilderException
	{
		
		/*
		 * Do simple argument error checking.
		 */
		if( lValue == null)
			throw new ExpressionConverterException( "lValue argument passed is 'null'" ); //$NON-NLS-1$
		// The instanceof test also rejects null options.
		if( converterOptions instanceof CbePropertySetterConverterOptions == false)
			throw new ExpressionConverterException( "options passed to converter are not CbePropertySetterConverterOptions"); //$NON-NLS-1$
		
		/*
		 * Initial logging.
		 */
		CbePropertySetterConverterOptions options = (CbePropertySetterConverterOptions)converterOptions;
		// The right-hand side may still be null here, since only the builder rejects it, so the
		// log message guards against null.
		logger.fine( this.getClass().getName() + "::convert() : entering expression converter with: " + 
				lValue.getAsString() + " <- " + (( options.getRightHandSide() != null )? options.getRightHandSide().getExpression() : "null" )); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		/*
		 * The superclass runs the builder over lValue with these options.
		 */
		return super.build( lValue, options);
	}


}
