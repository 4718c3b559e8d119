/*
 * Model Name   : HelloWorldMM
 * Model Version: 20080121000000
 */

package com.ibm.wbimonitor.om.runtime;

import java.util.logging.Logger;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.wbimonitor.observationmgr.runtime.*;

/**
 * Holds the model's runtime config, which EventDelivery sets once and the monitoring contexts read.
 */
public class ConfigHolder {

	private static Logger logger = Logger.getLogger(ConfigHolder.class.getName());

	private static Config config = null;

	public static Config getConfig(){
		final String METHOD = "getConfig()";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINEST, ConfigHolder.class.getName(), METHOD, "Exit: ret=" + config);
		return config;
	}
	public static void setConfig(Config config){
		ConfigHolder.config = config;
	}
}
