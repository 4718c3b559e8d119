package com.ibm.wbimonitor.admin.deadq.events;

import com.ibm.wbimonitor.admin.errorq.GenericCollectionForm;

/**
 * UnrecoverableEventsCollectionForm is used by UnrecoverableEventsCollectionController.
 * 
 */
public class UnrecoverableEventsCollectionForm extends GenericCollectionForm {

    /**
     * Change the serialVersionUID when more fields are added or the class
     * signature changes
     */

    static final long serialVersionUID = -3816347262261155564L;

    /**
     * Form type returned by UnrecoverableEventsCollectionController.createCollectionForm. It adds
     * no fields of its own.
     */
    public static final java.lang.String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

}
