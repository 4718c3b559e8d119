/*
 * Stand-in for the business modeler's model interface ModelsFactory (IDE vendor model, not served): the factory of the
 * stand-in's own EPackage (models.impl.ModelsPackageImpl).
 */
package com.ibm.btools.bom.model.models;

import com.ibm.btools.bom.model.models.impl.ModelsPackageImpl;

public interface ModelsFactory {
	ModelsFactory eINSTANCE = (ModelsFactory) ModelsPackageImpl.init().getEFactoryInstance();
	ObservationModel createObservationModel();
}
