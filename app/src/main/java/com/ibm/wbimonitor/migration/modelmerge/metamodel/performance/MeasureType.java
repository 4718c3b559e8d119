package com.ibm.wbimonitor.migration.modelmerge.metamodel.performance;

/**
 * The data type of a business measure, named as the XML schema type its metric takes.
 */
public class MeasureType {

	public static final MeasureType STRING = new MeasureType("string"); //$NON-NLS-1$
	public static final MeasureType DECIMAL = new MeasureType("decimal"); //$NON-NLS-1$
	public static final MeasureType DATETIME = new MeasureType("dateTime"); //$NON-NLS-1$
	public static final MeasureType DURATION = new MeasureType("duration"); //$NON-NLS-1$
	public static final MeasureType BOOLEAN = new MeasureType("boolean"); //$NON-NLS-1$

	private final String name;

	private MeasureType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
