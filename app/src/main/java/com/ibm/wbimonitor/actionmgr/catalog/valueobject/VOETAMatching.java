package com.ibm.wbimonitor.actionmgr.catalog.valueobject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * The information of the binding between
 * a pluggable service and the corresponding action handler.
 * This class is mutable.
 */

public class VOETAMatching extends ValueObjectImpl {
    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2004, 2007.";

    //id is unique identifier for actionBinding 
    private String id = null;

    private String determinerType = null; // determiningType is unique identifier for etamatching
    private String description = null; // user-specified meaningful description


    /**
     * The default constructor method
     */
    public VOETAMatching() {
    	// Everything starts empty rather than null, so a fresh instance passes isValid and works
    	// with equals and hashCode.
    	id = "";
    	determinerType = "";
    	description = "";
      extensionName = "";
    	this.childActionIds = new ArrayList<String>(0);
    }

    /**
     * @return String
     */
    public String getId() {
        return id;
    }

    /**
     * set id value
     */
    public void setId(String newId) {
        this.id = newId;
    }

    /**
     * @return String
     */
    public String getDeterminerType() {
        return determinerType;
    }

    /**
     * set determiningType value
     */
    public void setDeterminerType(String newDeterminerType) {
        this.determinerType = newDeterminerType;
    }

    /**
     * @return String
     */
    public String getDescription() {
        return description;
    }

    /**
     * set description value
     */
    public void setDescription(String newDescription) {
        this.description = newDescription;
    }

    private String extensionName = null; // optional internal extensionName, format: namespace:QName
    /**
     * @return String
     */
    public String getExtensionName() {
        return extensionName;
    }

    public void setExtensionName(String extensionName) {
        this.extensionName = extensionName;
    }

    //-----Collection type datamember-----------------------------------
    private List childActionIds = null;

    public List getChildActionIds() {
        return childActionIds;
    }

    public void setChildActionIds(List newChildActionIds) {
        this.childActionIds = newChildActionIds;
    }
    
    /**
     * Three cases are printed: a null list, an empty list, and the elements. Each element is
     * followed by a comma, so ["a","b"] prints ";childActionId=a,b,".
     */
    public String toString() {
        StringBuffer aBuffer = new StringBuffer(this.getCLASSNAME() + "@");
        aBuffer.append("id=");
        aBuffer.append(this.getAttrValueInString(this.getId()));
        aBuffer.append(";determinerType=");
        aBuffer.append(this.getAttrValueInString(this.getDeterminerType()));
        aBuffer.append(";description=");
        aBuffer.append(this.getAttrValueInString(this.getDescription()));
        aBuffer.append(";extensionName=");
        aBuffer.append(this.getAttrValueInString(this.extensionName));
        if (this.childActionIds == null)
            aBuffer.append(";childActionId=null");
        else 
        if (childActionIds.size() != 0) {
			aBuffer.append(";childActionId=");
            for (Iterator iter = childActionIds.iterator();
                iter.hasNext() ;
                ) 
                aBuffer.append(this.getAttrValueInString((String) iter.next()) + ","); 
		} else {
			aBuffer.append(";childActionId=empty");
		}
        aBuffer.append("\n");
        return aBuffer.toString();
    }
    
    /**
     * check it this value object have all default value
     *
     * @return boolean
     */
    public boolean isNull() {
        // The default constructor sets every field non-null, so a fresh instance is never null.
        boolean toReturn = false;
        if (
        ( getId() == null)
            && (getDeterminerType() == null )
            && ( getDescription() == null)
            && ( extensionName == null)
            && ( childActionIds == null))
            toReturn = true;
        return toReturn;
    }
    
    /**
     * check it this value object is valid 
     *
     * @return boolean
     */
    public boolean isValid() {
        // description is optional and is not checked. Empty strings pass.
        boolean toReturn = false;
        //check id, determinerType, extensionName and childActionIds
        if (
        ( this.getId() != null)
            && ( this.getDeterminerType() != null)
            && ( extensionName != null)
            && ( childActionIds != null)
          )
            	toReturn = true;
            
        return toReturn;
    }
    
    //---equals and Hashcode

    public int hashCode() {
        // All four string fields must be non-null. List elements are hashed as a set, so their order
        // and duplicates do not affect the result.
        int result = 13; // from Effective Java recommendation
        result = 31 * result + this.getId().hashCode();
        result = 31 * result + this.getDeterminerType().hashCode();
        result = 31 * result + this.getDescription().hashCode();
        result = 31 * result + this.extensionName.hashCode();
        if (childActionIds != null && childActionIds.size() != 0)
            result = 31 * result + new HashSet(childActionIds).hashCode();

        return result;
    }

    public boolean equals(Object obj) {
        //two VOETAMatching are equal when all their datamembers'
        //values are equal
        if (obj instanceof VOETAMatching) {
            VOETAMatching temp = (VOETAMatching) obj;
            // Mutual containsAll compares the lists as sets, ignoring order and duplicates, so
            // ["a","a","b"] equals ["b","a"]. Both lists must be non-null.
            if (
                (this.extensionName.equals(temp.extensionName))
                && (this.childActionIds.containsAll(temp.childActionIds)) // this should check includes and same size at same time
                && (temp.childActionIds.containsAll(this.childActionIds))
                && ( //check all other attribute
                    this.description.equals(temp.description))
				&& (
					this.determinerType.equals(temp.determinerType))
				&& (
					this.id.equals(temp.id))
				
				)
                return true;

            }
        return false;
    }
}
