/*
 * Stand-in for the IDE's EJB and database mapping tooling class RDBSchemaPackageImpl (vendor IDE plug-in, not served): the
 * database model (RDBSchema.xmi) as an EMF package built at its first use, with only the classes and features the program
 * sets and reads: databases with their vendor and tables, schemas, tables with their columns, primary key, constraints and
 * foreign keys, column types. Its objects keep their features as the dynamic settings of their classes.
 */
package com.ibm.etools.rdbschema.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

import com.ibm.etools.rdbschema.RDBSchemaPackage;

public class RDBSchemaPackageImpl extends EPackageImpl implements RDBSchemaPackage {

	public static final RDBSchemaPackage eINSTANCE = new RDBSchemaPackageImpl();

	private RDBSchemaPackageImpl() {
		init(this, "RDBSchema", new RDBSchemaFactoryImpl());
		EClass vendor = type(this, "SQLVendor");
		EClass memberType = type(this, "RDBMemberType");
		attribute(memberType, "name");
		attribute(type(this, "SQLCharacterStringType", memberType), "length");
		EClass column = type(this, "RDBColumn");
		EClass table = type(this, "RDBTable");
		EClass constraint = type(this, "SQLConstraint");
		EClass reference = type(this, "SQLReference");
		EClass foreignKey = type(this, "RDBReferenceByKey");
		EClass database = type(this, "RDBDatabase");
		EClass schema = type(this, "RDBSchema");
		attribute(database, "name");
		reference(database, "domain", vendor, false, false);
		reference(database, "tableGroup", table, true, false);
		attribute(schema, "name");
		reference(schema, "database", database, false, false);
		reference(schema, "tables", table, true, false);
		attribute(column, "name");
		attribute(column, "comments");
		reference(column, "type", memberType, false, true);
		attribute(column, "allowNull").setEType(EcorePackage.Literals.EBOOLEAN);
		attribute(table, "name");
		attribute(table, "comments");
		reference(table, "columns", column, true, true);
		reference(table, "constraints", constraint, true, true);
		reference(table, "primaryKey", reference, false, true);
		reference(table, "foreignKeys", foreignKey, true, true);
		attribute(constraint, "name");
		attribute(constraint, "type");
		for (EClass key : new EClass[] { reference, foreignKey }) {
			attribute(key, "name");
			reference(key, "members", column, true, false);
			reference(key, "constraint", constraint, false, false);
			reference(key, "nameSpace", table, false, false);
		}
		reference(reference, "referenceByKey", foreignKey, true, false);
		reference(foreignKey, "target", reference, false, false);
	}

	public EClass getSQLVendorType() {
		return (EClass) getEClassifier("SQLVendor");
	}

	/** Names the package by the URI it is registered under, with its factory, and registers it. */
	public static void init(EPackageImpl pkg, String name, EFactory factory) {
		pkg.setName(name);
		pkg.setNsPrefix(name);
		pkg.setNsURI(name + ".xmi");
		pkg.setEFactoryInstance(factory);
		EPackage.Registry.INSTANCE.put(pkg.getNsURI(), pkg);
	}

	/** A class of the package, with its super types. */
	public static EClass type(EPackage pkg, String name, EClassifier... superTypes) {
		EClass type = EcoreFactory.eINSTANCE.createEClass();
		type.setName(name);
		for (EClassifier superType : superTypes)
			type.getESuperTypes().add((EClass) superType);
		pkg.getEClassifiers().add(type);
		return type;
	}

	/** A text attribute of the class. */
	public static EAttribute attribute(EClass type, String name) {
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(EcorePackage.Literals.ESTRING);
		type.getEStructuralFeatures().add(attribute);
		return attribute;
	}

	public static EReference reference(EClass type, String name, EClass target, boolean many, boolean containment) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(target);
		reference.setUpperBound(many ? -1 : 1);
		reference.setContainment(containment);
		type.getEStructuralFeatures().add(reference);
		return reference;
	}
}
