package com.ibm.wbimonitor.migration.modelmerge.mappermodel;

import com.ibm.wbimonitor.migration.modelmerge.merger.MonitorModelMerger;
import com.ibm.wbimonitor.migration.modelmerge.metamodel.Equation;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Maps the equations of business measures to monitor model expressions. A field of the workflow
 * event data becomes a path into the event that fires the trigger, written with the #EVENT_NAME#
 * placeholder that the trigger's builder replaces by that event's name.
 */
public class ExpressionMapper {

	private static final Logger logger = Logger.getLogger(MonitorModelMerger.class.getName());

	/** The operators that have a monitor expression, with that expression's operator */
	private static final HashMap OPERATORS = new HashMap();

	static {
		OPERATORS.put("+", "+"); //$NON-NLS-1$ //$NON-NLS-2$
		OPERATORS.put("-", "-"); //$NON-NLS-1$ //$NON-NLS-2$
		OPERATORS.put("*", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		OPERATORS.put("/", "div"); //$NON-NLS-1$ //$NON-NLS-2$
		OPERATORS.put("=", "="); //$NON-NLS-1$ //$NON-NLS-2$
		OPERATORS.put("<>", "!="); //$NON-NLS-1$ //$NON-NLS-2$
		OPERATORS.put("<", "<"); //$NON-NLS-1$ //$NON-NLS-2$
		OPERATORS.put("<=", "<="); //$NON-NLS-1$ //$NON-NLS-2$
		OPERATORS.put(">", ">"); //$NON-NLS-1$ //$NON-NLS-2$
		OPERATORS.put(">=", ">="); //$NON-NLS-1$ //$NON-NLS-2$
		OPERATORS.put("AND", "and"); //$NON-NLS-1$ //$NON-NLS-2$
		OPERATORS.put("OR", "or"); //$NON-NLS-1$ //$NON-NLS-2$
		OPERATORS.put("NOT", "fn:not"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private String invalidCause;

	/**
	 * @return why the last equation checked is not supported
	 */
	public String getInvalidCause() {
		return invalidCause;
	}

	/**
	 * Whether the equation has a monitor expression: each operator is one of OPERATORS and each
	 * field name is an NCName. Otherwise the cause is kept for getInvalidCause.
	 */
	public boolean isSupportedExpression(Equation equation) {
		if (equation.getKind() == Equation.FIELD && !NCNameConverter.isValidNCName(equation.getValue())) {
			invalidCause = Messages.getString("ExpressionMapper.InvalidField") + equation.getValue(); //$NON-NLS-1$
			return false;
		}
		if (equation.getKind() != Equation.OPERATION) {
			return true;
		}
		if (!OPERATORS.containsKey(equation.getValue())) {
			invalidCause = Messages.getString("ExpressionMapper.UnsupportedOperator") + equation.getValue(); //$NON-NLS-1$
			return false;
		}
		Equation[] operands = equation.getOperands();
		for (int i = 0; i < operands.length; i++) {
			if (!isSupportedExpression(operands[i])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Maps a supported equation to a monitor expression. The scope (the process, or the activity
	 * and the name of its events) only decides which event replaces #EVENT_NAME# later, so the
	 * value and the condition of a measure map alike.
	 * 
	 * @param procName the process context, when mapped for the process
	 * @param actName the activity context, when mapped for an activity
	 * @param eventActivityID the name of the activity's events
	 * @param isValue true for a measure's value, false for its condition
	 */
	public String mapEquation(Equation equation, String procName, String actName, String eventActivityID,
			boolean isValue) {
		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(Messages.getString("ExpressionMapper.Mapping") //$NON-NLS-1$
					+ (actName != null ? actName : procName));
		}
		return map(equation);
	}

	private String map(Equation equation) {
		String value = equation.getValue();
		if (equation.getKind() == Equation.FIELD) {
			return "#EVENT_NAME#/EventPointData/wmqwf:" + value; //$NON-NLS-1$
		}
		if (equation.getKind() == Equation.CONSTANT) {
			try {
				new BigDecimal(value);
				return value;
			} catch (NumberFormatException e) {
				return "'" + value.replaceAll("'", "''") + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
		}
		String operator = (String) OPERATORS.get(value);
		Equation[] operands = equation.getOperands();
		if (operands.length == 1) {
			return operator.equals("-") ? "-" + map(operands[0]) : operator + "(" + map(operands[0]) + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		StringBuilder result = new StringBuilder("(").append(map(operands[0])); //$NON-NLS-1$
		for (int i = 1; i < operands.length; i++) {
			result.append(' ').append(operator).append(' ').append(map(operands[i]));
		}
		return result.append(')').toString();
	}
}
