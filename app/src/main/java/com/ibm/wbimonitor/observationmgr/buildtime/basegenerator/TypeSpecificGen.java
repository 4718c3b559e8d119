/*
 * Works out the result type of each part of an expression instead of emitting code for it, by
 * overriding the LanguageSpecificGen hooks so that each one returns a type name such as "Integer",
 * "Float", "Boolean", "String", "Time" or "NotSupported". Literals, timers and counters map to
 * fixed types, while metric and key references take the name of their declared type. Composite
 * parts combine the type strings of their operands: numeric operators widen Integer to Float, and
 * comparisons and logical operators always yield Boolean. Function calls are resolved by their
 * function ID. An operand combination or function ID that the code does not recognise is logged at
 * SEVERE and then raises IllegalExpressionModel.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.basegenerator;

import com.ibm.btools.bom.model.observation.CounterDefinition;
import com.ibm.btools.bom.model.observation.KeyDefinition;
import com.ibm.btools.bom.model.observation.MetricDefinition;
import com.ibm.btools.bom.model.observation.TimerDefinition;
import com.ibm.btools.expression.model.BinaryMathematicalOperator;
import com.ibm.btools.expression.model.ComparisonOperator;
import com.ibm.btools.expression.model.FunctionExpression;
import com.ibm.btools.expression.model.IntegerLiteralExpression;
import com.ibm.btools.expression.model.LogicalBooleanOperator;
import com.ibm.btools.expression.model.NumericLiteralExpression;
import com.ibm.btools.expression.model.RealLiteralExpression;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.exception.IllegalExpressionModel;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 *  This class implements the LanguageSpecificGen class and determines the result type of each expression part.
 */
public class TypeSpecificGen extends LanguageSpecificGen implements TypeConstants {

	// Defines the trace/logging object
	private static Logger logger = Logger.getLogger(ExpressionNavigator.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Hands the context and generator to the superclass together with the fixed name
	 * "ScalarFunctions", whatever the third argument holds.
	 */
	public TypeSpecificGen(IOMContext context, OMGenerator omGenerator, String string) {
		super(context, omGenerator, "ScalarFunctions");
	}

	/**
	 * Combines two operand type names into the result type of an arithmetic operation. A Float on
	 * either side makes the result Float. Two Integers give Integer, unless the operator is "/",
	 * which is the text getBinaryMathimaticalOperator returns for value 3. For example,
	 * ("Integer", "Integer", "*") gives Integer, ("Integer", "Integer", "/") gives Float and
	 * ("Integer", "Float", "-") gives Float. Any other pair, such as "String" with "Integer",
	 * falls into the error branch.
	 */
	@Override
	public String getBinaryNumericExpression(String operand1, String operand2, String operator, String typeStr) throws IllegalExpressionModel {
		if (operand1.equals("Float") || operand2.equals("Float"))
			return "Float";
		else if (operand1.equals("Integer") && operand2.equals("Integer") && !operator.equals("/"))
			return "Integer";
		else if (operand1.equals("Integer") && operand2.equals("Integer"))
			return "Float";
		else {
			// The level check avoids building the parameter array when SEVERE logging is switched
			// off; the exception is thrown either way.
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "TypeSpecificGen", "getBinaryNumericExpression(String firstOperand, String secondOperand, String operator)", "Bsev.0004",
						new Object[] { " UNKNOWN type was found " });

			// The exception stops type inference for the whole expression, so a caller cannot go
			// on with an untyped operand.
			throw new IllegalExpressionModel(" UNKNOWN type was found ");
		}
	}

	/**
	 * Logical combinations yield Boolean regardless of the operand types, so mismatched operands
	 * are not rejected here.
	 */
	@Override
	public String getBinaryLogicalBooleanExpression(String operand1, String operand2, String operator, IOMContext iomContext) throws IllegalExpressionModel {
		return "Boolean";
	}

	/**
	 * A logical NOT always yields Boolean, whatever it receives.
	 */
	@Override
	public String getNotExpression(String operator) {
		return "Boolean";
	}

	/**
	 * Returns its argument unchanged, so a negated value keeps whatever type string the caller
	 * passes in, for example "Integer" stays "Integer".
	 */
	@Override
	public String getNegationExpression(String operator) {
		return operator;
	}

