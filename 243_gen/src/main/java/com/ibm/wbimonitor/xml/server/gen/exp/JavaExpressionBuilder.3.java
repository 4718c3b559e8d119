/*
 * Generates Java source text that converts one parsed expression operand from one type index to
 * another, appending it to the builder's inherited result string. The single helper checks the
 * requested pair against a boolean matrix supplied by the caller. It then writes a prefix, lets
 * the operand node render itself by being visited with this builder, and writes a suffix, so the
 * operand's code ends up nested inside the conversion. Helper calls in the generated code are
 * prefixed with the string held in the static field fctsAndOps. Pairs the matrix forbids, and
 * permitted pairs with no conversion case, raise ExpressionBuilderException.
 */
package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;

/**
 * The visitor is the builder itself: jjtAccept(this, pruningFlag) makes the operand node append
 * its own code to the same result field that receives the conversion prefix and suffix. For that
 * reason every case below must keep its appends in prefix, visit, suffix order.
 */
public class JavaExpressionBuilder extends ExpressionBuilder {

	///////////////////////////////////////////////////////////////////////////
	// static constants
	///////////////////////////////////////////////////////////////////////////
	
    private static final String fctsAndOps;
	
	
	///////////////////////////////////////////////////////////////////////////
	// private helpers
	///////////////////////////////////////////////////////////////////////////

