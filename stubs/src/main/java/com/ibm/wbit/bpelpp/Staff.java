/* Stand-in for the process editor's BPEL extensions model (a vendor IDE plug-in, not served). */
package com.ibm.wbit.bpelpp;

import com.ibm.etools.wsdl.ExtensibilityElement;

public interface Staff extends ExtensibilityElement {
}
