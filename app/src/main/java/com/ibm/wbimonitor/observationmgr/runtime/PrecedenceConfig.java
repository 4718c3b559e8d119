/*
 * Builds a configuration from two layered property sets: one config.properties found beside the
 * runtime class of this object and one found beside the reflectively loaded MonitoringModel class.
 * Both are put into a Precedence, which the constructor installs through set. If a file is
 * missing, unreadable or its class cannot be found, that layer stays empty and construction still
 * completes.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.websphere.logging.WsLevel;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

public class PrecedenceConfig extends PropertiesConfig implements Config {
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006.";
    private final static Logger logger = Logger.getLogger(PrecedenceConfig.class.getName(), 
    		                                "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

    /**
     * Constructor
     * Sets the Precedence to the value returned from getPropPrecedence()
     */
    public PrecedenceConfig() {
        super();
        // getPropPrecedence is protected and called from the constructor, so any subclass override
        // runs before that subclass's own field initializers.
        Precedence prec = this.getPropPrecedence();
        this.set(prec);
    }

    protected Precedence getPropPrecedence() {
        Precedence ret = null;
        List list = new LinkedList();
        
        Properties configprop = new Properties();
        Properties modelprop = new Properties();
        try {
            // The name is relative, so it resolves against the package of the runtime class; a
            // subclass in another package reads its own file.
            InputStream in = this.getClass().getResourceAsStream("config.properties");
            if (in != null) {
                try {
                    configprop.load(in);
                } finally {
                    in.close();
                }
            }
        } catch (IOException e) {
        	/* if this fails, carry on without the local properties */
        }
        try {
        	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,
       		   this.getClass().getName(), "getPropPrecedence()","About to request class and file.");
        	
                // A missing model class or unreadable file is only printed, leaving modelprop
                // empty.
                InputStream min = Class.forName("com.ibm.wbimonitor.MonitoringModel").getResourceAsStream("config.properties");
                if (min != null) {
                    try {
                        modelprop.load(min);
                    } finally {
                        min.close();
                    }
                }
                if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, 
                	this.getClass().getName(), "getPropPrecedence()","Successfully loaded: " + modelprop);
        } catch (IOException e) {
        	e.printStackTrace();
        } catch (ClassNotFoundException e) {
        	e.printStackTrace();
        }
        
        // the model's properties take precedence over the local ones
        list.add(modelprop);
        list.add(configprop);
        // Both layers are always added, even when empty, so the list always holds exactly two
        // entries.
        ret = new Precedence(list);
        return ret;
    }
}
