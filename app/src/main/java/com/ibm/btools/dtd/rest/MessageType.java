package com.ibm.btools.dtd.rest;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

/**
 * Every field is a plain String except severity, an enumerated value, and time, a BigInteger with
 * no fixed width limit.
 */
public interface MessageType extends EObject{

     final String COPYRIGHT = "Copyright Example Vendor 2008";

    /**
     * @return value of character 
     */
    String getCharacter();

    /**
     * Sets the value of character 
     */
    void setCharacter(String value);

    /**
     * @return value of description 
     */
    String getDescription();

    /**
     * Sets the value of description 
     */
    void setDescription(String value);

    /**
     * @return value of folder 
     */
    String getFolder();

    /**
     * Sets the value of folder 
     */
    void setFolder(String value);

    /**
     * @return value of id 
     */
    String getId();

    /**
     * Sets the value of id 
     */
    void setId(String value);

    /**
     * @return value of location 
     */
    String getLocation();

    /**
     * Sets the value of location 
     */
    void setLocation(String value);

    /**
     * @return value of resource 
     */
    String getResource();

    /**
     * Sets the value of resource 
     */
    void setResource(String value);

    /**
     * @return value of severity 
     */
    MessageSeverity getSeverity();

    /**
     * Sets the value of severity 
     */
    void setSeverity(MessageSeverity value);

    /**
     * Severity is unsettable: isSetSeverity separates a recorded severity from none, which
     * getSeverity alone may not show.
     */
    void unsetSeverity();

    boolean isSetSeverity();

    /**
     * @return value of tag 
     */
    String getTag();

    /**
     * Sets the value of tag 
     */
    void setTag(String value);

    /**
     * @return value of time 
     */
    BigInteger getTime();

    /**
     * Sets the value of time 
     */
    void setTime(BigInteger value);

}
