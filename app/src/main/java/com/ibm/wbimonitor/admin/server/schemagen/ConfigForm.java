/*
 * Holds the settings for a schema generator run as a detail form: file and directory locations, a
 * generator name, a flag for older deployments, and thirteen default name and schema prefix
 * values. Each value lives in its own private field and is reached through a matching getter and
 * setter pair, with no validation, trimming or cross-field checks, so whatever a caller stores is
 * exactly what a later read returns. The get/set naming follows the JavaBeans pattern, so
 * property-based access can reach each field by its property name. No method depends on another or
 * on call order.
 */
package com.ibm.wbimonitor.admin.server.schemagen;

import com.ibm.ws.console.core.form.AbstractDetailForm;

public class ConfigForm extends AbstractDetailForm {

	private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";

	/**
	 * Input and output locations for the generator; each starts as null until its setter runs, so
	 * readers must allow for an unset value.
	 */
	private String generatorName;	
	private String xmiDataFileLoc;
	private String tablespaceSettingsPropertiesFile;
	private String outputDirectoryLocation;
	/**
	 * Starts false, so older deployments are not ignored unless setIgnoreOlderDeployments(true) is
	 * called; the explicit initializer matches the primitive default.
	 */
	private boolean ignoreOlderDeployments = false;
	private String rmInstallationDirectory;

	/**
	 * Default server name prefixes, schema names and table name prefixes for the apply and capture
	 * side; all start null and are copied in and out unchanged.
	 */
	private String defaultApplyServernamePrefixValue;
	private String defaultSubscriptionsetPrefixValue ;
	private String defaultApplySchemaNameValue ;
	private String defaultCcdTablenamePrefixValue ;
	private String defaultCaptureServernamePrefixValue ;
	private String defaultCaptureSchemaNameValue;
	private String defaultCdTablenamePrefixValue ;

	/**
	 * Default name prefixes and schema names for the Etl stored procedures, work tables and error
	 * tables, likewise null until set.
	 */
	private String defaultEtlStoredprocedureNamePrefixValue;
	private String defaultEtlStoredprocedureSchemanameValue;
	private String defaultEtlWorktableNamePrefixValue;
	private String defaultEtlWorktableSchemanameValue;
	private String defaultEtlErrortableNamePrefixValue;
	private String defaultEtlErrortableSchemaNameValue;

	/**
	 * The empty no-argument constructor allows creation by reflection, and every field keeps its
	 * Java default.
	 */
	public ConfigForm() {}

	/**
	 * Uses the get prefix rather than is for a boolean, which JavaBeans introspection still pairs
	 * with setIgnoreOlderDeployments as the property ignoreOlderDeployments.
	 */
	public boolean getIgnoreOlderDeployments(){
		return ignoreOlderDeployments;
	}
	
	public String getOutputDirectoryLocation(){
		return outputDirectoryLocation;
	}
	
	public String getRmInstallationDirectory(){
		return rmInstallationDirectory;
	}

	public String getTablespaceSettingsPropertiesFile(){
		return tablespaceSettingsPropertiesFile;
	}
	
	public String getXmiDataFileLoc(){
		return xmiDataFileLoc;
	}
	
	public String getGeneratorName(){
		return generatorName;
	}
	
	/**
	 * Stores the flag as given; passing false restores the initial state.
	 */
	public void setIgnoreOlderDeployments(boolean newValue){
		this.ignoreOlderDeployments = newValue;
	}
	
	public void setOutputDirectoryLocation(String newValue){
		this.outputDirectoryLocation = newValue;
	}

	public void setRmInstallationDirectory(String newValue){
		this.rmInstallationDirectory = newValue;
	}

	public void setTablespaceSettingsPropertiesFile(String newValue){
		this.tablespaceSettingsPropertiesFile = newValue;
	}
	
	public void setXmiDataFileLoc(String newValue){
		this.xmiDataFileLoc = newValue;
	}
	
