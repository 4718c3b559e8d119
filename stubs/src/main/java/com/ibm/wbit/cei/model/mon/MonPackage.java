/* Stand-in for the event monitoring specification model of the vendor IDE (not served). */
package com.ibm.wbit.cei.model.mon;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public interface MonPackage extends EPackage {

    /** The package of the model; it holds no classes, since no model of the editor is loaded here. */
    MonPackage eINSTANCE = new Impl();

    class Impl extends EPackageImpl implements MonPackage {
        Impl() {
            setName("mon");
        }
    }
}
