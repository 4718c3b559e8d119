package com.ibm.wbimonitor.admin.lifecycle.steps;

import com.ibm.ws.console.core.form.AbstractDetailForm;

/**
 * Form bean of the lifecycle steps that take no input of their own (schema, DMS and DB2 cube
 * creation, CEI reboot): the page only shows the step's status and its button.
 */
public class GenericStepForm extends AbstractDetailForm {

	private static final long serialVersionUID = 1L;
}
