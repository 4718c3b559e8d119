package com.ibm.btools.dtd.rest.impl;

import com.ibm.btools.dtd.rest.ComponentConfigurationType;
import com.ibm.btools.dtd.rest.DeployedItemType;
import com.ibm.btools.dtd.rest.DeployedResourcesType;
import com.ibm.btools.dtd.rest.DeploymentItemState;
import com.ibm.btools.dtd.rest.DocumentRoot;
import com.ibm.btools.dtd.rest.IncludeType;
import com.ibm.btools.dtd.rest.MessageSeverity;
import com.ibm.btools.dtd.rest.MessageType;
import com.ibm.btools.dtd.rest.MetadataType;
import com.ibm.btools.dtd.rest.PropertyType;
import com.ibm.btools.dtd.rest.RestFactory;
import com.ibm.btools.dtd.rest.RestPackage;
import com.ibm.btools.dtd.rest.ServerResourcesType;
import com.ibm.btools.dtd.rest.ServerType;
import com.ibm.btools.dtd.rest.StoreItemFileType;
import com.ibm.btools.dtd.rest.StoreItemType;
import com.ibm.btools.dtd.rest.StoreResourcesType;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class RestPackageImpl extends EPackageImpl implements RestPackage {
	public static final String		COPYRIGHT		= "Copyright IBM Corporation 2008."; //$NON-NLS-1$

	/**
	 * Creates the package with its namespace URI and factory. The initialized,
	 * registered instance is obtained through {@link #init()}.
	 * @see #init()
	 */
	private RestPackageImpl() {
		super("http://rest.dtd.btools.ibm.com", RestFactory.eINSTANCE); //$NON-NLS-1$
	}
	/**
	 * <!-- begin-user-doc --> A flag indicating if the package contents have been initialized exactly once. 
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean	isInited	= false;

	/**
	 * <!-- begin-user-doc --> This method is used to initialize {@link RestPackage#eINSTANCE} when that field is accessed. Clients should not invoke it directly. Instead, they should simply access that field to
	 * obtain the package. <!-- end-user-doc -->
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static RestPackage init() {
		if (isInited)
			return(RestPackage)EPackage.Registry.INSTANCE.getEPackage("http://rest.dtd.btools.ibm.com"); //$NON-NLS-1$

		// Obtain or create and register package
		RestPackageImpl theRestPackage = (RestPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://rest.dtd.btools.ibm.com") instanceof RestPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
		.getEPackage("http://rest.dtd.btools.ibm.com") //$NON-NLS-1$
				: new RestPackageImpl());

		isInited = true;

		// Obtain or create and register interdependencies
		XMLTypePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theRestPackage.createPackageContents();

		// Initialize created meta-data
		theRestPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theRestPackage.freeze();

		return theRestPackage;
	}

	private EClass	componentConfigurationTypeEClass	= null;

	private EClass	deployedItemTypeEClass	= null;

	private EClass	deployedResourcesTypeEClass	= null;

	private EClass	documentRootEClass	= null;

	private EClass	includeTypeEClass	= null;

	private EClass	messageTypeEClass	= null;

	private EClass	metadataTypeEClass	= null;

	private EClass	propertyTypeEClass	= null;

	private EClass	serverResourcesTypeEClass	= null;

	private EClass	storeItemTypeEClass	= null;

	private EClass	storeResourcesTypeEClass	= null;

	private EEnum		deploymentItemStateEEnum	= null;

	private EEnum		messageSeverityEEnum	= null;

	private EEnum		serverTypeEEnum	= null;

	private EEnum		storeItemFileTypeEEnum	= null;

	private EDataType	deploymentItemStateObjectEDataType	= null;

	private EDataType	messageSeverityObjectEDataType	= null;

	private EDataType	serverTypeObjectEDataType	= null;

	private EDataType	storeItemFileTypeObjectEDataType	= null;

	public EClass getComponentConfigurationType() {
		return componentConfigurationTypeEClass;
	}

	public EReference getComponentConfigurationType_ServerResources() {
		return(EReference)componentConfigurationTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getComponentConfigurationType_Include() {
		return(EReference)componentConfigurationTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getComponentConfigurationType_Type() {
		return(EAttribute)componentConfigurationTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDeployedItemType() {
		return deployedItemTypeEClass;
	}

	public EReference getDeployedItemType_Metadata() {
		return(EReference)deployedItemTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDeployedItemType_Message() {
		return(EReference)deployedItemTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDeployedItemType_AppName() {
		return(EAttribute)deployedItemTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDeployedItemType_Id() {
		return(EAttribute)deployedItemTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDeployedItemType_ModuleName() {
		return(EAttribute)deployedItemTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDeployedItemType_Progress() {
		return(EAttribute)deployedItemTypeEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getDeployedItemType_ProgressErrorCode() {
		return(EAttribute)deployedItemTypeEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getDeployedItemType_ProgressMessage() {
		return(EAttribute)deployedItemTypeEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getDeployedItemType_State() {
		return(EAttribute)deployedItemTypeEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getDeployedItemType_Uri() {
		return(EAttribute)deployedItemTypeEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getDeployedItemType_Version() {
		return(EAttribute)deployedItemTypeEClass.getEStructuralFeatures().get(10);
	}

	public EClass getDeployedResourcesType() {
		return deployedResourcesTypeEClass;
	}

	public EReference getDeployedResourcesType_DeployedItem() {
		return(EReference)deployedResourcesTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	public EAttribute getDocumentRoot_Mixed() {
		return(EAttribute)documentRootEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDocumentRoot_XMLNSPrefixMap() {
		return(EReference)documentRootEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDocumentRoot_XSISchemaLocation() {
		return(EReference)documentRootEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDocumentRoot_ComponentConfiguration() {
		return(EReference)documentRootEClass.getEStructuralFeatures().get(3);
	}

	public EReference getDocumentRoot_DeployedItem() {
		return(EReference)documentRootEClass.getEStructuralFeatures().get(4);
	}

	public EReference getDocumentRoot_Message() {
		return(EReference)documentRootEClass.getEStructuralFeatures().get(5);
	}

	public EReference getDocumentRoot_Metadata() {
		return(EReference)documentRootEClass.getEStructuralFeatures().get(6);
	}

	public EReference getDocumentRoot_Property() {
		return(EReference)documentRootEClass.getEStructuralFeatures().get(7);
	}

	public EReference getDocumentRoot_DeployedResources() {
		return(EReference)documentRootEClass.getEStructuralFeatures().get(8);
	}

	public EReference getDocumentRoot_StoreItem() {
		return(EReference)documentRootEClass.getEStructuralFeatures().get(9);
	}

	public EReference getDocumentRoot_StoreResources() {
		return(EReference)documentRootEClass.getEStructuralFeatures().get(10);
	}

	public EClass getIncludeType() {
		return includeTypeEClass;
	}

	public EAttribute getIncludeType_Uri() {
		return(EAttribute)includeTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getMessageType() {
		return messageTypeEClass;
	}

	public EAttribute getMessageType_Character() {
		return(EAttribute)messageTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMessageType_Description() {
		return(EAttribute)messageTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getMessageType_Folder() {
		return(EAttribute)messageTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getMessageType_Id() {
		return(EAttribute)messageTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getMessageType_Location() {
		return(EAttribute)messageTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getMessageType_Resource() {
		return(EAttribute)messageTypeEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getMessageType_Severity() {
		return(EAttribute)messageTypeEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getMessageType_Tag() {
		return(EAttribute)messageTypeEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getMessageType_Time() {
		return(EAttribute)messageTypeEClass.getEStructuralFeatures().get(8);
	}

	public EClass getMetadataType() {
		return metadataTypeEClass;
	}

	public EReference getMetadataType_Property() {
		return(EReference)metadataTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPropertyType() {
		return propertyTypeEClass;
	}

	public EAttribute getPropertyType_Name() {
		return(EAttribute)propertyTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPropertyType_Value() {
		return(EAttribute)propertyTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getServerResourcesType() {
		return serverResourcesTypeEClass;
	}

	public EAttribute getServerResourcesType_ApplicationPort() {
		return(EAttribute)serverResourcesTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getServerResourcesType_Development() {
		return(EAttribute)serverResourcesTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getServerResourcesType_Uri() {
		return(EAttribute)serverResourcesTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getStoreItemType() {
		return storeItemTypeEClass;
	}

	public EAttribute getStoreItemType_FileName() {
		return(EAttribute)storeItemTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getStoreItemType_Type() {
		return(EAttribute)storeItemTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getStoreItemType_Uri() {
		return(EAttribute)storeItemTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getStoreResourcesType() {
		return storeResourcesTypeEClass;
	}

	public EReference getStoreResourcesType_StoreItem() {
		return(EReference)storeResourcesTypeEClass.getEStructuralFeatures().get(0);
	}

	public EEnum getDeploymentItemState() {
		return deploymentItemStateEEnum;
	}

	public EEnum getMessageSeverity() {
		return messageSeverityEEnum;
	}

	public EEnum getServerType() {
		return serverTypeEEnum;
	}

	public EEnum getStoreItemFileType() {
		return storeItemFileTypeEEnum;
	}

	public EDataType getDeploymentItemStateObject() {
		return deploymentItemStateObjectEDataType;
	}

	public EDataType getMessageSeverityObject() {
		return messageSeverityObjectEDataType;
	}

	public EDataType getServerTypeObject() {
		return serverTypeObjectEDataType;
	}

	public EDataType getStoreItemFileTypeObject() {
		return storeItemFileTypeObjectEDataType;
	}

	public RestFactory getRestFactory() {
		return(RestFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> A flag indicating if the package contents have been created exactly once. 
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean	isCreated	= false;

	/**
	 * <!-- begin-user-doc --> Creates the meta-model objects for the package. This method is guarded to have no effect on any invocation after the first that returns without error. <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		componentConfigurationTypeEClass = createEClass(0);
		createEReference(componentConfigurationTypeEClass, 0);
		createEReference(componentConfigurationTypeEClass, 1);
		createEAttribute(componentConfigurationTypeEClass, 2);

		deployedItemTypeEClass = createEClass(1);
		createEReference(deployedItemTypeEClass, 0);
		createEReference(deployedItemTypeEClass, 1);
		createEAttribute(deployedItemTypeEClass, 2);
		createEAttribute(deployedItemTypeEClass, 3);
		createEAttribute(deployedItemTypeEClass, 4);
		createEAttribute(deployedItemTypeEClass, 5);
		createEAttribute(deployedItemTypeEClass, 6);
		createEAttribute(deployedItemTypeEClass, 7);
		createEAttribute(deployedItemTypeEClass, 8);
		createEAttribute(deployedItemTypeEClass, 9);
		createEAttribute(deployedItemTypeEClass, 10);

		deployedResourcesTypeEClass = createEClass(2);
		createEReference(deployedResourcesTypeEClass, 0);

		documentRootEClass = createEClass(3);
		createEAttribute(documentRootEClass, 0);
		createEReference(documentRootEClass, 1);
		createEReference(documentRootEClass, 2);
		createEReference(documentRootEClass, 3);
		createEReference(documentRootEClass, 4);
		createEReference(documentRootEClass, 5);
		createEReference(documentRootEClass, 6);
		createEReference(documentRootEClass, 7);
		createEReference(documentRootEClass, 8);
		createEReference(documentRootEClass, 9);
		createEReference(documentRootEClass, 10);

		includeTypeEClass = createEClass(4);
		createEAttribute(includeTypeEClass, 0);

		messageTypeEClass = createEClass(5);
		createEAttribute(messageTypeEClass, 0);
		createEAttribute(messageTypeEClass, 1);
		createEAttribute(messageTypeEClass, 2);
		createEAttribute(messageTypeEClass, 3);
		createEAttribute(messageTypeEClass, 4);
		createEAttribute(messageTypeEClass, 5);
		createEAttribute(messageTypeEClass, 6);
		createEAttribute(messageTypeEClass, 7);
		createEAttribute(messageTypeEClass, 8);

		metadataTypeEClass = createEClass(6);
		createEReference(metadataTypeEClass, 0);

		propertyTypeEClass = createEClass(7);
		createEAttribute(propertyTypeEClass, 0);
		createEAttribute(propertyTypeEClass, 1);

		serverResourcesTypeEClass = createEClass(8);
		createEAttribute(serverResourcesTypeEClass, 0);
		createEAttribute(serverResourcesTypeEClass, 1);
		createEAttribute(serverResourcesTypeEClass, 2);

		storeItemTypeEClass = createEClass(9);
		createEAttribute(storeItemTypeEClass, 0);
		createEAttribute(storeItemTypeEClass, 1);
		createEAttribute(storeItemTypeEClass, 2);

		storeResourcesTypeEClass = createEClass(10);
		createEReference(storeResourcesTypeEClass, 0);

		// Create enums
		deploymentItemStateEEnum = createEEnum(11);
		messageSeverityEEnum = createEEnum(12);
		serverTypeEEnum = createEEnum(13);
		storeItemFileTypeEEnum = createEEnum(14);

		// Create data types
		deploymentItemStateObjectEDataType = createEDataType(15);
		messageSeverityObjectEDataType = createEDataType(16);
		serverTypeObjectEDataType = createEDataType(17);
		storeItemFileTypeObjectEDataType = createEDataType(18);
	}

	/**
	 * <!-- begin-user-doc --> A flag indicating if the package contents have been initialized exactly once. <!-- end-user-doc -->
	 * @generated
	 */
	private boolean	isInitialized	= false;

	/**
	 * <!-- begin-user-doc --> Complete the initialization of the package and its meta-model. This method is guarded to have no effect on any invocation after the first that returns without error. <!--
	 * end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("rest"); //$NON-NLS-1$
		setNsPrefix("rest"); //$NON-NLS-1$
		setNsURI("http://rest.dtd.btools.ibm.com"); //$NON-NLS-1$

		// Obtain other dependent packages
		XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);

		// Initialize classes and features; add operations and parameters
		initEClass(componentConfigurationTypeEClass, ComponentConfigurationType.class, "ComponentConfigurationType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(
				getComponentConfigurationType_ServerResources(),
				this.getServerResourcesType(),
				null,
				"serverResources", null, 0, 1, ComponentConfigurationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, //$NON-NLS-1$
				!IS_DERIVED, IS_ORDERED);
		initEReference(
				getComponentConfigurationType_Include(),
				this.getIncludeType(),
				null,
				"include", null, 0, -1, ComponentConfigurationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, //$NON-NLS-1$
				IS_ORDERED);
		initEAttribute(
				getComponentConfigurationType_Type(),
				this.getServerType(),
				"type", null, 1, 1, ComponentConfigurationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(deployedItemTypeEClass, DeployedItemType.class, "DeployedItemType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(
				getDeployedItemType_Metadata(),
				this.getMetadataType(),
				null,
				"metadata", null, 0, 1, DeployedItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(
				getDeployedItemType_Message(),
				this.getMessageType(),
				null,
				"message", null, 0, -1, DeployedItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDeployedItemType_AppName(), theXMLTypePackage.getString(), "appName", null, 0, 1, DeployedItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, //$NON-NLS-1$
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeployedItemType_Id(), theXMLTypePackage.getString(), "id", null, 0, 1, DeployedItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, //$NON-NLS-1$
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeployedItemType_ModuleName(), theXMLTypePackage.getString(), "moduleName", null, 0, 1, DeployedItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, //$NON-NLS-1$
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getDeployedItemType_Progress(),
				theXMLTypePackage.getFloat(),
				"progress", null, 0, 1, DeployedItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDeployedItemType_ProgressErrorCode(), theXMLTypePackage.getString(), "progressErrorCode", null, 0, 1, DeployedItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,//$NON-NLS-1$
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeployedItemType_ProgressMessage(), theXMLTypePackage.getString(), "progressMessage", null, 0, 1, DeployedItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, //$NON-NLS-1$
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getDeployedItemType_State(),
				this.getDeploymentItemState(),
				"state", null, 0, 1, DeployedItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(
				getDeployedItemType_Uri(),
				theXMLTypePackage.getAnyURI(),
				"uri", null, 1, 1, DeployedItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDeployedItemType_Version(), theXMLTypePackage.getString(), "version", null, 0, 1, DeployedItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,//$NON-NLS-1$
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(deployedResourcesTypeEClass, DeployedResourcesType.class, "DeployedResourcesType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(
				getDeployedResourcesType_DeployedItem(),
				this.getDeployedItemType(),
				null,
				"deployedItem", null, 0, -1, DeployedResourcesType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, //$NON-NLS-1$
				IS_ORDERED);

		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(
				getDocumentRoot_Mixed(),
				ecorePackage.getEFeatureMapEntry(),
				"mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(
				getDocumentRoot_XMLNSPrefixMap(),
				ecorePackage.getEStringToStringMapEntry(),
				null,
				"xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(
				getDocumentRoot_XSISchemaLocation(),
				ecorePackage.getEStringToStringMapEntry(),
				null,
				"xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(
				getDocumentRoot_ComponentConfiguration(),
				this.getComponentConfigurationType(),
				null,
				"componentConfiguration", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(
				getDocumentRoot_DeployedItem(),
				this.getDeployedItemType(),
				null,
				"deployedItem", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(
				getDocumentRoot_Message(),
				this.getMessageType(),
				null,
				"message", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(
				getDocumentRoot_Metadata(),
				this.getMetadataType(),
				null,
				"metadata", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(
				getDocumentRoot_Property(),
				this.getPropertyType(),
				null,
				"property", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(
				getDocumentRoot_DeployedResources(),
				this.getDeployedResourcesType(),
				null,
				"deployedResources", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(
				getDocumentRoot_StoreItem(),
				this.getStoreItemType(),
				null,
				"storeItem", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(
				getDocumentRoot_StoreResources(),
				this.getStoreResourcesType(),
				null,
				"storeResources", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(includeTypeEClass, IncludeType.class, "IncludeType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(
				getIncludeType_Uri(),
				theXMLTypePackage.getAnyURI(),
				"uri", null, 0, 1, IncludeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(messageTypeEClass, MessageType.class, "MessageType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getMessageType_Character(), theXMLTypePackage.getString(), "character", null, 0, 1, MessageType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, //$NON-NLS-1$
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getMessageType_Description(),
				theXMLTypePackage.getString(),
				"description", null, 1, 1, MessageType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getMessageType_Folder(), theXMLTypePackage.getString(), "folder", null, 0, 1, MessageType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,//$NON-NLS-1$
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getMessageType_Id(),
				theXMLTypePackage.getString(),
				"id", null, 0, 1, MessageType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getMessageType_Location(), theXMLTypePackage.getString(), "location", null, 0, 1, MessageType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,//$NON-NLS-1$
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMessageType_Resource(), theXMLTypePackage.getString(), "resource", null, 0, 1, MessageType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,//$NON-NLS-1$
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getMessageType_Severity(),
				this.getMessageSeverity(),
				"severity", null, 0, 1, MessageType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(
				getMessageType_Tag(),
				theXMLTypePackage.getString(),
				"tag", null, 0, 1, MessageType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(
				getMessageType_Time(),
				theXMLTypePackage.getUnsignedLong(),
				"time", null, 1, 1, MessageType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(metadataTypeEClass, MetadataType.class, "MetadataType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(
				getMetadataType_Property(),
				this.getPropertyType(),
				null,
				"property", null, 0, -1, MetadataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(propertyTypeEClass, PropertyType.class, "PropertyType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(
				getPropertyType_Name(),
				theXMLTypePackage.getString(),
				"name", null, 1, 1, PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(
				getPropertyType_Value(),
				theXMLTypePackage.getString(),
				"value", null, 1, 1, PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(serverResourcesTypeEClass, ServerResourcesType.class, "ServerResourcesType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(
				getServerResourcesType_ApplicationPort(),
				theXMLTypePackage.getInteger(),
				"applicationPort", null, 0, 1, ServerResourcesType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(
				getServerResourcesType_Development(),
				theXMLTypePackage.getBoolean(),
				"development", null, 0, 1, ServerResourcesType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(
				getServerResourcesType_Uri(),
				theXMLTypePackage.getAnyURI(),
				"uri", null, 1, 1, ServerResourcesType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(storeItemTypeEClass, StoreItemType.class, "StoreItemType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(
				getStoreItemType_FileName(),
				theXMLTypePackage.getString(),
				"fileName", null, 0, 1, StoreItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(
				getStoreItemType_Type(),
				this.getStoreItemFileType(),
				"type", null, 1, 1, StoreItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(
				getStoreItemType_Uri(),
				theXMLTypePackage.getAnyURI(),
				"uri", null, 1, 1, StoreItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(storeResourcesTypeEClass, StoreResourcesType.class, "StoreResourcesType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(
				getStoreResourcesType_StoreItem(),
				this.getStoreItemType(),
				null,
				"storeItem", null, 0, -1, StoreResourcesType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		// Initialize enums and add enum literals
		initEEnum(deploymentItemStateEEnum, DeploymentItemState.class, "DeploymentItemState"); //$NON-NLS-1$
		addEEnumLiteral(deploymentItemStateEEnum, DeploymentItemState.DEPLOYING_LITERAL);
		addEEnumLiteral(deploymentItemStateEEnum, DeploymentItemState.DEPLOYING_FAILED_LITERAL);
		addEEnumLiteral(deploymentItemStateEEnum, DeploymentItemState.DEPLOYED_LITERAL);
		addEEnumLiteral(deploymentItemStateEEnum, DeploymentItemState.UNDEPLOYING_LITERAL);
		addEEnumLiteral(deploymentItemStateEEnum, DeploymentItemState.UNDEPLOYING_FAILED_LITERAL);
		addEEnumLiteral(deploymentItemStateEEnum, DeploymentItemState.UNDEPLOYED_LITERAL);

		initEEnum(messageSeverityEEnum, MessageSeverity.class, "MessageSeverity"); //$NON-NLS-1$
		addEEnumLiteral(messageSeverityEEnum, MessageSeverity.INFO_LITERAL);
		addEEnumLiteral(messageSeverityEEnum, MessageSeverity.WARNING_LITERAL);
		addEEnumLiteral(messageSeverityEEnum, MessageSeverity.ERROR_LITERAL);

		initEEnum(serverTypeEEnum, ServerType.class, "ServerType"); //$NON-NLS-1$
		addEEnumLiteral(serverTypeEEnum, ServerType.HTTP_WWW_IBM_COM_MANAGED_SANDBOX_WPS_LITERAL);
		addEEnumLiteral(serverTypeEEnum, ServerType.HTTP_WWW_IBM_COM_MANAGED_SANDBOX_MONITOR_LITERAL);
		addEEnumLiteral(serverTypeEEnum, ServerType.HTTP_WWW_IBM_COM_MANAGED_SANDBOX_BUSINESS_SPACE_LITERAL);

		initEEnum(storeItemFileTypeEEnum, StoreItemFileType.class, "StoreItemFileType"); //$NON-NLS-1$
		addEEnumLiteral(storeItemFileTypeEEnum, StoreItemFileType.FILE_LITERAL);
		addEEnumLiteral(storeItemFileTypeEEnum, StoreItemFileType.DIRECTORY_LITERAL);

		// Initialize data types
		initEDataType(
				deploymentItemStateObjectEDataType,
				DeploymentItemState.class,
				"DeploymentItemStateObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEDataType(messageSeverityObjectEDataType, MessageSeverity.class, "MessageSeverityObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEDataType(serverTypeObjectEDataType, ServerType.class, "ServerTypeObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEDataType(
				storeItemFileTypeObjectEDataType,
				StoreItemFileType.class,
				"StoreItemFileTypeObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		// Create resource
		createResource("http://rest.dtd.btools.ibm.com"); //$NON-NLS-1$

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void createExtendedMetaDataAnnotations() {
		String	source	= "http:///org/eclipse/emf/ecore/util/ExtendedMetaData"; //$NON-NLS-1$	
		addAnnotation(
				componentConfigurationTypeEClass,
				source,
				new String[]{
						"name", "componentConfiguration_._type", //$NON-NLS-1$ //$NON-NLS-2$
						"kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getComponentConfigurationType_ServerResources(),
				source,
				new String[]{
						"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "serverResources" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getComponentConfigurationType_Include(),
				source,
				new String[]{
						"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "include" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getComponentConfigurationType_Type(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "type" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				deployedItemTypeEClass,
				source,
				new String[]{
						"name", "deployedItem_._type", //$NON-NLS-1$ //$NON-NLS-2$
						"kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDeployedItemType_Metadata(),
				source,
				new String[]{
						"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "metadata",//$NON-NLS-1$ //$NON-NLS-2$
						"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDeployedItemType_Message(),
				source,
				new String[]{
						"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "message", //$NON-NLS-1$ //$NON-NLS-2$
						"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDeployedItemType_AppName(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "appName" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDeployedItemType_Id(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "id" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDeployedItemType_ModuleName(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "moduleName" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDeployedItemType_Progress(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "progress" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDeployedItemType_ProgressErrorCode(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "progressErrorCode" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDeployedItemType_ProgressMessage(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "progressMessage" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDeployedItemType_State(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "state" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDeployedItemType_Uri(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "uri" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDeployedItemType_Version(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "version" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				deployedResourcesTypeEClass,
				source,
				new String[]{
						"name", "deployedResources_._type", //$NON-NLS-1$ //$NON-NLS-2$
						"kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDeployedResourcesType_DeployedItem(),
				source,
				new String[]{
						"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "deployedItem", //$NON-NLS-1$ //$NON-NLS-2$
						"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(deploymentItemStateEEnum, source, new String[]{
				"name", "DeploymentItemState" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(deploymentItemStateObjectEDataType, source, new String[]{
				"name", "DeploymentItemState:Object", //$NON-NLS-1$ //$NON-NLS-2$
				"baseType", "DeploymentItemState" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				documentRootEClass,
				source,
				new String[]{
						"name", "", //$NON-NLS-1$ //$NON-NLS-2$
						"kind", "mixed" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDocumentRoot_Mixed(),
				source,
				new String[]{
						"kind", "elementWildcard", //$NON-NLS-1$ //$NON-NLS-2$
						"name", ":mixed" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDocumentRoot_XMLNSPrefixMap(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "xmlns:prefix" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDocumentRoot_XSISchemaLocation(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "xsi:schemaLocation" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDocumentRoot_ComponentConfiguration(),
				source,
				new String[]{
						"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "componentConfiguration", //$NON-NLS-1$ //$NON-NLS-2$
						"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDocumentRoot_DeployedItem(),
				source,
				new String[]{
						"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "deployedItem", //$NON-NLS-1$ //$NON-NLS-2$
						"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDocumentRoot_Message(),
				source,
				new String[]{
						"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "message", //$NON-NLS-1$ //$NON-NLS-2$
						"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDocumentRoot_Metadata(),
				source,
				new String[]{
						"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "metadata", //$NON-NLS-1$ //$NON-NLS-2$
						"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDocumentRoot_Property(),
				source,
				new String[]{
						"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "property", //$NON-NLS-1$ //$NON-NLS-2$
						"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDocumentRoot_DeployedResources(),
				source,
				new String[]{
						"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "deployedResources", //$NON-NLS-1$ //$NON-NLS-2$
						"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDocumentRoot_StoreItem(),
				source,
				new String[]{
						"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "storeItem", //$NON-NLS-1$ //$NON-NLS-2$
						"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getDocumentRoot_StoreResources(),
				source,
				new String[]{
						"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "storeResources", //$NON-NLS-1$ //$NON-NLS-2$
						"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				includeTypeEClass,
				source,
				new String[]{
						"name", "include_._type", //$NON-NLS-1$ //$NON-NLS-2$
						"kind", "empty" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getIncludeType_Uri(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "uri" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(messageSeverityEEnum, source, new String[]{
				"name", "MessageSeverity" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(messageSeverityObjectEDataType, source, new String[]{
				"name", "MessageSeverity:Object", //$NON-NLS-1$ //$NON-NLS-2$
				"baseType", "MessageSeverity" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				messageTypeEClass,
				source,
				new String[]{
						"name", "message_._type", //$NON-NLS-1$ //$NON-NLS-2$
						"kind", "empty" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getMessageType_Character(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "character" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getMessageType_Description(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "description" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getMessageType_Folder(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "folder" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getMessageType_Id(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "id" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getMessageType_Location(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "location" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getMessageType_Resource(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "resource" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getMessageType_Severity(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "severity" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getMessageType_Tag(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "tag" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getMessageType_Time(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "time" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				metadataTypeEClass,
				source,
				new String[]{
						"name", "metadata_._type", //$NON-NLS-1$ //$NON-NLS-2$
						"kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getMetadataType_Property(),
				source,
				new String[]{
						"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "property", //$NON-NLS-1$ //$NON-NLS-2$
						"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				propertyTypeEClass,
				source,
				new String[]{
						"name", "property_._type", //$NON-NLS-1$ //$NON-NLS-2$
						"kind", "empty" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getPropertyType_Name(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "name" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getPropertyType_Value(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "value" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				serverResourcesTypeEClass,
				source,
				new String[]{
						"name", "serverResources_._type", //$NON-NLS-1$ //$NON-NLS-2$
						"kind", "empty" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getServerResourcesType_ApplicationPort(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "applicationPort" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getServerResourcesType_Development(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "development" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getServerResourcesType_Uri(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "uri" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(serverTypeEEnum, source, new String[]{
				"name", "ServerType" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(serverTypeObjectEDataType, source, new String[]{
				"name", "ServerType:Object", //$NON-NLS-1$ //$NON-NLS-2$
				"baseType", "ServerType" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(storeItemFileTypeEEnum, source, new String[]{
				"name", "storeItemFileType" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(storeItemFileTypeObjectEDataType, source, new String[]{
				"name", "storeItemFileType:Object", //$NON-NLS-1$ //$NON-NLS-2$
				"baseType", "storeItemFileType" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				storeItemTypeEClass,
				source,
				new String[]{
						"name", "storeItem_._type", //$NON-NLS-1$ //$NON-NLS-2$
						"kind", "empty" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getStoreItemType_FileName(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "fileName" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getStoreItemType_Type(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "type" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getStoreItemType_Uri(),
				source,
				new String[]{
						"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "uri" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				storeResourcesTypeEClass,
				source,
				new String[]{
						"name", "storeResources_._type", //$NON-NLS-1$ //$NON-NLS-2$
						"kind", "elementOnly" //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(
				getStoreResourcesType_StoreItem(),
				source,
				new String[]{
						"kind", "element", //$NON-NLS-1$ //$NON-NLS-2$
						"name", "storeItem", //$NON-NLS-1$ //$NON-NLS-2$
						"namespace", "##targetNamespace" //$NON-NLS-1$ //$NON-NLS-2$
		});
	}

}
