/* Stand-in for the process editor's BPEL process model (a vendor IDE plug-in, not served). */
package com.ibm.wbit.bpel;

import com.ibm.etools.wsdl.ExtensibleElement;
import org.eclipse.emf.common.util.EList;

public interface FaultHandler extends ExtensibleElement {

    EList getCatch();

    CatchAll getCatchAll();
}
