/* Stand-in for the process editor's BPEL extensions model (a vendor IDE plug-in, not served). */
package com.ibm.wbit.bpelpp.impl;

import com.ibm.wbit.bpelpp.Id;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class IdImpl extends EObjectImpl implements Id {

    protected Object id;

    public IdImpl(Object id) {
        this.id = id;
    }

    public Object getId() {
        return id;
    }
}
