package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;

import java.util.logging.Logger;

/**
 * 
 * Expression builder for the Common Base Event property setter function
 * (e.g. event.setStringCbeProperty("eventPropertyPath", (byte)cbeAttributeLocation, javaExpression))
 */
public class CbePropertySetterBuilder extends ExpressionBuilder
{
    public static final String COPYRIGHT =
            "(C) Copyright Example Vendor 2006.";

    private static Logger logger = Logger.getLogger(CbePropertySetterBuilder.class
            .getName());

    String language = "Java";

    /**
     * Simple class name only, so generated calls read like XPathFunctionsAndOperators.toLong(x);
     * the code they end up in has to resolve that name without a package prefix.
     */
    private static final String fctsAndOps = XPathFunctionsAndOperators.class.getName()
            .substring(XPathFunctionsAndOperators.class.getName().lastIndexOf('.') + 1);

    /**
     * Set by each build call and read by visit, so one instance holds the options of the build in
     * progress only.
     */
    CbePropertySetterConverterOptions options;

    /**
     * constructor implemented to add the plugin log file handler to the logger
     */
    CbePropertySetterBuilder()
            throws ExpressionBuilderException
    {
        // The logger is static, so the handler is added to the shared logger only if not yet present.
        ServerGeneratorPlugin.addLogFileHandler(logger);
    }

    /**
     * Checks the options and builds the property setter call for the given lValue.
     * 
     * @param expression the lValue expression
     * @param converterOptions must be CbePropertySetterConverterOptions with a right hand side set
     * 
     * @throws ExpressionBuilderException if the options are of the wrong type or the
     *                                    right hand side is missing
     */
    public void build(Expression expression, IExpressionConverterOptions converterOptions)
            throws ExpressionBuilderException
    {
        // A null options argument also fails here, because instanceof is false for null.
        if (!(converterOptions instanceof CbePropertySetterConverterOptions)) {
            throw new ExpressionBuilderException(
                    "options passed are not "
                            + CbePropertySetterConverterOptions.class.getName());
        }
        options = (CbePropertySetterConverterOptions) converterOptions;
        // Checked before traversal because visit reads the right hand side for every data field
        // node.
        if (options.getRightHandSide() == null) {
            throw new ExpressionBuilderException(
                    "rightHandSide attribute missing from"
                            + CbePropertySetterConverterOptions.class.getName()
                            + " passed to this method");
        }
        // visit reads the options from the field, not from the object passed to the superclass
        // here.
        super.build(expression, new Object());
    }

