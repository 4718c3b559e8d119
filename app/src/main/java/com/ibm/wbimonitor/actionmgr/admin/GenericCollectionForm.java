package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.ws.console.core.form.AbstractCollectionForm;

/**
 * Base form of the action manager's list pages. The actions clear needToRefillList after paging or
 * searching, so the controller keeps the list as it is on the next view instead of reloading it.
 */
public abstract class GenericCollectionForm extends AbstractCollectionForm {

	private boolean needToRefillList = true;

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean needToRefillList() {
		return needToRefillList;
	}

	public void setNeedToRefillList(boolean needToRefillList) {
		this.needToRefillList = needToRefillList;
	}
}
