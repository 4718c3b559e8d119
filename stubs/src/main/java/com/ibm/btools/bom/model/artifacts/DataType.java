/*
 * Stand-in for the business modeler's model interface DataType (IDE vendor model, not served): the type that
 * ArtifactsFactory.createDataType makes.
 */
package com.ibm.btools.bom.model.artifacts;

public interface DataType extends Classifier {
}
