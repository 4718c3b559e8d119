/*
 * Session form for the dead-queue model list; all its state and behavior come from
 * GenericCollectionForm.
 */
package com.ibm.wbimonitor.admin.deadq.model;

import com.ibm.wbimonitor.admin.errorq.GenericCollectionForm;

public class DeadQModelCollectionForm extends GenericCollectionForm {
	static final long serialVersionUID = -3816347262261155564L;
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
    
    
	public DeadQModelCollectionForm(){
		super();
	}
}
