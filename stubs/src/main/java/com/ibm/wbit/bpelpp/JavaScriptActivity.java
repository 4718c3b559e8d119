/* Stand-in for the process editor's BPEL extensions model (a vendor IDE plug-in, not served). */
package com.ibm.wbit.bpelpp;

import com.ibm.wbit.wpc.Script;

public interface JavaScriptActivity extends Script {
}
