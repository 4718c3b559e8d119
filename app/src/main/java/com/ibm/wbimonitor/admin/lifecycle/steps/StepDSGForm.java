/*
 * Holds the values of one wizard step as a form bean: nineteen String properties, one boolean and
 * one int, each with a public getter and setter. No method reads another field or checks its
 * argument. Each setter stores exactly what it receives and each getter returns it unchanged, so
 * any null, empty or out-of-range value passes straight through to whatever code reads the bean.
 * The class adds no behaviour to AbstractDetailForm beyond these properties.
 */
package com.ibm.wbimonitor.admin.lifecycle.steps;

import com.ibm.ws.console.core.form.AbstractDetailForm;

/**
 * This class will hold the Datastore Generator step.  The user can set
 * the following properties:
 * <ul> 
 *  <li> Ignore older deployments </li>
 *  <li> Tablespace Settings properties file </li>
 *  <li> Output directory location </li>
 *  <li> Installation directory </li>
 *  <li> Generator Name </li>
 *  <li> Defaults for the generator configuration parameters </li>
 *  <li> State capture and datamart apply log paths </li>
 *  <li> Datamart population interval </li>
 * </ul> 
 */

public class StepDSGForm extends AbstractDetailForm
{
    /** Copyright info */
    public static final String COPYRIGHT = 
        "(C) Copyright IBM Corporation 2005, 2006.";
    
    // Serialization UID
    private static final long serialVersionUID = -8588757764518272800L;
    /**
     * Like every other String field in this bean, these start as null until their setters run, so
     * a reader sees null rather than an empty string for any value that was never set.
     */
    private String generatorName;
    private String tablespaceSettingsPropertiesFile;
    private String outputDirectoryLocation;
    /**
     * Explicitly false, which is also the Java default, so the flag stays false unless its setter
     * is called with true.
     */
    private boolean ignoreOlderDeployments = false;
    private String rmInstallationDirectory;
    
    /**
     * Four apply-side defaults, a server name prefix, a subscription set prefix, a schema name and
     * a table name prefix, each stored verbatim with no check that they agree with one another.
     */
    private String defaultApplyServernamePrefixValue;
    private String defaultSubscriptionsetPrefixValue;
    private String defaultApplySchemaNameValue;
    private String defaultCcdTablenamePrefixValue;

    /**
     * The capture-side defaults follow the same pattern as the apply group above, minus a
     * subscription set entry.
     */
    private String defaultCaptureServernamePrefixValue;
    private String defaultCaptureSchemaNameValue;
    private String defaultCdTablenamePrefixValue;
    
    /**
     * Three name prefix and schema name pairs, one pair for each kind of generated object; the
     * bean never combines a prefix with its schema.
     */
    private String defaultEtlStoredprocedureNamePrefixValue;
    private String defaultEtlStoredprocedureSchemanameValue;
    private String defaultEtlWorktableNamePrefixValue;
    private String defaultEtlWorktableSchemanameValue;
    private String defaultEtlErrortableNamePrefixValue;
    private String defaultEtlErrortableSchemaNameValue;
    
    /**
     * Two independent log path strings; nothing here checks that they differ or exist.
     */
    private String stateCaptureLogPath;
    private String datamartApplyLogPath;
    /**
     * Primitive int, so it starts at 0 rather than null, and the bean cannot tell an unset
     * interval from an explicit 0.
     */
    private int datamartPopulationInterval;
    
        /**
         * Uses the get prefix instead of is; JavaBeans introspection accepts either for a
         * primitive boolean, so the property name is still ignoreOlderDeployments.
         */
        public boolean getIgnoreOlderDeployments() {
            return ignoreOlderDeployments;
        }
    
    	/**
    	 * These four getters return the stored String reference itself; Strings are immutable, so
    	 * callers cannot change the bean through it.
    	 */
    	public String getOutputDirectoryLocation(){
    		return this.outputDirectoryLocation;
    	}
    	
    	public String getRmInstallationDirectory(){
    		return this.rmInstallationDirectory;
    	}
    	
    	public String getTablespaceSettingsPropertiesFile(){
    		return this.tablespaceSettingsPropertiesFile;
    	}
    	
    	public String getGeneratorName() {
    		return this.generatorName;
    	}
    	
    	/**
    	 * Stores the flag alone; no other property is reset or derived when it changes.
    	 */
    	public void setIgnoreOlderDeployments(boolean ignoreOlderDeployments)
        {
            this.ignoreOlderDeployments = ignoreOlderDeployments;
        }
    	
