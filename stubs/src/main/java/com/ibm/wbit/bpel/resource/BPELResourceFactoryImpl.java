/* Stand-in for the process editor's BPEL resource support (a vendor IDE plug-in, not served); it holds no model, so its resources load nothing. */
package com.ibm.wbit.bpel.resource;

import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

public class BPELResourceFactoryImpl extends ResourceFactoryImpl {
}
