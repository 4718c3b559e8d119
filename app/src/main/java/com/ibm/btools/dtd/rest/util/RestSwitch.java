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

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.ibm.btools.dtd.rest.RestPackage
 */
public class RestSwitch {
	public static final String COPYRIGHT = "Copyright Example Vendor 2008";
        
        /**
         * The cached model package
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         */
        protected static RestPackage modelPackage;

        /**
         * Creates an instance of the switch.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         */
        public RestSwitch() {
                // modelPackage is static and shared by all switches, including the one inside
                // RestAdapterFactory. It is set from RestPackage.eINSTANCE only if no earlier
                // instance has already set it.
                if (modelPackage == null) {
                        modelPackage = RestPackage.eINSTANCE;
                }
        }

        /**
         * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @return the first non-null result returned by a <code>caseXXX</code> call.
         */
        public Object doSwitch(EObject theEObject) {
                // Dispatch starts from the object's own class, so theEObject must not be null.
                return doSwitch(theEObject.eClass(), theEObject);
        }

        /**
         * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @return the first non-null result returned by a <code>caseXXX</code> call.
         */
        protected Object doSwitch(EClass theEClass, EObject theEObject) {
                // Classes defined in this package are dispatched by classifier ID. A class from
                // another package climbs through its first supertype only, one level per call. For
                // example, a class whose first supertype is StoreItemType reaches
                // caseStoreItemType. A chain that ends without meeting this package goes to
                // defaultCase, and supertypes after the first are never tried.
                if (theEClass.eContainer() == modelPackage) {
                        return doSwitch(theEClass.getClassifierID(), theEObject);
                }
                else {
                        List eSuperTypes = theEClass.getESuperTypes();
                        return
                                eSuperTypes.isEmpty() ?
                                        defaultCase(theEObject) :
                                        doSwitch((EClass)eSuperTypes.get(0), theEObject);
                }
        }

        /**
         * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @return the first non-null result returned by a <code>caseXXX</code> call.
         */
        protected Object doSwitch(int classifierID, EObject theEObject) {
                // None of the cases below try a supertype of their own, so after a class's own
                // case the only fallback is defaultCase. The case labels depend on the RestPackage
                // constants matching the IDs that getClassifierID returns.
                switch (classifierID) {
                        case RestPackage.COMPONENT_CONFIGURATION_TYPE: {
                                // The cast assumes the object's Java class implements the
                                // interface for this classifier ID. An object that does not fails
                                // here with ClassCastException.
                                ComponentConfigurationType componentConfigurationType = (ComponentConfigurationType)theEObject;
                                Object result = caseComponentConfigurationType(componentConfigurationType);
                                // A null from the specific case falls through to defaultCase. With
                                // the default implementations both return null, so doSwitch
                                // returns null.
                                if (result == null) result = defaultCase(theEObject);
                                return result;
                        }
                        case RestPackage.DEPLOYED_ITEM_TYPE: {
                                DeployedItemType deployedItemType = (DeployedItemType)theEObject;
                                Object result = caseDeployedItemType(deployedItemType);
                                if (result == null) result = defaultCase(theEObject);
                                return result;
                        }
                        case RestPackage.DEPLOYED_RESOURCES_TYPE: {
                                DeployedResourcesType deployedResourcesType = (DeployedResourcesType)theEObject;
                                Object result = caseDeployedResourcesType(deployedResourcesType);
                                if (result == null) result = defaultCase(theEObject);
                                return result;
                        }
                        case RestPackage.DOCUMENT_ROOT: {
                                DocumentRoot documentRoot = (DocumentRoot)theEObject;
                                Object result = caseDocumentRoot(documentRoot);
                                if (result == null) result = defaultCase(theEObject);
                                return result;
                        }
                        case RestPackage.INCLUDE_TYPE: {
                                IncludeType includeType = (IncludeType)theEObject;
                                Object result = caseIncludeType(includeType);
                                if (result == null) result = defaultCase(theEObject);
                                return result;
                        }
                        case RestPackage.MESSAGE_TYPE: {
                                MessageType messageType = (MessageType)theEObject;
                                Object result = caseMessageType(messageType);
                                if (result == null) result = defaultCase(theEObject);
                                return result;
                        }
                        case RestPackage.METADATA_TYPE: {
                                MetadataType metadataType = (MetadataType)theEObject;
                                Object result = caseMetadataType(metadataType);
                                if (result == null) result = defaultCase(theEObject);
                                return result;
                        }
                        case RestPackage.PROPERTY_TYPE: {
                                PropertyType propertyType = (PropertyType)theEObject;
                                Object result = casePropertyType(propertyType);
                                if (result == null) result = defaultCase(theEObject);
                                return result;
                        }
                        case RestPackage.SERVER_RESOURCES_TYPE: {
                                ServerResourcesType serverResourcesType = (ServerResourcesType)theEObject;
                                Object result = caseServerResourcesType(serverResourcesType);
                                if (result == null) result = defaultCase(theEObject);
                                return result;
                        }
                        case RestPackage.STORE_ITEM_TYPE: {
                                StoreItemType storeItemType = (StoreItemType)theEObject;
                                Object result = caseStoreItemType(storeItemType);
                                if (result == null) result = defaultCase(theEObject);
                                return result;
                        }
                        case RestPackage.STORE_RESOURCES_TYPE: {
                                StoreResourcesType storeResourcesType = (StoreResourcesType)theEObject;
                                Object result = caseStoreResourcesType(storeResourcesType);
                                if (result == null) result = defaultCase(theEObject);
                                return result;
                        }
                        // Any ID without a case, including one added to RestPackage and not listed
                        // here, goes straight to defaultCase.
                        default: return defaultCase(theEObject);
                }
        }

