package com.ibm.btools.dtd.rest.impl;

import com.ibm.btools.dtd.rest.PropertyType;
import com.ibm.btools.dtd.rest.RestPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>PropertyType</b></em>'; its features are kept in the object's
 * settings, by the features of {@link RestPackage.Literals}.
 */
public class PropertyTypeImpl extends EObjectImpl implements PropertyType {

	protected PropertyTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return RestPackage.Literals.PROPERTY_TYPE;
	}

	protected int eStaticFeatureCount() {
		return 0;
	}

	public String getName() {
		return ((String)eGet(RestPackage.Literals.PROPERTY_TYPE__NAME));
	}

	public void setName(String value) {
		eSet(RestPackage.Literals.PROPERTY_TYPE__NAME, value);
	}

	public String getValue() {
		return ((String)eGet(RestPackage.Literals.PROPERTY_TYPE__VALUE));
	}

	public void setValue(String value) {
		eSet(RestPackage.Literals.PROPERTY_TYPE__VALUE, value);
	}

} //PropertyTypeImpl
