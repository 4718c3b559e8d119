package com.ibm.wbimonitor.xml.server.gen.exp;

/**
 * A boolean a visitor of the expression tree can set while it walks, such as the flag that a sub
 * expression is pruned.
 */
class MutableFlag {

	private boolean value;

	MutableFlag(boolean value) {
		this.value = value;
	}

	void setToTrue() {
		value = true;
	}

	boolean toBoolean() {
		return value;
	}
}