        /**
         * Returns the result of interpreting the object as an instance of '<em>Component Configuration Type</em>'.
         * <!-- begin-user-doc -->
         * This implementation returns null;
         * returning a non-null result will terminate the switch.
         * <!-- end-user-doc -->
         * @return the result of interpreting the object as an instance of '<em>Component Configuration Type</em>'.
         * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
         */
        public Object caseComponentConfigurationType(ComponentConfigurationType object) {
                // Override in a subclass. Any non-null value ends the switch and becomes the
                // result of doSwitch, and defaultCase is not called.
                return null;
        }

        /**
         * Returns the result of interpreting the object as an instance of '<em>Deployed Item Type</em>'.
         * <!-- begin-user-doc -->
         * This implementation returns null;
         * returning a non-null result will terminate the switch.
         * <!-- end-user-doc -->
         * @return the result of interpreting the object as an instance of '<em>Deployed Item Type</em>'.
         * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
         */
        public Object caseDeployedItemType(DeployedItemType object) {
                // Same rule as the other cases: null passes the object on to defaultCase.
                return null;
        }

        /**
         * Returns the result of interpreting the object as an instance of '<em>Deployed Resources Type</em>'.
         * <!-- begin-user-doc -->
         * This implementation returns null;
         * returning a non-null result will terminate the switch.
         * <!-- end-user-doc -->
         * @return the result of interpreting the object as an instance of '<em>Deployed Resources Type</em>'.
         * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
         */
        public Object caseDeployedResourcesType(DeployedResourcesType object) {
                return null;
        }

        /**
         * Returns the result of interpreting the object as an instance of '<em>Document Root</em>'.
         * <!-- begin-user-doc -->
         * This implementation returns null;
         * returning a non-null result will terminate the switch.
         * <!-- end-user-doc -->
         * @return the result of interpreting the object as an instance of '<em>Document Root</em>'.
         * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
         */
        public Object caseDocumentRoot(DocumentRoot object) {
                return null;
        }

        /**
         * Returns the result of interpreting the object as an instance of '<em>Include Type</em>'.
         * <!-- begin-user-doc -->
         * This implementation returns null;
         * returning a non-null result will terminate the switch.
         * <!-- end-user-doc -->
         * @return the result of interpreting the object as an instance of '<em>Include Type</em>'.
         * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
         */
        public Object caseIncludeType(IncludeType object) {
                return null;
        }

        /**
         * Returns the result of interpreting the object as an instance of '<em>Message Type</em>'.
         * <!-- begin-user-doc -->
         * This implementation returns null;
         * returning a non-null result will terminate the switch.
         * <!-- end-user-doc -->
         * @return the result of interpreting the object as an instance of '<em>Message Type</em>'.
         * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
         */
        public Object caseMessageType(MessageType object) {
                return null;
        }

        /**
         * Returns the result of interpreting the object as an instance of '<em>Metadata Type</em>'.
         * <!-- begin-user-doc -->
         * This implementation returns null;
         * returning a non-null result will terminate the switch.
         * <!-- end-user-doc -->
         * @return the result of interpreting the object as an instance of '<em>Metadata Type</em>'.
         * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
         */
        public Object caseMetadataType(MetadataType object) {
                return null;
        }

        /**
         * Returns the result of interpreting the object as an instance of '<em>Property Type</em>'.
         * <!-- begin-user-doc -->
         * This implementation returns null;
         * returning a non-null result will terminate the switch.
         * <!-- end-user-doc -->
         * @return the result of interpreting the object as an instance of '<em>Property Type</em>'.
         * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
         */
        public Object casePropertyType(PropertyType object) {
                return null;
        }

        /**
         * Returns the result of interpreting the object as an instance of '<em>Server Resources Type</em>'.
         * <!-- begin-user-doc -->
         * This implementation returns null;
         * returning a non-null result will terminate the switch.
         * <!-- end-user-doc -->
         * @return the result of interpreting the object as an instance of '<em>Server Resources Type</em>'.
         * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
         */
        public Object caseServerResourcesType(ServerResourcesType object) {
                return null;
        }

        /**
         * Returns the result of interpreting the object as an instance of '<em>Store Item Type</em>'.
         * <!-- begin-user-doc -->
         * This implementation returns null;
         * returning a non-null result will terminate the switch.
         * <!-- end-user-doc -->
         * @return the result of interpreting the object as an instance of '<em>Store Item Type</em>'.
         * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
         */
        public Object caseStoreItemType(StoreItemType object) {
                return null;
        }

        /**
         * Returns the result of interpreting the object as an instance of '<em>Store Resources Type</em>'.
         * <!-- begin-user-doc -->
         * This implementation returns null;
         * returning a non-null result will terminate the switch.
         * <!-- end-user-doc -->
         * @return the result of interpreting the object as an instance of '<em>Store Resources Type</em>'.
         * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
         */
        public Object caseStoreResourcesType(StoreResourcesType object) {
                return null;
        }

        /**
         * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
         * <!-- begin-user-doc -->
         * This implementation returns null;
         * returning a non-null result will terminate the switch, but this is the last case anyway.
         * <!-- end-user-doc -->
         * @param object the target of the switch.
         * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
         * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
         */
        public Object defaultCase(EObject object) {
                // Every path through the switch ends here when the earlier cases return null, and
                // whatever this returns, null included, is the result of doSwitch.
                return null;
        }

} //RestSwitch
