/* Stand-in for the process editor's process choreographer extensions (a vendor IDE plug-in, not served). */
package com.ibm.wbit.wpc;

import com.ibm.etools.wsdl.ExtensibilityElement;

public interface Script extends ExtensibilityElement {
}
