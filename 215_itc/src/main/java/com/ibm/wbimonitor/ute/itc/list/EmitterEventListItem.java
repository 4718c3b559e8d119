/*
 * Wraps an event definition as a list entry and derives the entry's display name from the
 * definition's type, using labels from an ITCConsts instance that each item creates. Setting the
 * definition through the constructor or the setter recomputes the name. setName can override the
 * name until the definition is set again.
 */
package com.ibm.wbimonitor.ute.itc.list;

import com.ibm.wbimonitor.ute.itc.ITCConsts;
import com.ibm.wbimonitor.ute.itc.table.EventDefinition;

public class EmitterEventListItem {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; 
	
	private EventDefinition eventDefinition;
	private String name;
	ITCConsts itcConsts = new ITCConsts();
	
	/**
	 * Leaves both the definition and the name null until setEventDefinition runs.
	 */
	public EmitterEventListItem() { }
	
	public EmitterEventListItem(EventDefinition eventDef) {
		setEventDefinition(eventDef);
	}

	public EventDefinition getEventDefinition() {
		return eventDefinition;
	}

	public void setEventDefinition(EventDefinition eventDef) {
		eventDefinition = eventDef;
		// The type is matched case-sensitively against four strings, and any other value yields an
		// error label that carries the type. A null definition or null type throws
		// NullPointerException here.
		if(eventDef.getType().equals("Event")) {
			name = itcConsts.getEmittDisplayLabel() + " " + eventDef.getEventScriptName();
		} else if(eventDef.getType().equals("Sleep")) {
			name = itcConsts.getSleepDisplayLabel() + " " + eventDef.getSleepTime() + " " + itcConsts.getSleepDisplayUnitLabel();
		} else if(eventDef.getType().equals("Pause")) {
			name = itcConsts.getPauseDisplayLabel();
		} else if (eventDef.getType().equals("Import")) {
			name = itcConsts.getImportDisplayLabel() + " " + eventDef.getImportName();
		} else {
			name = "ERROR, UNKNOWN EVENT TYPE:" + eventDef.getType();
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
