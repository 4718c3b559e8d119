package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.model.xpath.XPathTreeConstants;
import java.util.logging.Logger;

/**
 * Helper class for converting XPath expressions into Java expressions.
 */
public class JavaExpressionBuilder extends ExpressionBuilder {

    /**
     * Shared by every instance. visit writes a finer-level line on entry, giving the node kind,
     * the trimmed value, the analyzed type and the pruning state, and another on exit holding the
     * whole result text accumulated so far.
     */
    private static Logger logger;
    /**
     * Qualifier put in front of each runtime helper call in the generated text, always followed by
     * a dot and the helper's name, such as xsInteger_PreservingNull, opNumericAdd or fnCompare.
     * Being static and final, it is the same for every builder and every expression, so all
     * generated code calls one helper holder.
     */
    private static final String fctsAndOps;
    /**
     * Supplies every caller-chosen setting that visit reads: the optional target type, the event
     * variable name, the navigation step delimiter, the Java name space, the current and
     * triggering context variable names, the triggering context definition and the switch that
     * prunes references to the current context.
     */
    private JavaExpressionConverterOptions options;
    /**
     * Context the expression belongs to. Model-element references are resolved by listing the
     * contexts between it and the context that defines the element, and its id appears in the
     * error messages when that lookup fails.
     */
    private ContextType hostingContext;
    /**
     * Whether the node now being visited still counts as top-level for pruning. The conditional,
     * binary or, comparison, arithmetic, unary and function-call cases clear it before descending,
     * while the sequence and and cases hand it on, so a pruned operand can be replaced by
     * XsBoolean.TRUE only when reached through those two. Once cleared, no descendant sees it set
     * again, because the cases that restore it restore their own false snapshot.
     */
    private boolean topLevel;
    /**
     * Indentation for trace output; visit appends two spaces after logging its entry and removes
     * two characters before logging its exit, so nested visits print one level deeper than their
     * parent.
     */
    private String traceIndent;

