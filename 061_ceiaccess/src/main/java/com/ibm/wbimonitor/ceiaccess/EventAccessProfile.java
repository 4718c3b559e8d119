/*
 * Holds the three settings an event query needs: the JNDI name used to look up event access, the
 * event group to query, and a selector expression that filters events. Constructors fill in
 * defaults for whatever is omitted. Only the selector can change after construction, through
 * setFilter.
 */
package com.ibm.wbimonitor.ceiaccess;

import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

public class EventAccessProfile {
	private static Logger logger = Logger.getLogger(EventAccessProfile.class.getName());
	public final static String DEFAULT_ACCESS = "EventAccess";
	public final static String DEFAULT_GROUP = "All events";
	/**
	 * Default selector, used when no selector is given; it matches CommonBaseEvent elements that
	 * carry a globalInstanceId attribute.
	 */
	public final static String NO_FILTER = "CommonBaseEvent[@globalInstanceId]";
	private String fAccess;
	private String fGroup;
	private String fSelector;
	
	/**
	 * Arguments are stored as given, with no null checks; a null group is rejected later, when
	 * EventConsumer reads it and throws IllegalArgumentException.
	 */
	public EventAccessProfile(String jndiAccessName, String eventGroup, String eventSelector){
		fAccess = jndiAccessName;
		fGroup = eventGroup;
		fSelector = eventSelector;
	}
	public EventAccessProfile(String jndiAccessName, String eventGroup){
		this(jndiAccessName, eventGroup, NO_FILTER);
	}
	/**
	 * With no arguments the profile becomes DEFAULT_ACCESS, DEFAULT_GROUP and NO_FILTER, by way of
	 * the two-argument constructor.
	 */
	public EventAccessProfile(){
		this(DEFAULT_ACCESS, DEFAULT_GROUP);
	}
	/*
	 * getEventAccess() method
	 * 
	 * Returns jndi name of access
	 * 
	 */
	public String getEventAccess(){
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventAccessProfile", "getEventAccess()", "Method Started");

		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventAccessProfile", "getEventAccess()", "Method Ended - return value = " + fAccess);
		return fAccess;
	}
	/*
	 * getEventGroup() method
	 * 
	 * Returns event group
	 * 
	 */
	public String getEventGroup(){
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventAccessProfile", "getEventGroup()", "Method Started");

		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventAccessProfile", "getEventGroup()", "Method Ended - return value = " + fGroup);
		return fGroup;
	}
	/*
	 * setFilter() method
	 * 
	 * Sets event filter
	 * 
	 */
	public void setFilter(String filter){
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventAccessProfile", "setFilter(String fSelector = " + filter + ")", "Method Started");

		// Replaces the selector, including one given to the constructor. EventConsumer reads the
		// filter afresh on each call that takes no selector, so the change applies to those calls
		// from then on.
		fSelector = filter;
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventAccessProfile", "setFilter(String fSelector = " + filter + ")", "Method Ended");
	}
	/*
	 * getFilter() method
	 * 
	 * Returns filter
	 * 
	 */
	public String getFilter(){
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventAccessProfile", "getFilter()", "Method Started");

		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "EventAccessProfile", "getFilter()", "Method Ended - return value = " + fSelector);
		return fSelector;
	}
}
