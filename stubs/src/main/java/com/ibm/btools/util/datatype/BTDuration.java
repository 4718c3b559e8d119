/*
 * Stand-in for the business modeler's duration data type (BTDuration), which no registry serves.
 * It reads an ISO 8601 duration such as P1Y2M3DT4H5M6S with the JDK's XML duration type.
 */
package com.ibm.btools.util.datatype;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;

public class BTDuration {
	private Duration duration;

	public void setValue(String value) throws BTDataTypeException {
		try {
			duration = DatatypeFactory.newInstance().newDuration(value.trim());
		} catch (DatatypeConfigurationException | IllegalArgumentException e) {
			throw new BTDataTypeException(e.getMessage());
		}
	}

	public int getYear() { return duration.getYears(); }
	public int getMonth() { return duration.getMonths(); }
	public int getDay() { return duration.getDays(); }
	public int getHour() { return duration.getHours(); }
	public int getMinute() { return duration.getMinutes(); }
	public int getSecond() { return duration.getSeconds(); }
}
