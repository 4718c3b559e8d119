/* Stand-in for the process editor's BPEL process model (a vendor IDE plug-in, not served). */
package com.ibm.wbit.bpel;

public interface Reply extends Activity {
}
