/* Stand-in for the event monitoring specification model of the vendor IDE (not served). */
package com.ibm.wbit.cei.model.mon;

import org.eclipse.emf.ecore.EObject;

public interface EventType extends EObject {

    String getName();

    boolean isActive();
}
