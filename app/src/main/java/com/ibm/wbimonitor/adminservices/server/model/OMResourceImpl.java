/*
 * XMI resource that, when IDs are in use, fills its ID maps for each attached object and all its
 * descendants, and looks objects up only through those maps. deSerializeStream gets this resource
 * through OMResourceFactoryImlp when it loads a model.
 */
package com.ibm.wbimonitor.adminservices.server.model;

import java.util.Iterator;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * XMI resource that falls back to the EcoreUtil ID of an object and
 * resolves objects only through its ID map.
 */
public class OMResourceImpl extends XMIResourceImpl{
	public static final String COPYRIGHT =
		"Licensed Material - Property of Example Vendor 5724-M24 "
			+ "(c) Copyright Example Vendor 2005. All rights reserved.  "
			+ "US Government Users Restricted Rights - Use, duplication or "
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	public OMResourceImpl() {
		super();
	}

	public OMResourceImpl(URI uri) {
		super(uri);
	}
	
	 /**
	  * When IDs are used, the object and every descendant from eAllContents get the tracking
	  * adapter if there is one, and each with a non-null ID is entered in both maps; otherwise the
	  * inherited behavior applies.
	  */
	 public void attached(EObject eObject)
	  {
	    if (useIDs())
	    {
	        if (modificationTrackingAdapter != null)
	        {
	            eObject.eAdapters().add(modificationTrackingAdapter);
	        }
	        String id = getID(eObject);
	        if (id != null)
	        {
	            getIDToEObjectMap().put(id, eObject);
	            getEObjectToIDMap().put(eObject, id);
	        }

	        
	        for (Iterator contents = eObject.eAllContents(); contents.hasNext();)
	        {
	            EObject childEObject = (EObject)contents.next();
	            String childID = getID(childEObject);
	            if (childID != null)
	            {
	                getIDToEObjectMap().put(childID, childEObject);
	                getEObjectToIDMap().put(childEObject, childID);
	            }

	            if (modificationTrackingAdapter != null)
	            {
	                childEObject.eAdapters().add(modificationTrackingAdapter);
	            }
	        }
	    }
	    else
	    {
	        super.attached(eObject);
	    }
	}
	 /**
	  * Prefers the ID held by the resource and otherwise falls back to the object's ID attribute
	  * through EcoreUtil, so an object with neither gets null.
	  */
	 public String getID(EObject eObject)
	  {
	    String id = super.getID(eObject);
	    if (id != null)
	    {
	      return id;
	    }
	    return EcoreUtil.getID(eObject);
	  }

	  /**
	   * Returns null when the map has not been created or lacks the id; the contents are not
	   * searched.
	   */
	  protected EObject getEObjectByID(String id) {
		    if (idToEObjectMap != null)
		    {
		      EObject result = idToEObjectMap.get(id);
		      if (result != null)
		      {
		        return result;
		      }
		    }

		    return null;
		  }
}