	/**
	 * Every comparison yields Boolean, with no check that the two operand types are comparable.
	 */
	@Override
	public String getComparisonExpression(String operand1, String operand2, String operator, int type, IOMContext iomContext) throws IllegalExpressionModel {
		return "Boolean";
	}

	/**
	 * A metric reference takes the name of the metric's declared type, so its operand type is
	 * whatever that type is called rather than one of the fixed names above.
	 */
	@Override
	public String getModelPathMetricRef(MetricDefinition metric, IOMContext iomContext) {

		String metricName = metric.getType().getName();
		return metricName;
	}

	/**
	 * A key reference, like a metric, takes the name of its declared type.
	 */
	@Override
	public String getModelPathKeyRef(KeyDefinition keyDef, IOMContext iomContext) {
		String keyDefname = keyDef.getType().getName();
		return keyDefname;
	}

	/**
	 * Timer references are always typed as Time.
	 */
	@Override
	public String getModelPathTimerRef(TimerDefinition timerDef, IOMContext iomContext) {
		return "Time";
	}

	/**
	 * Counter references are always typed as Integer.
	 */
	@Override
	public String getModelPathCounterRef(CounterDefinition counterDef, IOMContext iomContext) {
		return "Integer";
	}

	/**
	 * Builds a new buffer that holds only the second argument's text; the other arguments take no
	 * part in the result.
	 */
	@Override
	protected StringBuffer getModelPath(String str, String str2, StringBuffer str3, byte in, boolean flag) {
		StringBuffer retObj = new StringBuffer(str2);
		return retObj;
	}

	/**
	 * Maps the operator's numeric value to its symbol, and that symbol is what
	 * getBinaryNumericExpression later tests for "/" to decide on Float for integer division.
	 */
	@Override
	public String getBinaryMathimaticalOperator(BinaryMathematicalOperator operator) throws IllegalExpressionModel {
		// Entry and exit tracing happen only when FINER is enabled, so the string concatenation in
		// the message is skipped otherwise.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "JavaSpecificGen", "getBinaryMathimaticalOperator(BinaryMathematicalOperator operator = " + operator + ")", "Method started");

		// Operator values: 0 = add, 1 = subtract, 2 = multiply, 3 = divide, 4 = modulus
		String operatorStr = null;
		// Each value is tested separately and the values are distinct, so the order of the tests
		// does not change the result.
		if (operator.getValue() == 0)
			operatorStr = "+";
		else if (operator.getValue() == 3)
			operatorStr = "/";
		else if (operator.getValue() == 4)
			operatorStr = "%";
		else if (operator.getValue() == 2)
			operatorStr = "*";
		else if (operator.getValue() == 1)
			operatorStr = "-";
		else {
			// A value outside 0 to 4 raises the exception directly, without the SEVERE log entry
			// that the other error paths write.
			throw new IllegalExpressionModel("The operator in the expresssion is an unknown expression, expecting: + - / % * , but found : " + operator.getValue());
		}

		// Exit trace, reached only once a symbol has been chosen.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "JavaSpecificGen", "getBinaryMathimaticalOperator(BinaryMathematicalOperator operator = " + operator + ")", "Method Ended - return value = " + operatorStr);

		return operatorStr;
	}

	/**
	 * Every logical operator reports Boolean in place of operator text.
	 */
	@Override
	public String getBinaryLogicalOperator(LogicalBooleanOperator operator) throws IllegalExpressionModel {
		return "Boolean";

	}

	/**
	 * Returns null for every comparison operator, so callers receive no operator text from this
	 * generator.
	 */
	@Override
	public String getComparisonOperand(ComparisonOperator operator) throws IllegalExpressionModel {
		return null;
	}

