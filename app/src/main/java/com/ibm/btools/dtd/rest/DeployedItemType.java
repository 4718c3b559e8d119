package com.ibm.btools.dtd.rest;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface DeployedItemType extends EObject{

     final String COPYRIGHT = "Copyright Example Vendor 2008.";

    MetadataType getMetadata();

    /**
     * Sets the value of Metadata 
     */
    void setMetadata(MetadataType value);

    /**
     * Raw EList with no declared element type, so callers cast each entry themselves.
     */
    EList getMessage();

    /**
     * @return value of appName 
     */
    String getAppName();

    /**
     * Sets the value of appName 
     */
    void setAppName(String value);

    /**
     * @return value of id 
     */
    String getId();

    /**
     * Sets the value of id 
     */
    void setId(String value);

    /**
     * @return value of moduleName 
     */
    String getModuleName();

    /**
     * Sets the value of moduleName 
     */
    void setModuleName(String value);

    /**
     * @return value of progress 
     */
    float getProgress();

    /**
     * Sets the value of progress 
     */
    void setProgress(float value);

    /**
     * Progress is a primitive float and cannot be null, so isSetProgress and unsetProgress track
     * whether a value was ever given.
     */
    void unsetProgress();

    boolean isSetProgress();

    /**
     * @return value of progressErrorCode 
     */
    String getProgressErrorCode();

    /**
     * Sets the value of progressErrorCode 
     */
    void setProgressErrorCode(String value);

    /**
     * @return value of progressMessage 
     */
    String getProgressMessage();

    /**
     * Sets the value of progressMessage 
     */
    void setProgressMessage(String value);

    /**
     * @return value of state 
     */
    DeploymentItemState getState();

    /**
     * Sets the value of state 
     */
    void setState(DeploymentItemState value);

    /**
     * State is unsettable too; getState alone cannot show whether a state was recorded, so check
     * isSetState.
     */
    void unsetState();

    boolean isSetState();

    /**
     * @return value of uri 
     */
    String getUri();

    /**
     * Sets the value of uri 
     */
    void setUri(String value);

    /**
     * @return value of version 
     */
    String getVersion();

    /**
     * Sets the value of version 
     */
    void setVersion(String value);

}
