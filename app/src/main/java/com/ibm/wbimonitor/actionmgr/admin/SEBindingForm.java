package com.ibm.wbimonitor.actionmgr.admin;

/**
 * Detail form of one situation event binding: the situation event whose action bindings are
 * listed. refId is the id the page sends back.
 */
public class SEBindingForm extends BAMAdminConsoleForm {

	private String refId;
	private String name = "";
	private String description = "";
	private String id = "";

	public String getRefId() {
		return refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