	/**
	 * Resolves a function call's result type by comparing its function ID, ignoring case, against
	 * each known ID in turn; the first match wins. Most IDs map to a fixed type, and some map to
	 * the marker "NotSupported", which is returned rather than thrown. The select and
	 * sortPrimitive IDs instead return the first element of arguments, cast to String, which is
	 * expected to be the first argument's type name. For them an empty list raises
	 * IndexOutOfBoundsException and a non-String element raises ClassCastException.
	 */
	@Override
	public String getFunctionExpression(FunctionExpression funcExp, ArrayList arguments) throws IllegalExpressionModel {
		String retStr = null;

		if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.absoluteValue"))
			retStr = "Integer";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.integerValue"))
			retStr = "Integer";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.fractionalValue"))
			retStr = "Integer";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.isSet"))
			retStr = "Boolean";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.maxValue"))
			retStr = "Integer";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.minValue"))
			retStr = "Integer";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.textToInteger"))
			retStr = "Integer";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.containsText"))
			retStr = "Boolean";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.startsWithText"))
			retStr = "Boolean";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.toUpperCase"))
			retStr = "String";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.toLowerCase"))
			retStr = "String";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.concat"))
			retStr = "String";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.currentTime"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.currentDate"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.currentDateTime"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.toDuration"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.sum"))
			retStr = "Integer";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.average"))
			retStr = "Float";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("stdDev"))
			retStr = "NotSupported";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("sumProd"))
			retStr = "NotSupported";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.count"))
			retStr = "Integer";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.maxNumberInList"))
			retStr = "NotSupported";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.minNumberInList"))
			retStr = "NotSupported";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.select"))
			retStr = (String) arguments.get(0);
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("every"))
			retStr = "Boolean";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.function.exists"))
			retStr = "Boolean";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("collect"))
			retStr = "NotSupported";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.sortPrimitive"))
			retStr = (String) arguments.get(0);
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("sortStructured"))
			retStr = "NotSupported";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("history"))
			retStr = "NotSupported";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.ifthenelse"))
			retStr = "Boolean";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.creationTime"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.terminationTime"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.earliestTimeInList"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.latestTimeInList"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.earliestDateInList"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.latestDateInList"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.earliestDateTimeInList"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.latestDateTimeInList"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.minDurationInList"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.maxDurationInList"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.getTime"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.getDate"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.getDateTime"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.getDuration"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.getBoolean"))
			retStr = "Boolean";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.getByte"))
			retStr = "Integer";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.getShort"))
			retStr = "Integer";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.addToList"))
			retStr = "NotSupported";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.removeFromList"))
			retStr = "NotSupported";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.textToInteger"))
			retStr = "Integer";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.toDuration"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.numberToString"))
			retStr = "String";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.dateToDateTime"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.dateTimeToDate"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.dateTimeToTime"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.stringToNumber"))
			retStr = "Integer";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.anyToNumber"))
			retStr = "Integer";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.anyToTime"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.anyToDate"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.anyToDateTime"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.anyToDuration"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.anyToBoolean"))
			retStr = "Boolean";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.anyToString"))
			retStr = "String";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.stringToDate"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.stringToTime"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.stringToDateTime"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.stringToDuration"))
			retStr = "Time";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.getWPCValue"))
			retStr = "NotSupported";
		else if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.bom.ome.getMonitoringContextID"))
			retStr = "String";

		// A null result means no ID in the chain matched. The message reports the function's name
		// rather than its ID.
		if (retStr == null) {
			// The level check keeps the message from being built when SEVERE logging is off.
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "TypeSpecificGen", "getFunctionExpression(FunctionExpression funcExp, ArrayList arguments)", "Bsev.0004",
						new Object[] { "The operator in the expresssion is an unknown expression, the function name supplied is not correct, the supplied name is : "
								+ funcExp.getDefinition().getFunctionName() });
			// The exception is thrown whether or not logging is enabled, so an unknown function
			// always ends type inference.
			throw new IllegalExpressionModel(
					"The operator in the expresssion is an unknown expression, the function name supplied is not correct, the supplied name is : "
							+ funcExp.getDefinition().getFunctionName());
		}

		// Always non-null here, since the null case has already thrown.
		return retStr;
	}

	/**
	 * Integer literals are typed as Integer, so two of them under "+" stay Integer in
	 * getBinaryNumericExpression.
	 */
	@Override
	public String getIntegerLiteralExpression(IntegerLiteralExpression exp) {
		return "Integer";
	}

	/**
	 * Real literals are typed as Float, so any arithmetic involving one is Float.
	 */
	@Override
	public String getRealLiteralExpression(RealLiteralExpression exp) {
		return "Float";
	}

	/**
	 * Generic numeric literals are also typed as Float, so, for example, combining one with an
	 * Integer operand under "+" gives Float.
	 */
	@Override
	public String getNumericLiteralExpression(NumericLiteralExpression arg0) {
		return "Float";
	}

}
