package com.ibm.wbimonitor.admin.lifecycle;

import com.ibm.ws.console.core.form.AbstractCollectionForm;

/**
 * Base form of the lifecycle list pages. Besides the search, sort and paging state of the
 * console's collection form it records whether the next display must rebuild the list: paging
 * and searching only move the view, so they skip one refill.
 */
public class GenericCollectionForm extends AbstractCollectionForm {

	private static final long serialVersionUID = 1L;

	private boolean needToRefillList = true;
	private String name;

	/** The list's name, for the console's trace. */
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
