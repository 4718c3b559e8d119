/*
 * Holds one table row: a display name, a selection flag and the process the row stands for. The
 * flag starts false in the constructor and changes only through setSelected, which logs the new
 * value at FINER level; name and process can be replaced through their setters at any time.
 */
package com.ibm.wbimonitor.ute.beans;

import com.ibm.wbimonitor.ute.services.MCProcess;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SelectProcessTableRow implements Serializable {

	private String name; // name of process
	private boolean selected; // selected?
	private MCProcess process; // The underlying process

	/*
	 * Logging fields
	 */
	private static Logger logger = Logger
			.getLogger(SelectProcessTableRow.class.getName());
	private static String clazz = SelectProcessTableRow.class
			.getSimpleName();
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
	
	/**
	 * Every new row starts unselected, whatever process it wraps.
	 */
	public SelectProcessTableRow(String aName, MCProcess aProcess) {
		this.name = aName;
		this.selected = false;
		this.process = aProcess;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public boolean isSelected() {
		return this.selected;
	}
	public void setSelected(boolean selectedFlag) {
		String method = "setSelected";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, method, "Method Started");
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, method, "setSelected " + selectedFlag );
		}
		this.selected = selectedFlag;
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, method, "Method Started");
		}
	}
	
	
	public MCProcess getProcess() {
		return process;
	}
	public void setProcess(MCProcess process) {
		this.process = process;
	}
	
	
	
	
 }
