/* Stand-in for the process editor's BPEL extensions model (a vendor IDE plug-in, not served). */
package com.ibm.wbit.bpelpp.impl;

import com.ibm.wbit.bpelpp.Task;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class TaskImpl extends EObjectImpl implements Task {
}
