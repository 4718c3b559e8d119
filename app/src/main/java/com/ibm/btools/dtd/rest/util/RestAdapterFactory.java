package com.ibm.btools.dtd.rest.util;

import com.ibm.btools.dtd.rest.ComponentConfigurationType;
import com.ibm.btools.dtd.rest.DeployedItemType;
import com.ibm.btools.dtd.rest.DeployedResourcesType;
import com.ibm.btools.dtd.rest.DocumentRoot;
import com.ibm.btools.dtd.rest.IncludeType;
import com.ibm.btools.dtd.rest.MessageType;
import com.ibm.btools.dtd.rest.MetadataType;
import com.ibm.btools.dtd.rest.PropertyType;
import com.ibm.btools.dtd.rest.RestPackage;
import com.ibm.btools.dtd.rest.ServerResourcesType;
import com.ibm.btools.dtd.rest.StoreItemType;
import com.ibm.btools.dtd.rest.StoreResourcesType;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.btools.dtd.rest.RestPackage
 */
public class RestAdapterFactory extends AdapterFactoryImpl {
	public static final String COPYRIGHT = "Copyright Example Vendor 2008";

	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected static RestPackage modelPackage;

	/**
	 * modelPackage is static and shared by every factory and subclass. The first constructor to
	 * run fills it from RestPackage.eINSTANCE, and later ones leave it as it is.
	 */
	public RestAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = RestPackage.eINSTANCE;
		}
	}

	/**
	 * Returns true for the package itself or for any EObject whose class is defined directly in
	 * this package. Other notifiers, and EObjects of other packages, including subclasses defined
	 * elsewhere, return false.
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected RestSwitch modelSwitch =
		new RestSwitch() {
			// Each case hands back whatever the matching createXXX method returns. A null result
			// makes RestSwitch fall through to defaultCase and so to createEObjectAdapter.
			// Subclasses supply real adapters by overriding the create methods, not these cases.
			public Object caseComponentConfigurationType(ComponentConfigurationType object) {
				return createComponentConfigurationTypeAdapter();
			}
			public Object caseDeployedItemType(DeployedItemType object) {
				return createDeployedItemTypeAdapter();
			}
			public Object caseDeployedResourcesType(DeployedResourcesType object) {
				return createDeployedResourcesTypeAdapter();
			}
			public Object caseDocumentRoot(DocumentRoot object) {
				return createDocumentRootAdapter();
			}
			public Object caseIncludeType(IncludeType object) {
				return createIncludeTypeAdapter();
			}
			public Object caseMessageType(MessageType object) {
				return createMessageTypeAdapter();
			}
			public Object caseMetadataType(MetadataType object) {
				return createMetadataTypeAdapter();
			}
			public Object casePropertyType(PropertyType object) {
				return createPropertyTypeAdapter();
			}
			public Object caseServerResourcesType(ServerResourcesType object) {
				return createServerResourcesTypeAdapter();
			}
			public Object caseStoreItemType(StoreItemType object) {
				return createStoreItemTypeAdapter();
			}
			public Object caseStoreResourcesType(StoreResourcesType object) {
				return createStoreResourcesTypeAdapter();
			}
			public Object defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	public Adapter createAdapter(Notifier target) {
		// The cast assumes the target is an EObject; any other Notifier throws ClassCastException.
		// Because every create method here returns null, an unmodified factory always returns null
		// from this method.
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.dtd.rest.ComponentConfigurationType <em>Component Configuration Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.dtd.rest.ComponentConfigurationType
	 */
	public Adapter createComponentConfigurationTypeAdapter() {
		// Null means no adapter for this class. The switch then tries defaultCase, so
		// createEObjectAdapter is asked next.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.dtd.rest.DeployedItemType <em>Deployed Item Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.dtd.rest.DeployedItemType
	 */
	public Adapter createDeployedItemTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.dtd.rest.DeployedResourcesType <em>Deployed Resources Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.dtd.rest.DeployedResourcesType
	 */
	public Adapter createDeployedResourcesTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.dtd.rest.DocumentRoot <em>Document Root</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.dtd.rest.DocumentRoot
	 */
	public Adapter createDocumentRootAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.dtd.rest.IncludeType <em>Include Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.dtd.rest.IncludeType
	 */
	public Adapter createIncludeTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.dtd.rest.MessageType <em>Message Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.dtd.rest.MessageType
	 */
	public Adapter createMessageTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.dtd.rest.MetadataType <em>Metadata Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.dtd.rest.MetadataType
	 */
	public Adapter createMetadataTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.dtd.rest.PropertyType <em>Property Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.dtd.rest.PropertyType
	 */
	public Adapter createPropertyTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.dtd.rest.ServerResourcesType <em>Server Resources Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.dtd.rest.ServerResourcesType
	 */
	public Adapter createServerResourcesTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.dtd.rest.StoreItemType <em>Store Item Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.dtd.rest.StoreItemType
	 */
	public Adapter createStoreItemTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.dtd.rest.StoreResourcesType <em>Store Resources Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.dtd.rest.StoreResourcesType
	 */
	public Adapter createStoreResourcesTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// This is the last fallback for every object, so a null here is what createAdapter
		// returns.
		return null;
	}

}
