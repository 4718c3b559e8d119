/* Stand-in for the event monitoring specification resource support of the vendor IDE (not served); it holds no model, so its resources load nothing. */
package com.ibm.wbit.cei.model.mon.util;

import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

public class MonResourceFactoryImpl extends ResourceFactoryImpl {
}