    	/**
    	 * The path setters keep whatever text arrives, including surrounding spaces or a trailing
    	 * separator, because nothing is trimmed or normalized.
    	 */
    	public void setOutputDirectoryLocation(String outputDirectoryLocation){
    		this.outputDirectoryLocation = outputDirectoryLocation;
    	}
    	
    	public void setRmInstallationDirectory(String rmInstallationDirectory){
    		this.rmInstallationDirectory = rmInstallationDirectory;
    	}
    	
    	public void setTablespaceSettingsPropertiesFile(String tablespaceSettingsPropertiesFile){
    		this.tablespaceSettingsPropertiesFile = tablespaceSettingsPropertiesFile;
    	}
    	
    	public void setGeneratorName(String generatorName) {
    		this.generatorName = generatorName;
    	}
    	
        
    	   /**
    	    * The getters from here to the log paths return the default values exactly as the
    	    * setters stored them, or null if a setter never ran.
    	    */
    	   public String getDefaultApplySchemaNameValue(){
    	   	return this.defaultApplySchemaNameValue;
	   }
       public String getDefaultApplyServernamePrefixValue(){
        	return this.defaultApplyServernamePrefixValue;
       }

		public String getDefaultCaptureSchemaNameValue() {
			return defaultCaptureSchemaNameValue;
		}
		/**
		 * @return the defaultCaptureServernamePrefixValue
		 */
		public String getDefaultCaptureServernamePrefixValue() {
			return defaultCaptureServernamePrefixValue;
		}
		/**
		 * @return the defaultCcdTablenamePrefixValue
		 */
		public String getDefaultCcdTablenamePrefixValue() {
			return defaultCcdTablenamePrefixValue;
		}
		/**
		 * @return the defaultCdTablenamePrefixValue
		 */
		public String getDefaultCdTablenamePrefixValue() {
			return defaultCdTablenamePrefixValue;
		}
		/**
		 * @return the defaultEtlErrortableNamePrefixValue
		 */
		public String getDefaultEtlErrortableNamePrefixValue() {
			return defaultEtlErrortableNamePrefixValue;
		}
		/**
		 * @return the defaultEtlErrortableSchemaNameValue
		 */
		public String getDefaultEtlErrortableSchemaNameValue() {
			return defaultEtlErrortableSchemaNameValue;
		}
		/**
		 * @return the defaultEtlStoredprocedureNamePrefixValue
		 */
		public String getDefaultEtlStoredprocedureNamePrefixValue() {
			return defaultEtlStoredprocedureNamePrefixValue;
		}
		/**
		 * @return the defaultEtlStoredprocedureSchemanameValue
		 */
		public String getDefaultEtlStoredprocedureSchemanameValue() {
			return defaultEtlStoredprocedureSchemanameValue;
		}
		/**
		 * @return the defaultEtlWorktableNamePrefixValue
		 */
		public String getDefaultEtlWorktableNamePrefixValue() {
			return defaultEtlWorktableNamePrefixValue;
		}
		/**
		 * @return the defaultEtlWorktableSchemanameValue
		 */
		public String getDefaultEtlWorktableSchemanameValue() {
			return defaultEtlWorktableSchemanameValue;
		}

		/**
		 * @return the defaultSubscriptionsetPrefixValue
		 */
		public String getDefaultSubscriptionsetPrefixValue() {
			return defaultSubscriptionsetPrefixValue;
		}

		/**
		 * @param defaultApplySchemaNameValue the defaultApplySchemaNameValue to set
		 */
		public void setDefaultApplySchemaNameValue(
				String defaultApplySchemaNameValue) {
			// Each setter in this run is a direct assignment, so passing null clears a default and
			// an empty string is kept as empty.
			this.defaultApplySchemaNameValue = defaultApplySchemaNameValue;
		}

		/**
		 * @param defaultApplyServernamePrefixValue the defaultApplyServernamePrefixValue to set
		 */
		public void setDefaultApplyServernamePrefixValue(
				String defaultApplyServernamePrefixValue) {
			this.defaultApplyServernamePrefixValue = defaultApplyServernamePrefixValue;
		}

		/**
		 * @param defaultCaptureSchemaNameValue the defaultCaptureSchemaNameValue to set
		 */
		public void setDefaultCaptureSchemaNameValue(
				String defaultCaptureSchemaNameValue) {
			this.defaultCaptureSchemaNameValue = defaultCaptureSchemaNameValue;
		}

