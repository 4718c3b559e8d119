package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import org.eclipse.emf.ecore.EObject;

/**
 * An <code>EventSelector</code> instance holds all information to generate a valid 
 * event selector expression for the given inbound event definition at hand.
 * The valid event selector expression checks the <code>@extensionName</code>
 * attribute of the event and the converted filter expression of the current
 * inbound event definition. The filter is converted by an
 * {@link InboundEventFilterConverter}.
 */
public class EventSelector {
    /**
     * The copyright statement.
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
    
    /**
     * The name of the attribute which is used (in case of the CBE) to hold the event
     * type string. 
     */
    private static final String EXTENSION_NAME_ATTRIBUTE_NAME = "extensionName"; //$NON-NLS-1$
    
    private InboundEventType inboundEventDefinition;
    private ConvertedExpression convertedFilterExpression;
    private String[] topLevelConditions;
    
    /**
     * Constructs an <code>EventSelector</code> for the given inbound event definition.
     * 
     * @param theInboundEventDefinition the current inbound event definition object
     * @throws ExpressionConverterException if (and only if) the given inbound
     * event definition is <code>null</code> or if an error occurs during the 
     * generation of the valid event selector expression
     */
    public EventSelector(InboundEventType theInboundEventDefinition) throws ExpressionConverterException {
        // Checked first because every later step, including the error message, reads the
        // definition.
        if (theInboundEventDefinition == null) {
            throw new ExpressionConverterException
                ("'null' inbound event definition passed to constructor of EventSelector"); //$NON-NLS-1$
        }
        inboundEventDefinition = theInboundEventDefinition;
        // A new converter per selector, so the error getters read below describe only this one
        // conversion.
        InboundEventFilterConverter inboundEventFilterConverter = new InboundEventFilterConverter();
        InboundEventFilterConverterOptions options = new InboundEventFilterConverterOptions();
        // The filter may be null; InboundEventFilterConverter hands a null filter straight to its
        // builder instead of failing.
        convertedFilterExpression = inboundEventFilterConverter
            .convert(getInboundEventFilter(), options);
        
        // A null result means the conversion failed. The error getters are tried in a fixed order
        // (parser, analyzer, builder, converter) and only the first non-null one is reported.
        if (convertedFilterExpression == null) {
            String msg = "generating event selector expression for inbound event definition with id = \""  //$NON-NLS-1$
                + getInboundEventDefinition().getId() + "\" failed, because of";  //$NON-NLS-1$
            if (inboundEventFilterConverter.getParserError() != null) {
                msg += " parser error: " + inboundEventFilterConverter.getParserError(); //$NON-NLS-1$
                throw new ExpressionConverterException(msg);
            }
            if (inboundEventFilterConverter.getAnalyzerError() != null) {
                msg += " analyzer error: " + inboundEventFilterConverter.getAnalyzerError(); //$NON-NLS-1$
                throw new ExpressionConverterException(msg);
            }
            if (inboundEventFilterConverter.getBuilderError() != null) {
                msg += " builder error: " + inboundEventFilterConverter.getBuilderError(); //$NON-NLS-1$
                throw new ExpressionConverterException(msg);
            }
            if (inboundEventFilterConverter.getConverterError() != null) {
                msg += " converter error: " + inboundEventFilterConverter.getConverterError(); //$NON-NLS-1$
                throw new ExpressionConverterException(msg);
            }
            // Reached when conversion returned null but no error getter holds a message.
            msg += " (unknown reason)"; //$NON-NLS-1$
            throw new ExpressionConverterException(msg);
        }
        
        // Read from the same options instance that was passed to convert(...), and only once
        // conversion has succeeded.
        topLevelConditions = options.getTopLevelConditions();
    }
    
    /**
     * Returns the inbound event definition, for which this object was created.
     * 
     * @return the inbound event definition
     */
    public InboundEventType getInboundEventDefinition() {
        return inboundEventDefinition;
    }
    
    /**
     * Returns the filter of the inbound event definition, for which this object was created.
     * 
     * @return the filter of the inbound event definition or <code>null</code>
     */
    private ExpressionSpecificationType getInboundEventFilter() {
        return getInboundEventDefinition().getFilter();
    }
    
    /**
     * Returns the event type of the inbound event definition, for which this object was created.
     * 
     * @return the event type of the inbound event definition or <code>null</code>
     */
    private String getInboundEventType() {
        return getInboundEventDefinition().getType();
    }
    
    /**
     * Returns the filter of the inbound event definition as string.
     * 
     * @return the filter of the inbound event definition as string or <code>""</code>
     */
    private String getInboundEventFilterAsString() {
        return (getInboundEventDefinition().getFilter() == null)
            ? ""
            : getInboundEventDefinition().getFilter().getExpression();
    }
    
