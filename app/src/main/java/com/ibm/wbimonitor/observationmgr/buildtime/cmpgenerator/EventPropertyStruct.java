/*
 * Mutable pair of name and type strings, set by the constructor and changeable later through
 * setters, with no checks.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator;

class EventPropertyStruct {
	
	String fName;
	String fType;
	
	EventPropertyStruct(String name, String type){
		fName = name;
		fType = type;
	}
	
	public String getName(){
		return fName;
	}
	
	public String getType(){
		return fType;
	}
	
	public void setName(String name){
		fName = name;
	}
	
	public void setType(String type){
		fType = type;
	}

}
