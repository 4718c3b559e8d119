package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;

/**
 * This is the class that should be used to convert inbound event filter expressions of type
 * <code>ExpressionSpecificationType</code> (as they appear in a monitor model) into conditions
 * evaluated on the dispatcher level, using an {@link InboundEventFilterBuilder}.
 * A typical call of this converter may look like the following:<br><br>
 * 
 * <code>
 * InboundEventFilterConverter expConverter = new InboundEventFilterConverter();<br>
 * ConvertedExpression converted = 
 * <code>&nbsp;&nbsp;</code>expConverter.convert(filter, options);<br>
 * if (converted != null) {<br>
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;</code>return "\"" + converted.getExpression() + "\"";<br>
 * } else {<br>
 * <code>&nbsp;&nbsp;&nbsp;&nbsp;</code>return null;<br>
 * }<br>
 * </code>
 */
public class InboundEventFilterConverter extends ExpressionConverter {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

    /**
     * Fixes the builder to InboundEventFilterBuilder, so every result is a filter condition for
     * the dispatcher level.
     */
    public InboundEventFilterConverter() {
        super(new InboundEventFilterBuilder());
    }
    
    /**
     * Converts the given <code>ExpressionSpecificationType</code> object representing
     * an expression for evaluation on the dispatcher level into a CBE boolean condition and returns 
     * an instance of the <code>ConvertedExpression</code> class. A <code>null</code> filter
     * is passed on to the builder directly.<br><br>
     *  
     * @param expressionSpecificationEObject the expression specification object in a 
     * monitor model which shall be converted into a boolean condition on the dispatcher level
     * @return an instance of the <code>ConvertedExpression</code> class if the given 
     * expression specification object could be converted successfully, otherwise
     * <code>null</code>
     **/
    public ConvertedExpression convert(ExpressionSpecificationType expressionSpecificationEObject, IExpressionConverterOptions options) {
        // A non-null filter takes the generic path, which needs the specification to sit inside a
        // context.
        if (expressionSpecificationEObject != null) {
            return super.convert(expressionSpecificationEObject, options);
        } else {
            // The errors are reset here because the superclass convert(...), which would clear
            // them, is bypassed.
            converterError = null;
            parserError = null;
            analyzerError = null;
            builderError = null;
            // Skips creating an Expression, which would throw for null, and lets the builder
            // handle the missing filter. If it yields an empty expression, EventSelector turns it
            // into "true()".
            return super.build(null, options);
        }
    }
}
