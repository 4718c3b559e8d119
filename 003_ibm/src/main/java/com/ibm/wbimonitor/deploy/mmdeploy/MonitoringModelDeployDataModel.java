/*
 * Mutable settings for a monitoring model deployment: the output archive, working directory,
 * validation and trace flags, the input project interchange file, the model file name, related
 * project names and environment variables. Each setting is a plain field with a getter and setter,
 * and settings held as files have String overloads that wrap the name in a File. Environment
 * variables are added one at a time and read back through a read-only view of the same map.
 */
package com.ibm.wbimonitor.deploy.mmdeploy;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public class MonitoringModelDeployDataModel {
    
	/** Copyright */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2009."; //$NON-NLS-1$

	/**
	 * Null until one of the setters is called.
	 */
	private File enterpriseApplicationArchive;
    /**
     * Defaults to the JVM temporary directory given by the java.io.tmpdir system property.
     */
    private File workingDirectory = new File(System.getProperty("java.io.tmpdir")); //$NON-NLS-1$
	/**
	 * By default validation runs, its errors are not ignored, and tracing is off.
	 */
	private boolean performMonitoringModelValidation = true;
	private boolean ignoreValidationErrors = false;
	private boolean traceEnabled = false;
	private File inputProjectInterchangeFile;	
	/**
	 * These names stay null until set, which is why their getters are documented as possibly
	 * returning null.
	 */
	private String monitorModelFileName = null;
	private String enterpriseApplicationProjectName = null;
	private String enterpriseJavaBeanConsumerProjectName = null;
	private String enterpriseJavaBeanModelLogicProjectName = null;

	private File traceFile = null;

	/**
	 * A TreeMap keeps the variables sorted by name.
	 */
	private Map<String, String> environment = new TreeMap<String, String>();
	/**
	 * A read-only view over environment rather than a copy, so variables added later also show up
	 * through views already returned by getEnv.
	 */
	private Map<String, String> unmodifiableEnvironment = Collections.unmodifiableMap(environment);
		
	public File getEnterpriseApplicationArchive() {
		return enterpriseApplicationArchive;
	}

	/**
	 * 
	 * @return	may return null
	 */
	public String getEnterpriseApplicationProjectName() {
		return enterpriseApplicationProjectName;
	}

	public void setEnterpriseApplicationProjectName(
			String enterpriseApplicationProjectName) {
		this.enterpriseApplicationProjectName = enterpriseApplicationProjectName;
	}

	/**
	 * 
	 * @return	may return null
	 */
	public String getEnterpriseJavaBeanConsumerProjectName() {
		return enterpriseJavaBeanConsumerProjectName;
	}

	public void setEnterpriseJavaBeanConsumerProjectName(
			String enterpriseJavaBeanConsumerProjectName) {
		this.enterpriseJavaBeanConsumerProjectName = enterpriseJavaBeanConsumerProjectName;
	}

	/**
	 * 
	 * @return	may return null
	 */
	public String getEnterpriseJavaBeanModelLogicProjectName() {
		return enterpriseJavaBeanModelLogicProjectName;
	}

	public void setEnterpriseJavaBeanModelLogicProjectName(
			String enterpriseJavaBeanModelLogicProjectName) {
		this.enterpriseJavaBeanModelLogicProjectName = enterpriseJavaBeanModelLogicProjectName;
	}

	public void setEnterpriseApplicationArchive(File enterpriseApplicationArchive) {
		this.enterpriseApplicationArchive = enterpriseApplicationArchive;
	}

	public void setEnterpriseApplicationArchive(String enterpriseApplicationArchiveFileName) {
		// Wraps the name in a File without checking that it exists.
		this.enterpriseApplicationArchive = new File(enterpriseApplicationArchiveFileName);
	}

	public File getWorkingDirectory() {
		return workingDirectory;
	}

	public void setWorkingDirectory(File workingDirectory) {
		this.workingDirectory = workingDirectory;
	}

	public void setWorkingDirectory(String workingDirectoryName) {
		this.workingDirectory = new File(workingDirectoryName);
	}

	
	public boolean isPerformMonitoringModelValidation() {
		return performMonitoringModelValidation;
	}

	public void setPerformMonitoringModelValidation(
			boolean performMonitoringModelValidation) {
		this.performMonitoringModelValidation = performMonitoringModelValidation;
	}

	public boolean isIgnoreValidationErrors() {
		return ignoreValidationErrors;
	}

	public void setIgnoreValidationErrors(boolean ignoreValidationErrors) {
		this.ignoreValidationErrors = ignoreValidationErrors;
	}

	public File getInputProjectInterchangeFile() {
		return inputProjectInterchangeFile;
	}

	public void setInputProjectInterchangeFile(
			File inputProjectInterchangeFile) {
		this.inputProjectInterchangeFile = inputProjectInterchangeFile;
	}

	public void setInputProjectInterchangeFile(String inputProjectInterchangeFileName) {
		this.inputProjectInterchangeFile = new File(inputProjectInterchangeFileName);
	}

	public String getMonitorModelFileName() {
		return monitorModelFileName;
	}
	
	public void setMonitorModelFileName(String monitorModelFileName) {
		this.monitorModelFileName = monitorModelFileName;
	}
	

	public void addEnvVariable(String envVariable, String envValue) {
		// Adding an existing name replaces its earlier value.
		environment.put(envVariable, envValue);
	}
	
	public Map<String, String> getEnv() {
		// Callers can read the map but not change it; put or remove on the view throws
		// UnsupportedOperationException.
		return unmodifiableEnvironment;
	}

	public void setTraceEnabled(boolean traceEnabled) {
		this.traceEnabled = traceEnabled;
	}

	public boolean isTraceEnabled() {
		return traceEnabled;
	}


	/**
	 * Sets the file to write trace output to.
	 * @param traceFile
	 */
	public void setTraceFile(File traceFile) {
		// Setting a file does not switch tracing on; traceEnabled is set separately.
		this.traceFile = traceFile;		
	}
	
	public File getTraceFile() {
		return traceFile;
	}

}
