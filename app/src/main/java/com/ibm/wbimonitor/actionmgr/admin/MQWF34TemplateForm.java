/*
 * Holds the fields of one MQWF 3.4 action template for the admin console: name, description,
 * process template name, process id, queue manager, queue name, input data type and catalog id,
 * filled by MQWF34TemplateController from the catalog and exposed through plain getters and
 * setters.
 */
package com.ibm.wbimonitor.actionmgr.admin;

import com.ibm.ws.console.core.form.AbstractDetailForm;

/**
 * Class definition for <code>MQWF34TemplateForm</code>.
 * 
 */
public class MQWF34TemplateForm extends AbstractDetailForm {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2004, 2006.";
	
	/**
	 * Every field starts as "", so a fresh form returns empty strings rather than null; the
	 * setters store whatever they are given, null included.
	 */
	private String templateName = "";
	private String description = "";
	private String processTemplateName = "";
	private String processId = "";
	private String mqQueueManager = "";
	private String mqQueueName = "";
	private String inputDataType = "";
	/**
	 * Catalog id of the template being edited, taken from the refId request parameter; stays "" on
	 * a fresh form.
	 */
	private String id = "";
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTemplateName() {
		return templateName;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getProcessTemplateName() {
		return processTemplateName;
	}
	
	public String getProcessId() {
		return processId;
	}
	
	public String getMqQueueManager() {
		return mqQueueManager;
	}
	
	public String getMqQueueName() {
		return mqQueueName;
	}
	
	public String getInputDataType() {
		return inputDataType;
	}
	
	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setProcessTemplateName(String processTemplateName) {
		this.processTemplateName = processTemplateName;
	}
	
	public void setProcessId(String processId) {
		this.processId = processId;
	}
	
	public void setMqQueueManager(String mqQueueManager) {
		this.mqQueueManager = mqQueueManager;
	}
	
	public void setMqQueueName(String mqQueueName) {
		this.mqQueueName = mqQueueName;
	}
	
	public void setInputDataType(String inputDataType) {
		this.inputDataType = inputDataType;
	}
}
