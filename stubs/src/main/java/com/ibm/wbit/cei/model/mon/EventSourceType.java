/* Stand-in for the event monitoring specification model of the vendor IDE (not served). */
package com.ibm.wbit.cei.model.mon;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface EventSourceType extends EObject {

    String getName();

    /** The events ({@link EventType}) monitored at this source */
    EList getEvent();
}
