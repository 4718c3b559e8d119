package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;

import java.util.logging.Logger;

/**
 * 
 * Converter for the Common Base Event property setter function
 * (e.g. event.setStringCbeProperty("eventPropertyPath", (byte)cbeAttributeLocation, javaExpression))
 */
public class CbePropertySetterConverter extends ExpressionConverter
{
    public static final String COPYRIGHT =
            "(C) Copyright Example Vendor 2006.";

    private static Logger logger = Logger.getLogger(CbePropertySetterConverter.class
            .getName());

    /**
     * constructor implemented to add the plugin log file handler to the logger
     */
    public CbePropertySetterConverter()
    {
        // Each converter gets its own builder. The static logger gets the handler only once, by
        // the first converter created.
        super(new CbePropertySetterBuilder());
        ServerGeneratorPlugin.addLogFileHandler(logger);
    }

    /**
     * Converts the lValue into a call of the outbound event's CBE property
     * setter method, using the right hand side of the options as value.
     * <p>
     * Returns null and sets converterError if the lValue is null or the
     * options are not CbePropertySetterConverterOptions.
     * 
     * @return a ConvertedExpression containing the Java setter call
     */
    public ConvertedExpression convert(Expression expression, IExpressionConverterOptions options)
    {
        // The error fields are cleared first so that a reused converter reports only the errors of
        // this call.
        converterError = null;
        parserError = null;
        analyzerError = null;
        builderError = null;

        // A null lValue returns null without starting the builder.
        if (expression == null) {
            converterError = "lValue argument passed is 'null'";
            return null;
        }
        // Null options also end here, since instanceof is false for null.
        if (!(options instanceof CbePropertySetterConverterOptions)) {
            converterError = "options passed to converter are not CbePropertySetterConverterOptions";
            return null;
        }
        CbePropertySetterConverterOptions cbeOptions = (CbePropertySetterConverterOptions) options;
        // The right hand side may still be null at this point; it is logged as "null" and the
        // builder then rejects it.
        logger.fine(getClass().getName()
                + "::convert() : entering expression converter with: "
                + expression.getAsString()
                + " <- "
                + (cbeOptions.getRightHandSide() != null ? cbeOptions.getRightHandSide()
                        .getExpression() : "null"));

        return super.build(expression, cbeOptions);
    }

}
