/*
 * Holds the version configuration values for the console page as strings, each starting as an
 * empty string and changed only through its setter. BMMVersionConfigAction reads just the batch
 * event size and on-time situation interval to build the properties it applies, and stores the
 * whole form in the HTTP session afterwards.
 */
package com.ibm.wbimonitor.admin.lifecycle.version;

import com.ibm.wbimonitor.admin.lifecycle.BAMAdminConsoleForm;

import java.util.Properties;

/**
	The data model for the version configuration.
*/
public class BMMVersionConfigForm extends BAMAdminConsoleForm {

	/**
	 * Fixed serial id, so an instance kept in the HTTP session stays compatible when it is
	 * serialized and read back.
	 */
	static final long serialVersionUID = -3803791111411317234L;

	/**
	 * The empty-string starting values mean the getters never return null unless a setter stores
	 * null. A null batch event size or interval would make Properties.setProperty in the action
	 * throw NullPointerException, which executeAction catches and reports as an error message.
	 */
	private String batchEventSize = "";
	private String onTimeSituationInterval = "";
	/**
	 * Fields from here down are not read by BMMVersionConfigAction when it builds the properties
	 * it saves.
	 */
	private String inDoubtEventsResolutionChecking = "";
	private String stopOnNoCorrelationException = "";
	private String stopOnOneCorrelationException = "";
	private String stopOnMultipleCorrelationException = "";
	private String stopOnNoParentException = "";
	private String stopOnMultipleParentException = "";
	private String stopOnNumberOutOfRangeException = "";
	private String ignoreRuntimeExceptions = "";
	private String contextId = "";

	/**
	 * The props argument is not read, so every field keeps its empty-string starting value until
	 * set.
	 */
	public BMMVersionConfigForm (Properties props) {
		super();
	}

	public String getBatchEventSize (){
		return this.batchEventSize;
	}

	/**
	 * Stored as given, with no trimming or numeric check, so the text goes into the
	 * MON_BatchEventSize property unchanged.
	 */
	public void setBatchEventSize (String batchEventSize){
		this.batchEventSize = batchEventSize;
	}

	public String getOnTimeSituationInterval (){
		return this.onTimeSituationInterval;
	}

	/**
	 * Stored as given, with no trimming or numeric check, so the text goes into the
	 * MON_OnTimeSituationInterval property unchanged.
	 */
	public void setOnTimeSituationInterval (String onTimeSituationInterval){
		this.onTimeSituationInterval = onTimeSituationInterval;
	}

	public String getInDoubtEventsResolutionChecking () {
		return this.inDoubtEventsResolutionChecking;
	}

	public void setInDoubtEventsResolutionChecking (String inDoubtEventsResolutionChecking){
		this.inDoubtEventsResolutionChecking = inDoubtEventsResolutionChecking;
	}

	public String getStopOnNoCorrelationException() {
		return this.stopOnNoCorrelationException;
	}

	public void setStopOnNoCorrelationException (String stopOnNoCorrelationException){
		this.stopOnNoCorrelationException = stopOnNoCorrelationException;
	}

	public String getStopOnOneCorrelationException() {
		return this.stopOnOneCorrelationException;
	}

	public void setStopOnOneCorrelationException (String stopOnOneCorrelationException){
		this.stopOnOneCorrelationException = stopOnOneCorrelationException;
	}

	public String getStopOnMultipleCorrelationException() {
		return this.stopOnMultipleCorrelationException;
	}

	public void setStopOnMultipleCorrelationException (String stopOnMultipleCorrelationException){
		this.stopOnMultipleCorrelationException = stopOnMultipleCorrelationException;
	}

	public String getStopOnNoParentException() {
		return this.stopOnNoParentException;
	}

	public void setStopOnNoParentException (String stopOnNoParentException){
		this.stopOnNoParentException = stopOnNoParentException;
	}

	public String getStopOnMultipleParentException() {
		return this.stopOnMultipleParentException;
	}

	public void setStopOnMultipleParentException (String stopOnMultipleParentException){
		this.stopOnMultipleParentException = stopOnMultipleParentException;
	}

	public String getIgnoreRuntimeExceptions() {
		return this.ignoreRuntimeExceptions;
	}

	public void setIgnoreRuntimeExceptions (String ignoreRuntimeExceptions){
		this.ignoreRuntimeExceptions = ignoreRuntimeExceptions;
	}

	public String getContextId() {
		return this.contextId;
	}

	public void setContextId (String contextId) {
		this.contextId = contextId;
	}

	public String getStopOnNumberOutOfRangeException() {
		return this.stopOnNumberOutOfRangeException;
	}

	public void setStopOnNumberOutOfRangeException (String stopOnNumberOutOfRangeException){
		this.stopOnNumberOutOfRangeException = stopOnNumberOutOfRangeException;
	}
}
