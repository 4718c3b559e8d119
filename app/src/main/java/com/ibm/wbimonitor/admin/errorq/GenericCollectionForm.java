package com.ibm.wbimonitor.admin.errorq;

import com.ibm.ws.console.core.form.AbstractCollectionForm;

/**
 * Base form of the failed and unrecoverable event list pages. The actions clear needToRefillList
 * after paging or searching, so the controller keeps the list as it is on the next view instead of
 * reloading it.
 */
public abstract class GenericCollectionForm extends AbstractCollectionForm {

	private boolean needToRefillList = true;

	public boolean needToRefillList() {
		return needToRefillList;
	}

	public void setNeedToRefillList(boolean needToRefillList) {
		this.needToRefillList = needToRefillList;
	}
}
