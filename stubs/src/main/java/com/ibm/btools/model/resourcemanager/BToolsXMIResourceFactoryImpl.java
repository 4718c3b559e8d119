/*
 * Stand-in for the business modeler's class BToolsXMIResourceFactoryImpl (IDE vendor model, not served): EMF's XMI
 * resource factory, which loads and saves the models of the stand-in's own EPackage (bom.model.models.impl.ModelsPackageImpl).
 */
package com.ibm.btools.model.resourcemanager;

import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class BToolsXMIResourceFactoryImpl extends XMIResourceFactoryImpl {
}
