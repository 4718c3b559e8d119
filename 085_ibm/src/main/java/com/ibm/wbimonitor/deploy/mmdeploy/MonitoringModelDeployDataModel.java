/*
 * Holds the settings for one monitoring-model deployment: the archive and interchange files, the
 * working directory, flags for validation and EJB deploy, trace options, and environment
 * variables. It is a plain mutable holder: callers set values through the setters and later read
 * them back, and no setter checks its input. Unset fields keep their initial values: the JVM temp
 * directory for the working directory, validation on, the other flags off, and null for the files
 * and names. Environment variables go into a sorted map and are read back only through a fixed
 * read-only view.
 */
package com.ibm.wbimonitor.deploy.mmdeploy;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public class MonitoringModelDeployDataModel {

  public static final String COPYRIGHT =
    "Copyright Acme Systems 2006, 2008.";

  private File enterpriseApplicationArchive;
  /**
   * Reads the java.io.tmpdir system property once, when the object is built; either
   * setWorkingDirectory overload replaces it.
   */
  private File workingDirectory = new File(System.getProperty("java.io.tmpdir"));
  private boolean performEJBDeploy = false;

  /**
   * Validation is the only flag that starts true, so a caller must switch it off explicitly to
   * skip validation.
   */
  private boolean performMonitoringModelValidation = true;
  private boolean ignoreValidationErrors = false;
  private boolean traceEnabled = false;
  private File inputProjectInterchangeFile;
  private String monitorModelFileName = null; 
  private String enterpriseApplicationProjectName = null;
  private String enterpriseJavaBeanConsumerProjectName = null;
  private String enterpriseJavaBeanModelLogicProjectName = null;
  private File traceFile = null;

  /**
   * A TreeMap keeps variables sorted by name, so iterating getEnv yields names in natural string
   * order; a null name throws NullPointerException on put.
   */
  private Map<String,String> environment = new TreeMap<String,String>();
  /**
   * Built once over the same map, so it shows every later addEnvVariable call while blocking
   * writes from callers.
   */
  private Map<String,String> unmodifiableEnvironment = Collections.unmodifiableMap(environment);

  public File getEnterpriseApplicationArchive() {
    return enterpriseApplicationArchive;
  }

  public String getEnterpriseApplicationProjectName() {
    return enterpriseApplicationProjectName;
  }

  public void setEnterpriseApplicationProjectName(String enterpriseApplicationProjectName) {
    this.enterpriseApplicationProjectName = enterpriseApplicationProjectName;
  }

  public String getEnterpriseJavaBeanConsumerProjectName() {
    return enterpriseJavaBeanConsumerProjectName;
  }

  public void setEnterpriseJavaBeanConsumerProjectName(String enterpriseJavaBeanConsumerProjectName) {
    this.enterpriseJavaBeanConsumerProjectName = enterpriseJavaBeanConsumerProjectName;
  }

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

  /**
   * The String overloads wrap the name in a new File without checking that the path exists; a
   * relative name is resolved only when the File is used.
   */
  public void setEnterpriseApplicationArchive(String enterpriseApplicationArchiveFileName) {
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

  public boolean isPerformEJBDeploy() {
    return performEJBDeploy;
  }

  public void setPerformEJBDeploy(boolean performDeploy) {
    this.performEJBDeploy = performDeploy;
  }

  public boolean isPerformMonitoringModelValidation() {
    return performMonitoringModelValidation;
  }

  public void setPerformMonitoringModelValidation(boolean performMonitoringModelValidation) {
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

  public void setInputProjectInterchangeFile(File inputProjectInterchangeFile) {
    this.inputProjectInterchangeFile = inputProjectInterchangeFile;
  }

  public void setInputProjectInterchangeFile(String inputProjectInterchangeFileName) {
    this.inputProjectInterchangeFile = new File(inputProjectInterchangeFileName);
  }

  public String getMonitorModelFileName() {
    return this.monitorModelFileName;
  }

  /**
   * The name is stored as given, and null is accepted, which restores the initial state.
   */
  public void setMonitorModelFileName(String fname) {
    // TODO: We should validate that this is the name of a Monitor Model file.
    this.monitorModelFileName = fname;
  }

  /**
   * This is the only way to change the environment; adding a name twice keeps the last value, so
   * addEnvVariable("A","1") then addEnvVariable("A","2") leaves A=2.
   */
  public void addEnvVariable(String envVariable, String envValue) {
    environment.put(envVariable, envValue);
  }

  /**
   * Returns the same view on every call; put or remove through it throws
   * UnsupportedOperationException.
   */
  public Map<String,String> getEnv() {
    return this.unmodifiableEnvironment;
  }

  public void setTraceEnabled(boolean enabled) {
    this.traceEnabled = enabled;
  }
  public boolean isTraceEnabled() {
    return traceEnabled;
  }


  /**
   * The trace file is stored apart from traceEnabled, and nothing here ties the two together.
   */
  public void setTraceFile(File traceFile) {
    this.traceFile = traceFile;
  }

  public File getTraceFile() {
    return traceFile;
  }

}
