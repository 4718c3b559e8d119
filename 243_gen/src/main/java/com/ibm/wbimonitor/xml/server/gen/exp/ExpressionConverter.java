package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;

import java.util.logging.Logger;

/**
 * This is the starting point to convert expressions in {@link ExpressionSpecificationType} objects
 * as they appear in a monitor model into language-specific expression strings of a valid language,
 * that means, expressions which are syntactically and semantically correct. The target language
 * is determined by the {@link ExpressionBuilder} passed to the constructor.
 */
public abstract class ExpressionConverter {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
    
    /**
     * A static logger shared by every converter instance.
     */
    private static Logger logger = Logger.getLogger(ExpressionConverter.class.getName());

    String converterError;
    String parserError;
    String analyzerError;
    String builderError;
    /**
     * The error fields are cleared at the start of each convert call, so the getters describe only
     * the most recent call.
     */
    ExpressionBuilder builder;
    
    /**
     * Constructs an <code>ExpressionConverter</code> instance with an
     * <code>ExpressionBuilder</code> instance for building result expressions 
     * in a specific language.
     * 
     * @param expressionBuilder the expression builder for building result 
     * expressions in a specific language
     */
    public ExpressionConverter(ExpressionBuilder expressionBuilder) {
        builder = expressionBuilder;
        ServerGeneratorPlugin.addLogFileHandler(logger);
    }
    
    /**
     * Converts the given <code>ExpressionSpecificationType</code> object representing
     * an expression into a language-specific expression and returns an instance of 
     * the <code>ConvertedExpression</code> class.<br><br>
     *  
     * @param expressionSpecificationEObject the expression specification object in a 
     * monitor model which shall be converted into a language-specific expression
     * @return an instance of the <code>ConvertedExpression</code> class if the given 
     * expression specification object could be converted successfully, otherwise
     * <code>null</code>
     **/
    public ConvertedExpression convert(ExpressionSpecificationType expressionSpecificationEObject, IExpressionConverterOptions options) {
        // A null specification is logged as 'null' rather than dereferenced.
        logger.fine( getClass().getName() + "::convert() : entering expression converter with: " + ((expressionSpecificationEObject != null) ? expressionSpecificationEObject.getExpression() : "'null'"));
        converterError = null;
        parserError = null;
        analyzerError = null;
        builderError = null;
        Expression expr = null;
        try {
            // Throws ExpressionConverterException for a null specification or one not placed
            // inside a context; the catch below records this as converterError.
            expr = new Expression(expressionSpecificationEObject);
            if (expr != null) {
                return build(expr, options);
            } else {
                throw new ExpressionConverterException
                    ("could not initialize Expression object for expression \"" //$NON-NLS-1$
                     + expressionSpecificationEObject.getExpression() + "\""); //$NON-NLS-1$
            }
        } catch (ExpressionConverterException e) {
            // Only ExpressionConverterException is caught; build(...) handles builder exceptions
            // itself.
            converterError = e.getLocalizedMessage();
            logger.fine( getClass().getName() + "::convert() : converter error  = " + converterError);
            return null;
        }
    }
    
    /**
     * Converts the given <code>Expression</code> object representing an expression into a 
     * language-specific expression and returns an instance of the 
     * <code>ConvertedExpression</code> class.<br><br>
     * 
     * @param expr the expression that shall be converted 
     * into a language-specific expression
     * @return an instance of the <code>ConvertedExpression</code> class if the given 
     * expression could be converted successfully, otherwise <code>null</code>
     **/
    public ConvertedExpression convert(Expression expr, IExpressionConverterOptions options) {
        logger.fine( getClass().getName() + "::convert() : entering expression converter with: " + ((expr != null) ? expr.getAsString() : "'null'"));
        converterError = null;
        parserError = null;
        analyzerError = null;
        builderError = null;
        // Unlike the other overload, an Expression that is already built is passed on with no
        // context lookup.
        return build(expr, options);
    }
    
    /**
     * Expects an initiated <code>Expression</code> object and tries to convert it into
     * a language-specific expression by invoking the associated expression builder.
     * 
     * @param expr the expression to convert
     * @return an association of an expression in the language of the associated builder
     * with the data type of the converted expression or <code>null</code>, if one of
     * the following problems occured:
     * <ul>
     * <li>the parser or the dependency analysis comes up with at least one error</li>
     * <li>an error occurs during the conversion into the language of the associated builder</li>
     * </ul>
     */
    ConvertedExpression build(Expression expr, IExpressionConverterOptions options) {
        // A null expression goes to the builder rather than being rejected here;
        // InboundEventFilterConverter uses this path for a missing filter.
        if (expr == null || expr.isAnalyzed()) {
            try {
                builder.build(expr, options);
                String buildResult = builder.getResult();
                // Each of these throws ExpressionBuilderException if the builder left result null,
                // and is caught below like a build failure.
                int buildResultType = builder.getResultType();
                String              buildResultLanguage = builder.getLanguage();
                logger.fine( getClass().getName() + "::build() : build succeeded" );
                logger.fine( getClass().getName() + "::build() : result expression = " + buildResult);
                logger.fine( getClass().getName() + "::build() : result type       = " + buildResultType);
                return new ConvertedExpression(buildResultType, buildResult, buildResultLanguage);
            } catch (ExpressionBuilderException e) {
                builderError = e.getLocalizedMessage();
            }
        } else {
            // For an unanalyzed expression the builder is never called; its errors are copied from
            // the Expression.
            parserError = expr.getParserError();
            analyzerError = expr.getAnalyzerError();
        }
        logger.fine( getClass().getName() + "::build() : parser error   = " + parserError);
        logger.fine( getClass().getName() + "::build() : analyzer error = " + analyzerError);
        logger.fine( getClass().getName() + "::build() : builder error  = " + builderError);
        // Returns null on every failure; callers read the error getters to learn why.
        return null;
    }

    /**
     * Returns <code>null</code> if no error arises during the conversion of an 
     * expression object or the corresponding error message in case that an error occurs.<br>
     * Note: a possible parsing error or an error during dependency analysis of the 
     * expressions is propagated from the <code>Expression</code> object instead from 
     * this converter.
     * 
     * @return an error message or <code>null</code>
     */
    public String getConverterError() {
        return converterError;
    }
    
    /**
     * Returns <code>null</code> if no parsing error arises during a conversion of 
     * an expression or the corresponding error message in case that an error occurs.
     * 
     * @return a parser error message or <code>null</code>
     */
    public String getParserError() {
        return parserError;
    }
    
    /**
     * Returns <code>null</code> if no error arises during the dependency analysis of 
     * a conversion or the corresponding error message in case that an error occurs.
     * 
     * @return an error message or <code>null</code>
     */
    public String getAnalyzerError() {
        return analyzerError;
    }

    /**
     * Returns <code>null</code> if no error arises during the building of an expression 
     * by a specific builder; if an error occurs, the corresponding error message is returned.
     * 
     * @return an error message or <code>null</code>
     */
    public String getBuilderError() {
        return builderError;
    }
}
