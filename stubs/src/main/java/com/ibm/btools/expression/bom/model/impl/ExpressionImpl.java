/*
 * Stand-in for the business modeler's expression model implementation classes (IDE vendor model, not served): the base
 * of this stand-in's expression classes, whose class in the stand-in's expression package (ModelPackageImpl) is the
 * one its implementation class <Name>Impl names; each accessor reads or writes its feature reflectively. A duration is
 * an XML Schema duration (P1DT2H), a time is hh:mm:ss.
 */
package com.ibm.btools.expression.bom.model.impl;

import com.ibm.btools.bom.model.artifacts.impl.ElementImpl;
import com.ibm.btools.expression.bom.model.StructuredOpaqueExpression;
import com.ibm.btools.expression.model.*;
import java.math.BigDecimal;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public abstract class ExpressionImpl extends EObjectImpl implements Expression {
	protected ExpressionImpl() {
		eSetClass(eClassOf(getClass()));
	}

	static EClass eClassOf(Class implementation) {
		String name = implementation.getSimpleName();
		return (EClass) ModelPackageImpl.init().getEClassifier(name.substring(0, name.length() - "Impl".length()));
	}

	protected Object get(String feature) { return eGet(eClass().getEStructuralFeature(feature)); }
	protected void set(String feature, Object value) { eSet(eClass().getEStructuralFeature(feature), value); }
	public String getEvaluatesToType() { return null; }
	public Expression copy() { return (Expression) EcoreUtil.copy(this); }
	public Expression getFirstOperand() { return (Expression) get("firstOperand"); }
	public void setFirstOperand(Expression value) { set("firstOperand", value); }
	public Expression getSecondOperand() { return (Expression) get("secondOperand"); }
	public void setSecondOperand(Expression value) { set("secondOperand", value); }

	private Duration duration() {
		try {
			return DatatypeFactory.newInstance().newDuration((String) get("durationSymbol"));
		} catch (javax.xml.datatype.DatatypeConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	private int time(int field) { return Integer.parseInt(((String) get("timeSymbol")).split(":")[field]); }

	public static class BooleanLiteralExpressionImpl extends ExpressionImpl implements BooleanLiteralExpression {
		public Boolean getBooleanSymbol() { return (Boolean) get("booleanSymbol"); }
		public void setBooleanSymbol(Boolean value) { set("booleanSymbol", value); }
	}

	public static class IntegerLiteralExpressionImpl extends ExpressionImpl implements IntegerLiteralExpression {
		public Integer getIntegerSymbol() { return (Integer) get("integerSymbol"); }
		public void setIntegerSymbol(Integer value) { set("integerSymbol", value); }
		public String getNumericSymbol() { return String.valueOf(getIntegerSymbol()); }
	}

	public static class RealLiteralExpressionImpl extends ExpressionImpl implements RealLiteralExpression {
		public BigDecimal getRealSymbol() { return (BigDecimal) get("realSymbol"); }
		public void setRealSymbol(BigDecimal value) { set("realSymbol", value); }
		public String getNumericSymbol() { return String.valueOf(getRealSymbol()); }
	}

	public static class StringLiteralExpressionImpl extends ExpressionImpl implements StringLiteralExpression {
		public String getStringSymbol() { return (String) get("stringSymbol"); }
		public void setStringSymbol(String value) { set("stringSymbol", value); }
	}

	public static class DurationLiteralExpressionImpl extends ExpressionImpl implements DurationLiteralExpression {
		public String getDurationSymbol() { return (String) get("durationSymbol"); }
		public void setDurationSymbol(String value) { set("durationSymbol", value); }
		public int getNumYears() { return super.duration().getYears(); }
		public int getNumMonths() { return super.duration().getMonths(); }
		public int getNumDays() { return super.duration().getDays(); }
		public int getNumHours() { return super.duration().getHours(); }
		public int getNumMinutes() { return super.duration().getMinutes(); }
		public double getNumSeconds() { Number s = super.duration().getField(javax.xml.datatype.DatatypeConstants.SECONDS); return s == null ? 0 : s.doubleValue(); }
	}

	public static class TimeLiteralExpressionImpl extends ExpressionImpl implements TimeLiteralExpression {
		public void setTimeSymbol(String value) { set("timeSymbol", value); }
		public int getHour() { return super.time(0); }
		public int getMinute() { return super.time(1); }
		public int getSecond() { return super.time(2); }
	}

	public static class ComparisonExpressionImpl extends ExpressionImpl implements ComparisonExpression {
		public ComparisonOperator getOperator() { return (ComparisonOperator) get("operator"); }
		public void setOperator(ComparisonOperator value) { set("operator", value); }
	}

	public static class BinaryLogicalBooleanExpressionImpl extends ExpressionImpl implements BinaryLogicalBooleanExpression {
		public LogicalBooleanOperator getOperator() { return (LogicalBooleanOperator) get("operator"); }
		public void setOperator(LogicalBooleanOperator value) { set("operator", value); }
	}

	public static class ModelPathExpressionImpl extends ExpressionImpl implements ModelPathExpression {
		public EList getSteps() { return (EList) get("steps"); }
	}

	public static class ReferenceStepImpl extends EObjectImpl implements ReferenceStep {
		public ReferenceStepImpl() { eSetClass(eClassOf(getClass())); }
		public EObject getReferencedObject() { return (EObject) eGet(eClass().getEStructuralFeature("referencedObject")); }
		public void setReferencedObject(EObject value) { eSet(eClass().getEStructuralFeature("referencedObject"), value); }
	}

	/** The expression a model holds as a value specification (a map's value, a condition). */
	public static class StructuredOpaqueExpressionImpl extends ElementImpl implements StructuredOpaqueExpression {
		public StructuredOpaqueExpressionImpl() { eSetClass(eClassOf(getClass())); }
		public Expression getExpression() { return (Expression) get("expression"); }
		public void setExpression(Expression value) { set("expression", value); }
	}
}