	/**
	 * Cast an argument type to a given result type, if the opAutoCastMatrix allows the cast
	 */
	private void addCastedArgument(int resultType, SimpleNode arg, MutableFlag pruningFlag, boolean[][] opAutoCastMatrix) throws ExpressionBuilderException
	{
		
		// The operand's type index comes from ExpressionAnalyzer rather than from the caller, so
		// resultType is the only type the caller chooses; a negative index from either side is
		// rejected by the check below.
		int argType = ExpressionAnalyzer.getDataType(arg);
		// Both indices must be non-negative and inside the matrix before the cell is read.
		// resultType is compared with the row count before row 0 is touched, so a matrix with no
		// rows goes straight to the not-permitted exception in the else branch instead of failing
		// on opAutoCastMatrix[0]. Column bounds use the length of row 0, so every row is expected
		// to be at least that long. Example: a 28 by 28 matrix with cell [3][9] true lets index 9
		// be converted to index 3.
		if ( resultType >= 0 && argType >= 0 && resultType < opAutoCastMatrix.length
			 && argType < opAutoCastMatrix[0].length && opAutoCastMatrix[resultType][argType]
			)
        {
			// Set only after a case has written its whole conversion. A permitted pair that
			// matches no case leaves it false and leaves result untouched, and the check at the
			// end turns that into an internal-error exception.
			boolean castSuccessfullyAdded = false;
			
			// The identity pass still needs a true matrix cell, since it sits inside the
			// permission check; a false diagonal cell makes even a same-type argument throw.
			if (resultType == argType) {
				// identical types need no conversion
				arg.jjtAccept(this, pruningFlag);
				castSuccessfullyAdded = true;
			} else {

			// the meat of the type-matrix method follows
			switch (resultType) {
			
			// Target index 1. Sources 21 and 22 need no prefix and only get a method call appended
			// after the operand, while sources 7 and 23 are parsed from text, with 23 first turned
			// into its canonical string.
			case 1:
				switch (argType) {
				case 7:
					result += "Byte.parseByte(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				// A source of index 9 becomes the condition of a ternary; the extra parentheses
				// keep a compound operand whole, so an operand rendered as flag produces ((flag) ?
				// (byte)1 : (byte)0 ).
				case 9:
					result += "((";
					arg.jjtAccept(this, pruningFlag);
					result += ") ? (byte)1 : (byte)0 )";
					castSuccessfullyAdded = true;
					break;
				case 20:
					result += "(";
					arg.jjtAccept(this, pruningFlag);
					result += ".toBoolean() ? (byte)1 : (byte)0 )";
					castSuccessfullyAdded = true;
					break;
				case 21:
					arg.jjtAccept(this, pruningFlag);
					result += ".toByte()";
					castSuccessfullyAdded = true;
					break;
				case 22:
					arg.jjtAccept(this, pruningFlag);
					result += ".toByte()";
					castSuccessfullyAdded = true;
					break;
				case 23:
					result += "Byte.parseByte(";
					arg.jjtAccept(this, pruningFlag);
					result += ".getCanonicalRepresentation())";
					castSuccessfullyAdded = true;
					break;
				}
				break;

			// Target 2 follows the same pattern as target 1 and also accepts source 1, which is
			// boxed and then read through shortValue().
			case 2:
				switch (argType) {
				case 1:
					result += "new Byte(";
					arg.jjtAccept(this, pruningFlag);
					result += ").shortValue()";
					castSuccessfullyAdded = true;
					break;
				case 7:
					result += "Short.parseShort(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 9:
					result += "((";
					arg.jjtAccept(this, pruningFlag);
					result += ") ? (short)1 : (short)0)";
					castSuccessfullyAdded = true;
					break;
				case 20:
					result += "(";
					arg.jjtAccept(this, pruningFlag);
					result += ".toBoolean() ? (byte)1 : (byte)0)";
					castSuccessfullyAdded = true;
					break;
				case 21:
					arg.jjtAccept(this, pruningFlag);
					result += ".toShort()";
					castSuccessfullyAdded = true;
					break;
				case 22:
					arg.jjtAccept(this, pruningFlag);
					result += ".toShort()";
					castSuccessfullyAdded = true;
					break;
				case 23:
					result += "Short.parseShort(";
					arg.jjtAccept(this, pruningFlag);
					result += ".getCanonicalRepresentation())";
					castSuccessfullyAdded = true;
					break;
				}
				break;

			// Target 3 accepts sources 1 and 2 through the intValue() of their box types. Example:
			// source 9 rendered as done produces ((done) ? 1 : 0).
			case 3:
				switch (argType) {
				case 1:
					result += "new Byte(";
					arg.jjtAccept(this, pruningFlag);
					result += ").intValue()";
					castSuccessfullyAdded = true;
					break;
				case 2:
					result += "new Short(";
					arg.jjtAccept(this, pruningFlag);
					result += ").intValue()";
					castSuccessfullyAdded = true;
					break;
				case 7:
					result += "Integer.parseInt(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 9:
					result += "((";
					arg.jjtAccept(this, pruningFlag);
					result += ") ? 1 : 0)";
					castSuccessfullyAdded = true;
					break;
				case 20:
					result += "(";
					arg.jjtAccept(this, pruningFlag);
					result += ".toBoolean() ? 1 : 0)";
					castSuccessfullyAdded = true;
					break;
				case 21:
					arg.jjtAccept(this, pruningFlag);
					result += ".toInt()";
					castSuccessfullyAdded = true;
					break;
				case 22:
					arg.jjtAccept(this, pruningFlag);
					result += ".toInt()";
					castSuccessfullyAdded = true;
					break;
				case 23:
					result += "Integer.parseInt(";
					arg.jjtAccept(this, pruningFlag);
					result += ".getCanonicalRepresentation())";
					castSuccessfullyAdded = true;
					break;
				}
				break;

			case 4:
				switch (argType) {
				case 1:
					result += "new Byte(";
					arg.jjtAccept(this, pruningFlag);
					result += ").longValue()";
					castSuccessfullyAdded = true;
					break;
				case 2:
					result += "new Short(";
					arg.jjtAccept(this, pruningFlag);
					result += ").longValue()";
					castSuccessfullyAdded = true;
					break;
				case 3:
					result += "new Integer(";
					arg.jjtAccept(this, pruningFlag);
					result += ").longValue()";
					castSuccessfullyAdded = true;
					break;
				case 7:
					result += "Long.parseLong(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 9:
					result += "((";
					arg.jjtAccept(this, pruningFlag);
					result += ") ? 1L : 0L)";
					castSuccessfullyAdded = true;
					break;
				case 20:
					result += "(";
					arg.jjtAccept(this, pruningFlag);
					result += ".toBoolean() ? 1L : 0L)";
					castSuccessfullyAdded = true;
					break;
				case 21:
					arg.jjtAccept(this, pruningFlag);
					result += ".toLong()";
					castSuccessfullyAdded = true;
					break;
				case 22:
					arg.jjtAccept(this, pruningFlag);
					result += ".toLong()";
					castSuccessfullyAdded = true;
					break;
				case 23:
					result += "Long.parseLong(";
					arg.jjtAccept(this, pruningFlag);
					result += ".getCanonicalRepresentation())";
					castSuccessfullyAdded = true;
					break;
				case 24:
					arg.jjtAccept(this, pruningFlag);
					result += ".getAsMillisecondsIfDayTimeDuration().toLong()";
					castSuccessfullyAdded = true;
					break;
				}
				break;

			case 5:
				switch (argType) {
				case 1:
					result += "new Byte(";
					arg.jjtAccept(this, pruningFlag);
					result += ").floatValue()";
					castSuccessfullyAdded = true;
					break;
				case 2:
					result += "new Short(";
					arg.jjtAccept(this, pruningFlag);
					result += ").floatValue()";
					castSuccessfullyAdded = true;
					break;
				case 3:
					result += "new Integer(";
					arg.jjtAccept(this, pruningFlag);
					result += ").floatValue()";
					castSuccessfullyAdded = true;
					break;
				case 4:
					result += "new Long(";
					arg.jjtAccept(this, pruningFlag);
					result += ").floatValue()";
					castSuccessfullyAdded = true;
					break;
				case 7:
					result += "Float.parseFloat(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 9:
					result += "((";
					arg.jjtAccept(this, pruningFlag);
					result += ") ? 1.0f : 0.0f)";
					castSuccessfullyAdded = true;
					break;
				case 20:
					result += "(";
					arg.jjtAccept(this, pruningFlag);
					result += ".toBoolean() ? 1.0f : 0.0f)";
					castSuccessfullyAdded = true;
					break;
				case 21:
					arg.jjtAccept(this, pruningFlag);
					result += ".toFloat()";
					castSuccessfullyAdded = true;
					break;
				case 22:
					arg.jjtAccept(this, pruningFlag);
					result += ".toFloat()";
					castSuccessfullyAdded = true;
					break;
				case 23:
					result += "Float.parseFloat(";
					arg.jjtAccept(this, pruningFlag);
					result += ".getCanonicalRepresentation())";
					castSuccessfullyAdded = true;
					break;
				case 24:
					arg.jjtAccept(this, pruningFlag);
					result += ".getAsMillisecondsIfDayTimeDuration().toFloat()";
					castSuccessfullyAdded = true;
					break;
				}
				break;

			// Target 6 accepts every source from 1 to 5 by boxing the operand and calling
			// doubleValue(), so the emitted code allocates a wrapper object each time it runs.
			case 6:
				switch (argType) {
				case 1:
					result += "new Byte(";
					arg.jjtAccept(this, pruningFlag);
					result += ").doubleValue()";
					castSuccessfullyAdded = true;
					break;
				case 2:
					result += "new Short(";
					arg.jjtAccept(this, pruningFlag);
					result += ").doubleValue()";
					castSuccessfullyAdded = true;
					break;
				case 3:
					result += "new Integer(";
					arg.jjtAccept(this, pruningFlag);
					result += ").doubleValue()";
					castSuccessfullyAdded = true;
					break;
				case 4:
					result += "new Long(";
					arg.jjtAccept(this, pruningFlag);
					result += ").doubleValue()";
					castSuccessfullyAdded = true;
					break;
				case 5:
					result += "new Float(";
					arg.jjtAccept(this, pruningFlag);
					result += ").doubleValue()";
					castSuccessfullyAdded = true;
					break;
				case 7:
					result += "Double.parseDouble(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 9:
					result += "((";
					arg.jjtAccept(this, pruningFlag);
					result += ") ? 1.0d : 0.0d)";
					castSuccessfullyAdded = true;
					break;
				case 20:
					result += "(";
					arg.jjtAccept(this, pruningFlag);
					result += ".toBoolean() ? 1.0d : 0.0d)";
					castSuccessfullyAdded = true;
					break;
				case 21:
					arg.jjtAccept(this, pruningFlag);
					result += ".toDouble()";
					castSuccessfullyAdded = true;
					break;
				case 22:
					arg.jjtAccept(this, pruningFlag);
					result += ".toDouble()";
					castSuccessfullyAdded = true;
					break;
				case 23:
					result += "Double.parseDouble(";
					arg.jjtAccept(this, pruningFlag);
					result += ".getCanonicalRepresentation())";
					castSuccessfullyAdded = true;
					break;
				case 24:
					arg.jjtAccept(this, pruningFlag);
					result += ".getAsMillisecondsIfDayTimeDuration().toDouble()";
					castSuccessfullyAdded = true;
					break;
				}
				break;

			// Target 7 turns sources 1 to 6 and 9 into text with the static toString methods of
			// their box types, passes source 8 through unchanged, and asks every source from 20 to
			// 27 for getCanonicalRepresentation().
			case 7:
				switch (argType) {
				case 1:
					result += "Byte.toString(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 2:
					result += "Short.toString(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 3:
					result += "Integer.toString(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 4:
					result += "Long.toString(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 5:
					result += "Float.toString(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 6:
					result += "Double.toString(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				// No wrapper is emitted for source 8, so the operand's generated code must already
				// be usable where index 7 is expected; case 7 of target 8 makes the same
				// assumption in the other direction.
				case 8:
					arg.jjtAccept(this, pruningFlag);
					castSuccessfullyAdded = true;
					break;
				case 9:
					result += "Boolean.toString(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 20:
				case 21:
				case 22:
				case 23:
				case 24:
				case 25:
				case 26:
				case 27:
					arg.jjtAccept(this, pruningFlag);
					result += ".getCanonicalRepresentation()";
					castSuccessfullyAdded = true;
					break;
				}
				break;

			// Target 8 accepts only sources 7, 23, 25 and 26. For 26 the canonical form is taken
			// from getStartingInstant() rather than from the value itself.
			case 8:
				switch (argType) {
				case 7:
					arg.jjtAccept(this, pruningFlag);
					castSuccessfullyAdded = true;
					break;
				case 23:
				case 25:
					arg.jjtAccept(this, pruningFlag);
					result += ".getCanonicalRepresentation()";
					castSuccessfullyAdded = true;
					break;
				case 26:
					arg.jjtAccept(this, pruningFlag);
					result += ".getStartingInstant().getCanonicalRepresentation()";
					castSuccessfullyAdded = true;
					break;
				}
				break;

			// Target 9 routes sources 7, 20 and 23 through the same fnBoolean helper and then
			// unwraps the returned value with toBoolean(). Target 20 below calls the same helper
			// but keeps its return value as it is.
			case 9:
				switch (argType) {
				case 7:
				case 20:
				case 23:
					result += fctsAndOps + ".fnBoolean(";
					arg.jjtAccept(this, pruningFlag);
					result += ").toBoolean()";
					castSuccessfullyAdded = true;
					break;
				}
				break;

			case 20:
				switch (argType) {
				case 7:
					result += fctsAndOps + ".fnBoolean(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				// Source 9 needs no helper here: it is wrapped directly in an XsBoolean
				// constructor.
				case 9:
					result += "new XsBoolean(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 23:
					result += fctsAndOps + ".fnBoolean(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				}
				break;

			// For targets 21 to 24, source 7 is sent to the _PreservingNull variant of a helper,
			// while the other listed non-constructor sources use the plain helper with the same
			// stem. Targets 23 and 25 also send source 8 to the _PreservingNull variant. The
			// remaining sources use a constructor or a ternary.
			case 21:
				switch (argType) {
				case 1:
				case 2:
				case 3:
				case 4:
					// Sources 1 to 4 all share one constructor call with no widening step, so the
					// operand's code is passed to new XsInteger exactly as it renders.
					result += "new XsInteger(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 7:
					result += fctsAndOps + ".xsInteger_PreservingNull(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				// Source 9 selects one of the constants XsInteger.ONE and XsInteger.ZERO instead
				// of converting a number, for example ((flag) ? XsInteger.ONE : XsInteger.ZERO).
				case 9:
					result += "((";
					arg.jjtAccept(this, pruningFlag);
					result += ") ? XsInteger.ONE : XsInteger.ZERO)";
					castSuccessfullyAdded = true;
					break;
				case 20:
				case 22:
				case 23:
				case 24:
					result += fctsAndOps + ".xsInteger(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				}
				break;

			// Target 22 differs from target 21 in also taking sources 5 and 6 through the
			// constructor, and in taking 21 rather than 22 through the plain xsDecimal helper.
			case 22:
				switch (argType) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
					result += "new XsDecimal(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 7:
					result += fctsAndOps + ".xsDecimal_PreservingNull(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 9:
					result += "((";
					arg.jjtAccept(this, pruningFlag);
					// As for target 21, source 9 picks a constant rather than building a number:
					// ((flag) ? XsDecimal.ONE : XsDecimal.ZERO).
					result += ") ? XsDecimal.ONE : XsDecimal.ZERO)";
					castSuccessfullyAdded = true;
					break;
				case 20:
				case 21:
				case 23:
				case 24:
					result += fctsAndOps + ".xsDecimal(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				}
				break;

			// Target 23 feeds sources 1 to 6 and 9 to the XsString constructor and sends every
			// listed source from 20 to 27 except 23 itself through the plain xsString helper.
			case 23:
				switch (argType) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
					result += "new XsString(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 7:
				case 8:
					result += fctsAndOps + ".xsString_PreservingNull(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 9:
					result += "new XsString(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 20:
				case 21:
				case 22:
				case 24:
				case 25:
				case 26:
				case 27:
					result += fctsAndOps + ".xsString(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				}
				break;

			// Target 24 builds an XsDuration from a long. Sources 1 to 3 are boxed and read with
			// longValue(), source 4 goes straight into the constructor, and sources 5 and 6 get a
			// (long) cast, which truncates toward zero, so an operand worth 2.9 yields a duration
			// built from 2.
			case 24:
				switch (argType) {
				case 1:
					result += "new XsDuration(";
					result += "new Byte(";
					arg.jjtAccept(this, pruningFlag);
					result += ").longValue())";
					castSuccessfullyAdded = true;
					break;
				case 2:
					result += "new XsDuration(";
					result += "new Short(";
					arg.jjtAccept(this, pruningFlag);
					result += ").longValue())";
					castSuccessfullyAdded = true;
					break;
				case 3:
					result += "new XsDuration(";
					result += "new Integer(";
					arg.jjtAccept(this, pruningFlag);
					result += ").longValue())";
					castSuccessfullyAdded = true;
					break;
				case 4:
					result += "new XsDuration(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 5:
				case 6:
					result += "new XsDuration((long)";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 7:
					result += fctsAndOps + ".xsDuration_PreservingNull(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				// Sources 21, 22 and 23 go through the plain xsDuration helper instead of a
				// constructor, so the emitted code calls that helper with the operand as its only
				// argument.
				case 21:
				case 22:
				case 23:
					result += fctsAndOps + ".xsDuration(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				}
				break;

			// Targets 25 to 27 accept source 7 through their _PreservingNull helpers and source 23
			// through their plain helpers. Target 25 also accepts 26, while targets 26 and 27
			// accept 25.
			case 25:
				switch (argType) {
				case 7:
				case 8:
					result += fctsAndOps + ".xsDateTime_PreservingNull(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 23:
				case 26:
					result += fctsAndOps + ".xsDateTime(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				}
				break;

			case 26:
				switch (argType) {
				case 7:
					result += fctsAndOps + ".xsDate_PreservingNull(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 23:
				case 25:
					result += fctsAndOps + ".xsDate(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				}
				break;

			case 27:
				switch (argType) {
				case 7:
					result += fctsAndOps + ".xsTime_PreservingNull(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				case 23:
				case 25:
					result += fctsAndOps + ".xsTime(";
					arg.jjtAccept(this, pruningFlag);
					result += ")";
					castSuccessfullyAdded = true;
					break;
				}
				break;
			}
			}

			// Reached only for a permitted pair that no inner case handles. Nothing has been
			// appended in that situation, so result is as it was on entry. Setting a matrix cell
			// to true without a matching case here makes every such conversion fail with this
			// message. Forbidden or out-of-range pairs are handled separately by the else branch,
			// which reports type names instead of indices.
			if (!castSuccessfullyAdded) throw new ExpressionBuilderException("internal error, cast from type index '" + argType + "' to type index '" + resultType + "' is permitted in OpAutoCastMatrix, but was not performed");
		}
		else throw new ExpressionBuilderException("cast from type '" +  DataTypes.getTypeName(argType) + "' to type '" +  DataTypes.getTypeName(resultType) + "' is not permitted by the type-cast matrix passed to this invocation");
	}
	
	///////////////////////////////////////////////////////////////////////////
}
