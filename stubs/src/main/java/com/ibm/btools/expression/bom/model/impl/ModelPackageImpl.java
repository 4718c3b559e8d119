/*
 * Stand-in for the business modeler's class ModelPackageImpl of its expression model (IDE vendor model, not served). init() builds and
 * registers this stand-in's own EPackage, under its own namespace URI: the expression classes the program creates and
 * reads (literals, comparisons, logical operations, model paths and their reference steps, and the structured opaque
 * expression that holds one in a model), with the factory (ExpressionFactoryImpl) that makes them. Operators are kept
 * by their names, so expressions saved as XMI with a model load back.
 */
package com.ibm.btools.expression.bom.model.impl;

import com.ibm.btools.bom.model.models.impl.ModelsPackageImpl;
import com.ibm.btools.expression.bom.model.StructuredOpaqueExpression;
import com.ibm.btools.expression.model.*;
import org.eclipse.emf.ecore.*;

public class ModelPackageImpl {
	public static final String eNS_URI = "urn:stubs:btools-expression-model";
	private static final EcoreFactory ECORE = EcoreFactory.eINSTANCE;
	private static final EcorePackage TYPES = EcorePackage.eINSTANCE;
	private static EPackage thePackage;

	public static synchronized EPackage init() {
		if (thePackage != null) return thePackage;
		EPackage p = ECORE.createEPackage();
		p.setName("exp");
		p.setNsPrefix("exp");
		p.setNsURI(eNS_URI);
		thePackage = p;

		EClass expression = cls(p, Expression.class, true);
		EClass literal = cls(p, LiteralExpression.class, true, expression);
		attr(cls(p, BooleanLiteralExpression.class, false, literal), "booleanSymbol", TYPES.getEBooleanObject());
		attr(cls(p, IntegerLiteralExpression.class, false, literal), "integerSymbol", TYPES.getEIntegerObject());
		attr(cls(p, RealLiteralExpression.class, false, literal), "realSymbol", TYPES.getEBigDecimal());
		attr(cls(p, StringLiteralExpression.class, false, literal), "stringSymbol", TYPES.getEString());
		attr(cls(p, DurationLiteralExpression.class, false, literal), "durationSymbol", TYPES.getEString());
		attr(cls(p, TimeLiteralExpression.class, false, literal), "timeSymbol", TYPES.getEString());
		EClass binary = cls(p, BinaryOperatorExpression.class, true, expression);
		ref(binary, "firstOperand", expression, false, true);
		ref(binary, "secondOperand", expression, false, true);
		attr(cls(p, ComparisonExpression.class, false, binary), "operator", operator(p, ComparisonOperator.class));
		attr(cls(p, BinaryLogicalBooleanExpression.class, false, binary), "operator", operator(p, LogicalBooleanOperator.class));
		EClass step = cls(p, Step.class, true);
		ref(cls(p, ModelPathExpression.class, false, expression), "steps", step, true, true);
		ref(cls(p, ReferenceStep.class, false, step), "referencedObject", TYPES.getEObject(), false, false);
		EClass valueSpecification = (EClass) ModelsPackageImpl.init().getEClassifier("ValueSpecification");
		ref(cls(p, StructuredOpaqueExpression.class, false, valueSpecification), "expression", expression, false, true);

		p.setEFactoryInstance(new ExpressionFactoryImpl());
		EPackage.Registry.INSTANCE.put(eNS_URI, p);
		return p;
	}

	private static EClass cls(EPackage p, Class instanceClass, boolean isAbstract, EClass... supers) {
		EClass c = ECORE.createEClass();
		c.setName(instanceClass.getSimpleName());
		c.setInstanceClass(instanceClass);
		c.setAbstract(isAbstract);
		for (EClass s : supers) c.getESuperTypes().add(s);
		p.getEClassifiers().add(c);
		return c;
	}

	private static EDataType operator(EPackage p, Class instanceClass) {
		EDataType t = ECORE.createEDataType();
		t.setName(instanceClass.getSimpleName());
		t.setInstanceClass(instanceClass);
		p.getEClassifiers().add(t);
		return t;
	}

	private static void attr(EClass c, String name, EDataType type) {
		EAttribute a = ECORE.createEAttribute();
		a.setName(name);
		a.setEType(type);
		c.getEStructuralFeatures().add(a);
	}

	private static void ref(EClass c, String name, EClass type, boolean many, boolean containment) {
		EReference r = ECORE.createEReference();
		r.setName(name);
		r.setEType(type);
		r.setUpperBound(many ? -1 : 1);
		r.setContainment(containment);
		c.getEStructuralFeatures().add(r);
	}
}
