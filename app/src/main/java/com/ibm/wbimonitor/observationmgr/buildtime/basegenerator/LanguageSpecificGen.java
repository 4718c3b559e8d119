/*
 * Turns expression-model nodes into source-text fragments for generated code. Subclasses supply
 * the operators, comparisons, references to metrics, timers, counters and keys, and the final
 * model-path form through getModelPath. This class renders literals as Java-style literal text and
 * walks lists of steps to build dotted property paths. getModelPathInboundEventRef gathers names
 * from a run of reference and static steps and picks an attribute kind from the last property
 * seen, then hands the result to getModelPath. The constructor stores a context, a generator and a
 * scalar-function class name in protected fields that only subclasses read; most methods trace
 * entry and exit at FINER level.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.basegenerator;

import com.ibm.btools.bom.model.artifacts.Property;
import com.ibm.btools.bom.model.observation.CounterDefinition;
import com.ibm.btools.bom.model.observation.InboundEventDefinition;
import com.ibm.btools.bom.model.observation.KeyDefinition;
import com.ibm.btools.bom.model.observation.MetricDefinition;
import com.ibm.btools.bom.model.observation.TimerDefinition;
import com.ibm.btools.expression.model.BinaryMathematicalOperator;
import com.ibm.btools.expression.model.ComparisonOperator;
import com.ibm.btools.expression.model.DateLiteralExpression;
import com.ibm.btools.expression.model.DateTimeLiteralExpression;
import com.ibm.btools.expression.model.DurationLiteralExpression;
import com.ibm.btools.expression.model.FunctionExpression;
import com.ibm.btools.expression.model.IntegerLiteralExpression;
import com.ibm.btools.expression.model.LogicalBooleanOperator;
import com.ibm.btools.expression.model.NumericLiteralExpression;
import com.ibm.btools.expression.model.RealLiteralExpression;
import com.ibm.btools.expression.model.ReferenceStep;
import com.ibm.btools.expression.model.StaticStep;
import com.ibm.btools.expression.model.Step;
import com.ibm.btools.expression.model.StringLiteralExpression;
import com.ibm.btools.expression.model.TimeLiteralExpression;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.OMConverter;
import com.ibm.wbimonitor.observationmgr.exception.IllegalExpressionModel;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * The concrete helpers in this class use only the logger, static utilities and the abstract
 * getModelPath, never the protected fields, so subclasses own how fContext, fOMGenerator and
 * fScalarFunctionClassName are used.
 */
public abstract class LanguageSpecificGen {

	// Logger
	private static Logger logger = Logger.getLogger(LanguageSpecificGen.class
			.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");

	// Copyright
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	// OMContext
	protected IOMContext fContext;

	// OMGenerator
	protected OMGenerator fOMGenerator;

	// Name of scalar function (eg. ScalarFunctions)
	protected String fScalarFunctionClassName;

	// Constants
	public static final String SCALAR_FUNCTION_CLASS_NAME = "ScalarFunctions";

	public static final String TIME_PREDICTION_CLASS_NAME = "PredictionTimeFunctions";

	/**
	 * Arguments are stored as given with no null check; scalarClassName fills
	 * fScalarFunctionClassName, which is separate from the SCALAR_FUNCTION_CLASS_NAME constant.
	 */
	public LanguageSpecificGen(IOMContext context, OMGenerator generator,
			String scalarClassName) {

		fContext = context;
		fOMGenerator = generator;
		fScalarFunctionClassName = scalarClassName;

	}

	/**
	 * Subclasses join two already generated operand fragments with an operator fragment and may
	 * reject the model with IllegalExpressionModel.
	 */
	public abstract String getBinaryNumericExpression(String leftString,
			String rightString, String op, String resultClass)
			throws IllegalExpressionModel;

	public abstract String getBinaryLogicalBooleanExpression(String leftString,
			String rightString, String op, IOMContext ctx)
			throws IllegalExpressionModel;

	public abstract String getNotExpression(String leftString);

	public abstract String getNegationExpression(String leftString);

	public abstract String getComparisonExpression(String leftString,
			String rightString, String op, int leftType, IOMContext ctx)
			throws IllegalExpressionModel;

	/**
	 * Each of these four returns the generated reference text for one kind of monitor-model
	 * definition, resolved against the given context.
	 */
	public abstract String getModelPathMetricRef(MetricDefinition metr,
			IOMContext ctx);

	public abstract String getModelPathTimerRef(TimerDefinition timer,
			IOMContext ctx);

	public abstract String getModelPathCounterRef(CounterDefinition counter,
			IOMContext ctx);

	public abstract String getModelPathKeyRef(KeyDefinition key, IOMContext ctx);

	/**
	 * Walks steps from index i and stops at the first step that is neither a ReferenceStep nor a
	 * StaticStep. Property names are joined with dots, for example two property steps a then b
	 * give the path a.b. The last property's type and location set the data type and attribute
	 * kind, and getModelPath's output is returned. With no property or untyped static step in the
	 * run, the path stays empty and the kind stays 2.
	 */
	public StringBuffer getModelPathInboundEventRef(
			org.eclipse.emf.common.util.EList steps, int i, String stepIndex,
			boolean bParamInstance) throws IllegalExpressionModel {

		// Start tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "LanguageSpecificGen",
					"getModelPathInboundEventRef(EList steps = " + steps
							+ ", int index = " + i + ", String stepIndex = "
							+ stepIndex + ")", "Method started");
		}

