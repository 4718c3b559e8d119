/*
 * Holds the pieces of one query while it is being assembled: a single selected element, two
 * ordering flags, and three growable lists of string fragments for where conditions, relation
 * from-clauses and activity where-clauses. Callers fill it through the set and add methods and
 * read it back through the getters. The getters return the live lists, so a change made to a
 * returned list changes this object too. Every method logs its entry and exit at FINER level, and
 * each getter also logs the value it returns.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator;

import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

class EJBQLStatementStruct { 
	/**
	 * Log messages are passed as literal text, even though the logger is bound to the named
	 * resource bundle.
	 */
	private static Logger logger = Logger.getLogger(EJBQLStatementStruct.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");
	private String fSelectedElement;
	/**
	 * Raw list of the strings passed to addWhereCondition, kept in the order they were added;
	 * duplicates and nulls are kept as given.
	 */
	private List fWhereConditions = new ArrayList(); 
	/**
	 * Holds plain strings from addRelationFromClause, not RelationFromClauseStruct objects.
	 */
	private List fRelationFromClause = new ArrayList();
	private List fActivityWhereClause = new ArrayList();
	/**
	 * Both flags default to false until set; nothing in this class links fIsAsc to fHasOrderBy, so
	 * isAsc can be true while hasOrderBy is false.
	 */
	private boolean fHasOrderBy;
	private boolean fIsAsc;
	
	public boolean isAsc(){
		// The check keeps the return-value string from being built unless FINER logging is on.
		if(logger.isLoggable(WsLevel.FINER)){
			String sourceMethod = "isAsc()";
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Started");
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Ended - return value = " + fIsAsc);
		}
		return fIsAsc;
	}
	
	public boolean hasOrderBy(){
		if (logger.isLoggable(WsLevel.FINER)) {
			String sourceMethod = "hasOrderBy()";
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Started");
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Ended - return value = " + fHasOrderBy);
		}
		return fHasOrderBy;
	}
	
	public String getSelectedElement(){
		if (logger.isLoggable(WsLevel.FINER)){
			String sourceMethod = "getSelectedElement()";
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Started");
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Ended - return value = " + fSelectedElement);
		}
		return fSelectedElement;
	}
	
	public List getWhereConditions(){
		if (logger.isLoggable(WsLevel.FINER)){
			String sourceMethod = "getWhereConditions()";
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Started");
			// Concatenating the list calls its toString, which writes out every element, so a long
			// condition list makes a long log line.
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Ended - return value = " + fWhereConditions);
		}
		// Returns the backing list itself, not a copy.
		return fWhereConditions;
	}
	
	public void setAsc(boolean asc){
		// The method description is built before the level check, so it is made on every call,
		// even with logging off.
		String sourceMethod = "setAsc(" + "boolean asc = " + asc + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Started");
		}
		this.fIsAsc = asc;
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Ended");
		}
	}
	
	public void setHasOrderBy(boolean orderBy){
		String sourceMethod = "setHasOrderBy(" + "boolean hasOrderBy = " + orderBy + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Started");
		}
		this.fHasOrderBy = orderBy;
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Ended");
		}
	}
	
	public void setSelectedElement(String s){
		String sourceMethod = "setSelectedElement(" + "String selectedElement = " + s + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Started");
		}
		this.fSelectedElement = s;
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Ended");
		}
	}
	
	public void addWhereCondition(String s){
		String sourceMethod = "addWhereCondition(" + "String condition = " + s + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Started");
		}
		// Appends at the end without checking; adding the same condition twice stores it twice.
		this.fWhereConditions.add(s);
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Ended");
		}
	}
	
	public void addRelationFromClause(String s){
		String sourceMethod = "addRelationFromClause(" + "String relationFromClause = " + s + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Started");
		}
		this.fRelationFromClause.add(s);
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Ended");
		}
	}
	
	public List getRelationFromClauseList(){
		if (logger.isLoggable(WsLevel.FINER)){
			String sourceMethod = "getRelationFromClauseList()";
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Started");
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Ended - return value = " + fRelationFromClause);
		}
		// Like getWhereConditions, hands out the live list, so callers can add to or clear it
		// directly.
		return fRelationFromClause;
		
	}

	
	public void addActivityWhereClause(String s){
		String sourceMethod = "addActivityWhereClause(" + "String activityWhereClause = " + s + ")";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Started");
		}
		// Appends in call order, so fragments are read back in the order they were added.
		this.fActivityWhereClause.add(s);
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Ended");
		}
	}
	
	public List getActivityWhereClauseList(){
		if (logger.isLoggable(WsLevel.FINER)){
			String sourceMethod = "getActivityWhereClauseList()";
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Started");
			logger.logp(WsLevel.FINER, "EJBQLStatementStruct", sourceMethod, "Method Ended - return value = " + fActivityWhereClause);
		}
		return fActivityWhereClause;
	}
}
