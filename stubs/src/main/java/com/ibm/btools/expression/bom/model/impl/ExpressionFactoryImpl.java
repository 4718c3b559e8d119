/*
 * Stand-in for the business modeler's expression model factories (IDE vendor model, not served): the factory of this
 * stand-in's expression package (ModelPackageImpl). It makes each class as its implementation class in ExpressionImpl;
 * an operator is written as its name and read back as the operator constant of that name.
 */
package com.ibm.btools.expression.bom.model.impl;

import com.ibm.btools.expression.bom.model.StructuredOpaqueExpression;
import com.ibm.btools.expression.model.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class ExpressionFactoryImpl extends EFactoryImpl implements ModelFactory, com.ibm.btools.expression.bom.model.ModelFactory {
	public EObject create(EClass eClass) {
		try {
			return (EObject) Class.forName(ExpressionImpl.class.getName() + "$" + eClass.getName() + "Impl").getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier", e);
		}
	}

	public String convertToString(EDataType type, Object value) {
		return type.getInstanceClass().getPackageName().equals(ModelFactory.class.getPackageName()) ? String.valueOf(value) : super.convertToString(type, value);
	}

	public Object createFromString(EDataType type, String literal) {
		if (!type.getInstanceClass().getPackageName().equals(ModelFactory.class.getPackageName())) return super.createFromString(type, literal);
		try {
			for (Field f : type.getInstanceClass().getFields()) {
				if (Modifier.isStatic(f.getModifiers()) && String.valueOf(f.get(null)).equals(literal)) return f.get(null);
			}
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException(literal, e);
		}
		throw new IllegalArgumentException("No " + type.getName() + " named " + literal);
	}

	private EObject create(String className) {
		return create((EClass) ModelPackageImpl.init().getEClassifier(className));
	}

	public BinaryLogicalBooleanExpression createBinaryLogicalBooleanExpression() { return (BinaryLogicalBooleanExpression) create("BinaryLogicalBooleanExpression"); }
	public BooleanLiteralExpression createBooleanLiteralExpression() { return (BooleanLiteralExpression) create("BooleanLiteralExpression"); }
	public ComparisonExpression createComparisonExpression() { return (ComparisonExpression) create("ComparisonExpression"); }
	public DurationLiteralExpression createDurationLiteralExpression() { return (DurationLiteralExpression) create("DurationLiteralExpression"); }
	public IntegerLiteralExpression createIntegerLiteralExpression() { return (IntegerLiteralExpression) create("IntegerLiteralExpression"); }
	public ModelPathExpression createModelPathExpression() { return (ModelPathExpression) create("ModelPathExpression"); }
	public RealLiteralExpression createRealLiteralExpression() { return (RealLiteralExpression) create("RealLiteralExpression"); }
	public ReferenceStep createReferenceStep() { return (ReferenceStep) create("ReferenceStep"); }
	public StringLiteralExpression createStringLiteralExpression() { return (StringLiteralExpression) create("StringLiteralExpression"); }
	public TimeLiteralExpression createTimeLiteralExpression() { return (TimeLiteralExpression) create("TimeLiteralExpression"); }
	public StructuredOpaqueExpression createStructuredOpaqueExpression() { return (StructuredOpaqueExpression) create("StructuredOpaqueExpression"); }
}