		/**
		 * @param defaultCaptureServernamePrefixValue the defaultCaptureServernamePrefixValue to set
		 */
		public void setDefaultCaptureServernamePrefixValue(
				String defaultCaptureServernamePrefixValue) {
			this.defaultCaptureServernamePrefixValue = defaultCaptureServernamePrefixValue;
		}

		/**
		 * @param defaultCcdTablenamePrefixValue the defaultCcdTablenamePrefixValue to set
		 */
		public void setDefaultCcdTablenamePrefixValue(
				String defaultCcdTablenamePrefixValue) {
			this.defaultCcdTablenamePrefixValue = defaultCcdTablenamePrefixValue;
		}

		/**
		 * @param defaultCdTablenamePrefixValue the defaultCdTablenamePrefixValue to set
		 */
		public void setDefaultCdTablenamePrefixValue(
				String defaultCdTablenamePrefixValue) {
			this.defaultCdTablenamePrefixValue = defaultCdTablenamePrefixValue;
		}

		/**
		 * @param defaultEtlErrortableNamePrefixValue the defaultEtlErrortableNamePrefixValue to set
		 */
		public void setDefaultEtlErrortableNamePrefixValue(
				String defaultEtlErrortableNamePrefixValue) {
			this.defaultEtlErrortableNamePrefixValue = defaultEtlErrortableNamePrefixValue;
		}

		/**
		 * @param defaultEtlErrortableSchemaNameValue the defaultEtlErrortableSchemaNameValue to set
		 */
		public void setDefaultEtlErrortableSchemaNameValue(
				String defaultEtlErrortableSchemaNameValue) {
			this.defaultEtlErrortableSchemaNameValue = defaultEtlErrortableSchemaNameValue;
		}

		/**
		 * @param defaultEtlStoredprocedureNamePrefixValue the defaultEtlStoredprocedureNamePrefixValue to set
		 */
		public void setDefaultEtlStoredprocedureNamePrefixValue(
				String defaultEtlStoredprocedureNamePrefixValue) {
			this.defaultEtlStoredprocedureNamePrefixValue = defaultEtlStoredprocedureNamePrefixValue;
		}

		/**
		 * @param defaultEtlStoredprocedureSchemanameValue the defaultEtlStoredprocedureSchemanameValue to set
		 */
		public void setDefaultEtlStoredprocedureSchemanameValue(
				String defaultEtlStoredprocedureSchemanameValue) {
			this.defaultEtlStoredprocedureSchemanameValue = defaultEtlStoredprocedureSchemanameValue;
		}

		/**
		 * @param defaultEtlWorktableNamePrefixValue the defaultEtlWorktableNamePrefixValue to set
		 */
		public void setDefaultEtlWorktableNamePrefixValue(
				String defaultEtlWorktableNamePrefixValue) {
			this.defaultEtlWorktableNamePrefixValue = defaultEtlWorktableNamePrefixValue;
		}

		/**
		 * @param defaultEtlWorktableSchemanameValue the defaultEtlWorktableSchemanameValue to set
		 */
		public void setDefaultEtlWorktableSchemanameValue(
				String defaultEtlWorktableSchemanameValue) {
			this.defaultEtlWorktableSchemanameValue = defaultEtlWorktableSchemanameValue;
		}

		/**
		 * @param defaultSubscriptionsetPrefixValue the defaultSubscriptionsetPrefixValue to set
		 */
		public void setDefaultSubscriptionsetPrefixValue(
				String defaultSubscriptionsetPrefixValue) {
			this.defaultSubscriptionsetPrefixValue = defaultSubscriptionsetPrefixValue;
		}
    	   
    	/**
    	 * The two log path properties keep the same get-then-set layout as the rest and store
    	 * paths as given.
    	 */
    	public String getStateCaptureLogPath() {
			return stateCaptureLogPath;
		}
		public void setStateCaptureLogPath(String stateCaptureLogPath) {
			this.stateCaptureLogPath = stateCaptureLogPath;
		}
		public String getDatamartApplyLogPath() {
			return datamartApplyLogPath;
		}
		public void setDatamartApplyLogPath(String datamartApplyLogPath) {
			this.datamartApplyLogPath = datamartApplyLogPath;
		}
		/**
		 * Returns 0 when the setter was never called, the int default.
		 */
		public int getDatamartPopulationInterval() {
			return datamartPopulationInterval;
		}
		/**
		 * Accepts any int, including 0 or negative numbers; whatever consumes the interval has to
		 * apply its own limits.
		 */
		public void setDatamartPopulationInterval(int datamartPopulationInterval) {
			this.datamartPopulationInterval = datamartPopulationInterval;
		}
}
