package com.ibm.wbimonitor.ute.itc.table;

/**
 * One of the predefined fields of a Common Base Event (version, severity, creationTime, ...): name, type and value.
 */
public class PredefinedData {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

	private String name;
	private String type;
	private String value;

	public PredefinedData(String name, String type, String value) {
		this.name = name;
		this.type = type;
		this.value = value;
	}

	/**
	 * Copy constructor.
	 * @param that the PredefinedData to copy
	 */
	public PredefinedData(PredefinedData that) {
		this(that.name, that.type, that.value);
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
