/*
 * Plain holder for one generated function: its name, argument objects, query text, declared and
 * runtime return types, and whether it serves as a correlation predicate. Unlike the other model
 * classes here it has no base class and no Java name.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.converter;

import java.util.ArrayList;

public class IOMFuture {
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private String fFuncName;
	
	private String fReturnType;
	
	private String fRuntimeReturnType;
	
	private String fQuery;
	
	/**
	 * Starts empty; getArguments returns this list itself, in the order addArgument appended to
	 * it.
	 */
	private ArrayList fArguments;
	
	private boolean fIsCorrelationPredicate;
	
	public IOMFuture(String funcName) {
		fFuncName = funcName;		
		fArguments = new ArrayList();
	}
	
	public void addArgument(Object obj) {
		fArguments.add(obj);
	}
	
	public ArrayList getArguments() {
		return fArguments;
	}
	
	public void setQuery(String query) {
		fQuery = query;
	}
	
	public String getFuncName() {
		return fFuncName;
	}
	
	public String getReturnType() {
		return fReturnType;
	}
	
	public String getQuery() {
		return fQuery;
	}
	
	public void setIsCorrelationPredicate(boolean isPredicate) {
		fIsCorrelationPredicate = isPredicate;
	}
	
	public boolean getIsCorrelationPredicate() {
		return fIsCorrelationPredicate;
	}
	
	public void setRuntimeReturnType(String returnType) {
		fRuntimeReturnType = returnType;
	}
	
	public String getRuntimeReturnType() {
		return fRuntimeReturnType;
	}
	
	public void setReturnType(String returnType) {
		fReturnType = returnType;
	}
}
