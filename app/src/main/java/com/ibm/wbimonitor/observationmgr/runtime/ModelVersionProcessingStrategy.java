package com.ibm.wbimonitor.observationmgr.runtime;

import java.io.Serializable;

/**
 * An enumeration class specifying the allowed values for the processing
 * strategy to be used to process model versions.
 * 
 */
public enum ModelVersionProcessingStrategy implements Serializable {
	SERIAL_ST, SERIAL_MT, PARALLEL_MT;
	
	
	/**
	 * Names match case-sensitively. A null name throws NullPointerException.
	 */
	public static ModelVersionProcessingStrategy getProcessingStrategy(
			String modelVersionProcessingStrategyName) {
		
		if(modelVersionProcessingStrategyName.equals("SerialST")){
			return SERIAL_ST;
		} 
		  if(modelVersionProcessingStrategyName.equals("SerialMT")){
			return SERIAL_MT;
		}
		  if(modelVersionProcessingStrategyName.equals("ParallelMT")){
		    return PARALLEL_MT;
		  }
		
		// Any other name falls back to SERIAL_ST.
		return SERIAL_ST;
	}
}
