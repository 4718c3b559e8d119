/* Stand-in for the event nature specification model of the vendor IDE (not served). */
package com.ibm.wbit.cei.model.mes;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ElementKind extends EObject {

    String getName();

    /** The event natures ({@link EventNature}) of this kind of element */
    EList getEventNature();
}
