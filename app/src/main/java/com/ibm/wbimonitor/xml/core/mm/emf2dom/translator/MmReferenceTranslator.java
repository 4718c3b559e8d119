package com.ibm.wbimonitor.xml.core.mm.emf2dom.translator;

import com.ibm.wbimonitor.xml.model.mm.MmFactory;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.BasicEObjectImpl;
import org.eclipse.wst.common.internal.emf.resource.Translator;

/**
 * An extension of Translator that handles non-containment references.
 * 
 * References that cannot be resolved in the owner's resource are returned
 * as proxies rather than as the string itself.
 */
public class MmReferenceTranslator extends Translator 
{
  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007.";
  
  public MmReferenceTranslator(String domName, EStructuralFeature feature, int feature2)
  {
    super(domName, feature, feature2);
  }

  /**
   * The value is treated as a URI fragment in the owner's resource, so the owner must be attached
   * to a resource. An unknown fragment becomes a proxy whose URI is the resource URI plus that
   * fragment. If the feature type is not an EClass, the result is null.
   */
  public Object convertStringToValue(String value, EObject owner)
  {
    Object convertToValue = null;
    if (owner != null) { 
      EObject target = owner.eResource().getEObject(value);
      if (target != null)
      {
        convertToValue = target;
      }
      else {
        // do not resolve, create proxy
        URI resourceURI = owner.eResource().getURI();
        EObject proxy = null;
        if (feature.getEType() instanceof EClass)
        {
          // The reference type must be a class that MmFactory can create.
          proxy = MmFactory.eINSTANCE.create((EClass)feature.getEType());
        }
          
        if (proxy != null) { 
           ((BasicEObjectImpl) proxy).eSetProxyURI(resourceURI.appendFragment(value));
        }
        convertToValue = proxy;
      }
    }
    else 
    {
      convertToValue = super.convertStringToValue(value, owner);
    }
      
    return convertToValue;
  }
  
  public Object convertStringToValue(String name, String uri, String value, Notifier owner) 
  {
    return super.convertStringToValue(name, uri, value, owner);
  }
  
  /**
   * Writes the target's fragment within its own resource. A target with no resource, or a null
   * fragment, falls back to the default conversion.
   */
  public String convertValueToString(Object value, EObject owner)
  {
    if (value instanceof EObject)
    {
      EObject target = (EObject)value;
      String id = target.eResource() == null ? null : target.eResource().getURIFragment(target);
      if (id != null) {
        return id;
      }
    }
    return super.convertValueToString(value, owner);
  }

  
  

}
