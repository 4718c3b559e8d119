/*
 * Stand-in for the business modeler's class RecurringTimeIntervalsImpl (IDE vendor model, not served): the implementation class of the
 * stand-in's own EPackage (models.impl.ModelsPackageImpl); its features are kept reflectively by ElementImpl.
 */
package com.ibm.btools.bom.model.time.impl;

import com.ibm.btools.bom.model.artifacts.impl.ElementImpl;
import com.ibm.btools.bom.model.time.RecurringTimeIntervals;

public class RecurringTimeIntervalsImpl extends ElementImpl implements RecurringTimeIntervals {
}
