/* Stand-in for the event monitoring specification model of the vendor IDE (not served). */
package com.ibm.wbit.cei.model.mon;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface MonitorType extends EObject {

    /** The event sources ({@link EventSourceType}) of the monitored component */
    EList getEventSource();
}
