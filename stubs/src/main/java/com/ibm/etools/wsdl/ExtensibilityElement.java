/* Stand-in for the vendor IDE's WSDL model (not served). */
package com.ibm.etools.wsdl;

import org.eclipse.emf.ecore.EObject;

public interface ExtensibilityElement extends EObject {
}