    /**
     * Returns the converted filter expression.
     * 
     * @return the converted filter expression or <code>null</code>
     */
    private ConvertedExpression getConvertedFilterExpression() {
        return convertedFilterExpression;
    }
    
    /**
     * Returns a String array of all top-level conditions of the converted filter expression.
     * 
     * @return the top-level conditions or <code>null</code>
     */
    String[] getTopLevelConditions() {
        return topLevelConditions;
    }
    
    /**
     * Answers whether the converted filter expression contains the given condition as
     * top-level condition. Returns <code>true</code> if the given condition is
     * <code>null</code> or "<code>true()</code>", or if it equals one of the top-level
     * conditions of the converted filter expression; otherwise <code>false</code> is returned.
     * 
     * @param condition the condition to look for in the top-level conditions
     * of the converted filter expression
     * @return <code>true</code> if the converted filter expression
     * contains the given condition as top-level condition, otherwise <code>false</code>
     */
    boolean hasTopLevelCondition(String condition) {
        // A null or "true()" condition counts as present without consulting the list.
        if (condition == null || condition.equals("true()")) { //$NON-NLS-1$
            return true;
        }
        boolean result = false;
        String[] theTopLevelFilterConditions = getTopLevelConditions();
        // The loop does not stop at the first match; the result is the OR over all top-level
        // conditions.
        for (int i = 0; i < theTopLevelFilterConditions.length; i++) {
            result = result || condition.equals(theTopLevelFilterConditions[i]);
        }
        return result;
    }
    
    /**
     * Returns the expression to match incoming events.
     * The event type must match and the filter must yield 
     * <code>true</code> if and only if the given event has to be 
     * matched.
     * 
     * @return the expression, which matches the inbound events of this inbound event definition
     */
    public String getEventSelectorExpression() {
        // For example, type "OrderCreated" with an empty filter gives
        // "CommonBaseEvent[@extensionName = 'OrderCreated' and (true())]".
        return "CommonBaseEvent[" //$NON-NLS-1$
        + getEventTypeCheckExpression()
        + " and (" + getFilterExpression() + ")" //$NON-NLS-1$ //$NON-NLS-2$
        + "]"; //$NON-NLS-1$
    }

    /**
     * Returns an expression which returns <code>true</code>
     * when the event type of the given event matches the 
     * event type as mentioned in this inbound event type specification. 
     * 
     * @return "@" + EXTENSION_NAME_ATTRIBUTE_NAME + " = '" + getInboundEventType() + "'"
     */
    public String getEventTypeCheckExpression() {
        // The event type is inserted verbatim between single quotes; a null type becomes the text
        // 'null' through string concatenation.
        return "@" + EXTENSION_NAME_ATTRIBUTE_NAME + " = '" + getInboundEventType() + "'"; //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Returns the filter expression, which is part of the inbound event definition, for which 
     * this object was constructed. If there is no filter expression given, then "<code>true()</code>" 
     * is returned.
     * 
     * @return the filter expression, <code>true()</code> if unspecified
     */
    public String getFilterExpression() {
        // An empty converted filter becomes "true()", so the "and (...)" part of the selector
        // never has empty parentheses.
        return (getConvertedFilterExpression().getExpression().equals("")) //$NON-NLS-1$
            ? "true()" //$NON-NLS-1$
            : getConvertedFilterExpression().getExpression();
    }
    
    
    /**
     * Returns the <code>MonitorType</code> which transitively owns the inbound event 
     * definition for which this object was created.
     * 
     * @return the <code>MonitorType</code>
     * @throws ExpressionConverterException if it turns out that the monitor can't be found
     */
    public MonitorType getMonitor() {
        // Climbs the EMF containment chain to the nearest MonitorType; eContainer() returns null
        // at the root, which ends the loop.
        EObject eo = getInboundEventDefinition();
        while (eo != null && !(eo instanceof MonitorType)) {
            eo = eo.eContainer();
        }
        // ExpressionConverterException is unchecked, so it can be thrown here even though the
        // signature does not declare it.
        if (eo == null) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("inbound event definition with id = '"); //$NON-NLS-1$
            buffer.append(getInboundEventDefinition().getId());
            buffer.append("' is not transitively owned by a "); //$NON-NLS-1$
            buffer.append(MonitorType.class.getName()).append(" object"); //$NON-NLS-1$
            throw new ExpressionConverterException(buffer.toString());
        }
        return (MonitorType) eo;
    }

}
