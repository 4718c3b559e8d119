package com.ibm.wbimonitor.admin.server.schemagen;

/**
 * Form of the schema generation page: one GenerateDetailForm row, the schema generator with the
 * configuration it runs with.
 */
public class GenerateForm extends GenericCollectionForm {

	private static final long serialVersionUID = 1L;
}
