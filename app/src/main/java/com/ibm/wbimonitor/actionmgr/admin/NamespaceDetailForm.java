package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.ws.console.core.form.AbstractDetailForm;

/**
 * One row of a template's namespace list: the prefix and the namespace it stands for; its refId
 * is the escaped prefix.
 */
public class NamespaceDetailForm extends AbstractDetailForm {

	private String namespacePrefix = "";
	private String namespace = "";

	public String getNamespacePrefix() {
		return namespacePrefix;
	}

	public void setNamespacePrefix(String namespacePrefix) {
		this.namespacePrefix = namespacePrefix;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}
}
