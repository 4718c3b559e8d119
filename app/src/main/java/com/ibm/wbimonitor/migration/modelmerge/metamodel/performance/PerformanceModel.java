package com.ibm.wbimonitor.migration.modelmerge.metamodel.performance;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The business measures defined on a process template.
 */
public class PerformanceModel {

	private final Vector measures;

	public PerformanceModel(BusinessMeasure[] measures) {
		this.measures = new Vector(Arrays.asList(measures));
	}

	/**
	 * @return the BusinessMeasure objects in their order of definition
	 */
	public Enumeration getMeasuresList() {
		return measures.elements();
	}
}
