/* Stand-in for the event nature specification model of the vendor IDE (not served). */
package com.ibm.wbit.cei.model.mes;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface EventNaturesSpec extends EObject {

    /** The element kinds ({@link ElementKind}) with their event natures */
    EList getElementKind();
}