	/**
	 * Like the other setters, accepts null or empty strings without complaint and overwrites any
	 * earlier value.
	 */
	public void setGeneratorName(String newValue){
		this.generatorName = newValue;
	}
	/**
	 * The getters below return the stored default strings as they are; a null result means the
	 * setter was never called or was given null.
	 */
	public String getDefaultApplySchemaNameValue() {
		return defaultApplySchemaNameValue;
	}
	public String getDefaultApplyServernamePrefixValue() {
		return defaultApplyServernamePrefixValue;
	}
	public String getDefaultCaptureSchemaNameValue() {
		return defaultCaptureSchemaNameValue;
	}
	public String getDefaultCaptureServernamePrefixValue() {
		return defaultCaptureServernamePrefixValue;
	}
	public String getDefaultCcdTablenamePrefixValue() {
		return defaultCcdTablenamePrefixValue;
	}
	public String getDefaultCdTablenamePrefixValue() {
		return defaultCdTablenamePrefixValue;
	}
	public String getDefaultEtlErrortableNamePrefixValue() {
		return defaultEtlErrortableNamePrefixValue;
	}
	public String getDefaultEtlErrortableSchemaNameValue() {
		return defaultEtlErrortableSchemaNameValue;
	}
	public String getDefaultEtlStoredprocedureNamePrefixValue() {
		return defaultEtlStoredprocedureNamePrefixValue;
	}
	public String getDefaultEtlStoredprocedureSchemanameValue() {
		return defaultEtlStoredprocedureSchemanameValue;
	}
	public String getDefaultEtlWorktableNamePrefixValue() {
		return defaultEtlWorktableNamePrefixValue;
	}
	public String getDefaultEtlWorktableSchemanameValue() {
		return defaultEtlWorktableSchemanameValue;
	}
	public String getDefaultSubscriptionsetPrefixValue() {
		return defaultSubscriptionsetPrefixValue;
	}
	public void setDefaultApplySchemaNameValue(String defaultApplySchemaNameValue) {
		this.defaultApplySchemaNameValue = defaultApplySchemaNameValue;
	}
	/**
	 * Setter parameters share their field names, so the this qualifier is what directs each
	 * assignment to the field rather than back to the parameter.
	 */
	public void setDefaultApplyServernamePrefixValue(
			String defaultApplyServernamePrefixValue) {
		this.defaultApplyServernamePrefixValue = defaultApplyServernamePrefixValue;
	}
	public void setDefaultCaptureSchemaNameValue(String defaultCaptureSchemaNameValue) {
		this.defaultCaptureSchemaNameValue = defaultCaptureSchemaNameValue;
	}
	public void setDefaultCaptureServernamePrefixValue(
			String defaultCaptureServernamePrefixValue) {
		this.defaultCaptureServernamePrefixValue = defaultCaptureServernamePrefixValue;
	}
	public void setDefaultCcdTablenamePrefixValue(
			String defaultCcdTablenamePrefixValue) {
		this.defaultCcdTablenamePrefixValue = defaultCcdTablenamePrefixValue;
	}
	public void setDefaultCdTablenamePrefixValue(
			String defaultCdTablenamePrefixValue) {
		this.defaultCdTablenamePrefixValue = defaultCdTablenamePrefixValue;
	}
	public void setDefaultEtlErrortableNamePrefixValue(
			String defaultEtlErrortableNamePrefixValue) {
		this.defaultEtlErrortableNamePrefixValue = defaultEtlErrortableNamePrefixValue;
	}
	public void setDefaultEtlErrortableSchemaNameValue(
			String defaultEtlErrortableSchemaNameValue) {
		this.defaultEtlErrortableSchemaNameValue = defaultEtlErrortableSchemaNameValue;
	}
	public void setDefaultEtlStoredprocedureNamePrefixValue(
			String defaultEtlStoredprocedureNamePrefixValue) {
		this.defaultEtlStoredprocedureNamePrefixValue = defaultEtlStoredprocedureNamePrefixValue;
	}
	public void setDefaultEtlStoredprocedureSchemanameValue(
			String defaultEtlStoredprocedureSchemanameValue) {
		this.defaultEtlStoredprocedureSchemanameValue = defaultEtlStoredprocedureSchemanameValue;
	}
	public void setDefaultEtlWorktableNamePrefixValue(
			String defaultEtlWorktableNamePrefixValue) {
		this.defaultEtlWorktableNamePrefixValue = defaultEtlWorktableNamePrefixValue;
	}
	public void setDefaultEtlWorktableSchemanameValue(
			String defaultEtlWorktableSchemanameValue) {
		this.defaultEtlWorktableSchemanameValue = defaultEtlWorktableSchemanameValue;
	}
	/**
	 * Last of the paired setters; a new default needs a field, getter and setter with matching
	 * property names so bean access finds it.
	 */
	public void setDefaultSubscriptionsetPrefixValue(
			String defaultSubscriptionsetPrefixValue) {
		this.defaultSubscriptionsetPrefixValue = defaultSubscriptionsetPrefixValue;
	}

}
