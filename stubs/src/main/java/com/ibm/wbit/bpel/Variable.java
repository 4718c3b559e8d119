/* Stand-in for the process editor's BPEL process model (a vendor IDE plug-in, not served). */
package com.ibm.wbit.bpel;

import com.ibm.etools.wsdl.ExtensibleElement;

public interface Variable extends ExtensibleElement {

    String getName();
}
