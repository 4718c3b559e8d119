/*
 * Stand-in for the business modeler's model interface ObservationFactory (IDE vendor model, not served): the factory of
 * the stand-in's own EPackage (models.impl.ModelsPackageImpl), with the members the program and its model files need.
 */
package com.ibm.btools.bom.model.observation;

import com.ibm.btools.bom.model.models.impl.ModelsPackageImpl;

public interface ObservationFactory {
	ObservationFactory eINSTANCE = (ObservationFactory) ModelsPackageImpl.init().getEFactoryInstance();
	MonitoringContextDefinition createMonitoringContextDefinition();
	ReadOnlyMetricDefinition createReadOnlyMetricDefinition();
	KeyDefinition createKeyDefinition();
	CounterDefinition createCounterDefinition();
	Condition createCondition();
	InboundEventDefinition createInboundEventDefinition();
	ReadWriteMetricDefinition createReadWriteMetricDefinition();
}
