/* Stand-in for the process editor's BPEL extensions model (a vendor IDE plug-in, not served). */
package com.ibm.wbit.bpelpp;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public interface BPELPlusPackage extends EPackage {

    /** The package of the model; it holds no classes: its extensions are the objects of its impl package, made by the BPEL resource. */
    BPELPlusPackage eINSTANCE = new Impl();

    class Impl extends EPackageImpl implements BPELPlusPackage {
        Impl() {
            setName("bpelpp");
        }
    }
}