    /**
     * process details at the node when converting to Java expressions
     * 
     * Implementation: if the node holds a data field, the result is set to a
     *    call of the outbound event's CBE property setter method for that field,
     *    with the right hand side of the options as value. Child nodes are
     *    visited afterwards.
     *    If more than one data field node has been found, raise an exception to 
     *    make sure the calling code catches this issue.
     */
    public Object visit(SimpleNode node, Object userValue)
            throws ExpressionBuilderException
    {

        // The message is concatenated even when FINER logging is off.
        logger.finer(getClass().getName()
                + "::visit() : cbe property setter builder visiting node = "
                + node.toString() + ", node value = " + node.getValue()
                + ", datatype = " + ExpressionAnalyzer.getDataType(node));

        // if node contains a data field
        if (node.getUserValue() instanceof DataField) {
            // check for more than one data field node encountered
            if (result != "") {
                // An lValue may hold at most one data field; a second one would replace the setter
                // call already built in result.
                throw new ExpressionBuilderException("more than one "
                        + DataField.class.getName()
                        + " found in decorated parse tree of lValue");
            }
            DataField dataField = (DataField) node.getUserValue();

            // location of the attribute within the CBE
            byte attributeLocation = dataField.getCbeAttributeLocation();

            // retrieve name of the type used for the setter method;
            // location 1 always uses type index 7
            String dataTypeKeyword = attributeLocation == 1 ? DataTypes.getTypeName(7)
                    : DataTypes.getTypeName(dataField.getDataType());
            // Without this check charAt(0) below would fail on an unresolvable type index.
            if (dataTypeKeyword == null) {
                throw new ExpressionBuilderException("cannot resolve type name for type index "
                        + dataField.getDataType());
            }
            // 0. extracts outbound event path from user value field
            String[] outboundEventPath = dataField.getStepsRelativeToModelElement();
            // The path steps are joined with the configured delimiter, e.g. steps {"a", "b"} with
            // '.' give "a.b"; an empty step array gives "".
            String outboundEventPathAsString = "";
            int n = outboundEventPath.length;
            for (int i = 0; i < n; i++) {
                if (i > 0) {
                    outboundEventPathAsString += this.options.getDataStructureNavigationStepDelimiter();
                }
                // unescape the path step
                outboundEventPathAsString += ExpressionAnalyzer.unescapeDoubledQuotesInStringLiterals(outboundEventPath[i]);
            }
            // escape double quotes, as the path is put into a Java string literal
            outboundEventPathAsString = outboundEventPathAsString.replaceAll("\"", "\\\\\"");

            // By now every double quote in the path has become \" so the path can sit inside a
            // Java string literal. Example: variable event, type keyword kw, path a.b and location
            // 2 give event.setKwCbeProperty("a.b", (byte)2, <converted right hand side>).
            result = options.getOutboundEventVariableName()
                    + ".";
            // 1. outbound event property setter methods are built from the outbound
            // event variable name, followed by the capitalized data type name 
            // enclosed by "set" and "CbeProperty"
            result += "set"
                    + Character.toUpperCase(dataTypeKeyword.charAt(0))
                    + dataTypeKeyword.substring(1)
                    + "CbeProperty(";
            // 2. add first argument: double-quoted path w.r.t outbound event,
            //                        matching the User Value in this AST node
            result += "\""
                    + outboundEventPathAsString
                    + "\", ";
            // 3. add second argument: byte value encoding the CBE attribute location
            result += "(byte)"
                    + attributeLocation + ", ";
            // 4. assemble third argument
            result += cast(attributeLocation == 1 ? 7
                    : dataField.getDataType(), this.options.getRightHandSide().getDataType(), this.options.getRightHandSide().getExpression());
            // extend result by closing paranthesis for method call to setter method
            result += ")";
            // finally, set resultType to the type of the field
            resultType = dataField.getDataType();
        }
        // recursively process child nodes
        node.childrenAccept(this, null);
        // the generated code is kept in the result field
        return null;
    };

