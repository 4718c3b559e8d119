/* Stand-in for the vendor IDE's WSDL model (not served). */
package com.ibm.etools.wsdl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ExtensibleElement extends EObject {

    /** The extension elements of this element */
    EList getEExtensibilityElements();
}