		// Return String
		StringBuffer result = new StringBuffer();

		// Referenced object
		Property refObj;
		// Name of object
		String name;
		// Type of object
		String type = "";
		// Object Location
		String location = "";
		// Attribute type: 0 = CBE, 1 = context data, 2 = extended data element
		int attrType = 2;

		// Path component
		StringBuffer pathComp = new StringBuffer();

		// Loop through properties
		for (int j = i; j < steps.size(); j++) {

			// Get step
			Step objStep = (Step) steps.get(j);

			// If step step reference
			if (objStep instanceof ReferenceStep) {
				// Get step
				ReferenceStep propStep = (ReferenceStep) objStep;

				// Check referenced object
				if (propStep.getReferencedObject() instanceof Property
						|| propStep.getReferencedObject() instanceof InboundEventDefinition) {

					// A reference to an InboundEventDefinition passes the check above but adds
					// nothing to the path and leaves type and location unchanged.
					if (propStep.getReferencedObject() instanceof Property) {

						// Pull refObj and get name
						refObj = (Property) propStep.getReferencedObject();
						name = refObj.getName();
						// Type and location are overwritten by each property step, so the last
						// property in the run decides what is passed on below.
						type = refObj.getType().getName();
						location = OMConverter.getAttributeLocation(refObj);

						// Append to current stack
						pathComp
								.append(name
										+ ((j < steps.size() - 1) && isProperty(
												steps, j + 1) ? "." : ""));

					}
				}

			} else if (objStep instanceof StaticStep) {

				// A static step replaces type with its own step type, so a typed static step after
				// a property changes the data type used below, and an untyped one sets it to null.
				name = ((StaticStep) objStep).getStepName();
				type = ((StaticStep) objStep).getStepType();

				// Only untyped static steps add their name. A dot follows only when the next step
				// is also static. The j < size - 1 test keeps isStatic from reading past the end
				// of the list.
				if (type == null) {
					pathComp
							.append(name
									+ ((j < steps.size() - 1) && isStatic(steps,
											j + 1) ? "." : ""));

				}

			} else
				break;

		}

		// The last recorded type name is mapped to a data type string, which goes to getModelPath
		// as its propertyName argument. Location CBE gives kind 0, ContextDataElement gives 1, and
		// anything else, including the empty default, keeps 2.
		String javaDataType = JavaTypeMapper.getCBEPropertyType(type);

		// Set Model or reference - defaults to extended data element
		if ("CBE".equals(location))
			attrType = 0;
		else if ("ExtendedDataElement".equals(location))
			attrType = 2;
		else if ("ContextDataElement".equals(location))
			attrType = 1;

		// Build model path
		result.append(getModelPath(stepIndex, javaDataType, pathComp, (byte) attrType,
				bParamInstance));

