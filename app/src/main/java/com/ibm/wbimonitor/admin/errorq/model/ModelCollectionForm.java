/*
 * Typed collection form for the failed-model page. It adds no members and takes add, clear and
 * getContents from GenericCollectionForm.
 */
package com.ibm.wbimonitor.admin.errorq.model;

import com.ibm.wbimonitor.admin.errorq.GenericCollectionForm;

public class ModelCollectionForm extends GenericCollectionForm {

    static final long serialVersionUID = -3816347262261155564L;

    public static final String COPYRIGHT = "(C) Copyright Example Works 2007.";

    public ModelCollectionForm() {
        super();
    }

}
