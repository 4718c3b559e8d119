/*
 * Implements a model object whose one feature is a containment list of store items. The list is
 * built lazily by getStoreItem, and the reflective eGet, eSet, eUnset, eIsSet and eInverseRemove
 * methods route that feature's ID to it. Any other feature ID goes to EObjectImpl.
 */
package com.ibm.btools.dtd.rest.impl;

import com.ibm.btools.dtd.rest.RestPackage;
import com.ibm.btools.dtd.rest.StoreItemType;
import com.ibm.btools.dtd.rest.StoreResourcesType;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Store Resources Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.btools.dtd.rest.impl.StoreResourcesTypeImpl#getStoreItem <em>Store Item</em>}</li>
 * </ul>
 * </p>
 */
public class StoreResourcesTypeImpl extends EObjectImpl implements StoreResourcesType {
	/**
	 * The cached value of the '{@link #getStoreItem() <em>Store Item</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStoreItem()
	 * @ordered
	 */
	protected EList storeItem;

	protected StoreResourcesTypeImpl() {
		super();
	}

	/**
	 * Binds each instance to its metaclass in the package, which reflective access and
	 * serialization read.
	 */
	protected EClass eStaticClass() {
		return RestPackage.Literals.STORE_RESOURCES_TYPE;
	}

	public EList getStoreItem() {
		// The list is created on first access, so storeItem stays null until then. eIsSet reads
		// the field directly so that checking does not force creation.
		if (storeItem == null) {
			// As a containment list, adding an item makes this object the item's container.
			storeItem = new EObjectContainmentEList(StoreItemType.class, this, RestPackage.STORE_RESOURCES_TYPE__STORE_ITEM);
		}
		return storeItem;
	}

	/**
	 * Runs when a contained item is detached, for example by moving it under another container.
	 * basicRemove takes it off the list and adds its notification to msgs.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RestPackage.STORE_RESOURCES_TYPE__STORE_ITEM:
				return ((InternalEList)getStoreItem()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RestPackage.STORE_RESOURCES_TYPE__STORE_ITEM:
				return getStoreItem();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RestPackage.STORE_RESOURCES_TYPE__STORE_ITEM:
				// Replaces the whole contents: the list is cleared, then every element of newValue
				// is added. A newValue that is not a Collection fails with a ClassCastException.
				getStoreItem().clear();
				getStoreItem().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case RestPackage.STORE_RESOURCES_TYPE__STORE_ITEM:
				// Empties the list but keeps the list object.
				getStoreItem().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RestPackage.STORE_RESOURCES_TYPE__STORE_ITEM:
				// An existing but empty list counts as unset, so after eUnset this returns false.
				return storeItem != null && !storeItem.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public static final String COPYRIGHT = "Copyright Example Vendor 2008";

} //StoreResourcesTypeImpl
