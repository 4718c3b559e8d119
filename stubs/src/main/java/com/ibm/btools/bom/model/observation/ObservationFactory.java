/*
 * Stand-in for the business modeler's model interface ObservationFactory (IDE vendor model, not served): plain, only the
 * members the program calls; no modeler model is loaded or held here.
 */
package com.ibm.btools.bom.model.observation;

public interface ObservationFactory {
	/** No modeler model factory is served here. */
	ObservationFactory eINSTANCE = null;
	Condition createCondition();
	InboundEventDefinition createInboundEventDefinition();
	ReadWriteMetricDefinition createReadWriteMetricDefinition();
}
