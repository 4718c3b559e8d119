/*
 * Stand-in for the business modeler's class DurationImpl (IDE vendor model, not served): the implementation class of the
 * stand-in's own EPackage (models.impl.ModelsPackageImpl); its features are kept reflectively by ElementImpl.
 */
package com.ibm.btools.bom.model.time.impl;

import com.ibm.btools.bom.model.artifacts.impl.ElementImpl;
import com.ibm.btools.bom.model.time.Duration;

public class DurationImpl extends ElementImpl implements Duration {
}
