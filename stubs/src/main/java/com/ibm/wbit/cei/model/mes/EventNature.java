/* Stand-in for the event nature specification model of the vendor IDE (not served). */
package com.ibm.wbit.cei.model.mes;

import org.eclipse.emf.ecore.EObject;

public interface EventNature extends EObject {

    String getName();

    String getEventName();
}
