package com.ibm.wbimonitor.deploy.mmdeploy;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * The Data Model object used to pass parameters to the EAR generator.
 * 
 */
public class MonitoringModelDeployDataModel
{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2014.";

    /**
     * Null until a setter is called; no default archive is chosen here.
     */
    private File enterpriseApplicationArchive;
    /**
     * Defaults to the JVM temporary directory, read when the model is created; the directory is
     * not checked or created.
     */
    private File workingDirectory                      = new File(System.getProperty("java.io.tmpdir"));
    /**
     * By default the model is validated, validation errors are not ignored, source is included and
     * trace is off.
     */
    private boolean performMonitoringModelValidation   = true;
    private boolean ignoreValidationErrors             = false;
    private boolean traceEnabled = false;
    private boolean includeSource  = true;

    private File inputProjectInterchangeFile;

    /**
     * Null means the value was not supplied; the setters store whatever they are given without
     * checking it.
     */
    private String monitorModelFileName                = null;
    private String enterpriseApplicationProjectName    = null;
    private String enterpriseJavaBeanProjectName	   = null;

    /**
     * Stays null unless a trace file is set.
     */
    private File traceFile = null;

    /**
     * TreeMap keeps the variables sorted by name and, with natural ordering, rejects a null name
     * with NullPointerException.
     */
    private Map<String,String> environment = new TreeMap<String,String>();
    /**
     * A live read-only view of environment: later addEnvVariable calls show through it, so both
     * fields are created once and never replaced.
     */
    private Map<String,String> unmodifiableEnvironment = Collections.unmodifiableMap(environment);

    /**
     * @return the enterpriseApplicationArchive
     */
    public File getEnterpriseApplicationArchive() {
        return enterpriseApplicationArchive;
    }

    /**
     * @return the enterpriseApplicationProjectName
     */
    public String getEnterpriseApplicationProjectName() {
        return enterpriseApplicationProjectName;
    }

    /**
     * @param enterpriseApplicationProjectName the enterpriseApplicationProjectName to set
     */
    public void setEnterpriseApplicationProjectName(
            String enterpriseApplicationProjectName) {
        this.enterpriseApplicationProjectName = enterpriseApplicationProjectName;
    }
    
    /**
     * @return the enterprise Java bean monitor model logic
     * project Name
     */
    public String getEnterpriseJavaBeanProjectName() {
        return enterpriseJavaBeanProjectName;
    }    
    
    /**
     * @param enterpriseJavaBeanModelLogicProjectName the enterprise Java bean project name to set
     */
    public void setEnterpriseJavaBeanProjectName(
    		String enterpriseJavaBeanModelLogicProjectName) {
        this.enterpriseJavaBeanProjectName = enterpriseJavaBeanModelLogicProjectName;
    }    

    /**
     * @param enterpriseApplicationArchive the enterpriseApplicationArchive to set
     */
    public void setEnterpriseApplicationArchive(File enterpriseApplicationArchive) {
        this.enterpriseApplicationArchive = enterpriseApplicationArchive;
    }

    /**
     * Set the enterprise application archive to a file in the file system
     * @param enterpriseApplicationArchiveFileName the name of the enterprise application
     * archive file.
     */
    public void setEnterpriseApplicationArchive(
            String enterpriseApplicationArchiveFileName) {
        // The name is wrapped as given, and a relative name resolves against the process working
        // directory. Nothing is checked on disk, and a null name throws NullPointerException.
        this.enterpriseApplicationArchive = new File(enterpriseApplicationArchiveFileName);
    }

    /**
     * @return the workingDirectory
     */
    public File getWorkingDirectory() {
        return workingDirectory;
    }

    /**
     * @param workspaceDirectory the workingDirectory to set
     */
    public void setWorkingDirectory(File workspaceDirectory) {
        this.workingDirectory = workspaceDirectory;
    }


    /**
     * @param workingDirectoryName
     */
    public void setWorkingDirectory(String workingDirectoryName ) {
        // As with the other String setters, a null name throws NullPointerException and the
        // directory need not exist yet.
        workingDirectory = new File( workingDirectoryName ); 
    }

    /**
     * @return the performMonitoringModelValidation
     */
    public boolean isPerformMonitoringModelValidation() {
        return performMonitoringModelValidation;
    }

    /**
     * @param performMonitoringModelValidation the performMonitoringModelValidation to set
     */
    public void setPerformMonitoringModelValidation(
            boolean performMonitoringModelValidation) {
        this.performMonitoringModelValidation = performMonitoringModelValidation;
    }
    
    /**
     * @return the ignoreValidationErrors
     */
    public boolean isIgnoreValidationErrors() {
        return ignoreValidationErrors;
    }

    /**
     * @param ignoreValidationErrors the ignoreValidationErrors to set
     */
    public void setIgnoreValidationErrors(boolean ignoreValidationErrors) {
        this.ignoreValidationErrors = ignoreValidationErrors;
    }
    
    /**
     * @return the inputProjectInterchangeFile
     */
    public File getInputProjectInterchangeFile() {
        return inputProjectInterchangeFile;
    }

    /**
     * @param inputProjectInterchangeFile the inputProjectInterchangeFile to set
     */
    public void setInputProjectInterchangeFile(File inputProjectInterchangeFile) {
        this.inputProjectInterchangeFile = inputProjectInterchangeFile;
    }
    
    /**
     * @param inputProjectInterchangeFileName the name of the inputProjectInterchangeFile to set.
     */
    public void setInputProjectInterchangeFile(String inputProjectInterchangeFileName) {
        this.inputProjectInterchangeFile = new File(inputProjectInterchangeFileName);
    }    

    /**
     * @return the monitorModelFileName
     */
    public String getMonitorModelFileName() {
        return monitorModelFileName;
    }

    /**
     * @param monitorModelFileName the monitorModelFileName to set
     */
    public void setMonitorModelFileName(String monitorModelFileName) {
        this.monitorModelFileName = monitorModelFileName;
    }


    /**
     * Add an environment variable.
     * @param envVariable
     * @param envValue
     */
    public void addEnvVariable( String envVariable, String envValue ) {
            // A repeated name replaces its earlier value. A null value is stored, but a null name
            // fails in the TreeMap.
            environment.put( envVariable, envValue );
    }
    
    /**
     * Returns an unmodifiable view of the configured environment variables.
     * @return
     */
    public Map<String, String> getEnv() {
        // Callers get the same view every time. Writing through it throws
        // UnsupportedOperationException, and it reflects every later addEnvVariable.
        return unmodifiableEnvironment;
    }

    /**
     * Enable trace logging
     * @param traceEnabled
     */
    public void setTraceEnabled( boolean traceEnabled ) {
        this.traceEnabled = traceEnabled;
    }

    /**
     * Return true if trace logging should be enabled
     * @return
     */
    public boolean isTraceEnabled() {
        return traceEnabled;
    }

    /**
     * Reset trace file.
     * @param traceFile the traceFile to set
     */
    public void setTraceFile(File traceFile) {
        this.traceFile = traceFile;
    }

    /**
     * Return the trace (logging) file.
     * @return the traceFile
     */
    public File getTraceFile() {
        return traceFile;
    }

    /**
     * Get the includeSource
     * @return boolean the includeSource    */
    public boolean isIncludeSource() {
        return includeSource;
    }
    
    /**
     * Set the includeSource
     * @param include the includeSource to set
     */
    public void setIncludeSource(boolean include) {
        this.includeSource = include;
    }
}