    /*
     * Wraps the argument expression so that its value is converted from the
     * argument type index to the return type index (indices as used by DataTypes).
     */
    static String cast(int returnType,
            int argumentType,
            String argument)
            throws ExpressionBuilderException
    {

        // The bounds are checked before the matrix is indexed, so negative or too large indices
        // throw here rather than with an index exception. The column bound uses row 0, so every
        // row of the matrix is taken to have the same length.
        if (!((returnType >= 0) && (argumentType >= 0) &&
                        (returnType < OpAutoCastMatrix.autoCastedAs.length) &&
                        (argumentType < OpAutoCastMatrix.autoCastedAs[0].length) &&
                        OpAutoCastMatrix.autoCastedAs[returnType][argumentType])) {
            throw new ExpressionBuilderException(
                    "cannot cast from type '"
                            + DataTypes.getTypeName(argumentType)
                            + "' to type index '"
                            + DataTypes.getTypeName(returnType)
                            + "'");

        }
        // castPerformed tells a pair handled below apart from a pair the matrix allows but no
        // branch covers.
        String result = "";
        boolean castPerformed = false;

        switch (returnType) {
            case 1:
                switch (argumentType) {
                    case 1:
                        // Same-type pairs are still boxed, so the setter receives a wrapper
                        // object.
                        result += "new Byte(" + argument + ")";
                        castPerformed = true;
                        break;
                    case 21:
                        result += fctsAndOps
                                + ".toByte(" + argument + ")";
                        castPerformed = true;
                        break;
                }
                break;
            case 2:
                switch (argumentType) {
                    case 1:
                    case 2:
                        result += "new Short(" + argument + ")";
                        castPerformed = true;
                        break;
                    case 21:
                        result += fctsAndOps
                                + ".toShort(" + argument + ")";
                        castPerformed = true;
                        break;
                }
                break;
            case 3:
                switch (argumentType) {
                    case 1:
                    case 2:
                    case 3:
                        result += "new Integer(" + argument + ")";
                        castPerformed = true;
                        break;
                    case 21:
                        result += fctsAndOps
                                + ".toInteger(" + argument + ")";
                        castPerformed = true;
                        break;
                }
                break;
            case 4:
                switch (argumentType) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        result += "new Long(" + argument + ")";
                        castPerformed = true;
                        break;
                    case 21:
                        result += fctsAndOps
                                + ".toLong(" + argument + ")";
                        castPerformed = true;
                        break;
                }
                break;
            case 5:
                switch (argumentType) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        result += "new Float(" + argument + ")";
                        castPerformed = true;
                        break;
                    case 21:
                    case 22:
                        result += fctsAndOps
                                + ".toFloat(" + argument + ")";
                        castPerformed = true;
                        break;
                }
                break;
            case 6:
                switch (argumentType) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        result += "new Double(" + argument + ")";
                        castPerformed = true;
                        break;
                    case 21:
                    case 22:
                        result += fctsAndOps
                                + ".toDouble(" + argument + ")";
                        castPerformed = true;
                        break;
                }
                break;
            case 7:
                switch (argumentType) {
                    // primitive types with Java wrapper classes
                    case 1:
                        result += "Byte.toString(" + argument + ")";
                        castPerformed = true;
                        break;
                    case 2:
                        result += "Short.toString(" + argument + ")";
                        castPerformed = true;
                        break;
                    case 3:
                        result += "Integer.toString(" + argument + ")";
                        castPerformed = true;
                        break;
                    case 4:
                        result += "Long.toString(" + argument + ")";
                        castPerformed = true;
                        break;
                    case 5:
                        result += "Float.toString(" + argument + ")";
                        castPerformed = true;
                        break;
                    case 6:
                        result += "Double.toString(" + argument + ")";
                        castPerformed = true;
                        break;
                    // Arguments of index 7 and 8 are passed through unchanged.
                    case 7:
                    case 8:
                        result += argument;
                        castPerformed = true;
                        break;
                    case 9:
                        result += "Boolean.toString(" + argument + ")";
                        castPerformed = true;
                        break;
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                        result += fctsAndOps + ".toString(" + argument + ")";
                        castPerformed = true;
                        break;
                }
                break;
            case 8:
                switch (argumentType) {
                    case 25:
                        result += fctsAndOps + ".toString(" + argument + ")";
                        castPerformed = true;
                        break;
                }
                break;
            case 9:
                switch (argumentType) {
                    case 9:
                        result += "new Boolean(" + argument + ")";
                        castPerformed = true;
                        break;
                    case 20:
                        result += fctsAndOps
                                + ".toBoolean(" + argument + ")";
                        castPerformed = true;
                        break;
                }
                break;

            // Indices 10 to 19 are only passed through, and only when argument and return index
            // are equal.
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:

                // same type: pass the argument through
                if (argumentType == returnType) {
                    result += argument;
                }
                castPerformed = true;
                break;

            case 20:
                switch (argumentType) {
                    case 9:
                        result += "new XsBoolean(" + argument + ")";
                        castPerformed = true;
                        break;
                    case 20:
                        result += argument;
                        castPerformed = true;
                        break;
                }
                break;

            case 21:
                switch (argumentType) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        result += "new XsInteger(" + argument + ")";
                        castPerformed = true;
                        break;
                }
                break;

            case 22:
                switch (argumentType) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        result += "new XsDecimal(" + argument + ")";
                        castPerformed = true;
                        break;
                    case 21:
                        result += fctsAndOps
                                + ".xsDecimal(" + argument + ")";
                        castPerformed = true;
                        break;
                }
                break;

            case 23:
                switch (argumentType) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        result += "new XsString(" + argument + ")";
                        castPerformed = true;
                        break;
                    case 20:
                    case 21:
                    case 22:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                        result += fctsAndOps
                                + ".xsString(" + argument + ")";
                        castPerformed = true;
                        break;
                }
                break;

            case 25:
                switch (argumentType) {
                    case 8:
                        result += fctsAndOps + ".xsDateTime_PreservingNull(" + argument + ")";
                        castPerformed = true;
                        break;
                }
                break;

            case 26:
                switch (argumentType) {
                    case 25:
                        result += fctsAndOps + ".xsDate(" + argument + ")";
                        castPerformed = true;
                        break;
                }
                break;
            case 27:
                switch (argumentType) {
                    case 25:
                        result += fctsAndOps + ".xsTime(" + argument + ")";
                        castPerformed = true;
                        break;
                }
                break;
        }
        // The switch and OpAutoCastMatrix have to be kept in step: every pair the matrix allows
        // needs a branch above, otherwise the internal error below is raised.
        if (castPerformed) {
            return result;
        }
        else {
            throw new ExpressionBuilderException(
                    "internal error, cast from type index '"
                            + argumentType
                            + "' to type index '"
                            + returnType
                            + "' is permitted in OpAutoCastMatrix, but was not performed");
        }
    }

}
