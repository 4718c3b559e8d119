package com.ibm.wbimonitor.persistence;

/**
 * Represents a typed null value.
 * The type should be a constant from {@link java.sql.Types}.
 */
public class SQLNull {
	public final int type;

	/**
	 * @param type a constant from {@link java.sql.Types}.
	 */
	public SQLNull(final int type) {
		this.type = type;
	}

	public String toString() {
		return "SQLNull Type:" + type;
	}
}
