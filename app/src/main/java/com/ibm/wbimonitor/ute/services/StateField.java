/*
 * Extends the common Field with a link to a Metric and three flags (duration, accumulating timer,
 * non-accumulating timer), each behind a plain getter/setter pair; the setters neither validate
 * values nor keep the two timer flags mutually exclusive.
 */
package com.ibm.wbimonitor.ute.services;

import com.ibm.wbimonitor.common.api.Field;

import java.util.logging.Logger;

public class StateField extends Field{
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
		
	private static Logger logger = Logger.getLogger(StateField.class.getName());
	private final static String clazz = "StateField";
	private Metric metric;
	/**
	 * These flags are package-private, so code in this package can change them directly without
	 * going through the setters.
	 */
	boolean duration;
	boolean accumulatingTimer;
	boolean nonAccumlatingTimer;

	/**
	 * The metric stays null and duration stays false here by Java defaults.
	 */
	public StateField(byte type, String name){
		super(type, name);
		accumulatingTimer = false;
		nonAccumlatingTimer = false;
	}
	
	/**
	 * Same as the two-argument form, but it also stores the given Metric.
	 */
	public StateField(byte type, String name, Metric metric) {
		super(type, name);
		this.metric = metric;
		this.duration = false;
		accumulatingTimer = false;
		nonAccumlatingTimer = false;
	}
	
	/** Method getMetric.
	 * 
	 * @return
	 */
	public Metric getMetric() {
		return metric;
	}
	
	/** Method setMetric.
	 * 
	 * @param metric
	 */
	public void setMetric(Metric metric) {
		this.metric = metric;
	}
	
	/** Method isDuration.
	 * 
	 * @return
	 */
	public boolean isDuration() {
		return duration;
	}
	
	/** Method setDuration.
	 * 
	 * @param duration
	 */
	public void setDuration(boolean duration) {
		this.duration = duration;
	}

	public boolean isAccumulatingTimer() {
		return accumulatingTimer;
	}

	public void setAccumulatingTimer(boolean accumulatingTimer) {
		this.accumulatingTimer = accumulatingTimer;
	}

	public boolean isNonAccumlatingTimer() {
		return nonAccumlatingTimer;
	}

	public void setNonAccumlatingTimer(boolean nonAccumlatingTimer) {
		this.nonAccumlatingTimer = nonAccumlatingTimer;
	}
	
}
