/* Stand-in for the process editor's BPEL process model (a vendor IDE plug-in, not served). */
package com.ibm.wbit.bpel;

import org.eclipse.emf.common.util.EList;

public interface Sequence extends Activity {

    EList getActivities();
}
