package com.ibm.wbimonitor.admin.server.schemagen;

import com.ibm.ws.console.core.form.AbstractDetailForm;

/**
 *  The StateConfigForm is the model for the user interface for state event
 * database population.
 */
public class StateConfigForm extends AbstractDetailForm {
	/**
	 * Each field maps one to one onto the SchemaConfig attribute of the same name.
	 * StateConfigAction.updateSchemaConfig copies all five across on Apply or Edit. A form created
	 * by getStateConfigForm starts with null paths and an interval of 0.
	 */
	private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";

    // The File path names of the state capture log.
    private String stateCaptureLogPath;
    // The File path names of the state capture setup log.
    private String stateCaptureSetupLogPath;
    // The File path names of the state apply log.
    private String runtimeApplyLogPath;
    // The File path names of the state apply setup log.
    private String runtimeApplySetupLogPath;
    // The interval of the runtime population.
    private int runtimePopulationInterval;

    
	/**
	 * Returns the runtimeApplyLogPath.
	 * @return String
	 */
	public String getRuntimeApplyLogPath() {
		// The path getters return the stored string as is, with no trimming or checks. A null is
		// written straight into SchemaConfig.
		return runtimeApplyLogPath;
	}

	/**
	 * Returns the runtimeApplySetupLogPath.
	 * @return String
	 */
	public String getRuntimeApplySetupLogPath() {
		return runtimeApplySetupLogPath;
	}

	/**
	 * Returns the runtimePopulationInterval.
	 * @return int
	 */
	public int getRuntimePopulationInterval() {
		// This returns 0 until a value is set. No range is enforced here or in updateSchemaConfig.
		return runtimePopulationInterval;
	}


	/**
	 * Returns the stateCaptureLogPath.
	 * @return String
	 */
	public String getStateCaptureLogPath() {
		return stateCaptureLogPath;
	}

	/**
	 * Returns the stateCaptureSetupLogPath.
	 * @return String
	 */
	public String getStateCaptureSetupLogPath() {
		return stateCaptureSetupLogPath;
	}



	/**
	 * Sets the runtimeApplyLogPath.
	 * @param runtimeApplyLogPath The runtimeApplyLogPath to set
	 */
	public void setRuntimeApplyLogPath(String runtimeApplyLogPath) {
		this.runtimeApplyLogPath = runtimeApplyLogPath;
	}

	/**
	 * Sets the runtimeApplySetupLogPath.
	 * @param runtimeApplySetupLogPath The runtimeApplySetupLogPath to set
	 */
	public void setRuntimeApplySetupLogPath(String runtimeApplySetupLogPath) {
		this.runtimeApplySetupLogPath = runtimeApplySetupLogPath;
	}

	/**
	 * Sets the runtimePopulationInterval.
	 * @param runtimePopulationInterval The runtimePopulationInterval to set
	 */
	public void setRuntimePopulationInterval(int runtimePopulationInterval) {
		this.runtimePopulationInterval = runtimePopulationInterval;
	}

	/**
	 * Sets the stateCaptureLogPath.
	 * @param stateCaptureLogPath The stateCaptureLogPath to set
	 */
	public void setStateCaptureLogPath(String stateCaptureLogPath) {
		this.stateCaptureLogPath = stateCaptureLogPath;
	}

	/**
	 * Sets the stateCaptureSetupLogPath.
	 * @param stateCaptureSetupLogPath The stateCaptureSetupLogPath to set
	 */
	public void setStateCaptureSetupLogPath(String stateCaptureSetupLogPath) {
		this.stateCaptureSetupLogPath = stateCaptureSetupLogPath;
	}

}
