package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorParseException;

import java.util.logging.Logger;

/**
 * An expression converter converts an expression into a result expression,
 * as produced by its expression builder.
 *
 */
public abstract class ExpressionConverter {
	
	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "Copyright Example Vendor 2006,2008.";
    
    /** The logger. */
    private static Logger logger = Logger.getLogger(ExpressionConverter.class.getName());
		
	/** The builder. */
	ExpressionBuilder builder;
	
	/**
	 * Creates an expression converter with the specified builder.
	 *
	 * @param builder specific expression builder
	 */
	public ExpressionConverter (ExpressionBuilder builder) {
		// Each conversion leaves its output in this builder's fields, so one converter must finish
		// a build before starting another.
		this.builder = builder;
	}
	
	/**
	 * Converts an expression specification into its result expression,
	 * as specified by the builder passed into the constructor.
	 *
	 * @param expressionSpecificationEObject   the ExpressionSpecificationType being converted
	 * @param options the set of options use to convert this expression
	 * @return the converted expression
	 * @throws ServerGeneratorParseException
	 * @throws ExpressionAnalyzerException
	 * @throws ExpressionBuilderException
	 * @throws ExpressionConverterException
	 */
	public ConvertedExpression convert(ExpressionSpecificationType expressionSpecificationEObject, 
			                           IExpressionConverterOptions options)
	throws ServerGeneratorParseException,
	       ExpressionAnalyzerException,
	       ExpressionBuilderException,
	       ExpressionConverterException
	{
		logger.fine(
			getClass().getName() +
			"::convert() : " + "entering expression converter with: " +
			(expressionSpecificationEObject != null ?
				 expressionSpecificationEObject.getExpression() :
				"'null'"));
		
        // Ensure the options are in the correct format
        if (options.getMmAnalyzer() == null) {
            // Fails early with an ExpressionAnalyzerException when the MmAnalyzer is missing. The
            // static context is not checked and is passed straight on.
            throw (new ExpressionAnalyzerException("MmAnalyzer missing in the options data structure passed to ExpressionConverter.convert()."));
        }
        // Convert the expression into a fully analyzed object
        Expression expr = new Expression(expressionSpecificationEObject, 
                                         options.getMmAnalyzer(),
                                         options.getStaticContext());

        // Parsing and analysis happen in the Expression constructor above. Only the building step
        // runs here.
        ConvertedExpression convertedExpression =  this.build(expr, options);
        return convertedExpression;
    }
	

	/**
	 * Converts an expression into its result expression,
	 * as specified by the builder passed into the constructor.
	 *
	 * @param expr the expression being converted
	 * @param options the set of options use to convert this expression
	 * @return the converted expression
	 * @throws ServerGeneratorParseException
	 * @throws ExpressionAnalyzerException
	 * @throws ExpressionBuilderException
	 * @throws ExpressionConverterException
	 */
	public ConvertedExpression convert(Expression expr, IExpressionConverterOptions options)
	throws ServerGeneratorParseException,
	       ExpressionAnalyzerException,
	       ExpressionBuilderException,
	       ExpressionConverterException {
		logger.fine(
				getClass().getName() +
				"::convert() : " + "entering expression converter with: " +
				(expr != null ?
					 expr.getAsString() :
					"'null'"));
		// Skips parsing, since the expression was already analyzed.
		return this.build(expr, options);
	}
	
	/**
	 * Converts an expression into it's result using the builder passed into 
	 * the ExpressionConverter constructor.
	 *
	 * @param expr the expression being converted
     * @param options the converter options that can be used to tune the resulting expression
	 * @return A ConvertedExpression object.
	 * @throws ExpressionBuilderException
	 */
	ConvertedExpression build(final Expression expr, final IExpressionConverterOptions options)
    throws ExpressionBuilderException {
	    
		// Build the expression
		builder.build(expr, options);
		
		// Examine the result
		String resultExpression = builder.getResult();
		// The results must be read after builder.build. getResult and getResultType throw if no
		// build has set a result.
		int resultType = builder.getResultType();
		String resultLanguage = builder.getLanguage();
		
		logger.fine(
				getClass().getName() +
				"::build() : build succeeded");
		logger.fine(
				getClass().getName() +
				"::build() : result expression = " +
				resultExpression);
		logger.fine(
				getClass().getName() +
				"::build() : result type       = " +
				resultType);
    
        // Copies the three builder values out, so the builder can be reused without changing this
        // result.
        ConvertedExpression ce = new ConvertedExpression(resultType, resultExpression, resultLanguage);
        
        return ce;
	}
}
