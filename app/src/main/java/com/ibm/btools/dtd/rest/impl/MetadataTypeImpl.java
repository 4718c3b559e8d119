package com.ibm.btools.dtd.rest.impl;

import com.ibm.btools.dtd.rest.MetadataType;
import com.ibm.btools.dtd.rest.RestPackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>MetadataType</b></em>'; its features are kept in the object's
 * settings, by the features of {@link RestPackage.Literals}.
 */
public class MetadataTypeImpl extends EObjectImpl implements MetadataType {

	protected MetadataTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return RestPackage.Literals.METADATA_TYPE;
	}

	protected int eStaticFeatureCount() {
		return 0;
	}

	public EList getProperty() {
		return ((EList)eGet(RestPackage.Literals.METADATA_TYPE__PROPERTY));
	}

} //MetadataTypeImpl
