package com.ibm.btools.dtd.rest;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface DocumentRoot extends EObject{

     final String COPYRIGHT = "Copyright Example Vendor 2008";

    /**
     * Mixed content of the document root; the two maps below hold namespace prefix bindings and
     * xsi:schemaLocation entries.
     */
    FeatureMap getMixed();

    EMap getXMLNSPrefixMap();

    EMap getXSISchemaLocation();

    /**
     * Each getter and setter pair stands for one top-level element; the hyphenated names in the
     * setter comments are the XML element names.
     */
    ComponentConfigurationType getComponentConfiguration();

    /**
     * Sets the value of component-configuration 
     */
    void setComponentConfiguration(ComponentConfigurationType value);

    DeployedItemType getDeployedItem();

    /**
     * Sets the value of deployed-item 
     */
    void setDeployedItem(DeployedItemType value);

    MessageType getMessage();

    /**
     * Sets the value of message 
     */
    void setMessage(MessageType value);

    MetadataType getMetadata();

    /**
     * Sets the value of metadata 
     */
    void setMetadata(MetadataType value);

    PropertyType getProperty();

    /**
     * Sets the value of property 
     */
    void setProperty(PropertyType value);

    DeployedResourcesType getDeployedResources();

    /**
     * Sets the value of deployed-resources 
     */
    void setDeployedResources(DeployedResourcesType value);

    StoreItemType getStoreItem();

    /**
     * Sets the value of store-item 
     */
    void setStoreItem(StoreItemType value);

    StoreResourcesType getStoreResources();

    /**
     * Sets the value of store-resources 
     */
    void setStoreResources(StoreResourcesType value);

}
