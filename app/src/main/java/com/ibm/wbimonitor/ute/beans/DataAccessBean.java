/*
 * Holds a lazily created BusinessMeasuresModel and two maps of DataAccessError: one for metadata
 * errors and one for data errors, each keyed by the message id of its UteErrorMessage. initialize
 * registers a fixed set of fatal UteErrorMessage templates with UteError. Each template pairs an
 * exception class, and optionally a cause class, with a FacesMessage whose texts come from the
 * application bundle. The add methods ask UteError.getUteErrorMessage for the message that fits a
 * caught DataAccessException, wrap the pair in a DataAccessError and store it under that message
 * id. getBusinessMeasuresModel runs init on the model whenever metaDataAvailable is false and
 * empties the metadata map once init succeeds.
 */
package com.ibm.wbimonitor.ute.beans;

import com.ibm.websphere.ce.cm.ObjectClosedException;
import com.ibm.websphere.ce.cm.StaleConnectionException;
import com.ibm.wbimonitor.ute.Util;
import com.ibm.wbimonitor.ute.errors.UteError;
import com.ibm.wbimonitor.ute.errors.UteErrorMessage;
import com.ibm.wbimonitor.ute.services.BusinessMeasuresModel;
import com.ibm.wbimonitor.ute.services.exception.CatalogNotInitializedException;
import com.ibm.wbimonitor.ute.services.exception.DataAccessException;
import com.ibm.wbimonitor.ute.services.exception.RepositoryNotInitializedException;
import com.ibm.wbimonitor.ute.services.exception.ServicesNamingException;
import com.ibm.wbimonitor.ute.services.exception.StateNotInitializedException;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

/**
 * Provides the business measures model and collects the error messages
 * raised while accessing metadata and data.
 * 
 */
public class DataAccessBean implements Serializable {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

	/** Logger for this class */
	private static Logger logger = Logger.getLogger(DataAccessBean.class.getName());
	/** Name of this class */
	private static final String clazz = "DataAccessBean";
	
	/** indicates whether dataaccess beans initialized */
	private boolean dataAvailable;
	/** indicates whether services initialized successfully */
	private boolean metaDataAvailable;
	/** meta data model */
	transient private BusinessMeasuresModel businessMeasuresModel;
	/** map of messages for metadata */
	private HashMap metaDataMessageMap;
	/** map of messages for data */
	private HashMap dataMessageMap;
	
	/**
	 * Construct a DataAccessBean with empty message maps.
	 */
	public DataAccessBean () {
		
		// Both flags start true even though the model is still null; getBusinessMeasuresModel
		// forces metaDataAvailable back to false when it finds the model null, so the first call
		// still runs init.
		dataAvailable = true;
		metaDataAvailable = true;
		businessMeasuresModel = null;
		metaDataMessageMap = new HashMap();
		dataMessageMap = new HashMap();	
	}
	
