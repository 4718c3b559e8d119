package com.ibm.wbimonitor.dataservices.abx;

/**
 * Failure while creating the OLAP engine's relational and cube data sources for the monitor
 * database: the message, an error code and the reason, as for the cube setup.
 */
public class AlphaBloxDataSourceSetupException extends AlphaBloxSetupException {

	public AlphaBloxDataSourceSetupException(String message) {
		super(message);
	}
}
