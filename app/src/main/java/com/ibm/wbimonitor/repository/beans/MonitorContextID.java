package com.ibm.wbimonitor.repository.beans;

/**
 * This bean represents the ID of a Monitor Context. It contains a unique id and a name.
 */
public class MonitorContextID {
	/** Copyright string */
	public static final String COPYRIGHT = "Licensed Material - Property of Examplesoft 5724-M24 (c) Copyright Examplesoft Ltd. 2005. All rights reserved." +
	"  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
	
	/** Unique id. */
	private long fID;
	
	/** Name. */
	private String fName;
	
	/** Monitor Context type. */
	private String fMcType;
	
	/**
	 * The two-argument form passes a null type, so getType returns null for contexts built without
	 * one.
	 */
	public MonitorContextID(long ID, String name) {
		this(ID, name, null);
	}
	
	public MonitorContextID(long ID, String name, String type){
		fID = ID;
		fName = name;
		fMcType = type;
	}
	
	/** Get unique id of the MonitorContextID. */
	public long getId(){
		return fID;
	}
	
	/** Set unique id of the MonitorContextID. */
	void setId(long id){
		fID = id;
	}
	
	/** Get name of the MonitorContextID. */
	public String getName(){
		return fName;
	}
	
	/** Set name of the MonitorContextID. */
	void setName(String n){
		fName = n;
	}
	
	/** Get full id of the MonitorContextID: its name, as metric paths name the context. */
	public String getFullId(){
		return fName;
	}
	
	/** Get type of the MonitorContextID. */
	public String getType(){
		return fMcType;
	}

	/** Set type of the MonitorContextID. */
	void setMcType(String fMcType) {
		this.fMcType = fMcType;
	}		
}
