/* Stand-in for the human task editor's task model (a vendor IDE plug-in, not served). */
package com.ibm.wbit.tel;

import org.eclipse.emf.ecore.EObject;

public interface TEscalation extends EObject {

    String getName();
}
