package com.ibm.btools.dtd.rest;

import com.ibm.btools.dtd.rest.impl.RestFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * @see com.ibm.btools.dtd.rest.RestPackage
 */
public interface RestFactory extends EFactory {

     /** 
      * Constant COPYRIGHT declared
      */
     final String COPYRIGHT = "Copyright Example Vendor 2008";
     /**
     * The singleton instance of the factory.
     */
    RestFactory eINSTANCE = RestFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Component Configuration Type</em>'.
     * @return a new object of class '<em>Component Configuration Type</em>'.
     */
    ComponentConfigurationType createComponentConfigurationType();

    /**
     * Returns a new object of class '<em>Deployed Item Type</em>'.
     * @return a new object of class '<em>Deployed Item Type</em>'.
     */
    DeployedItemType createDeployedItemType();

    /**
     * Returns a new object of class '<em>Deployed Resources Type</em>'.
     * @return a new object of class '<em>Deployed Resources Type</em>'.
     */
    DeployedResourcesType createDeployedResourcesType();

    /**
     * Returns a new object of class '<em>Document Root</em>'.
     * @return a new object of class '<em>Document Root</em>'.
     */
    DocumentRoot createDocumentRoot();

    /**
     * Returns a new object of class '<em>Include Type</em>'.
     * @return a new object of class '<em>Include Type</em>'.
     */
    IncludeType createIncludeType();

    /**
     * Returns a new object of class '<em>Message Type</em>'.
     * @return a new object of class '<em>Message Type</em>'.
     */
    MessageType createMessageType();

    /**
     * Returns a new object of class '<em>Metadata Type</em>'.
     * @return a new object of class '<em>Metadata Type</em>'.
     */
    MetadataType createMetadataType();

    /**
     * Returns a new object of class '<em>Property Type</em>'.
     * @return a new object of class '<em>Property Type</em>'.
     */
    PropertyType createPropertyType();

    /**
     * Returns a new object of class '<em>Server Resources Type</em>'.
     * @return a new object of class '<em>Server Resources Type</em>'.
     */
    ServerResourcesType createServerResourcesType();

    /**
     * Returns a new object of class '<em>Store Item Type</em>'.
     * @return a new object of class '<em>Store Item Type</em>'.
     */
    StoreItemType createStoreItemType();

    /**
     * Returns a new object of class '<em>Store Resources Type</em>'.
     * @return a new object of class '<em>Store Resources Type</em>'.
     */
    StoreResourcesType createStoreResourcesType();

    /**
     * Returns the package supported by this factory.
     * @return the package supported by this factory.
     */
    RestPackage getRestPackage();

} //RestFactory
