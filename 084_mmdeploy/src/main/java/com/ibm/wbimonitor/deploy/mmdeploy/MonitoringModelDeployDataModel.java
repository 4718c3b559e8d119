package com.ibm.wbimonitor.deploy.mmdeploy;

import java.io.File;

/**
 * A data model for monitoring model deployment.
 */
public class MonitoringModelDeployDataModel {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";
	
	public static final String MM_MODEL_LOGIC = "ModelLogic";
	public static final String MM_MODERATOR = "Moderator";
	public static final String MM_APPLICATION = "Application";
	
	/**
	 * Null until a setter is called.
	 */
	private File enterpriseApplicationArchive;
	
	/**
	 * Null until set; stored as given, with no check of the value.
	 */
	private String dataBaseType;
	
	/**
	 * Defaults to the JVM temporary directory from java.io.tmpdir.
	 */
	private File workingDirectory = new File(System.getProperty("java.io.tmpdir"));
	
	/**
	 * Defaults: keep off, EJB deploy off, model validation on, validation errors not ignored.
	 */
	private boolean keep = false;
	
	private boolean performEJBDeploy = false;
	
	private boolean performMonitoringModelValidation = true;
	
	private boolean ignoreValidationErrors = false;
	
	/**
	 * Null until a setter is called.
	 */
	private File inputProjectInterchangeFile;
	
	/** Creates a new instance of MonitoringModelDeployDataModel */
	public MonitoringModelDeployDataModel() {}
	
	/**
	 * @return Returns the enterpriseApplicationArchive.
	 */
	public File getEnterpriseApplicationArchive() {
		return enterpriseApplicationArchive;
	}
	
	/**
	 * @param enterpriseApplicationArchive The enterpriseApplicationArchive to set.
	 */
	public void setEnterpriseApplicationArchive(
			File enterpriseApplicationArchive) {
		this.enterpriseApplicationArchive = enterpriseApplicationArchive;
	}
	
	/**
	 * @param enterpriseApplicationArchiveFileName Sets the Enterprise Application Archive file name.
	 */
	public void setEnterpriseApplicationArchive(String enterpriseApplicationArchiveFileName) {
		// A relative name resolves against the process's current directory, not against
		// workingDirectory; a null name makes the File constructor throw NullPointerException.
		this.enterpriseApplicationArchive = new File(enterpriseApplicationArchiveFileName);
	}
	
	/**
	 * @return Returns the keep.
	 */
	public boolean isKeep() {
		return keep;
	}
	
	/**
	 * @param keep The keep to set.
	 */
	public void setKeep(boolean keep) {
		this.keep = keep;
	}
	
	/**
	 * @return Returns the workingDirectory.
	 */
	public File getWorkingDirectory() {
		return workingDirectory;
	}
	
	/**
	 * @param workingDirectory The workingDirectory to set.
	 */
	public void setWorkingDirectory(File workingDirectory) {
		// Accepts null, replacing the temporary-directory default.
		this.workingDirectory = workingDirectory;
	}

	/**
	 * @param workingDirectoryName The folder name of the working directory.
	 */
	public void setWorkingDirectory(String workingDirectoryName) {
		// Only wraps the name in a File; no directory is checked or created here.
		this.workingDirectory = new File(workingDirectoryName);
	}
	
	/**
	 * @return Returns the performEJBDeploy.
	 */
	public boolean isPerformEJBDeploy() {
		return performEJBDeploy;
	}

	/**
	 * @param performEJBDeploy The performEJBDeploy to set.
	 */
	public void setPerformEJBDeploy(boolean performEJBDeploy) {
		this.performEJBDeploy = performEJBDeploy;
	}

	/**
	 * @return Returns the performMonitoringModelValidation.
	 */
	public boolean isPerformMonitoringModelValidation() {
		return performMonitoringModelValidation;
	}

	/**
	 * @param performMonitoringModelValidation The performMonitoringModelValidation to set.
	 */
	public void setPerformMonitoringModelValidation(
			boolean performMonitoringModelValidation) {
		this.performMonitoringModelValidation = performMonitoringModelValidation;
	}

	/**
	 * @return Returns the ignoreValidationErrors.
	 */
	public boolean isIgnoreValidationErrors() {
		return ignoreValidationErrors;
	}

	/**
	 * @param ignoreValidationErrors The ignoreValidationErrors to set.
	 */
	public void setIgnoreValidationErrors(boolean ignoreValidationErrors) {
		this.ignoreValidationErrors = ignoreValidationErrors;
	}

	/**
	 * @return Returns the dataBaseType.
	 */
	public String getDataBaseType() {
		return dataBaseType;
	}

	/**
	 * @param dataBaseType The dataBaseType to set.
	 */
	public void setDataBaseType(String dataBaseType) {
		this.dataBaseType = dataBaseType;
	}

	/**
	 * @return Returns the inputProjectInterchangeFile.
	 */
	public File getInputProjectInterchangeFile() {
		return inputProjectInterchangeFile;
	}

	/**
	 * @param inputProjectInterchangeFile The inputProjectInterchangeFile to set.
	 */
	public void setInputProjectInterchangeFile(File inputProjectInterchangeFile) {
		this.inputProjectInterchangeFile = inputProjectInterchangeFile;
	}
	
	/**
	 * @param inputProjectInterchangeFileName Sets the input Project Interchange File Name.
	 */
	public void setInputProjectInterchangeFile(String inputProjectInterchangeFileName) {
		// Wraps the name without checking that the file exists; a relative name resolves against
		// the process's current directory.
		this.inputProjectInterchangeFile = new File(inputProjectInterchangeFileName);
	}
}
