package com.ibm.wbimonitor.admin.lifecycle.manage;

import com.ibm.wbimonitor.admin.lifecycle.GenericCollectionForm;

/**
 * Form of the monitor models page: one ManageBMMDetailForm row per installed model version.
 */
public class ManageBMMCollectionForm extends GenericCollectionForm {

	private static final long serialVersionUID = 1L;
}
