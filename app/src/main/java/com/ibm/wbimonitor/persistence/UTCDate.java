package com.ibm.wbimonitor.persistence;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.ParseException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAccessor;
import java.util.Date;
import java.util.TimeZone;

/**
 * A point in time, kept in milliseconds since the epoch and shown in UTC. Timestamp columns are
 * written and read through it.
 */
public class UTCDate implements Comparable<UTCDate>, Serializable {
	private static final long serialVersionUID = 1L;

	private static final DateTimeFormatter XSD = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
	private static final DateTimeFormatter TEXT = DateTimeFormatter.ofPattern("'UTC 'yyyy-MM-dd HH:mm:ss.SSS").withZone(ZoneOffset.UTC);

	private final long time;

	/** The current time. */
	public UTCDate() {
		this(System.currentTimeMillis());
	}

	public UTCDate(long time) {
		this.time = time;
	}

	public UTCDate(Timestamp timestamp) {
		this(timestamp.getTime());
	}

	/**
	 * @param xsdDateTime an xsd:dateTime or xsd:date; without a zone it is taken as UTC
	 */
	public UTCDate(String xsdDateTime) throws ParseException {
		this(xsdDateTime, TimeZone.getTimeZone("UTC"));
	}

	/**
	 * @param xsdDateTime an xsd:dateTime or xsd:date, or a time of day (hh:mm:ss, as a time column reads), taken on 1970-01-01
	 * @param timeZone the zone of a value that names none
	 */
	public UTCDate(String xsdDateTime, TimeZone timeZone) throws ParseException {
		this(parse(xsdDateTime, timeZone));
	}

	private static long parse(String text, TimeZone timeZone) throws ParseException {
		if (text == null) {
			throw new ParseException("null", 0);
		}
		String value = text.trim();
		try {
			if (value.matches("-?\\d+-\\d\\d-\\d\\d(Z|[+-]\\d\\d:\\d\\d)")) {
				TemporalAccessor parsed = DateTimeFormatter.ISO_OFFSET_DATE.parse(value);
				return LocalDate.from(parsed).atStartOfDay(ZoneOffset.from(parsed)).toInstant().toEpochMilli();
			}
			if (value.endsWith("Z") || value.matches(".*T.*[+-]\\d\\d:\\d\\d$")) {
				return OffsetDateTime.parse(value).toInstant().toEpochMilli();
			}
			if (value.indexOf('T') < 0 && value.indexOf(':') >= 0) {
				return LocalTime.parse(value).atDate(LocalDate.EPOCH).atZone(timeZone.toZoneId()).toInstant().toEpochMilli();
			}
			if (value.indexOf('T') >= 0) {
				return LocalDateTime.parse(value).atZone(timeZone.toZoneId()).toInstant().toEpochMilli();
			}
			return LocalDate.parse(value).atStartOfDay(timeZone.toZoneId()).toInstant().toEpochMilli();
		} catch (DateTimeParseException e) {
			throw new ParseException(text, e.getErrorIndex());
		}
	}

	/** @return milliseconds since the epoch */
	public long getTime() {
		return time;
	}

	public Timestamp getTimestamp() {
		return new Timestamp(time);
	}

	public Date getDate() {
		return new Date(time);
	}

	/** @return the time as xsd:dateTime in UTC, e.g. 2010-03-01T08:30:00.000Z */
	public String toXsdString() {
		return XSD.format(Instant.ofEpochMilli(time));
	}

	public boolean before(UTCDate other) {
		return time < other.time;
	}

	public boolean after(UTCDate other) {
		return time > other.time;
	}

	public int compareTo(UTCDate other) {
		return Long.compare(time, other.time);
	}

	public boolean equals(Object o) {
		return o instanceof UTCDate && ((UTCDate) o).time == time;
	}

	public int hashCode() {
		return Long.hashCode(time);
	}

	/** @return "UTC " followed by the time as yyyy-MM-dd HH:mm:ss.SSS in UTC */
	public String toString() {
		return TEXT.format(Instant.ofEpochMilli(time));
	}
}
