/*
 * Serves as the session-held list form for failed-event rows and adds no behaviour of its own to
 * its parent class.
 */
package com.ibm.wbimonitor.admin.errorq.events;

import com.ibm.wbimonitor.admin.errorq.GenericCollectionForm;

public class FailedEventsCollectionForm extends GenericCollectionForm {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	static final long serialVersionUID = -3816347262261155564L;

}
