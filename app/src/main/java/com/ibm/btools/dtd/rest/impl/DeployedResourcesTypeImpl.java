package com.ibm.btools.dtd.rest.impl;

import com.ibm.btools.dtd.rest.DeployedResourcesType;
import com.ibm.btools.dtd.rest.RestPackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>DeployedResourcesType</b></em>'; its features are kept in the object's
 * settings, by the features of {@link RestPackage.Literals}.
 */
public class DeployedResourcesTypeImpl extends EObjectImpl implements DeployedResourcesType {

	protected DeployedResourcesTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return RestPackage.Literals.DEPLOYED_RESOURCES_TYPE;
	}

	protected int eStaticFeatureCount() {
		return 0;
	}

	public EList getDeployedItem() {
		return ((EList)eGet(RestPackage.Literals.DEPLOYED_RESOURCES_TYPE__DEPLOYED_ITEM));
	}

} //DeployedResourcesTypeImpl
