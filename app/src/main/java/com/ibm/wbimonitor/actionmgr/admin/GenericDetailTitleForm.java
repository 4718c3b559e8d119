/*
 * Declares an empty form bean that adds nothing to BAMAdminConsoleForm beyond a constant.
 */
package com.ibm.wbimonitor.actionmgr.admin;

public class GenericDetailTitleForm extends BAMAdminConsoleForm {
    
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
	
}
