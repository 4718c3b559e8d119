package com.ibm.wbimonitor.ute.itc.table;

/**
 * A piece of context data of a monitored event: name, type and value.
 */
public class ContextData {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

	private String name;
	private String type;
	private String value;

	public ContextData(String name, String type, String value) {
		this.name = name;
		this.type = type;
		this.value = value;
	}

	/**
	 * Copy constructor.
	 * @param that the ContextData to copy
	 */
	public ContextData(ContextData that) {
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
