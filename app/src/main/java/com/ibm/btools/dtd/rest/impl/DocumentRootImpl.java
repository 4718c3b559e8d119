/*
 * Implements the EMF document root for the rest model: each top-level element slot (component
 * configuration, deployed item, message, metadata, property, deployed resources, store item, store
 * resources) is stored inside the single mixed feature map rather than in a field of its own,
 * keyed by the matching RestPackage feature constant. The mixed map and the two string-to-string
 * maps are created lazily on first access and register with this object under feature IDs 0, 1 and
 * 2. Those IDs must stay in step with the reflective eGet, eSet, eUnset, eIsSet and eInverseRemove
 * switches, which dispatch IDs 0 to 10 to the typed accessors. Any other ID is passed to
 * EObjectImpl.
 */
package com.ibm.btools.dtd.rest.impl;

import com.ibm.btools.dtd.rest.ComponentConfigurationType;
import com.ibm.btools.dtd.rest.DeployedItemType;
import com.ibm.btools.dtd.rest.DeployedResourcesType;
import com.ibm.btools.dtd.rest.DocumentRoot;
import com.ibm.btools.dtd.rest.MessageType;
import com.ibm.btools.dtd.rest.MetadataType;
import com.ibm.btools.dtd.rest.PropertyType;
import com.ibm.btools.dtd.rest.RestPackage;
import com.ibm.btools.dtd.rest.StoreItemType;
import com.ibm.btools.dtd.rest.StoreResourcesType;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Document Root</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.btools.dtd.rest.impl.DocumentRootImpl#getMixed <em>Mixed</em>}</li>
 * <li>{@link com.ibm.btools.dtd.rest.impl.DocumentRootImpl#getXMLNSPrefixMap <em>XMLNS Prefix
 * Map</em>}</li>
 * <li>{@link com.ibm.btools.dtd.rest.impl.DocumentRootImpl#getXSISchemaLocation <em>XSI Schema
 * Location</em>}</li>
 * <li>{@link com.ibm.btools.dtd.rest.impl.DocumentRootImpl#getComponentConfiguration <em>
 * Component Configuration</em>}</li>
 * <li>{@link com.ibm.btools.dtd.rest.impl.DocumentRootImpl#getDeployedItem <em>Deployed Item</em>}
 * </li>
 * <li>{@link com.ibm.btools.dtd.rest.impl.DocumentRootImpl#getDeployedResources <em>Deployed
 * Resources</em>}</li>
 * <li>{@link com.ibm.btools.dtd.rest.impl.DocumentRootImpl#getMessage <em>Message</em>}</li>
 * <li>{@link com.ibm.btools.dtd.rest.impl.DocumentRootImpl#getMetadata <em>Metadata</em>}</li>
 * <li>{@link com.ibm.btools.dtd.rest.impl.DocumentRootImpl#getProperty <em>Property</em>}</li>
 * <li>{@link com.ibm.btools.dtd.rest.impl.DocumentRootImpl#getStoreItem <em>Store Item</em>}</li>
 * <li>{@link com.ibm.btools.dtd.rest.impl.DocumentRootImpl#getStoreResources <em>Store
 * Resources</em>}</li>
 * </ul>
 * </p>
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {
    public static final String COPYRIGHT ="Copyright Example Vendor 2008"; 

	/**
	 * The cached value of the '{@link #getMixed() <em>Mixed</em>}' attribute list.
	 * @see #getMixed()
	 */
	protected FeatureMap mixed;

	/**
	 * The cached value of the '{@link #getXMLNSPrefixMap() <em>XMLNS Prefix Map</em>}' map.
	 * @see #getXMLNSPrefixMap()
	 */
	protected EMap xMLNSPrefixMap;

	/**
	 * The cached value of the '{@link #getXSISchemaLocation() <em>XSI Schema Location</em>}' map.
	 * @see #getXSISchemaLocation()
	 */
	protected EMap xSISchemaLocation;

	/**
	 * Protected, so instances are made from this package or a subclass rather than constructed
	 * freely; the constructor sets no state because every collection is built lazily.
	 */
	protected DocumentRootImpl() {
		super();
	}

	/**
	 * Ties this object to the DOCUMENT_ROOT class so that reflective lookups resolve feature IDs
	 * against that class's features.
	 */
	protected EClass eStaticClass() {
		return RestPackage.Literals.DOCUMENT_ROOT;
	}

	/**
	 * Lazily builds the feature map that holds every element and mixed content; the 0 passed in is
	 * the feature ID the map reports under, matching case 0 in the reflective switches.
	 */
	public FeatureMap getMixed() {
		if (mixed == null) {
			mixed = new BasicFeatureMap(this, 0);
		}
		return mixed;
	}

	/**
	 * Lazily builds an EMF map of string-to-string entries owned by this object under feature ID
	 * 1; changing that number without changing case 1 below would send notifications and inverse
	 * removals to the wrong feature.
	 */
	public EMap getXMLNSPrefixMap() {
		if (xMLNSPrefixMap == null) {
			xMLNSPrefixMap =
				new EcoreEMap(
					EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY,
					EStringToStringMapEntryImpl.class,
					this,
					1);
		}
		return xMLNSPrefixMap;
	}

	/**
	 * Same lazy pattern as the prefix map, but registered under feature ID 2, which case 2 in each
	 * switch relies on.
	 */
	public EMap getXSISchemaLocation() {
		if (xSISchemaLocation == null) {
			xSISchemaLocation =
				new EcoreEMap(
					EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY,
					EStringToStringMapEntryImpl.class,
					this,
					2);
		}
		return xSISchemaLocation;
	}

	/**
	 * Reads the element out of the mixed map rather than a field; the true argument asks EMF to
	 * resolve a proxy, and the result is null when no entry for this feature is present.
	 */
	public ComponentConfigurationType getComponentConfiguration() {
		return (ComponentConfigurationType) getMixed().get(
			RestPackage.Literals.DOCUMENT_ROOT__COMPONENT_CONFIGURATION,
			true);
	}

	/**
	 * Adds the value to the mixed map without firing notifications itself, folding them into the
	 * caller's chain instead; eInverseRemove calls it with null when the child is detached.
	 */
	public NotificationChain basicSetComponentConfiguration(
		ComponentConfigurationType newComponentConfiguration,
		NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(
			RestPackage.Literals.DOCUMENT_ROOT__COMPONENT_CONFIGURATION,
			newComponentConfiguration,
			msgs);
	}

	/**
	 * Replaces the entry for this feature in the mixed map, so setting a new value displaces the
	 * old one instead of adding a second entry, and notifications are sent by the map.
	 */
	public void setComponentConfiguration(
		ComponentConfigurationType newComponentConfiguration) {
		((FeatureMap.Internal) getMixed()).set(
			RestPackage.Literals.DOCUMENT_ROOT__COMPONENT_CONFIGURATION,
			newComponentConfiguration);
	}

	/**
	 * Same mixed-map lookup as getComponentConfiguration, keyed on the deployed-item feature.
	 */
	public DeployedItemType getDeployedItem() {
		return (DeployedItemType) getMixed().get(
			RestPackage.Literals.DOCUMENT_ROOT__DEPLOYED_ITEM,
			true);
	}

	public NotificationChain basicSetDeployedItem(
		DeployedItemType newDeployedItem,
		NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(RestPackage.Literals.DOCUMENT_ROOT__DEPLOYED_ITEM, newDeployedItem, msgs);
	}

	public void setDeployedItem(DeployedItemType newDeployedItem) {
		((FeatureMap.Internal) getMixed()).set(RestPackage.Literals.DOCUMENT_ROOT__DEPLOYED_ITEM, newDeployedItem);
	}

	/**
	 * Returns the message element stored in the mixed map, or null when no message entry exists.
	 */
	public MessageType getMessage() {
		return (MessageType) getMixed().get(RestPackage.Literals.DOCUMENT_ROOT__MESSAGE, true);
	}

	public NotificationChain basicSetMessage(
		MessageType newMessage,
		NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(RestPackage.Literals.DOCUMENT_ROOT__MESSAGE, newMessage, msgs);
	}

	public void setMessage(MessageType newMessage) {
		((FeatureMap.Internal) getMixed()).set(RestPackage.Literals.DOCUMENT_ROOT__MESSAGE, newMessage);
	}

	public MetadataType getMetadata() {
		return (MetadataType) getMixed().get(RestPackage.Literals.DOCUMENT_ROOT__METADATA, true);
	}

	public NotificationChain basicSetMetadata(
		MetadataType newMetadata,
		NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(RestPackage.Literals.DOCUMENT_ROOT__METADATA, newMetadata, msgs);
	}

	public void setMetadata(MetadataType newMetadata) {
		((FeatureMap.Internal) getMixed()).set(RestPackage.Literals.DOCUMENT_ROOT__METADATA, newMetadata);
	}

	public PropertyType getProperty() {
		return (PropertyType) getMixed().get(RestPackage.Literals.DOCUMENT_ROOT__PROPERTY, true);
	}

	public NotificationChain basicSetProperty(
		PropertyType newProperty,
		NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(RestPackage.Literals.DOCUMENT_ROOT__PROPERTY, newProperty, msgs);
	}

	public void setProperty(PropertyType newProperty) {
		((FeatureMap.Internal) getMixed()).set(RestPackage.Literals.DOCUMENT_ROOT__PROPERTY, newProperty);
	}

	public DeployedResourcesType getDeployedResources() {
		return (DeployedResourcesType) getMixed().get(
			RestPackage.Literals.DOCUMENT_ROOT__DEPLOYED_RESOURCES,
			true);
	}

	public NotificationChain basicSetDeployedResources(
		DeployedResourcesType newDeployedResources,
		NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(RestPackage.Literals.DOCUMENT_ROOT__DEPLOYED_RESOURCES, newDeployedResources, msgs);
	}

	public void setDeployedResources(DeployedResourcesType newDeployedResources) {
		((FeatureMap.Internal) getMixed()).set(RestPackage.Literals.DOCUMENT_ROOT__DEPLOYED_RESOURCES, newDeployedResources);
	}

	public StoreItemType getStoreItem() {
		return (StoreItemType) getMixed().get(RestPackage.Literals.DOCUMENT_ROOT__STORE_ITEM, true);
	}

	public NotificationChain basicSetStoreItem(
		StoreItemType newStoreItem,
		NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(RestPackage.Literals.DOCUMENT_ROOT__STORE_ITEM, newStoreItem, msgs);
	}

	public void setStoreItem(StoreItemType newStoreItem) {
		((FeatureMap.Internal) getMixed()).set(RestPackage.Literals.DOCUMENT_ROOT__STORE_ITEM, newStoreItem);
	}

	public StoreResourcesType getStoreResources() {
		return (StoreResourcesType) getMixed().get(
			RestPackage.Literals.DOCUMENT_ROOT__STORE_RESOURCES,
			true);
	}

	public NotificationChain basicSetStoreResources(
		StoreResourcesType newStoreResources,
		NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(RestPackage.Literals.DOCUMENT_ROOT__STORE_RESOURCES, newStoreResources, msgs);
	}

	public void setStoreResources(StoreResourcesType newStoreResources) {
		((FeatureMap.Internal) getMixed()).set(RestPackage.Literals.DOCUMENT_ROOT__STORE_RESOURCES, newStoreResources);
	}

	/**
	 * Called when a contained object is being detached from the other side; each case drops this
	 * root's hold on it so the containment stays consistent on both ends.
	 */
	public NotificationChain eInverseRemove(
		InternalEObject otherEnd,
		int featureID,
		NotificationChain msgs) {
		switch (featureID) {
			case 0 :
				// For the three collections the other end is removed from the list itself, which
				// is why the map is cast to InternalEList to reach basicRemove.
				return ((InternalEList) getMixed()).basicRemove(otherEnd, msgs);
			case 1 :
				return ((InternalEList) getXMLNSPrefixMap()).basicRemove(
					otherEnd,
					msgs);
			case 2 :
				return ((InternalEList) getXSISchemaLocation()).basicRemove(
					otherEnd,
					msgs);
			case 3 :
				// Single-element slots are cleared by passing null through the basic setter, which
				// keeps the removal inside the supplied notification chain.
				return basicSetComponentConfiguration(null, msgs);
			case 4 :
				return basicSetDeployedItem(null, msgs);
			case 5 :
				return basicSetMessage(null, msgs);
			case 6 :
				return basicSetMetadata(null, msgs);
			case 7 :
				return basicSetProperty(null, msgs);
			case 8 :
				return basicSetDeployedResources(null, msgs);
			case 9 :
				return basicSetStoreItem(null, msgs);
			case 10 :
				return basicSetStoreResources(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read; coreType selects between the raw EMF structure and the view handed to
	 * general callers.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0 :
				if (coreType)
					return getMixed();
				// With coreType false the feature map is returned through its wrapper rather than
				// directly.
				return ((FeatureMap.Internal) getMixed()).getWrapper();
			case 1 :
				// Example: eGet(1, true, true) returns the EMap itself, while eGet(1, true, false)
				// returns its java.util.Map view.
				if (coreType)
					return getXMLNSPrefixMap();
				else
					return getXMLNSPrefixMap().map();
			case 2 :
				if (coreType)
					return getXSISchemaLocation();
				else
					return getXSISchemaLocation().map();
			case 3 :
				return getComponentConfiguration();
			case 4 :
				return getDeployedItem();
			case 5 :
				return getMessage();
			case 6 :
				return getMetadata();
			case 7 :
				return getProperty();
			case 8 :
				return getDeployedResources();
			case 9 :
				return getStoreItem();
			case 10 :
				return getStoreResources();
		}
		// IDs outside 0 to 10 are not features of this class and are left to EObjectImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write; each case casts newValue to the feature's type, so a value of the wrong
	 * type fails with a ClassCastException before any state changes.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0 :
				((FeatureMap.Internal) getMixed()).set(newValue);
				return;
			case 1 :
				((EStructuralFeature.Setting) getXMLNSPrefixMap()).set(newValue);
				return;
			case 2 :
				((EStructuralFeature.Setting) getXSISchemaLocation()).set(newValue);
				return;
			case 3 :
				setComponentConfiguration(
					(ComponentConfigurationType) newValue);
				return;
			case 4 :
				setDeployedItem((DeployedItemType) newValue);
				return;
			case 5 :
				setMessage((MessageType) newValue);
				return;
			case 6 :
				setMetadata((MetadataType) newValue);
				return;
			case 7 :
				setProperty((PropertyType) newValue);
				return;
			case 8 :
				setDeployedResources((DeployedResourcesType) newValue);
				return;
			case 9 :
				setStoreItem((StoreItemType) newValue);
				return;
			case 10 :
				setStoreResources((StoreResourcesType) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Reflective reset; collections are emptied in place, while single elements are set to null,
	 * which removes their entry from the mixed map.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0 :
				// Clearing the mixed map also empties every element feature with IDs 3 to 10,
				// since all of them live inside it.
				getMixed().clear();
				return;
			case 1 :
				getXMLNSPrefixMap().clear();
				return;
			case 2 :
				getXSISchemaLocation().clear();
				return;
			case 3 :
				setComponentConfiguration((ComponentConfigurationType) null);
				return;
			case 4 :
				setDeployedItem((DeployedItemType) null);
				return;
			case 5 :
				setMessage((MessageType) null);
				return;
			case 6 :
				setMetadata((MetadataType) null);
				return;
			case 7 :
				setProperty((PropertyType) null);
				return;
			case 8 :
				setDeployedResources((DeployedResourcesType) null);
				return;
			case 9 :
				setStoreItem((StoreItemType) null);
				return;
			case 10 :
				setStoreResources((StoreResourcesType) null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports whether a feature holds a value; cases 0 to 2 read the fields directly so that a
	 * query does not create an empty collection just to test it.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0 :
				// A map created lazily but left empty still counts as unset.
				return mixed != null && !mixed.isEmpty();
			case 1 :
				return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
			case 2 :
				return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
			case 3 :
				// The element cases go through the getters, which build the mixed map if it is
				// missing; an element counts as set only when its entry is present and non-null.
				return getComponentConfiguration() != null;
			case 4 :
				return getDeployedItem() != null;
			case 5 :
				return getMessage() != null;
			case 6 :
				return getMetadata() != null;
			case 7 :
				return getProperty() != null;
			case 8 :
				return getDeployedResources() != null;
			case 9 :
				return getStoreItem() != null;
			case 10 :
				return getStoreResources() != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies keep the plain superclass text, since their content has not been loaded.
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mixed: ");
		// Only the mixed map is printed because it already holds every element value; the two
		// string maps are not included.
		result.append(mixed);
		result.append(')');
		return result.toString();
	}

} //DocumentRootImpl