		// End tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "LanguageSpecificGen",
					"getModelPathInboundEventRef(EList steps = " + steps
							+ ", int index = " + i + ", String stepIndex = "
							+ stepIndex + ")", "Method ended - return value = "
							+ result);
		}

		return result;
	}

	/**
	 * Receives the step index, the mapped data type, the dotted path, the kind 0, 1 or 2 chosen
	 * above and bParamInstance unchanged; its buffer becomes the whole result of
	 * getModelPathInboundEventRef.
	 */
	protected abstract StringBuffer getModelPath(String stepIndex, String propertyName,
			StringBuffer pathComponent, byte pathType, boolean bParamInstance)
			throws IllegalExpressionModel;

	/**
	 * Converts the symbol through intValue to plain decimal text with no suffix, so a symbol of 42
	 * gives 42.
	 */
	public String getIntegerLiteralExpression(IntegerLiteralExpression exp) {

		// Start tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "LanguageSpecificGen",
					"getIntegerLiteralExpression(IntegerLiteralExpression exp = "
							+ exp + ")", "Method started");
		}

		// Process expression
		String result = new Integer(exp.getIntegerSymbol().intValue())
				.toString();

		// End tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "LanguageSpecificGen",
					"getIntegerLiteralExpression(IntegerLiteralExpression exp = "
							+ exp + ")", "Method ended - return value = "
							+ result);
		}

		return result;
	}

	/**
	 * Uses Double.toString, so the text always has a decimal point or exponent: 5 gives 5.0 and
	 * 1e7 gives 1.0E7.
	 */
	public String getRealLiteralExpression(RealLiteralExpression exp) {

		// Start tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "LanguageSpecificGen",
					"getRealLiteralExpression(RealLiteralExpression exp = "
							+ exp + ")", "Method started");
		}

		// Process expression
		String result = new Double(exp.getRealSymbol().doubleValue()).toString();

		// End tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "LanguageSpecificGen",
					"getRealLiteralExpression(RealLiteralExpression exp = "
							+ exp + ")", "Method ended - return value = "
							+ result);
		}
		return result;
	}

	/**
	 * Parses the symbol text as a double and prints it back, so 3 becomes 3.0 and .5 becomes 0.5.
	 * Unparsable text throws NumberFormatException and a null symbol throws NullPointerException.
	 */
	public String getNumericLiteralExpression(NumericLiteralExpression exp) {

		// Start tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "LanguageSpecificGen",
					"getNumericLiteralExpression(NumericLiteralExpression exp = "
							+ exp + ")", "Method started");
		}

		// Process expression
		String result = String.valueOf(
				Double.parseDouble(exp.getNumericSymbol())).toString();

		// End tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "LanguageSpecificGen",
					"getNumericLiteralExpression(NumericLiteralExpression exp = "
							+ exp + ")", "Method ended - return value = "
							+ result);
		}

		return result;
	}

	/**
	 * Wraps the symbol in double quotes with its characters unchanged, so abc becomes "abc". A
	 * null symbol yields the quoted text null.
	 */
	public String getStringLiteralExpression(StringLiteralExpression exp) {

		// Start tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "LanguageSpecificGen",
					"getStringLiteralExpression(StringLiteralExpression exp = "
							+ exp + ")", "Method started");
		}

		// Process expression
		String result = "\"" + exp.getStringSymbol() + "\"";

		// End tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "LanguageSpecificGen",
					"getStringLiteralExpression(StringLiteralExpression exp = "
							+ exp + ")", "Method ended - return value = "
							+ result);
		}

		return result;
	}

	/**
	 * ExprEvaluatorUtil.toLong turns the date into a long, and an l suffix marks it as a long
	 * literal, so 1000 becomes 1000l.
	 */
	public String getDateLiteralExpression(DateLiteralExpression date) {

		// Start tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "LanguageSpecificGen",
					"getDateLiteralExpression(DateLiteralExpression date = "
							+ date + ")", "Method started");
		}

		// Process expression
		String result = new StringBuffer().append(
				new Long(ExprEvaluatorUtil.toLong(date)).toString()).append(
				'l').toString();

		// End tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "LanguageSpecificGen",
					"getDateLiteralExpression(DateLiteralExpression date = "
							+ date + ")", "Method ended - return value = "
							+ result);
		}

		return result;
	}

	/**
	 * Same long-with-l-suffix form as dates, using the value ExprEvaluatorUtil.toLong gives for
	 * the time.
	 */
	public String getTimeLiteralExpression(TimeLiteralExpression date) {

		// Start tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "LanguageSpecificGen",
					"getTimeLiteralExpression(TimeLiteralExpression date = "
							+ date + ")", "Method started");
		}

		// Process expression
		String result = new StringBuffer().append(
				new Long(ExprEvaluatorUtil.toLong(date)).toString()).append(
				'l').toString();

		// End tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "LanguageSpecificGen",
					"getTimeLiteralExpression(TimeLiteralExpression date = "
							+ date + ")", "Method ended - return value = "
							+ result);
		}

		return result;
	}

	/**
	 * Same long-with-l-suffix form as dates and times.
	 */
	public String getDateTimeLiteralExpression(DateTimeLiteralExpression date) {

		// Start tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							"LanguageSpecificGen",
							"getDateTimeLiteralExpression(DateTimeLiteralExpression date = "
									+ date + ")", "Method started");
		}

		// Process expression
		String result = new StringBuffer().append(
				new Long(ExprEvaluatorUtil.toLong(date)).toString()).append(
				'l').toString();

		// End tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							"LanguageSpecificGen",
							"getDateTimeLiteralExpression(DateTimeLiteralExpression date = "
									+ date + ")",
							"Method ended - return value = " + result);
		}

		return result;
	}

	/**
	 * Same long-with-l-suffix form as dates, but declared to throw IllegalExpressionModel; the
	 * parameter is a duration despite its name.
	 */
	public String getDurationLiteralExpression(DurationLiteralExpression date)
			throws IllegalExpressionModel {

		// Start tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							"LanguageSpecificGen",
							"getDurationLiteralExpression(DurationLiteralExpression duration = "
									+ date + ")", "Method started");
		}

		// Process expression
		String result = new StringBuffer().append(
				new Long(ExprEvaluatorUtil.toLong(date)).toString()).append(
				'l').toString();

		// End tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							"LanguageSpecificGen",
							"getDurationLiteralExpression(DurationLiteralExpression duration = "
									+ date + ")",
							"Method ended - return value = " + result);
		}

		return result;
	}

	/**
	 * A null argument throws NullPointerException from booleanValue; only entry is traced, as both
	 * returns skip the exit trace.
	 */
	public String getBooleanLiteralExpression(Boolean varBoolean) {

		// Start tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "LanguageSpecificGen",
					"getBooleanLiteralExpression(Boolean state = "
							+ varBoolean + ")", "Method started");
		}

		// If true return true - else return false
		if (varBoolean.booleanValue())
			return "true";

		return "false";
	}

	/**
	 * These three map a model operator to its text in the target language and may throw
	 * IllegalExpressionModel.
	 */
	public abstract String getBinaryMathimaticalOperator(BinaryMathematicalOperator op)
			throws IllegalExpressionModel;

	public abstract String getBinaryLogicalOperator(LogicalBooleanOperator op)
			throws IllegalExpressionModel;

	public abstract String getComparisonOperand(ComparisonOperator op)
			throws IllegalExpressionModel;

	public abstract String getFunctionExpression(FunctionExpression func,
			ArrayList numericParams) throws IllegalExpressionModel;

	/**
	 * Builds a cast of one element of refName's toArray result, followed by the unboxing call from
	 * getTypeValue. For example, index 2, type Integer and refName list give
	 * ((Integer)((list.toArray())[2])).longValue(), so refName must name something with toArray in
	 * the generated code.
	 */
	public String getModelPathFunctionStep(String stepIndex, String variableType,
			String refName) {

		// Start tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "LanguageSpecificGen",
					"getModelPathFunctionStep(String stepIndex = " + stepIndex
							+ ", String type = " + variableType
							+ ", String funcExpression = " + refName + ")",
					"Method started");
		}

		// Return String
		String result = "(("
				+ variableType
				+ ")(("
				+ refName
				+ ".toArray())["
				+ stepIndex
				+ "])"
				+ ")"
				+ getTypeValue(variableType);

		// End tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "LanguageSpecificGen",
					"getModelPathFunctionStep(String stepIndex = " + stepIndex
							+ ", String type = " + variableType
							+ ", String funcExpression = " + refName + ")",
					"Method ended - return value = " + result);
		}

		return result;
	}

	/**
	 * Float unboxes through doubleValue and Integer through longValue, widening in the generated
	 * code. Boolean uses booleanValue. String and any other name, including null, give an empty
	 * suffix.
	 */
	public String getTypeValue(String variableType) {
		if ("Boolean".equals(variableType))
			return ".booleanValue()";
		else if ("Float".equals(variableType))
			return ".doubleValue()";
		else if ("Integer".equals(variableType))
			return ".longValue()";
		else if ("String".equals(variableType))
			return "";

		return "";

	}

	/**
	 * Builds a quoted dotted path of property names from index i to the end of the list, so steps
	 * a and b give "a.b", and an i at or past the end gives just two quotes. Every step from i on
	 * must be a ReferenceStep to a Property, or the casts throw ClassCastException.
	 */
	public String getModelPathReferenceProperties(
			int i, org.eclipse.emf.common.util.EList objSteps) {

		// Start tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "LanguageSpecificGen",
					"getModelPathReferenceProperties(int index = " + i
							+ ", EList steps = " + objSteps + ")",
					"Method started");
		}

		// Return String
		StringBuffer result = new StringBuffer();

		// Referenced object
		Property refObj;
		// Name of object
		String name;

		// The opening quote makes the path a string literal in the generated code; the closing
		// quote is added after the loop.
		result.append("\"");

		// Loop through properties
		for (int j = i; j < objSteps.size(); j++) {

			// Get step
			ReferenceStep propStep = (ReferenceStep) objSteps.get(j);

			// Pull refObj and get name
			refObj = (Property) propStep.getReferencedObject();
			name = refObj.getName();
			refObj.getType().getName();

			// Append to current stack
			result.append(name
					+ ((j < objSteps.size() - 1) && isProperty(objSteps, j + 1) ? "."
							: ""));
		}
		result.append("\"");

		String strResult = result.toString();
		// End tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "LanguageSpecificGen",
					"getModelPathReferenceProperties(int index = "
							+ i
							+ ", EList steps = "
							+ objSteps
							+ ")", "Method ended - return value = "
							+ strResult);
		}

		return strResult;
	}

	/**
	 * Index i must lie inside the list; callers only check i after first testing that a next step
	 * exists.
	 */
	private boolean isStatic(org.eclipse.emf.common.util.EList objSteps, int i) {

		// Start tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "LanguageSpecificGen",
					"isStatic(EList steps = " + objSteps + ", int i = "
							+ i + ")", "Method started");
		}

		// Get step
		Step objStep = (Step) objSteps.get(i);

		// Check static step
		if (objStep instanceof StaticStep) {

			// End tracing
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, "LanguageSpecificGen",
						"isStatic(EList steps = " + objSteps + ", int i = "
								+ i + ")", "Method ended - return value = true");
			}

			// If static step found return true
			return true;
		} else {
			// End tracing
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, "LanguageSpecificGen",
						"isStatic(EList steps = " + objSteps + ", int i = "
								+ i + ")", "Method ended - return value = false");
			}

			// Otherwise return false
			return false;
		}
	}

	/**
	 * True only for a ReferenceStep whose referenced object is a Property. A reference to an
	 * InboundEventDefinition counts as false, so no dot is placed before it.
	 */
	private boolean isProperty(org.eclipse.emf.common.util.EList objSteps, int i) {

		// Start tracing
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
					"LanguageSpecificGen",
					"isProperty(EList steps = " + objSteps + ", int i = "
							+ i + ")", "Method started");
		}

		// Get step
		Step objStep = (Step) objSteps.get(i);

		// Check for property step
		if (objStep instanceof ReferenceStep
				&& ((ReferenceStep) objStep).getReferencedObject() instanceof Property) {

			// End tracing
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, "LanguageSpecificGen",
						"isProperty(EList steps = " + objSteps + ", int i = "
								+ i + ")", "Method ended - return value = true");
			}

			// If property step found return true
			return true;
		} else {
			// End tracing
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, "LanguageSpecificGen",
						"isProperty(EList steps = " + objSteps + ", int i = "
								+ i + ")", "Method ended - return value = false");
			}

			// Otherwise return false
			return false;
		}
	}
}
