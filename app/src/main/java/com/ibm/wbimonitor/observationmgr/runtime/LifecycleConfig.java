/*
 * Builds the configuration for one model version by loading its general properties, adding the
 * model id, version and three lifecycle flags as strings, and passing the result to set. Each of
 * the five caught lookup failures goes to FFDC with its own probe id and is rethrown unchecked, so
 * the constructor either completes or throws.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleStepNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.util.Properties;

public class LifecycleConfig extends PropertiesConfig implements Config {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";

    private static final String CLASS_NAME = LifecycleConfig.class.getName();
    
    private static final long serialVersionUID = -1971558284368699628L;

    public LifecycleConfig(String modelId, long modelVersion) {

        Properties props = new Properties();

        try {
            
            props = LifecycleUtilities.getGeneralProperties(modelId, modelVersion);
            // These keys are written after the general properties load, so they override any
            // entries with the same names.
            props.setProperty("MODEL_ID", modelId);
            // Concatenating with an empty string turns the long into decimal text; for example,
            // version 3 is stored as "3".
            props.setProperty("MODEL_Version", "" + modelVersion);
            // Boolean flags are stored as "true" or "false".
            props.setProperty("LIF_IsDraining", ""
                        + LifecycleUtilities.isDraining(modelId, modelVersion));
            props.setProperty("LIF_NoMoreCreate", ""
                                    + LifecycleUtilities.isNoMoreCreate(modelId, modelVersion));
            props.setProperty("MON_dms_enabled", ""
                    + LifecycleUtilities.isDMSEnabled(modelId, modelVersion));
        } catch (final DataAccessException e) {
            // The probe ids 0001 to 0005 show in the FFDC record which exception type was caught.
            FFDCFilter.processException(e, LifecycleConfig.CLASS_NAME + "::" + "LifecycleConfig", "0001");
            throw new RuntimeException(e);
        } catch (final IOException e) {
            FFDCFilter.processException(e, LifecycleConfig.CLASS_NAME + "::" + "LifecycleConfig", "0002");
            throw new RuntimeException(e);
        } catch (final LifecycleVersionNotFoundException e) {
            FFDCFilter.processException(e, LifecycleConfig.CLASS_NAME + "::" + "LifecycleConfig", "0003");
            throw new RuntimeException(e);
        } catch (final LifecycleStepNotFoundException e) {
            FFDCFilter.processException(e, LifecycleConfig.CLASS_NAME + "::" + "LifecycleConfig", "0004");
            throw new RuntimeException(e);
        } catch (final IllegalArgumentException e) {
            FFDCFilter.processException(e, LifecycleConfig.CLASS_NAME + "::" + "LifecycleConfig", "0005");
            throw new RuntimeException(e);
        }

        set(props);
    }
}