	/**
	 * Registers nine templates with UteError through UteError.addUteMessage, all with FATAL
	 * severity. Each summary and detail is read with Util.getStringFromAppBundle from a bundle
	 * key, with a literal English text passed alongside it. Templates that share an exception
	 * class differ only in their cause class.
	 */
	public void initialize(FacesContext facesContext) {
		String methodName = "initialize";
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
		
		UteErrorMessage uteErrorMessage = null;
		FacesMessage facesMessage = null;
		
		
		// Same exception class as the next template, but this one has ServicesNamingException as
		// its cause class; the next has a null cause, which is the only thing that tells the two
		// apart.
		uteErrorMessage = new UteErrorMessage();
		uteErrorMessage.setMessageId(UteError.RepositoryServicesNamingException);
		uteErrorMessage.setExceptionClass(RepositoryNotInitializedException.class);
		uteErrorMessage.setCauseExceptionClass(ServicesNamingException.class);
		facesMessage = new FacesMessage();
		facesMessage.setSeverity(FacesMessage.SEVERITY_FATAL);
		facesMessage.setSummary(Util.getStringFromAppBundle(facesContext, "error_repository_services_naming_exception_summary", "Repository JNDI name not configured"));
		facesMessage.setDetail(Util.getStringFromAppBundle(facesContext, "error_repository_services_naming_exception_detail", "Repository JNDI name not configured"));
		uteErrorMessage.setMessage(facesMessage);
		UteError.addUteMessage(uteErrorMessage);
		
		uteErrorMessage = new UteErrorMessage();	
		uteErrorMessage.setMessageId(UteError.RepositoryNotInitializedException);
		uteErrorMessage.setExceptionClass(RepositoryNotInitializedException.class);
		uteErrorMessage.setCauseExceptionClass(null);
		facesMessage = new FacesMessage();
		facesMessage.setSeverity(FacesMessage.SEVERITY_FATAL);
		facesMessage.setSummary(Util.getStringFromAppBundle(facesContext, "error_repository_not_initialized_summary", "Repository Not Initialized"));
		facesMessage.setDetail(Util.getStringFromAppBundle(facesContext, "error_repository_not_initialized_detail", "Repository Not Initialized"));
		uteErrorMessage.setMessage(facesMessage);
		UteError.addUteMessage(uteErrorMessage);
		
		
		// State templates follow the same pattern as the repository pair above: a naming cause
		// first, then the one with no cause.
		uteErrorMessage = new UteErrorMessage();	
		uteErrorMessage.setMessageId(UteError.StateServicesNamingException);
		uteErrorMessage.setExceptionClass(StateNotInitializedException.class);
		uteErrorMessage.setCauseExceptionClass(ServicesNamingException.class);
		facesMessage = new FacesMessage();
		facesMessage.setSeverity(FacesMessage.SEVERITY_FATAL);
		facesMessage.setSummary(Util.getStringFromAppBundle(facesContext, "error_state_services_naming_exception_summary", "State JNDI name not configured"));
		facesMessage.setDetail(Util.getStringFromAppBundle(facesContext, "error_state_services_naming_exception_detail", "State JNDI name not configured"));
		uteErrorMessage.setMessage(facesMessage);
		UteError.addUteMessage(uteErrorMessage);
		
		uteErrorMessage = new UteErrorMessage();	
		uteErrorMessage.setMessageId(UteError.StateNotInitializedException);
		uteErrorMessage.setExceptionClass(StateNotInitializedException.class);
		uteErrorMessage.setCauseExceptionClass(null);
		facesMessage = new FacesMessage();
		facesMessage.setSeverity(FacesMessage.SEVERITY_FATAL);
		facesMessage.setSummary(Util.getStringFromAppBundle(facesContext, "error_state_not_initialized_summary", "State Not Initialized"));
		facesMessage.setDetail(Util.getStringFromAppBundle(facesContext, "error_state_not_initialized_detail", "State Not Initialized"));
		uteErrorMessage.setMessage(facesMessage);
		UteError.addUteMessage(uteErrorMessage);
		
		uteErrorMessage = new UteErrorMessage();	
		uteErrorMessage.setMessageId(UteError.CatalogNotInitializedException);
		uteErrorMessage.setExceptionClass(CatalogNotInitializedException.class);
		uteErrorMessage.setCauseExceptionClass(null);
		facesMessage = new FacesMessage();
		facesMessage.setSeverity(FacesMessage.SEVERITY_FATAL);
		facesMessage.setSummary(Util.getStringFromAppBundle(facesContext, "error_catalog_not_initialized_summary", "Catalog Not Initialized"));
		facesMessage.setDetail(Util.getStringFromAppBundle(facesContext, "error_catalog_not_initialized_detail", "Catalog Not Initialized"));
		uteErrorMessage.setMessage(facesMessage);
		UteError.addUteMessage(uteErrorMessage);

		// This and the following three templates all use DataAccessException as the exception
		// class and are told apart by cause class: IllegalStateException, ObjectClosedException,
		// StaleConnectionException, or none.
		uteErrorMessage = new UteErrorMessage();
		uteErrorMessage.setMessageId(UteError.IllegalStateException);
		uteErrorMessage.setExceptionClass(DataAccessException.class);
		uteErrorMessage.setCauseExceptionClass(IllegalStateException.class);
		facesMessage = new FacesMessage();
		facesMessage.setSeverity(FacesMessage.SEVERITY_FATAL);
		facesMessage.setSummary(Util.getStringFromAppBundle(facesContext, "error_illegal_state_summary", "Illegal State Exception summary"));
		facesMessage.setDetail(Util.getStringFromAppBundle(facesContext, "error_illegal_state_detail", "Illegal State Exception detail"));
		uteErrorMessage.setMessage(facesMessage);
		UteError.addUteMessage(uteErrorMessage);
		
		uteErrorMessage = new UteErrorMessage();
		uteErrorMessage.setMessageId(UteError.ObjectClosedException);
		uteErrorMessage.setExceptionClass(DataAccessException.class);
		uteErrorMessage.setCauseExceptionClass(ObjectClosedException.class);
		facesMessage = new FacesMessage();
		facesMessage.setSeverity(FacesMessage.SEVERITY_FATAL);
		facesMessage.setSummary(Util.getStringFromAppBundle(facesContext, "error_connection_closed_summary", "Connnection Closed summary"));
		facesMessage.setDetail(Util.getStringFromAppBundle(facesContext, "error_connection_closed_details", "Connnection Closed details"));
		uteErrorMessage.setMessage(facesMessage);
		UteError.addUteMessage(uteErrorMessage);
		
		uteErrorMessage = new UteErrorMessage();
		uteErrorMessage.setMessageId(UteError.ObjectClosedException);
		uteErrorMessage.setExceptionClass(DataAccessException.class);
		uteErrorMessage.setCauseExceptionClass(StaleConnectionException.class);
		facesMessage = new FacesMessage();
		facesMessage.setSeverity(FacesMessage.SEVERITY_FATAL);
		facesMessage.setSummary(Util.getStringFromAppBundle(facesContext, "error_stale_connection_summary", "Stale connnection summary"));
		facesMessage.setDetail(Util.getStringFromAppBundle(facesContext, "error_stale_connection_details", "Stale connnection details"));
		uteErrorMessage.setMessage(facesMessage);
		UteError.addUteMessage(uteErrorMessage);
		
		uteErrorMessage = new UteErrorMessage();
		uteErrorMessage.setMessageId(UteError.DataAccessException);
		uteErrorMessage.setExceptionClass(DataAccessException.class);
		uteErrorMessage.setCauseExceptionClass(null);
		facesMessage = new FacesMessage();
		facesMessage.setSeverity(FacesMessage.SEVERITY_FATAL);
		facesMessage.setSummary(Util.getStringFromAppBundle(facesContext, "error_database_access_summary", "Error accessing database"));
		facesMessage.setDetail(Util.getStringFromAppBundle(facesContext, "error_database_access_detail", "Error accessing database"));
		uteErrorMessage.setMessage(facesMessage);
		UteError.addUteMessage(uteErrorMessage);
		
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, clazz, methodName, "Method ended");

	}
	
	/**
	 * Builds a new array from the current values of the metadata map, so later adds or clears do
	 * not change an array already returned. Order follows HashMap iteration, not insertion, and an
	 * empty map gives a zero-length array.
	 */
	public DataAccessError[] getMetaDataErrors () {
		String methodName = "getMetaDataMessages";
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, clazz, methodName, "Method Started");     

		// Get the collection of messages
		Collection result = metaDataMessageMap.values();
	
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
	
		// The typed toArray throws ArrayStoreException if a map supplied through
		// setMetaDataMessageMap holds values that are not DataAccessError.
		return (DataAccessError[]) result.toArray(new DataAccessError[result.size()]);

	}
	
	/**
	 * errorId must match a key stored by addDataMessage, which is the message id of the error's
	 * UteErrorMessage; returns null when no error with that id has been added.
	 */
	public DataAccessError getDataAccessError (Integer errorId){
	
		DataAccessError error = (DataAccessError) dataMessageMap.get(errorId);
		return error;
	}
	
	/**
	 * Same lookup as getDataAccessError, but against the metadata map.
	 */
	public DataAccessError getMetaDataAccessError (Integer errorId){
	
		DataAccessError error = (DataAccessError) metaDataMessageMap.get(errorId);
		return error;
	}
	/**
	 * get all the messages in the data message map.
	 * @return the data errors
	 */
	public DataAccessError[] getDataErrors () {
		String methodName = "getDataErrors";
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, clazz, methodName, "Method started");
		// Get the collection of messages
		Collection result = dataMessageMap.values();

		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, clazz, methodName, "Method ended");

		// Like getMetaDataErrors, this returns a fresh array in HashMap order, or an empty array
		// when no data errors are stored.
		return (DataAccessError[]) result.toArray(new DataAccessError[result.size()]);
		
	}

	/**
	 * @param map messages that will be populated when any error occurs
	 */
	public void setMetaDataMessageMap(HashMap map) {
		// Stores the caller's map itself, so later adds write into that map and the caller sees
		// them; a null map makes every later add, get or list call throw NullPointerException.
		this.metaDataMessageMap = map;
	}
	/**
	 * @param map messages that will be populated when any error occurs
	 */
	public void setDataMessageMap(HashMap map) {
		this.dataMessageMap = map;
	}
	
	/**
	 * Adds the error unless one with the same message id is already present.
	 * @param error the error to add
	 */
	protected void addDataMessage(DataAccessError error){
		
		String methodName = "addDataMessages";
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
	    
		// First error per message id wins: if two exceptions resolve to the same id, the second is
		// dropped and only a FINER line records it.
		if (!dataMessageMap.containsKey(error.getUteErrorMessage().getMessageId())){
			dataMessageMap.put(error.getUteErrorMessage().getMessageId(), error);
		}
		else {
			if (logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, clazz, methodName, "duplicate error");
		}   
		
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		
	}
	
	/**
	 * Converts the exception into a DataAccessError; when UteError.getUteErrorMessage returns
	 * null, nothing is stored and the exception is not reported anywhere.
	 */
	public void addDataMessage(DataAccessException e){	
		String methodName = "addDataMessages";
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, clazz, methodName, "Method Started");     
		UteErrorMessage uteMessage = UteError.getUteErrorMessage(e);
		if (uteMessage != null) {
			DataAccessError error = new DataAccessError(e, uteMessage);
			addDataMessage(error);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
	}

	/**
	 * Adds the error unless one with the same message id is already present.
	 * @param error the error to add
	 */
	protected void addMetaDataMessage(DataAccessError error){
		
		// Same first-wins rule as addDataMessage, but a duplicate is dropped without logging.
		if (!metaDataMessageMap.containsKey(error.getUteErrorMessage().getMessageId())){
			metaDataMessageMap.put(error.getUteErrorMessage().getMessageId(), error);
		}

	}
	
	/**
	 * Metadata twin of the public addDataMessage; exceptions that have no matching UteErrorMessage
	 * are ignored.
	 */
	public void addMetaDataMessage(DataAccessException e){	
		String methodName = "addMetaDataMessages";
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, clazz, methodName, "Method Started");     
		UteErrorMessage uteMessage = UteError.getUteErrorMessage(e);
		if (uteMessage != null) {
			DataAccessError error = new DataAccessError(e, uteMessage);
			addMetaDataMessage(error);
		}
		
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
	}

	public void clearDataErrors(){
		// Swaps in a new map instead of emptying the old one, so a map handed in through
		// setDataMessageMap keeps its entries for its owner.
		dataMessageMap = new HashMap();
	}
	
	public void clearMetaDataErrors(){
		metaDataMessageMap = new HashMap();
	}
	
	/**
	 * @return BusinessMeasuresModel
	 */
	public BusinessMeasuresModel getBusinessMeasuresModel() throws DataAccessException {
		String methodName = "getBusinessMeasuresModel";
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, clazz, methodName,"Method Started");   
		
		// The model is null on the first call, after setBusinessMeasuresModel(null), and after
		// deserialization because the field is transient. Setting the flag false here makes the
		// block below run init on the new model.
		if (businessMeasuresModel == null) {
			businessMeasuresModel = new BusinessMeasuresModel();
			metaDataAvailable = false;
		}
		// Also reached when a caller has used setMetaDataAvailable(false), which runs init again
		// on the existing model. If init throws, the flag stays false and the stored metadata
		// errors are kept, so the next call retries init.
		if (!metaDataAvailable) {
			businessMeasuresModel.init();
			metaDataAvailable = true;
			// Clears only after init returns, discarding metadata errors recorded during earlier
			// failed attempts.
			clearMetaDataErrors();
		}
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, clazz, methodName, "Method ended");   
		return businessMeasuresModel;
	}

	/**
	 * @param model
	 */
	public void setBusinessMeasuresModel(BusinessMeasuresModel model) {
		// Does not touch metaDataAvailable; if the flag is true, the model passed here is returned
		// by getBusinessMeasuresModel without init being run.
		businessMeasuresModel = model;
	}

	/**
	 * @return true if data is available
	 */
	public boolean isDataAvailable() {
		// Only the constructor and setDataAvailable write this flag in this class, so it reports
		// whatever the last caller set, starting at true.
		String methodName = "isDataAvailable";
		if (logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
			logger.logp(Level.FINER, clazz, methodName, "dataAvailable is "
					+ dataAvailable);
		}

		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		
		return dataAvailable;
	}

	/**
	 * @param available
	 */
	public void setDataAvailable(boolean available) {
		this.dataAvailable = available;
	}

	/**
	 * @return true if meta data is available
	 */
	public boolean isMetaDataAvailable() {
		// Reflects whether the last getBusinessMeasuresModel call completed init, unless a caller
		// has since changed it through setMetaDataAvailable.
		String methodName = "isMetaDataAvailable";
		if (logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
			logger.logp(Level.FINER, clazz, methodName, " value is "
					+ metaDataAvailable);
		}
		if (logger.isLoggable(Level.FINER))
			logger.logp(Level.FINER, clazz, methodName, "Method ended");

		return metaDataAvailable;
	}

	/**
	 * @param available
	 */
	public void setMetaDataAvailable(boolean available) {
		// Passing false makes the next getBusinessMeasuresModel call run init again and, on
		// success, clear the metadata errors.
		this.metaDataAvailable = available;
	}

}
