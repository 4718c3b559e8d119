/* Stand-in for the process editor's BPEL process model (a vendor IDE plug-in, not served). */
package com.ibm.wbit.bpel;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public interface BPELPackage extends EPackage {

    /** The package of the model; it holds no classes, since no model of the editor is loaded here. */
    BPELPackage eINSTANCE = new Impl();

    class Impl extends EPackageImpl implements BPELPackage {
        Impl() {
            setName("bpel");
        }
    }
}
