/* Stand-in for the human task editor's task resource support (a vendor IDE plug-in, not served); it holds no model, so its resources load nothing. */
package com.ibm.wbit.tel.util;

import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

public class TaskResourceFactoryImpl extends ResourceFactoryImpl {
}