    /**
     * Core parse tree walking method; determines type of AST node it is
     * currently visiting and transforms it into Java.
     * 
     * @param node  node currently visited
     * @param data  a {@link MutableFlag} that is set when the sub tree 
     *              under the currently visited node has been pruned
     */
    public Object visit(SimpleNode node, Object data) throws ExpressionBuilderException {
        // The node's kind name; it is the key for the index lookup below and appears in the
        // exception messages.
        String nodeType = node.toString();
        // Operator or token text, trimmed, with null turned into an empty string so the equals
        // tests in the comparison, additive and multiplicative cases never see null. An empty
        // value there falls to the unsupported-expression exception of that case.
        String nodeValue = node.getValue() != null ? node.getValue().trim() : "";
        // indicesOfNodeNames maps kind names to the case labels below. A kind name missing from
        // that map yields null, and unboxing it throws NullPointerException before anything is
        // emitted or logged.
        int nodeTypeIndex = ((Integer)(indicesOfNodeNames.get(nodeType))).intValue();
        // Callers must pass a MutableFlag; any other object fails this cast. When a reference to
        // the current context is pruned somewhere below, the flag is set so the caller can
        // substitute a neutral value for the missing text.
        final MutableFlag pruningFlag = (MutableFlag) data;
        // Snapshot taken because visiting children rewrites the shared topLevel field. The
        // sequence and and cases test and restore this saved value rather than the live field,
        // which may have been cleared by a descendant.
        final boolean thisNodeIsTopLevel = this.topLevel;
        // Analyzed type index of this node, read before any child is visited. The binary or, and
        // and comparison cases require it to be 20, the additive and multiplicative cases compare
        // it with their operator tables, and the conditional converts both branches to it.
        int dataTypeOfCurrentNode = ExpressionAnalyzer.getDataType(node);
        
        logger.finer(getClass().getName() + "::visit() : " + traceIndent 
                + "java expression builder visiting node = " + nodeType 
                + ", value = " + nodeValue 
                + ", dataType = " + dataTypeOfCurrentNode
                + ", pruning = " + pruningFlag.toBoolean());
        // Deepened before children are visited so their trace lines nest under this one; the
        // matching trim happens just before the exit trace.
        traceIndent += "  ";

        // Each label is the index of a node kind. Labels that build code append to the inherited
        // result text and then set resultType; labels for kinds the builder does not handle throw
        // at once, leaving result as it was before this node.
        switch (nodeTypeIndex) {
        // Kind 0 lets the caller force the result type. With a valid target type in the options,
        // only child 0 is converted, using the explicit-cast table OpCastMatrix.castableAs instead
        // of the auto-cast table used everywhere else, and the wrapping switch below is skipped.
        case 0:
            // cast to the requested target type, if one is given
            if (DataTypes.isValid(options.getTargetType())) {
                addCastedArgument(options.getTargetType(), 
                    (SimpleNode)node.jjtGetChild(0), pruningFlag, 
                    OpCastMatrix.castableAs);
                // Reported type is the requested one, not the analyzer's, so callers see exactly
                // the target they asked for.
                resultType = options.getTargetType();
                break;
            }
            // Without a target type, types 1 to 9 are wrapped into the helper types this method
            // uses elsewhere: 1 to 4 become 21, 5 and 6 become 22, 7 becomes 23, 8 becomes 25 and
            // 9 becomes 20. For example, a node of type 2 is emitted as
            // fctsAndOps.xsInteger_PreservingNull(child text) and reports resultType 21.
            switch (ExpressionAnalyzer.getDataType(node)) {
            case 1:
            case 2:
            case 3:
            case 4:
                // Opening call first, then the children's text, then the closing parenthesis; the
                // three appends must stay in this order for the generated call to be well formed.
                result += fctsAndOps + ".xsInteger_PreservingNull(";
                node.childrenAccept(this, pruningFlag);
                result += ")";
                resultType = 21;
                break;
            case 5:
            case 6:
                result += fctsAndOps + ".xsDecimal_PreservingNull(";
                node.childrenAccept(this, pruningFlag);
                result += ")";
                resultType = 22;
                break;
            case 7:
                result += fctsAndOps + ".xsString_PreservingNull(";
                node.childrenAccept(this, pruningFlag);
                result += ")";
                resultType = 23;
                break;
            case 8:
                result += fctsAndOps + ".xsDateTime_PreservingNull(";
                node.childrenAccept(this, pruningFlag);
                result += ")";
                resultType = 25;
                break;
            case 9:
                result += fctsAndOps + ".xsBoolean_PreservingNull(";
                node.childrenAccept(this, pruningFlag);
                result += ")";
                resultType = 20;
                break;
            default:
                // Types outside 1 to 9, such as 20 to 27, need no wrapping, so children are
                // emitted as they are and the node's analyzed type is reported.
                node.childrenAccept(this, pruningFlag);
                resultType = ExpressionAnalyzer.getDataType(node);
                break;
            }
            break;
        // Pass-through kinds: children are emitted in order with nothing around them, and the
        // node's analyzed type is reported.
        case 1:
        case 3:
            node.childrenAccept(this, pruningFlag);
            resultType = ExpressionAnalyzer.getDataType(node);
            break;
        // Sequence kind: children are emitted separated by commas. Each child gets a fresh
        // MutableFlag, so pruning inside a child is handled here and never reaches the caller's
        // pruningFlag.
        case 2:
            for (int i = 0; i < node.jjtGetNumChildren(); i++ ) {
                if (i > 0) {
                    result += ",";
                }
                // A child stays top-level only if this node is top-level and has exactly one
                // child. With two or more children none of them is top-level, though the
                // replacement test below still uses this node's own saved state.
                this.topLevel = thisNodeIsTopLevel && 
                                node.jjtGetNumChildren() < 2;
                // Records where this child's text begins, so that the text of a pruned child can
                // be cut off and replaced.
                String tempResult = result;
                MutableFlag mf = new MutableFlag(false);
                node.jjtGetChild(i).jjtAccept(this, mf);
                // Replacement applies only when this node is top-level, its type is 20 or 9 (the
                // two indices case 0 maps to the boolean helper) and the child reported pruning.
                // Example: a lone top-level boolean child that reads an element of the current
                // context, with pruning on, is emitted as XsBoolean.TRUE, and the node's user
                // value becomes Integer 20. When any condition fails, the child's text is kept as
                // written.
                if (thisNodeIsTopLevel && 
                    (ExpressionAnalyzer.getDataType(node) == 20 || 
                     ExpressionAnalyzer.getDataType(node) == 9) &&
                    mf.toBoolean()) {
                    // a pruned top-level boolean expression is replaced by TRUE
                    result = tempResult + "XsBoolean.TRUE";
                    node.setUserValue(new Integer(20));
                }
            }
            resultType = ExpressionAnalyzer.getDataType(node);
            break;
        // Kinds 4 and 5 are rejected outright, with the kind name in the message.
        case 4:
        case 5:
            throw new ExpressionBuilderException(
                    "unsupported expression " + nodeType + " detected");
        // Conditional kind with three children: condition, then-branch, else-branch. It emits an
        // opening parenthesis, the condition's effective boolean value followed by .toBoolean() ?
        // , the then-branch in parentheses, a colon and the else-branch in parentheses, closing
        // with a parenthesis. Both branches are converted to this node's analyzed type through the
        // auto-cast table, and nothing below this node counts as top-level.
        case 6:
            this.topLevel = false;
            ExpressionAnalyzer.getTypeOfChild(0, node);
            result += "(";
            addEffectiveBooleanValue((SimpleNode)node.jjtGetChild(0), pruningFlag);
            result += ".toBoolean() ? (";
            addCastedArgument(dataTypeOfCurrentNode, 
                (SimpleNode)node.jjtGetChild(1), pruningFlag, 
                OpAutoCastMatrix.autoCastedAs);
            result += ") : (";
            addCastedArgument(dataTypeOfCurrentNode, 
                (SimpleNode)node.jjtGetChild(2), pruningFlag, 
                OpAutoCastMatrix.autoCastedAs);
            result += "))";
            resultType = ExpressionAnalyzer.getDataType(node);
            break;
        // Binary or. With at most one child it is a pass-through that keeps topLevel unchanged;
        // with two it emits fctsAndOps.opBooleanOr over the effective boolean values of children 0
        // and 1. Children beyond index 1 are not read.
        case 7:
            if (node.jjtGetNumChildren() <= 1) {
                node.childrenAccept(this, pruningFlag);
                resultType = ExpressionAnalyzer.getDataType(node);
                break;
            }
            // A pruned operand of an or is not replaced by TRUE, so top-level status ends here;
            // the caller's pruningFlag is handed to both operands instead.
            this.topLevel = false;
            // The analyzer must already have typed a binary or as 20; any other index means the
            // tree and this builder disagree, reported as an internal error.
            if (dataTypeOfCurrentNode != 20) {
                throw new ExpressionBuilderException(
                       "internal error, unexpected datatype index " +
                       dataTypeOfCurrentNode + " found for node type " +
                       nodeType);
            }
            result += fctsAndOps + ".opBooleanOr(";
            addEffectiveBooleanValue((SimpleNode)
                node.jjtGetChild(0), pruningFlag);
            result += ", ";
            addEffectiveBooleanValue((SimpleNode)
                node.jjtGetChild(1), pruningFlag);
            result += ")";
            resultType = ExpressionAnalyzer.getDataType(node);
            break;
        // Binary and. Single-child nodes pass through. Unlike or, this case does not clear
        // topLevel before its operands, so a chain of nested ands under a top-level node stays
        // top-level all the way down.
        case 8:
            if (node.jjtGetNumChildren() <= 1) {
                node.childrenAccept(this, pruningFlag);
                resultType = ExpressionAnalyzer.getDataType(node);
                break;
            }
            // Same guard as for or: a binary and must be typed 20.
            if (dataTypeOfCurrentNode != 20) {
                throw new ExpressionBuilderException(
                        "internal error, unexpected datatype index " +
                        dataTypeOfCurrentNode + " found for node type " +
                        nodeType);
            }
            result += fctsAndOps + ".opBooleanAnd(";
            // Marks where the first operand's text starts; a fresh flag keeps that operand's
            // pruning apart from the caller's flag and from the second operand.
            String tempResult = result;
            MutableFlag mf = new MutableFlag(false);
            addEffectiveBooleanValue((SimpleNode)
                node.jjtGetChild(0), mf);
            // At top level a pruned operand becomes XsBoolean.TRUE, which leaves the conjunction
            // decided by the other operand. Example: with pruning on, an and whose left side reads
            // an element of the current context yields fctsAndOps.opBooleanAnd(XsBoolean.TRUE,
            // right side text). Off the top level, the operand's text stays as emitted and the
            // fresh flag is discarded.
            if (thisNodeIsTopLevel && mf.toBoolean()) {
                // a pruned top-level operand is replaced by TRUE
                result = tempResult + "XsBoolean.TRUE";
            }
            result += ", ";
            // Visiting the first operand may have cleared the shared topLevel field, so it is
            // restored from the snapshot before the second operand is visited; without this the
            // second operand could never be pruned to TRUE.
            this.topLevel = thisNodeIsTopLevel;
            tempResult = result;
            // New flag, so a pruned first operand does not make the second one look pruned too.
            mf = new MutableFlag(false);
            addEffectiveBooleanValue((SimpleNode)
                node.jjtGetChild(1), mf);
            if (thisNodeIsTopLevel && mf.toBoolean()) {
                // a pruned top-level operand is replaced by TRUE
                result = tempResult + "XsBoolean.TRUE";
            }
            result += ")";
            resultType = ExpressionAnalyzer.getDataType(node);
            break;
        // Comparison kind. Value comparisons (eq, ne, lt, le, gt, ge) and general comparisons (=,
        // !=, <, <=, >, >=) are told apart by nodeValue. Single-child nodes pass through;
        // otherwise the node must be typed 20 and top-level status ends.
        case 9:
            if (node.jjtGetNumChildren() <= 1) {
                node.childrenAccept(this, pruningFlag);
                resultType = ExpressionAnalyzer.getDataType(node);
                break;
            }
            this.topLevel = false;
            if (dataTypeOfCurrentNode != 20) {
                throw new ExpressionBuilderException(
                       "internal error, unexpected datatype index " +
                       dataTypeOfCurrentNode + " found for node type " +
                       nodeType);
            }
            // Both operand types must be valid indices because they serve directly as row and
            // column into the comparison tables below.
            int firstOperandType = 
                ExpressionAnalyzer.getTypeOfChild(0, node);
            if (!DataTypes.isValid(firstOperandType)) {
                throw new ExpressionBuilderException(
                        "first operand of " + nodeType + " '" + nodeValue + 
                        "' has unknown type (" + firstOperandType + ")");
            }
            int secondOperandType = 
                ExpressionAnalyzer.getTypeOfChild(1, node);
            if (!DataTypes.isValid(secondOperandType)) {
                throw new ExpressionBuilderException(
                        "second operand of " + nodeType + " '" + nodeValue + 
                        "' has unknown type (" + secondOperandType + ")");
            }
            // eq takes a shared comparison type from OpValueCompEqNeMatrix, and both operands are
            // auto-cast to that type before being compared. The result is not wrapped in
            // fnConvertNullToFalse, unlike general = further down.
            if (nodeValue.equals("eq")) {
                int compareType =
                    OpValueCompEqNeMatrix.compareType[firstOperandType][secondOperandType];
                // Types 1 to 6 compare with Java's == inside new XsBoolean; 20 uses
                // opBooleanEqual; 21 and 22 share opNumericEqual; 23 goes through fnCompare; 24 to
                // 27 use the duration, date/time, date and time equality helpers.
                switch(compareType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    // Example: two operands auto-cast to type 3 give new XsBoolean(left == right),
                    // with each side's text produced by addCastedArgument.
                    result += "new XsBoolean(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += " == ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 20:
                    result += fctsAndOps + ".opBooleanEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 21:
                case 22:
                    result += fctsAndOps + ".opNumericEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 23:
                    // strings are compared through fnCompare
                    result += fctsAndOps + ".opNumericEqual(";
                    // Emitted text: fctsAndOps.opNumericEqual(fctsAndOps.fnCompare(left, right),
                    // XsInteger.ZERO); equality holds when fnCompare returns zero.
                    result += fctsAndOps + ".fnCompare(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += "), XsInteger.ZERO)";
                    break;
                case 24:
                    result += fctsAndOps + ".opDurationEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 25:
                    result += fctsAndOps + ".opDateTimeEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 26:
                    result += fctsAndOps + ".opDateEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 27:
                    result += fctsAndOps + ".opTimeEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                // Any compare type without a branch above ends generation, naming the type number
                // and the operator text.
                default:
                    throw new ExpressionBuilderException(
                        "unexpected compare type " + 
                        "(datatype indicator '" + compareType + "') " +
                        "for comparison expression '" + nodeValue + "'");
                }
            } else if (nodeValue.equals("ne")) {
                // ne is emitted as the negation of the eq code: fnNot_PreservingNull is opened
                // here and closed after the switch, and the branches in between are the same as
                // for eq.
                result += fctsAndOps + ".fnNot_PreservingNull(";
                int compareType =
                    OpValueCompEqNeMatrix.compareType[firstOperandType][secondOperandType];
                switch(compareType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    // Example: two type-3 operands give fctsAndOps.fnNot_PreservingNull(new
                    // XsBoolean(left == right)).
                    result += "new XsBoolean(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += " == ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 20:
                    result += fctsAndOps + ".opBooleanEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 21:
                case 22:
                    result += fctsAndOps + ".opNumericEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 23:
                    // strings are compared through fnCompare
                    result += fctsAndOps + ".opNumericEqual(";
                    // Same zero test as eq, placed inside the negation.
                    result += fctsAndOps + ".fnCompare(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += "), XsInteger.ZERO)";
                    break;
                case 24:
                    result += fctsAndOps + ".opDurationEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 25:
                    result += fctsAndOps + ".opDateTimeEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 26:
                    result += fctsAndOps + ".opDateEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 27:
                    result += fctsAndOps + ".opTimeEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                default:
                    throw new ExpressionBuilderException(
                        "unexpected compare type " + 
                        "(datatype indicator '" + compareType + "') " +
                        "for comparison expression '" + nodeValue + "'");
                }
                // Closes the negation opened before the switch; dropping or moving it leaves the
                // generated Java unbalanced.
                result += ")";
            } else if (nodeValue.equals("lt")) {
                // lt draws from OpValueCompLtLeGtGeMatrix, the table all four ordering operators
                // share. No branch handles type 20, so ordering two booleans reaches the default
                // exception.
                int compareType =
                    OpValueCompLtLeGtGeMatrix.compareType[firstOperandType][secondOperandType];
                switch(compareType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    // Primitive types emit new XsBoolean(left < right) with both operands
                    // auto-cast to the comparison type.
                    result += "new XsBoolean(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += " < ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 21:
                case 22:
                    result += fctsAndOps + ".opNumericLessThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 23:
                    // strings are compared through fnCompare
                    result += fctsAndOps + ".opNumericEqual(";
                    // Strings count as less when fnCompare returns minus one:
                    // opNumericEqual(fnCompare(left, right), XsInteger.MINUS_ONE).
                    result += fctsAndOps + ".fnCompare(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += "), XsInteger.MINUS_ONE)";
                    break;
                case 24:
                    result += fctsAndOps + ".opDurationLessThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 25:
                    result += fctsAndOps + ".opDateTimeLessThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 26:
                    result += fctsAndOps + ".opDateLessThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 27:
                    result += fctsAndOps + ".opTimeLessThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                default:
                    throw new ExpressionBuilderException(
                        "unexpected compare type " + 
                        "(datatype indicator '" + compareType + "') " +
                        "for comparison expression '" + nodeValue + "'");
                }
            } else if (nodeValue.equals("le")) {
                // le is emitted as not-greater-than: fnNot_PreservingNull wraps a greater-than
                // test, so every branch below uses >, opNumericGreaterThan, XsInteger.ONE or a
                // GreaterThan helper. Example: two type-3 operands give
                // fctsAndOps.fnNot_PreservingNull(new XsBoolean(left > right)).
                result += fctsAndOps + ".fnNot_PreservingNull(";
                int compareType = 
                    OpValueCompLtLeGtGeMatrix.compareType[firstOperandType][secondOperandType];
                switch(compareType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    result += "new XsBoolean(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += " > ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 21:
                case 22:
                    result += fctsAndOps + ".opNumericGreaterThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 23:
                    // strings are compared through fnCompare
                    result += fctsAndOps + ".opNumericEqual(";
                    result += fctsAndOps + ".fnCompare(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    // For strings, not-greater-than means the fnCompare result is not one.
                    result += "), XsInteger.ONE)";
                    break;
                case 24:
                    result += fctsAndOps + ".opDurationGreaterThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 25:
                    result += fctsAndOps + ".opDateTimeGreaterThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 26:
                    result += fctsAndOps + ".opDateGreaterThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 27:
                    result += fctsAndOps + ".opTimeGreaterThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                default:
                    throw new ExpressionBuilderException(
                        "unexpected compare type " + 
                        "(datatype indicator '" + compareType + "') " +
                        "for comparison expression '" + nodeValue + "'");
                }
                // Closes the negation opened for le.
                result += ")";
            } else if (nodeValue.equals("gt")) {
                // gt needs no negation; its branches call the GreaterThan helpers directly, and
                // strings count as greater when fnCompare returns one.
                int compareType =
                    OpValueCompLtLeGtGeMatrix.compareType[firstOperandType][secondOperandType];
                switch(compareType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    result += "new XsBoolean(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += " > ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 21:
                case 22:
                    result += fctsAndOps + ".opNumericGreaterThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 23:
                    // strings are compared through fnCompare
                    result += fctsAndOps + ".opNumericEqual(";
                    result += fctsAndOps + ".fnCompare(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += "), XsInteger.ONE)";
                    break;
                case 24:
                    result += fctsAndOps + ".opDurationGreaterThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 25:
                    result += fctsAndOps + ".opDateTimeGreaterThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 26:
                    result += fctsAndOps + ".opDateGreaterThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 27:
                    result += fctsAndOps + ".opTimeGreaterThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                default:
                    throw new ExpressionBuilderException(
                        "unexpected compare type " + 
                        "(datatype indicator '" + compareType + "') " +
                        "for comparison expression '" + nodeValue + "'");
                }
            } else if (nodeValue.equals("ge")) {
                // ge mirrors le: not-less-than, with the negation wrapping <, opNumericLessThan,
                // XsInteger.MINUS_ONE or a LessThan helper.
                result += fctsAndOps + ".fnNot_PreservingNull(";
                int compareType = 
                    OpValueCompLtLeGtGeMatrix.compareType[firstOperandType][secondOperandType];
                switch(compareType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    result += "new XsBoolean(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += " < ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 21:
                case 22:
                    result += fctsAndOps + ".opNumericLessThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 23:
                    // strings are compared through fnCompare
                    result += fctsAndOps + ".opNumericEqual(";
                    result += fctsAndOps + ".fnCompare(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += "), XsInteger.MINUS_ONE)";
                    break;
                case 24:
                    result += fctsAndOps + ".opDurationLessThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 25:
                    result += fctsAndOps + ".opDateTimeLessThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 26:
                    result += fctsAndOps + ".opDateLessThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 27:
                    result += fctsAndOps + ".opTimeLessThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                default:
                    throw new ExpressionBuilderException(
                        "unexpected compare type " + 
                        "(datatype indicator '" + compareType + "') " +
                        "for comparison expression '" + nodeValue + "'");
                }
                // Closes the negation opened for ge.
                result += ")";
            } else if (nodeValue.equals("=")) {
                // null results of general comparisons are turned into false
                result += fctsAndOps + ".fnConvertNullToFalse(";
                // General = looks its compare type up in OpGeneralCompEqNeMatrix, a table separate
                // from the one eq uses, but emits the same helper calls as eq inside the null
                // conversion opened above.
                int compareType = 
                    OpGeneralCompEqNeMatrix.compareType[firstOperandType][secondOperandType];
                switch(compareType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    result += "new XsBoolean(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += " == ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 20:
                    result += fctsAndOps + ".opBooleanEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 21:
                case 22:
                    result += fctsAndOps + ".opNumericEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 23:
                    // strings are compared through fnCompare
                    result += fctsAndOps + ".opNumericEqual(";
                    result += fctsAndOps + ".fnCompare(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += "), XsInteger.ZERO)";
                    break;
                case 24:
                    result += fctsAndOps + ".opDurationEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 25:
                    result += fctsAndOps + ".opDateTimeEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 26:
                    result += fctsAndOps + ".opDateEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 27:
                    result += fctsAndOps + ".opTimeEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                default:
                    throw new ExpressionBuilderException(
                        "unexpected compare type " + 
                        "(datatype indicator '" + compareType + "') " +
                        "for comparison expression '" + nodeValue + "'");
                }
                // Closes fnConvertNullToFalse.
                result += ")";                
            } else if (nodeValue.equals("!=")) {
                // null results of general comparisons are turned into false
                result += fctsAndOps + ".fnConvertNullToFalse(";
                // != nests the negation inside the null conversion:
                // fnConvertNullToFalse(fnNot_PreservingNull(equality test)). The negation is
                // applied first and the conversion last, which is why two closing parentheses
                // follow the switch.
                result += fctsAndOps + ".fnNot_PreservingNull(";
                int compareType = 
                    OpGeneralCompEqNeMatrix.compareType[firstOperandType][secondOperandType];
                switch(compareType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    result += "new XsBoolean(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += " == ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 20:
                    result += fctsAndOps + ".opBooleanEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 21:
                case 22:
                    result += fctsAndOps + ".opNumericEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 23:
                    // strings are compared through fnCompare
                    result += fctsAndOps + ".opNumericEqual(";
                    result += fctsAndOps + ".fnCompare(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += "), XsInteger.ZERO)";
                    break;
                case 24:
                    result += fctsAndOps + ".opDurationEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 25:
                    result += fctsAndOps + ".opDateTimeEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 26:
                    result += fctsAndOps + ".opDateEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 27:
                    result += fctsAndOps + ".opTimeEqual(";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                default:
                    throw new ExpressionBuilderException(
                        "unexpected compare type " + 
                        "(datatype indicator '" + compareType + "') " +
                        "for comparison expression '" + nodeValue + "'");
                }
                // The first parenthesis closes the negation, the second the null conversion; their
                // order must match the two openings above.
                result += ")";
                result += ")";   
            } else if (nodeValue.equals("<")) {
                // null results of general comparisons are turned into false
                result += fctsAndOps + ".fnConvertNullToFalse(";
                // General < uses OpGeneralCompLtLeGtGeMatrix; its branches match lt, again with no
                // boolean case.
                int compareType =
                    OpGeneralCompLtLeGtGeMatrix.compareType[firstOperandType][secondOperandType];
                switch(compareType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    result += "new XsBoolean(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += " < ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 21:
                case 22:
                    result += fctsAndOps + ".opNumericLessThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 23:
                    // strings are compared through fnCompare
                    result += fctsAndOps + ".opNumericEqual(";
                    result += fctsAndOps + ".fnCompare(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    // Same minus-one test as lt, here inside the null conversion.
                    result += "), XsInteger.MINUS_ONE)";
                    break;
                case 24:
                    result += fctsAndOps + ".opDurationLessThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 25:
                    result += fctsAndOps + ".opDateTimeLessThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 26:
                    result += fctsAndOps + ".opDateLessThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 27:
                    result += fctsAndOps + ".opTimeLessThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                default:
                    throw new ExpressionBuilderException(
                        "unexpected compare type " + 
                        "(datatype indicator '" + compareType + "') " +
                        "for comparison expression '" + nodeValue + "'");
                }
                result += ")";                
            } else if (nodeValue.equals("<=")) {
                // null results of general comparisons are turned into false
                result += fctsAndOps + ".fnConvertNullToFalse(";
                // <= combines both wrappers around a greater-than test. Example: two operands of
                // type 22 give
                // fnConvertNullToFalse(fnNot_PreservingNull(opNumericGreaterThan(left, right))),
                // each helper prefixed with fctsAndOps.
                result += fctsAndOps + ".fnNot_PreservingNull(";
                int compareType = 
                    OpGeneralCompLtLeGtGeMatrix.compareType[firstOperandType][secondOperandType];
                switch(compareType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    result += "new XsBoolean(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += " > ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 21:
                case 22:
                    result += fctsAndOps + ".opNumericGreaterThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 23:
                    // strings are compared through fnCompare
                    result += fctsAndOps + ".opNumericEqual(";
                    result += fctsAndOps + ".fnCompare(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += "), XsInteger.ONE)";
                    break;
                case 24:
                    result += fctsAndOps + ".opDurationGreaterThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 25:
                    result += fctsAndOps + ".opDateTimeGreaterThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 26:
                    result += fctsAndOps + ".opDateGreaterThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 27:
                    result += fctsAndOps + ".opTimeGreaterThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                default:
                    throw new ExpressionBuilderException(
                        "unexpected compare type " + 
                        "(datatype indicator '" + compareType + "') " +
                        "for comparison expression '" + nodeValue + "'");
                }
                // Closes the negation, then the null conversion.
                result += ")";
                result += ")";                
            } else if (nodeValue.equals(">")) {
                // null results of general comparisons are turned into false
                result += fctsAndOps + ".fnConvertNullToFalse(";
                // General > wraps the greater-than branches in fnConvertNullToFalse only, with no
                // negation.
                int compareType = 
                    OpGeneralCompLtLeGtGeMatrix.compareType[firstOperandType][secondOperandType];
                switch(compareType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    result += "new XsBoolean(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += " > ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 21:
                case 22:
                    result += fctsAndOps + ".opNumericGreaterThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 23:
                    // strings are compared through fnCompare
                    result += fctsAndOps + ".opNumericEqual(";
                    result += fctsAndOps + ".fnCompare(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += "), XsInteger.ONE)";
                    break;
                case 24:
                    result += fctsAndOps + ".opDurationGreaterThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 25:
                    result += fctsAndOps + ".opDateTimeGreaterThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 26:
                    result += fctsAndOps + ".opDateGreaterThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 27:
                    result += fctsAndOps + ".opTimeGreaterThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                default:
                    throw new ExpressionBuilderException(
                        "unexpected compare type " + 
                        "(datatype indicator '" + compareType + "') " +
                        "for comparison expression '" + nodeValue + "'");
                }
                result += ")";                
            } else if (nodeValue.equals(">=")) {
                // null results of general comparisons are turned into false
                result += fctsAndOps + ".fnConvertNullToFalse(";
                // >= is not-less-than inside the null conversion, the mirror of <=.
                result += fctsAndOps + ".fnNot_PreservingNull(";
                int compareType = 
                    OpGeneralCompLtLeGtGeMatrix.compareType[firstOperandType][secondOperandType];
                switch(compareType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    result += "new XsBoolean(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += " < ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 21:
                case 22:
                    result += fctsAndOps + ".opNumericLessThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 23:
                    // strings are compared through fnCompare
                    result += fctsAndOps + ".opNumericEqual(";
                    result += fctsAndOps + ".fnCompare(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += "), XsInteger.MINUS_ONE)";
                    break;
                case 24:
                    result += fctsAndOps + ".opDurationLessThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 25:
                    result += fctsAndOps + ".opDateTimeLessThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 26:
                    result += fctsAndOps + ".opDateLessThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, 
                        OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 27:
                    result += fctsAndOps + ".opTimeLessThan(";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(compareType, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, 
                            OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                default:
                    throw new ExpressionBuilderException(
                        "unexpected compare type " + 
                        "(datatype indicator '" + compareType + "') " +
                        "for comparison expression '" + nodeValue + "'");
                }
                // Closes the negation, then the null conversion.
                result += ")";
                result += ")";                
            } else {
                // Operator text outside the twelve handled above is rejected with the text in the
                // message.
                throw new ExpressionBuilderException(
                        "unsupported expression " + nodeType + " '" + 
                        nodeValue + "' detected");                
            }
            // resultType is the node's analyzed type, 20 as checked above, not the comparison type
            // used for the operands.
            resultType = ExpressionAnalyzer.getDataType(node);
            break;
        case 10:
            // Kind 10 is rejected.
            throw new ExpressionBuilderException(
                    "unsupported expression " + nodeType + " detected");
        // Single-child nodes pass through; with two or more children, only children 0 and 1 are
        // read and top-level status ends.
        case 11:
            // additive expression
            if (node.jjtGetNumChildren() <= 1) {
                node.childrenAccept(this, pruningFlag);
                resultType = ExpressionAnalyzer.getDataType(node);
                break;
            }
            this.topLevel = false;
            // firstOperandType and secondOperandType were declared in the comparison case; the
            // whole switch body is one scope in Java, so they are visible here and are assigned
            // before use. Moving the comparison case elsewhere would require declaring them here.
            firstOperandType = 
                ExpressionAnalyzer.getTypeOfChild(0, node);
            if (!DataTypes.isValid(firstOperandType)) {
                throw new ExpressionBuilderException(
                        "first operand of " + nodeType + " '" + nodeValue + 
                        "' has unknown type (" + firstOperandType + ")");
            }
            secondOperandType = 
                ExpressionAnalyzer.getTypeOfChild(1, node);
            if (!DataTypes.isValid(secondOperandType)) {
                throw new ExpressionBuilderException(
                        "second operand of " + nodeType + " '" + nodeValue + 
                        "' has unknown type (" + secondOperandType + ")");
            }
            // + takes its result type from OpPlusMatrix and requires it to equal the analyzer's
            // type for the node; a mismatch means the table and the analyzer disagree, and
            // generation stops.
            if (nodeValue.equals("+")) {            
                int resultDatatype = 
                    OpPlusMatrix.resultType[firstOperandType][secondOperandType];
                if (resultDatatype != dataTypeOfCurrentNode) {
                    throw new ExpressionBuilderException(
                           "unexpected datatype indicator " +
                           dataTypeOfCurrentNode + " found for node type " +
                           nodeType + " '" + nodeValue + "'" +
                           " with child node types " +
                           DataTypes.getTypeName(firstOperandType) +
                           " and " +
                           DataTypes.getTypeName(secondOperandType));
                }
                // Types 1 to 6 use Java's own + on operands auto-cast to the result type, without
                // adding parentheses around the sum.
                switch(resultDatatype) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    addCastedArgument(resultDatatype, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    result += " + ";
                    addCastedArgument(resultDatatype, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    break;
                case 21:
                case 22:
                    // Numeric helper types 21 and 22 go through opNumericAdd with both sides
                    // converted to the result type; type 24 adds two durations below.
                    result += fctsAndOps + ".opNumericAdd(";
                    addCastedArgument(resultDatatype, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(resultDatatype, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 24:
                    result += fctsAndOps + ".opAddDurations(";
                    addCastedArgument(resultDatatype, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(resultDatatype, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 25:
                    // The operands are placed in helper order, date/time first and duration
                    // second, whichever side each came from. Example: a duration on the left and a
                    // date/time on the right emits opAddDurationToDateTime(child 1 text, child 0
                    // text). If neither order fits the auto-cast table, generation stops.
                    result += fctsAndOps + ".opAddDurationToDateTime(";
                    if (OpAutoCastMatrix.autoCastedAs[25][firstOperandType] &&
                        OpAutoCastMatrix.autoCastedAs[24][secondOperandType]) {
                        addCastedArgument(25, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ", ";
                        addCastedArgument(24, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    } else if (OpAutoCastMatrix.autoCastedAs[25][secondOperandType] &&
                               OpAutoCastMatrix.autoCastedAs[24][firstOperandType]) {
                        addCastedArgument(25, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ", ";
                        addCastedArgument(24, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    } else {
                        throw new ExpressionBuilderException(
                            "cannot generate code for add operation with " + 
                            "summand type indicators " + firstOperandType +
                            " and " + secondOperandType +
                            ", and result type indicator " + resultDatatype);
                    }
                    result += ")";
                    break;
                case 26:
                    // Same operand ordering as above, for type 26 and opAddDurationToDate.
                    result += fctsAndOps + ".opAddDurationToDate(";
                    if (OpAutoCastMatrix.autoCastedAs[26][firstOperandType] &&
                        OpAutoCastMatrix.autoCastedAs[24][secondOperandType]) {
                        addCastedArgument(26, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ", ";
                        addCastedArgument(24, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    } else if (OpAutoCastMatrix.autoCastedAs[26][secondOperandType] &&
                               OpAutoCastMatrix.autoCastedAs[24][firstOperandType]) {
                        addCastedArgument(26, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ", ";
                        addCastedArgument(24, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    } else {
                        throw new ExpressionBuilderException(
                            "cannot generate code for add operation with " + 
                            "summand type indicators " + firstOperandType +
                            " and " + secondOperandType +
                            ", and result type indicator " + resultDatatype);
                    }
                    result += ")";
                    break;
                case 27:
                    // Same operand ordering, for type 27 and opAddDurationToTime.
                    result += fctsAndOps + ".opAddDurationToTime(";
                    if (OpAutoCastMatrix.autoCastedAs[27][firstOperandType] &&
                        OpAutoCastMatrix.autoCastedAs[24][secondOperandType]) {
                        addCastedArgument(27, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ", ";
                        addCastedArgument(24, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    } else if (OpAutoCastMatrix.autoCastedAs[27][secondOperandType] &&
                               OpAutoCastMatrix.autoCastedAs[24][firstOperandType]) {
                        addCastedArgument(27, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ", ";
                        addCastedArgument(24, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    } else {
                        throw new ExpressionBuilderException(
                            "cannot generate code for add operation with " + 
                            "summand type indicators " + firstOperandType +
                            " and " + secondOperandType +
                            ", and result type indicator " + resultDatatype);
                    }
                    result += ")";
                    break;                
                default:
                    // Result types other than 1 to 6, 21, 22 and 24 to 27 have no sum form here.
                    throw new ExpressionBuilderException(
                        "unexpected result type " + 
                        "(datatype indicator '" + resultDatatype + "') " +
                        "for additive expression '" + nodeValue + "'");
                }
            } else if (nodeValue.equals("-")) {
                // - takes its result type from OpMinusMatrix and applies the same consistency
                // check as +.
                int resultDatatype =
                    OpMinusMatrix.resultType[firstOperandType][secondOperandType];
                if (resultDatatype != dataTypeOfCurrentNode) {
                    throw new ExpressionBuilderException(
                           "unexpected datatype indicator " +
                           dataTypeOfCurrentNode + " found for node type " +
                           nodeType + " '" + nodeValue + "'" +
                           " with child node types " +
                           DataTypes.getTypeName(firstOperandType) +
                           " and " +
                           DataTypes.getTypeName(secondOperandType));
                }
                switch(resultDatatype) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    // Types 1 to 6 use Java's binary minus, again without added parentheses.
                    addCastedArgument(resultDatatype, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    result += " - ";
                    addCastedArgument(resultDatatype, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    break;
                case 21:
                case 22:
                    result += fctsAndOps + ".opNumericSubtract(";
                    addCastedArgument(resultDatatype, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(resultDatatype, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 24:
                    // A duration result can come from four operand pairs, tried in this order: two
                    // durations, two date/times, two dates, two times. The first test both
                    // operands pass wins, so a type that auto-casts to several of these targets is
                    // handled by the earliest matching test.
                    if (OpAutoCastMatrix.autoCastedAs[24][firstOperandType] &&
                        OpAutoCastMatrix.autoCastedAs[24][secondOperandType]) {
                        // both operands are durations
                        result += fctsAndOps + ".opSubtractDurations(";
                        addCastedArgument(24, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ", ";
                        addCastedArgument(24, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ")";
                    } else if (OpAutoCastMatrix.autoCastedAs[25][firstOperandType] &&
                               OpAutoCastMatrix.autoCastedAs[25][secondOperandType]) {
                        // both operands are date/times
                        result += fctsAndOps + ".opSubtractDateTimes(";
                        addCastedArgument(25, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ", ";
                        addCastedArgument(25, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ")";
                    } else if (OpAutoCastMatrix.autoCastedAs[26][firstOperandType] &&
                               OpAutoCastMatrix.autoCastedAs[26][secondOperandType]) {
                        // both operands are dates
                        result += fctsAndOps + ".opSubtractDates(";
                        addCastedArgument(26, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ", ";
                        addCastedArgument(26, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ")";
                    } else if (OpAutoCastMatrix.autoCastedAs[27][firstOperandType] &&
                               OpAutoCastMatrix.autoCastedAs[27][secondOperandType]) {
                        // both operands are times
                        result += fctsAndOps + ".opSubtractTimes(";
                        addCastedArgument(27, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ", ";
                        addCastedArgument(27, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ")";
                    } else {
                        throw new ExpressionBuilderException(
                            "cannot generate code for subtract operation with " + 
                            "minuend type indicator " + firstOperandType +
                            ", subtrahend type indicator " + secondOperandType +
                            ", and result type indicator " + resultDatatype);
                    }
                    break;
                case 25:
                    // Subtraction keeps the operand order, so the duration must be on the right; a
                    // duration minus a date/time throws instead of being swapped as in addition.
                    if (OpAutoCastMatrix.autoCastedAs[25][firstOperandType] &&
                        OpAutoCastMatrix.autoCastedAs[24][secondOperandType]) {
                        // minuend is date/time and subtrahend is duration
                        result += fctsAndOps + ".opSubtractDurationFromDateTime(";
                        addCastedArgument(25, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ", ";
                        addCastedArgument(24, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ")";                            
                    } else {
                        throw new ExpressionBuilderException(
                            "cannot generate code for subtract operation with " + 
                            "minuend type indicator " + firstOperandType +
                            ", subtrahend type indicator " + secondOperandType +
                            ", and result type indicator " + resultDatatype);
                    }
                    break;
                case 26:
                    // Same rule for dates: a date minus a duration, never the reverse.
                    if (OpAutoCastMatrix.autoCastedAs[26][firstOperandType] &&
                        OpAutoCastMatrix.autoCastedAs[24][secondOperandType]) {
                        // minuend is date and subtrahend is duration
                        result += fctsAndOps + ".opSubtractDurationFromDate(";
                        addCastedArgument(26, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ", ";
                        addCastedArgument(24, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ")";                            
                    } else {
                        throw new ExpressionBuilderException(
                            "cannot generate code for subtract operation with " + 
                            "minuend type indicator " + firstOperandType +
                            ", subtrahend type indicator " + secondOperandType +
                            ", and result type indicator " + resultDatatype);
                    }
                    break;
                case 27:
                    // Same rule for times.
                    if (OpAutoCastMatrix.autoCastedAs[27][firstOperandType] &&
                        OpAutoCastMatrix.autoCastedAs[24][secondOperandType]) {
                        // minuend is time and subtrahend is duration
                        result += fctsAndOps + ".opSubtractDurationFromTime(";
                        addCastedArgument(27, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ", ";
                        addCastedArgument(24, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ")";                            
                    } else {
                        throw new ExpressionBuilderException(
                            "cannot generate code for subtract operation with " + 
                            "minuend type indicator " + firstOperandType +
                            ", subtrahend type indicator " + secondOperandType +
                            ", and result type indicator " + resultDatatype);
                    }
                    break;
                default:
                    throw new ExpressionBuilderException(
                        "unexpected result type " + 
                        "(datatype indicator '" + resultDatatype + "') " +
                        "for additive expression '" + nodeValue + "'");
                }
            } else {
                throw new ExpressionBuilderException(
                        "unsupported expression " + nodeType + " '" + 
                        nodeValue + "' detected");
            }
            resultType = ExpressionAnalyzer.getDataType(node);
            break;
        // Multiplicative kind; single-child nodes pass through, otherwise operand types are
        // validated exactly as in the additive case.
        case 12:
            // multiplicative expression
            if (node.jjtGetNumChildren() <= 1) {
                node.childrenAccept(this, pruningFlag);
                resultType = ExpressionAnalyzer.getDataType(node);
                break;
            }
            this.topLevel = false;
            firstOperandType = 
                ExpressionAnalyzer.getTypeOfChild(0, node);
            if (!DataTypes.isValid(firstOperandType)) {
                throw new ExpressionBuilderException(
                        "first operand of " + nodeType + " '" + nodeValue + 
                        "' has unknown type (" + firstOperandType + ")");
            }
            secondOperandType = 
                ExpressionAnalyzer.getTypeOfChild(1, node);
            if (!DataTypes.isValid(secondOperandType)) {
                throw new ExpressionBuilderException(
                        "second operand of " + nodeType + " '" + nodeValue + 
                        "' has unknown type (" + secondOperandType + ")");
            }
            // * checks its result type against OpTimesMatrix the same way + checks OpPlusMatrix.
            if (nodeValue.equals("*")) {            
                int resultDataType =
                    OpTimesMatrix.resultType[firstOperandType][secondOperandType];        
                if (resultDataType != dataTypeOfCurrentNode) {
                    throw new ExpressionBuilderException(
                        "internal error, unexpected datatype index " +
                        dataTypeOfCurrentNode + " for node type " + 
                        nodeType + " with child node types " +
                        DataTypes.getTypeName(firstOperandType) +
                        " and " +
                        DataTypes.getTypeName(secondOperandType));
                }
                switch(resultDataType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    // Types 1 to 6 use Java's *, and the helper types 21 and 22 use
                    // opNumericMultiply.
                    addCastedArgument(resultDataType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    result += " * ";
                    addCastedArgument(resultDataType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    break;
                case 21:
                case 22:
                    result += fctsAndOps + ".opNumericMultiply(";
                    addCastedArgument(resultDataType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(resultDataType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    result += ")";
                    break;
                case 24:
                    // opMultiplyDuration takes the duration first and the factor second. Integer
                    // factors (21) are tried before decimal ones (22), first with the duration on
                    // the left, then on the right. Example: an integer on the left and a duration
                    // on the right reach the third test and emit opMultiplyDuration(child 1 text,
                    // child 0 text).
                    result += fctsAndOps + ".opMultiplyDuration(";
                    if (OpAutoCastMatrix.autoCastedAs[24][firstOperandType] &&
                        OpAutoCastMatrix.autoCastedAs[21][secondOperandType]) {
                        addCastedArgument(24, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ", ";
                        addCastedArgument(21, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    } else if (OpAutoCastMatrix.autoCastedAs[24][firstOperandType] &&
                               OpAutoCastMatrix.autoCastedAs[22][secondOperandType]) {
                        addCastedArgument(24, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ", ";
                        addCastedArgument(22, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    } else if (OpAutoCastMatrix.autoCastedAs[24][secondOperandType] &&
                               OpAutoCastMatrix.autoCastedAs[21][firstOperandType]) {
                        // the duration always goes first
                        addCastedArgument(24, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ", ";
                        addCastedArgument(21, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    } else if (OpAutoCastMatrix.autoCastedAs[24][secondOperandType] &&
                               OpAutoCastMatrix.autoCastedAs[22][firstOperandType]) {
                        addCastedArgument(24, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ", ";
                        addCastedArgument(22, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    } else {
                        throw new ExpressionBuilderException(
                            "cannot generate code for multiply operation with " + 
                            "factor type indicators " + firstOperandType +
                            " and " + secondOperandType +
                            ", and result type indicator " + resultDataType);
                    }
                    result += ")";
                    break;
                default:
                    throw new ExpressionBuilderException(
                        "unexpected result type " + 
                        "(datatype indicator '" + resultDataType + "') " +
                        "for multipliciative expression '" + nodeValue + "'");
                }
            } else if (nodeValue.equals("div")) {
                // div takes its result from OpDivMatrix. Only types 5, 6, 22 and 24 have branches,
                // so a table entry of any other type ends at the default exception.
                int resultDataType =
                    OpDivMatrix.resultType[firstOperandType][secondOperandType];
                if (resultDataType != dataTypeOfCurrentNode) {
                    throw new ExpressionBuilderException(
                            "internal error, unexpected datatype index " +
                            dataTypeOfCurrentNode + " for node type " + 
                            nodeType + " with child node types " +
                            DataTypes.getTypeName(firstOperandType) +
                            " and " +
                            DataTypes.getTypeName(secondOperandType));
                }
                switch(resultDataType) { 
                case 5:
                case 6:
                    addCastedArgument(resultDataType, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    result += " / ";
                    addCastedArgument(resultDataType, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    break;
                case 22:
                    // A type-22 result comes either from two durations, via opDivideDurations, or
                    // from any other operand pair, which opNumericDivide divides after both sides
                    // are converted to 22.
                    if (OpAutoCastMatrix.autoCastedAs[24][firstOperandType] &&
                        OpAutoCastMatrix.autoCastedAs[24][secondOperandType]) {
                        // both operands are durations
                        result += fctsAndOps + ".opDivideDurations(";
                        addCastedArgument(24, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ", ";
                        addCastedArgument(24, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ")";
                    } else {
                        result += fctsAndOps + ".opNumericDivide(";
                        addCastedArgument(22, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ", ";
                        addCastedArgument(22, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ")";
                    }
                    break;
                case 24:
                    // Dividing a duration by a number keeps the duration as dividend; integer
                    // divisors are tried before decimal ones, and a number divided by a duration
                    // throws.
                    result += fctsAndOps + ".opDivideDuration(";
                    if (OpAutoCastMatrix.autoCastedAs[24][firstOperandType] &&
                        OpAutoCastMatrix.autoCastedAs[21][secondOperandType]) {
                        addCastedArgument(24, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ", ";
                        addCastedArgument(21, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    } else if (OpAutoCastMatrix.autoCastedAs[24][firstOperandType] &&
                               OpAutoCastMatrix.autoCastedAs[22][secondOperandType]) {
                        addCastedArgument(24, (SimpleNode) 
                            node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ", ";
                        addCastedArgument(22, (SimpleNode) 
                            node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    } else {
                        throw new ExpressionBuilderException(
                            "cannot generate code for divide operation with " + 
                            "dividend type indicator " + firstOperandType +
                            ", divisor type indicator " + secondOperandType +
                            ", and result type indicator " + resultDataType);
                    }
                    result += ")";
                    break;
                default:
                    throw new ExpressionBuilderException(
                        "unexpected result type " + 
                        "(datatype indicator '" + resultDataType + "') " +
                        "for multipliciative expression '" + nodeValue + "'");
                }
            } else if (nodeValue.equals("idiv")) {
                // idiv checks OpIdivMatrix but does not branch on the result type: every
                // successful idiv emits opNumericIntegerDivide, with both operands cast to 21 when
                // both allow it and otherwise to 22. Unlike mod, the helper result is not
                // unwrapped to a Java primitive.
                int resultDataType =
                    OpIdivMatrix.resultType[firstOperandType][secondOperandType];
                if (resultDataType != dataTypeOfCurrentNode) {
                    throw new ExpressionBuilderException(
                            "internal error, unexpected datatype index " +
                            dataTypeOfCurrentNode + " for node type " + 
                            nodeType + " with child node types " +
                            DataTypes.getTypeName(firstOperandType) +
                            " and " +
                            DataTypes.getTypeName(secondOperandType));
                }
                result += fctsAndOps + ".opNumericIntegerDivide(";
                if (OpAutoCastMatrix.autoCastedAs[21][firstOperandType] &&
                    OpAutoCastMatrix.autoCastedAs[21][secondOperandType]) {
                    addCastedArgument(21, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(21, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                } else if (OpAutoCastMatrix.autoCastedAs[22][firstOperandType] &&
                           OpAutoCastMatrix.autoCastedAs[22][secondOperandType]) {
                    addCastedArgument(22, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(22, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                } else {
                    throw new ExpressionBuilderException(
                       "cannot generate code for integer divide operation with " + 
                       "dividend type indicator " + firstOperandType +
                       ", and divisor type indicator " + secondOperandType);
                }
                result += ")";
            } else if (nodeValue.equals("mod")) {
                // mod is emitted like idiv, through opNumericMod, with integer operands tried
                // before decimal ones.
                int resultDataType =
                    OpModMatrix.resultType[firstOperandType][secondOperandType];
                if (resultDataType != dataTypeOfCurrentNode) {
                    throw new ExpressionBuilderException(
                            "internal error, unexpected datatype index " +
                            dataTypeOfCurrentNode + " for node type " + 
                            nodeType + " with child node types " +
                            DataTypes.getTypeName(firstOperandType) +
                            " and " +
                            DataTypes.getTypeName(secondOperandType));
                }
                result += fctsAndOps + ".opNumericMod(";
                if (OpAutoCastMatrix.autoCastedAs[21][firstOperandType] &&
                    OpAutoCastMatrix.autoCastedAs[21][secondOperandType]) {
                    addCastedArgument(21, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(21, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                } else if (OpAutoCastMatrix.autoCastedAs[22][firstOperandType] &&
                        OpAutoCastMatrix.autoCastedAs[22][secondOperandType]) {
                    addCastedArgument(22, (SimpleNode) 
                        node.jjtGetChild(0), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    result += ", ";
                    addCastedArgument(22, (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                } else {
                    throw new ExpressionBuilderException(
                        "cannot generate code for mod operation with " + 
                        "argument type indicators " + firstOperandType +
                        " and " + secondOperandType);
                }
                result += ")";
                // convert back to a Java primitive where required
                switch(resultDataType) {                    
                case 1:
                    result += ".toByte()";
                    break;
                case 2:
                    result += ".toShort()";
                    break;
                case 3:
                    result += ".toInt()";
                    break;
                case 4:
                    result += ".toLong()";
                    break;
                case 5:
                    result += ".toFloat()";
                    break;
                case 6:
                    result += ".toDouble()";
                    break;
                default:
                    break;
                }
            } else {
                // Any other multiplicative operator text is rejected.
                throw new ExpressionBuilderException(
                        "unsupported expression " + nodeType + " '" + 
                        nodeValue + "' detected");                
            }
            resultType = ExpressionAnalyzer.getDataType(node);
            break;
        // Kinds 13 to 18 are rejected.
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 18:
            throw new ExpressionBuilderException(
                    "unsupported expression " + nodeType + " detected");
        case 19:
            // unary expression; all children but the last are sign markers
            this.topLevel = false;
            // Index of the operand; every earlier child is a sign marker. With a single child the
            // loop below does nothing and the sign stays +1.
            int lastChildNodeIndex = node.jjtGetNumChildren() - 1;
            int sign = +1;
            for (int i = 0; i < lastChildNodeIndex; i++) {
                // Markers named XPathTreeConstants.jjtNodeName[21] leave the sign alone, markers
                // named jjtNodeName[20] flip it, and any other node kind before the operand is an
                // internal error. Example: three flipping markers give -1 and two give +1, so an
                // even count emits no negation at all.
                if (!((SimpleNode)node.jjtGetChild(i)).toString().
                        equals(XPathTreeConstants.jjtNodeName[21])) {
                    if (!((SimpleNode)node.jjtGetChild(i)).toString().
                            equals(XPathTreeConstants.jjtNodeName[20])) {
                        throw new ExpressionBuilderException(
                                "internal error, child node of " + nodeType +
                                " with index " + i + " has unexpected node type " +
                                ((SimpleNode)node.jjtGetChild(i)).toString());
                    }                    
                    sign = -sign;
                }   
            }
            int dataTypeOfLastChild =
                ExpressionAnalyzer.getTypeOfChild(lastChildNodeIndex, node);          
            // The operand's type picks the negation form: types 1 to 6 use Java's unary minus
            // around the operand, 21 and 22 use opNumericUnaryMinus. Any other operand type is
            // rejected, even when the sign comes out +1.
            switch (dataTypeOfLastChild) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                if (sign == -1) {
                    result += "-(";
                }
                // childrenAccept visits the sign markers as well as the operand, so whatever the
                // marker kinds emit lands inside the negation, before the operand's text.
                node.childrenAccept(this, pruningFlag);
                if (sign == -1) {
                    result += ")";
                }
                break;
            case 21:
            case 22:
                if (sign == -1) {
                    result += fctsAndOps + ".opNumericUnaryMinus(";
                }
                node.childrenAccept(this, pruningFlag);
                if (sign == -1) {
                    result += ")";
                } 
                break;
            default:
                throw new ExpressionBuilderException(
                    "last child node of " + nodeType + 
                    " node has unexpected datatype (" + dataTypeOfLastChild + ")");
            }
            resultType = ExpressionAnalyzer.getDataType(node);
            break;
        case 20:
        case 21:
            // Kinds 20 and 21 pass their children through unchanged.
            node.childrenAccept(this, pruningFlag);
            resultType = ExpressionAnalyzer.getDataType(node);
            break;
        case 22:
            // Kind 22 becomes a data access when the analyzer attached a DataField as user value;
            // otherwise its children are emitted in place.
            Object userValue = node.getUserValue();        
            if (userValue instanceof DataField) {
                DataField ref = (DataField)userValue;
                // The type name forms the event getter name below; charAt(0) there throws on an
                // empty name.
                String cbeTypeName = 
                    DataTypes.getTypeName(ref.getDataType());
                // Steps are joined with the delimiter from the options, each step first having its
                // doubled quotes undone. Example: steps a, b and c with delimiter / give a/b/c.
                String[] stepsStartingAtDataStructure = 
                    ref.getStepsRelativeToModelElement();
                String dataStructureNavigationPath = "";
                for (int s = 0; s < stepsStartingAtDataStructure.length; s++) {   
                    if (s > 0) {
                        dataStructureNavigationPath += 
                            options.getDataStructureNavigationStepDelimiter();
                    }
                    dataStructureNavigationPath += 
                        ExpressionAnalyzer.unescapeDoubledQuotesInStringLiterals
                            (stepsStartingAtDataStructure[s]);
                }
                // escape quotes for use inside a generated Java string literal
                dataStructureNavigationPath = 
                    dataStructureNavigationPath.replaceAll("\"","\\\\\"");
                // The field's type chooses the access form: -2 and -1 are rejected, 0 and 10 to 19
                // read the event property unwrapped, 1 to 9 read it and wrap it into the helper
                // type as case 0 does, and 20 to 27 read a model element from a context instance.
                // Other types emit nothing.
                switch (ref.getDataType()) {
                case -2:
                    throw new ExpressionBuilderException(
                        "data field referenced by " + ref.getPathToModelElement() + 
                        (ref.getPathRelativeToModelElement() != null ? 
                                " and relative path " + 
                                ref.getPathRelativeToModelElement() : 
                                    "") + 
                        " has datatype 'unknown'");    
                case -1:
                    throw new ExpressionBuilderException(
                        "data field referenced by " + ref.getPathToModelElement() + 
                        (ref.getPathRelativeToModelElement() != null ? 
                                " and relative path " + 
                                ref.getPathRelativeToModelElement() : 
                                    "") + 
                        " has datatype 'invalid'");                        
                case 0:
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
                    // Generated form: the event variable, then .get, the field's type name with
                    // its first letter upper-cased, CbeProperty, the escaped path as a Java string
                    // literal and the value of getCbeAttributeLocation cast to byte. If the type
                    // name were foo and the event variable e, the call would read
                    // e.getFooCbeProperty("path", (byte)location).
                    result += options.getCurrentEventVariableName() + 
                        ".get" + Character.toUpperCase(cbeTypeName.charAt(0)) + 
                        cbeTypeName.substring(1) + "CbeProperty(\"" + 
                        dataStructureNavigationPath + "\", (byte)" + 
                                ref.getCbeAttributeLocation() + ")";
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    // Same getter as above, wrapped in xsInteger_PreservingNull, matching case 0's
                    // mapping of types 1 to 4 onto 21.
                    result += fctsAndOps + ".xsInteger_PreservingNull(";
                    result += options.getCurrentEventVariableName() + 
                        ".get" + Character.toUpperCase(cbeTypeName.charAt(0)) + 
                        cbeTypeName.substring(1) + "CbeProperty(\"" + 
                        dataStructureNavigationPath + "\", (byte)" + 
                                ref.getCbeAttributeLocation() + ")";
                    result += ")";
                    break;
                case 5:
                case 6:
                    // Same getter, wrapped for types 5 and 6 into the decimal helper, as case 0
                    // does.
                    result += fctsAndOps + ".xsDecimal_PreservingNull(";
                    result += options.getCurrentEventVariableName() + 
                        ".get" + Character.toUpperCase(cbeTypeName.charAt(0)) + 
                        cbeTypeName.substring(1) + "CbeProperty(\"" + 
                        dataStructureNavigationPath + "\", (byte)" + 
                                ref.getCbeAttributeLocation() + ")";
                    result += ")";
                    break;
                case 7:
                    // Same getter, wrapped for type 7 into the string helper.
                    result += fctsAndOps + ".xsString_PreservingNull(";
                    result += options.getCurrentEventVariableName() + 
                        ".get" + Character.toUpperCase(cbeTypeName.charAt(0)) + 
                        cbeTypeName.substring(1) + "CbeProperty(\"" +
                        dataStructureNavigationPath + "\", (byte)" + 
                                ref.getCbeAttributeLocation() + ")";
                    result += ")";
                    break;
                case 8:
                    // Same getter, wrapped for type 8 into the date/time helper.
                    result += fctsAndOps + ".xsDateTime_PreservingNull(";
                    result += options.getCurrentEventVariableName() + 
                        ".get" + Character.toUpperCase(cbeTypeName.charAt(0)) + 
                        cbeTypeName.substring(1) + "CbeProperty(\"" + 
                        dataStructureNavigationPath + "\", (byte)" + 
                               ref.getCbeAttributeLocation() + ")";
                    result += ")";
                    break;
                case 9:
                    // Same getter, wrapped for type 9 into the boolean helper.
                    result += fctsAndOps + ".xsBoolean_PreservingNull(";
                    result += options.getCurrentEventVariableName() + 
                        ".get" + Character.toUpperCase(cbeTypeName.charAt(0)) + 
                        cbeTypeName.substring(1) + "CbeProperty(\"" + 
                        dataStructureNavigationPath + "\", (byte)" + 
                                ref.getCbeAttributeLocation() + ")";
                    result += ")";
                    break;
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                    // reference to a model element; generate a getter call
                    // on the context instance that holds it
                    NamedElementType accessedElement = ref.getModelElement();
                    // Each model-element kind maps to a getter name from the Java name space. A
                    // target value combines its containing KPI's name with its own; a range start
                    // or end value combines the KPI three containers up, the range that directly
                    // contains it and its own name, joined with underscores. The casts on the
                    // containers throw if the model is nested differently.
                    String javaMethodName = "";
                    // Checked before any name is looked up, since every branch below calls the
                    // name space.
                    if (options.getJavaNameSpace() == null) {
                        throw new ExpressionBuilderException(
                            "the " + com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace.class.getName() + 
                            " passed in the " + JavaExpressionConverterOptions.class.getName() + 
                            " is 'null'");
                    }
                    if (accessedElement instanceof MetricType) {
                        javaMethodName = 
                            options.getJavaNameSpace().getMetricJavaName((MetricType)accessedElement);
                    } else if (accessedElement instanceof CounterType) {
                        javaMethodName = 
                            options.getJavaNameSpace().getCounterJavaName((CounterType)accessedElement);
                    } else if (accessedElement instanceof StopwatchType) {
                        javaMethodName = 
                            options.getJavaNameSpace().getStopwatchJavaName((StopwatchType)accessedElement);
                    } else if (accessedElement instanceof KPIType) {
                        javaMethodName = 
                            options.getJavaNameSpace().getKPIJavaName((KPIType)accessedElement);
                    } else if (accessedElement instanceof TargetValueType) {
                        javaMethodName = 
                            options.getJavaNameSpace().getKPIJavaName((KPIType)accessedElement.eContainer()) +
                            "_" + 
                            options.getJavaNameSpace().getKPITargetValueJavaName((TargetValueType)accessedElement);
                    } else if (accessedElement instanceof StartValueNamedElementType) {
                        javaMethodName = 
                            options.getJavaNameSpace().getKPIJavaName((KPIType)accessedElement.eContainer().eContainer().eContainer()) +
                            "_" +
                            options.getJavaNameSpace().getKPIRangeJavaName((RangeType)accessedElement.eContainer()) + 
                            "_" +
                            options.getJavaNameSpace().getKPIRangeStartValueJavaName((StartValueNamedElementType)accessedElement);
                    } else if (accessedElement instanceof EndValueNamedElementType) {
                        javaMethodName = 
                            options.getJavaNameSpace().getKPIJavaName((KPIType)accessedElement.eContainer().eContainer().eContainer()) +
                            "_" +
                            options.getJavaNameSpace().getKPIRangeJavaName((RangeType)accessedElement.eContainer()) + 
                            "_" +
                            options.getJavaNameSpace().getKPIRangeEndValueJavaName((EndValueNamedElementType)accessedElement);
                    } else if (javaMethodName.equals("")) {
                        // Reached only when none of the kinds above matched, while the name is
                        // still empty, so an unrecognized element stops generation.
                        throw new ExpressionBuilderException(
                                "the data field reference '" + 
                                ref.getPathToModelElement() + 
                                "' points to a model element with id '" + 
                                accessedElement.getId() + 
                                "', whose type was not recognized by this " +
                                JavaExpressionBuilder.class.getName());
                    }
                    // First letter upper-cased to form the getter suffix: a name abc is called as
                    // getAbc(). An empty name from the name space makes substring throw here.
                    javaMethodName = 
                        javaMethodName.substring(0,1).toUpperCase() + 
                        javaMethodName.substring(1);
                    // Walks up the containers until a ContextType is reached or the next container
                    // is not a NamedElementType; the element itself counts if it is already a
                    // context.
                    NamedElementType definingElement = accessedElement;
                    while (!((definingElement instanceof ContextType)
                            || (definingElement == null)) 
                            && (definingElement.eContainer() instanceof NamedElementType)) {
                        definingElement = (NamedElementType)definingElement.eContainer();
                    }
                    // An element outside every context cannot be reached from a context instance,
                    // so generation stops.
                    if ( !(definingElement instanceof ContextType) ) {
                        throw new ExpressionBuilderException(
                                "the data field reference '" + 
                                ref.getPathToModelElement() + 
                                "' points to a model element with id '" + 
                                accessedElement.getId() + 
                                "', which is not (transitively) contained in a " +
                                ContextType.class.getName());
                    }
                    ContextType definingContext = (ContextType)definingElement;
                    // getContextTypesBetween yields null when the defining context is neither the
                    // hosting context nor one of its ancestors. Otherwise each entry drives one
                    // getParentContext hop, and an empty array means the element lives in the
                    // hosting context itself.
                    ContextType[] ancestry = getContextTypesBetween(this.hostingContext, definingContext);
                    if (ancestry == null) {
                        // the defining context is not the hosting context or one
                        // of its ancestors; navigate from the triggering context
                        if (options.getTriggeringContextInstanceVariableName() != null &&
                                !options.getTriggeringContextInstanceVariableName().equals("")) {
                            if (options.getTriggeringContextDefinition() == null) {
                                throw new ExpressionBuilderException(
                                        "the data field reference '" + 
                                        ref.getPathToModelElement() + 
                                        "' points to a model element with id '" + 
                                        accessedElement.getId() +
                                        "' defined in a context with id '" +
                                        definingContext.getId() + "'" +                                         
                                        ", which is not the same or an ancestor of the expression hosting context '" + 
                                        this.hostingContext.getId() + "'; " +
                                        "as a result, a 'triggering MC definition' is expected to be passed in the " +
                                        JavaExpressionConverterOptions.class.getName() +
                                        " handed to this method, but '" +  
                                        options.getTriggeringContextDefinition() +
                                        "' was found.");
                            }
                            // The defining context must be the triggering context or one of its
                            // ancestors, found the same way as for the hosting context.
                            ContextType[] ta = getContextTypesBetween(options.getTriggeringContextDefinition(), 
                                                                      definingContext);                                    
                            if (ta == null) {
                                throw new ExpressionBuilderException(
                                        "the data field reference '" + 
                                        ref.getPathToModelElement() + 
                                        "' points to a model element with id '" + 
                                        accessedElement.getId() + 
                                        "' defined in a context with id '" + 
                                        definingContext.getId() + 
                                        "' (the \"accessed context definition\"), " +
                                        "which is not the same or an ancestor of the expression hosting context '" +
                                        this.hostingContext.getId() + "'; " +
                                        "as a result, the accessed context definition " +
                                        "is expected to be the same or an ancestor of the 'triggering context definition', " +
                                        " which is passed in the " +
                                        JavaExpressionConverterOptions.class.getName() +
                                        " handed to this method, but that is not the case.");
                            }
                            // Generated form: the triggering variable, one getParentContext hop
                            // per entry of ta with that context's Java name capitalized, then the
                            // element getter. No pruning applies on this route, and an empty
                            // context name leaves a bare getParentContext() hop.
                            result += options.getTriggeringContextInstanceVariableName();
                            for (int c = 0; c < ta.length ; c++) {
                                String contextName = options.getJavaNameSpace().
                                   getMonitoringContextJavaName((MonitoringContextType)ta[c]);
                                if (contextName != null && !contextName.equals("")) {
                                    contextName = contextName.substring(0,1).toUpperCase() + contextName.substring(1);                            
                                }
                                result += ".getParentContext" + 
                                    contextName + "()";
                            }
                            result += ".get" + javaMethodName + "()";
                        } else {
                            throw new ExpressionBuilderException(
                                    "the data field reference '" + 
                                    ref.getPathToModelElement() + 
                                    "' points to a model element with id '" + 
                                    accessedElement.getId() + 
                                    "' defined in a context with id '" +
                                    definingContext.getId() + "'" +                                         
                                    ", which is not the same or an ancestor of the expression hosting context '" + 
                                    this.hostingContext.getId() + "'; " +
                                    "as a result, a 'triggering MC instance variable name' is expected to be passed in the " +
                                    JavaExpressionConverterOptions.class.getName() +
                                    " handed to this method, but '" +  
                                    options.getTriggeringContextInstanceVariableName() +
                                    "' was found.");
                        }
                    } else if (options.getCurrentContextInstanceVariableName() != null &&
                               !options.getCurrentContextInstanceVariableName().equals("")) {
                        // Pruning applies only when the option is on and the element belongs to
                        // the hosting context itself: nothing is emitted and the caller's flag is
                        // set, so the enclosing sequence or and case can react.
                        if (options.getPruneSubExpressionsReferencingCurrentContextDefinition() &&
                                ancestry.length == 0) {
                            // element of the current context itself: prune
                            pruningFlag.setToTrue();
                        } else {
                            result += options.getCurrentContextInstanceVariableName();
                            // With pruning on, the first ancestry entry gets no hop and the chain
                            // starts at entry 1. Example: entries A and B give
                            // current.getParentContextA().getParentContextB().getX() with pruning
                            // off and current.getParentContextB().getX() with pruning on.
                            for (int c = options.getPruneSubExpressionsReferencingCurrentContextDefinition() ? 1 : 0; c < ancestry.length; c++) {
                                String contextName = options.getJavaNameSpace().
                                    getMonitoringContextJavaName((MonitoringContextType)ancestry[c]);
                                if (contextName != null && !contextName.equals("")) {
                                    contextName = contextName.substring(0,1).toUpperCase() + contextName.substring(1);                            
                                }
                                result += ".getParentContext" + 
                                    contextName +"()";
                            }
                            result += ".get" + javaMethodName + "()";
                        }
                    } else {
                        // The hosting route needs a current-instance variable name to start the
                        // chain; without one, generation stops.
                        throw new ExpressionBuilderException(
                                "the data field reference '" + 
                                ref.getPathToModelElement() + 
                                "' points to a model element with id '" + 
                                accessedElement.getId() +
                                "' defined in monitoring context with id '" +
                                definingContext.getId() + 
                                "', which is the same or an ancestor of the expression hosting context '" + 
                                this.hostingContext.getId() + "'; " +
                                "as a result, a 'current MC instance variable name' is expected to be passed in the " +
                                JavaExpressionConverterOptions.class.getName() +
                                " handed to this method, but '" +  
                                options.getCurrentContextInstanceVariableName() +
                                "' was found.");
                    }
                    break;
                default:
                    // Types without a branch emit nothing, though resultType is still set from the
                    // analyzer below.
                    break;
                }
            } else {
                // A user value that is not a DataField leaves the node a pass-through.
                node.childrenAccept(this, pruningFlag);
            }
            resultType = ExpressionAnalyzer.getDataType(node);
            break;
        case 23:
        case 24:
        case 25:
            // Kinds 23 to 25, 27, 29 to 31, 43, 71 and 72 raise an unexpected-visit error, while
            // the other rejected kinds report an unsupported expression; both end generation.
            throw new ExpressionBuilderException(
                    "unexpected visit to " + nodeType + " node");
        case 26:
            throw new ExpressionBuilderException(
                    "unsupported expression " + nodeType + " detected");
        case 27:
            throw new ExpressionBuilderException(
                    "unexpected visit to " + nodeType + " node");
        case 28:
            throw new ExpressionBuilderException(
                    "unsupported expression " + nodeType + " detected");
        case 29:
        case 30:
        case 31:
            throw new ExpressionBuilderException(
                    "unexpected visit to " + nodeType + " node");
        case 32:
        case 33:
        case 34:
        case 35:
        case 36:
            throw new ExpressionBuilderException(
                    "unsupported expression " + nodeType + " detected");
        case 37:
        case 38:
        case 39:
            // literals
            Object literal = node.getUserValue();
            // Literal kinds carry a parsed value as user value. The generated text rebuilds that
            // value from its original representation, using the simple name of its runtime class
            // as constructor, so an XsInteger whose representation is 42 becomes new
            // XsInteger("42").
            String literalClass = literal.getClass().getName();
            // Keeps the part after the last dot; a class without a package keeps its whole name,
            // since lastIndexOf then returns -1.
            literalClass = literalClass.substring(literalClass.lastIndexOf('.') + 1);
            if (literal instanceof XsBoolean) {
                result += "new " + literalClass +"(\"" + 
                    ((XsBoolean)literal).getOriginalRepresentation() + "\")";
            } else if (literal instanceof XsInteger) {
                result += "new " + literalClass +"(\"" + 
                    ((XsInteger)literal).getOriginalRepresentation() + "\")";
            } else if (literal instanceof XsDecimal) {
                result += "new " + literalClass + "(\"" +
                ((XsDecimal)literal).getOriginalRepresentation() + "\")";
            } else if (literal instanceof XsDuration) {
                result += "new " + literalClass + "(\"" +
                ((XsDuration)literal).getOriginalRepresentation() + "\")";
            } else if (literal instanceof XsDateTime) {
                result += "new " + literalClass + "(\"" +
                ((XsDateTime)literal).getOriginalRepresentation() + "\")";
            } else if (literal instanceof XsDate) {
                result += "new " + literalClass + "(\"" +
                ((XsDate)literal).getOriginalRepresentation() + "\")";
            } else if (literal instanceof XsTime) {
                result += "new " + literalClass + "(\"" +
                ((XsTime)literal).getOriginalRepresentation() + "\")";
            } else if (literal instanceof XsString) {
                // Quotes are escaped only for string literals; the other kinds place their
                // representation in the Java string literal as it stands.
                result += "new " + literalClass + "(\"" +
                ((XsString)literal).getOriginalRepresentation().
                replaceAll("\"", "\\\\\"") + "\")";
            } else {
                // A literal value of any other class is rejected.
                throw new ExpressionBuilderException(
                        "literal of unsupported type " + 
                        literal.getClass().getName() + " detected");
            }
            resultType = ExpressionAnalyzer.getDataType(node);
            break;
        case 40:
        case 41:
            throw new ExpressionBuilderException(
                    "unsupported expression " + nodeType + " detected");
        case 42:
            // Kind 42 wraps its children's text in parentheses and reports the node's analyzed
            // type.
            result += "(";
            node.childrenAccept(this, pruningFlag);
            result += ")";
            resultType = ExpressionAnalyzer.getDataType(node);
            break;
        case 43:
            throw new ExpressionBuilderException(
                    "unexpected visit to " + nodeType + " node");
        case 44:
            // function call; child 0 holds the function name
            this.topLevel = false;
            // Function call; top-level status ends, and the user value must be the Signature the
            // analysis attached.
            Object obj = node.getUserValue();
            if (!(obj instanceof Signature)) {
                throw new ExpressionBuilderException(
                        "function signature expected, but not found, at node " + nodeType);
            }
            Signature signature = (Signature)obj;
            String fctName = signature.getImplementingMethod();

            // detect and deal with n-ary generalization of left-associative binary operations
            int numberOfArguments = node.jjtGetNumChildren() - 1;
            // Exact argument count: arguments are children 1 to n, each cast to the signature's
            // type at the same position.
            if (numberOfArguments == signature.getArgumentTypes().length) {
                // Keeps the last two dot-separated segments of the implementing method. Example:
                // a.b.Cls.fn becomes Cls.fn; a name with one dot or none is kept whole, since the
                // inner lastIndexOf returns -1.
                result += fctName.substring(fctName.lastIndexOf('.', fctName.lastIndexOf('.') - 1) + 1) + "(";
                for (int i = 0; i < numberOfArguments; i++) {                    
                    if (i > 0) {
                        result += ", ";
                    }
                    addCastedArgument(signature.getArgumentTypes()[i], (SimpleNode) 
                        node.jjtGetChild(i + 1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                }
                result += ")";
            } else if (numberOfArguments > signature.getArgumentTypes().length) {
                // left-associative binary operation applied to more than two arguments
                if (signature.isLeftAssociative() && (signature.getArgumentTypes().length == 2)) {
                    for (int i = 1; i < numberOfArguments; i++) {
                        result += fctName.substring(fctName.lastIndexOf('.', fctName.lastIndexOf('.') - 1) + 1) + "(";
                    }
                    // The first argument is cast to the signature's first type and every later one
                    // to its second type.
                    addCastedArgument(signature.getArgumentTypes()[0], (SimpleNode) 
                        node.jjtGetChild(1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                    for (int i = 1; i < numberOfArguments; i++) {
                        result += ", ";
                        addCastedArgument(signature.getArgumentTypes()[1], (SimpleNode) 
                            node.jjtGetChild(i + 1), pruningFlag, OpAutoCastMatrix.autoCastedAs);
                        result += ")";
                    }
                } else {
                    throw new ExpressionBuilderException(
                            "internal error; " + numberOfArguments + " actual arguments found at function call node, while " +
                            signature.getArgumentTypes().length + " arguments are expected according to signature of function '" + 
                            signature.getFunctionName() + "', which is not a binary function defining a " +
                            "left-associative operation");
                }
            } else {
                // Fewer arguments than the signature declares cannot be generated.
                throw new ExpressionBuilderException(
                        "internal error; " + numberOfArguments + " argument child nodes found at function call node, while " + 
                        signature.getArgumentTypes().length + " arguments are expected according to signature of function " +
                         signature.getFunctionName());
            }            
            resultType = ExpressionAnalyzer.getDataType(node);
            break;
        case 45:
        case 46:
        case 47:
        case 48:
        case 49:
        case 50:
        case 51:
        case 52:
        case 53:
        case 54:
        case 55:
        case 56:
        case 57:
        case 58:
        case 59:
        case 60:
        case 61:
        case 62:
        case 63:
        case 64:
        case 65:
        case 66:
        case 67:
        case 68:
        case 69:
        case 70:
            // Kinds 45 to 70 are rejected.
            throw new ExpressionBuilderException(
                    "unsupported expression " + nodeType + " detected");
        case 71:
        case 72:
            throw new ExpressionBuilderException(
                    "unexpected visit to " + nodeType + " node");
        // An index without a label emits nothing and leaves resultType as it was.
        default:
            break;
        }
    
        // Undoes the indent added on entry; an exception thrown above skips this line.
        traceIndent = traceIndent.substring(2);
        logger.finer(getClass().getName() + "::visit() : " 
                + "java expression builder result so far = " 
                + result);
        // Always returns null; the output lives in the inherited result and resultType, which the
        // caller reads after the walk.
        return null;
    }

}
