/* Stand-in for the process editor's BPEL extensions model (a vendor IDE plug-in, not served). */
package com.ibm.wbit.bpelpp.impl;

import com.ibm.wbit.bpelpp.ValidFrom;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ValidFromImpl extends EObjectImpl implements ValidFrom {

    protected String validFrom;

    public ValidFromImpl(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidFrom() {
        return validFrom;
    }
}
