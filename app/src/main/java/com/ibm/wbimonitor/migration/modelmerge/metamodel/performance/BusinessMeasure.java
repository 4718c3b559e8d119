package com.ibm.wbimonitor.migration.modelmerge.metamodel.performance;

import com.ibm.wbimonitor.migration.modelmerge.metamodel.Equation;

/**
 * A business measure of a process template: its value (expression), the condition under which it
 * is taken, and the location, the points of the process where it is taken.
 */
public class BusinessMeasure {

	private final String name;
	private final MeasureType type;
	private final Equation expression;
	private final Equation condition;
	private final Location location;

	/**
	 * @param expression the value, or null
	 * @param condition the condition, or null when the value is always taken
	 * @param location where the value is taken, or null
	 */
	public BusinessMeasure(String name, MeasureType type, Equation expression, Equation condition,
			Location location) {
		this.name = name;
		this.type = type;
		this.expression = expression;
		this.condition = condition;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public MeasureType getType() {
		return type;
	}

	public Equation getExpression() {
		return expression;
	}

	public Equation getCondition() {
		return condition;
	}

	public Location getLocation() {
		return location;
	}
}
