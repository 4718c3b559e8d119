package com.ibm.wbimonitor.plugin.st.mydashboard.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A monitor model identified by its model id, together with its versions
 *
 */
public class MonitorModel {

    public final static String  COPYRIGHT    = "Copyright IBM Corporation 2008.";   //$NON-NLS-1$
 
    public static final String MODEL_ID = "Model ID"; //$NON-NLS-1$
    public static final String VERSIONS = "Versions"; //$NON-NLS-1$
    
    public static final String ALL_MODELS = "All Models"; //$NON-NLS-1$
    /** All versions */
	public static final String ALL_VERSIONS = "All Versions";  //$NON-NLS-1$

    /** The Monitor Model Id */
	private String modelId;
	/** The version and display name */
    private List   monitorModelVersions;

    /**
     * Two models are equal when their model ids are equal
     */
    public boolean equals(Object obj) {
		boolean val = false;
		try {
			if ((obj instanceof MonitorModel) && (obj != null)) {
				val = this.getModelId().equals(((MonitorModel) obj).getModelId());
			}
		} catch (final Exception e) {
			//do nothing and output false
			val = false;
		}
		return val;
	}
    
    /**
     * Hash code consistent with equals, based on the model id
     */
    public int hashCode() {
    	return (this.modelId == null) ? 0 : this.modelId.hashCode();
    }

    public String toString() {
    	return this.modelId;
    }

    /**
     * Default constructor
     */
    public MonitorModel() {
        this.monitorModelVersions = new ArrayList();
        this.monitorModelVersions.add(new MonitorModelVersion(ALL_VERSIONS));
    }

    /**
     * Parametrized constructor
     */
    public MonitorModel(String modelId) {
    	this.modelId = modelId;
        this.monitorModelVersions = new ArrayList();
    }
    
    public void addMonitorModelVersion(MonitorModelVersion mmv) {
        this.monitorModelVersions.add(mmv);
    }

    public String getModelId() {
        return this.modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public List getMonitorModelVersions() {
        return this.monitorModelVersions;
    }

    /**
     * Gets the latest version of the model
     * @return
     */
    public MonitorModelVersion getLatestVersion() {
    	
    	MonitorModelVersion mmv = null;
    	MonitorModelVersion latestMMV = null;
    	
    	Iterator iter = this.monitorModelVersions.iterator();
    	while ( iter.hasNext() ) {
    		mmv = (MonitorModelVersion) iter.next();
    		if ( latestMMV == null ) {
    			latestMMV = mmv;
    		} else {
    			if ( latestMMV.getVersion().compareTo(mmv.getVersion()) < 0 ) {
    				latestMMV = mmv;
    			}
    		}
    	}
    	
    	return latestMMV;
    }
    
    
    public String[] getMonitorModelVersionsArray() {

        String[] versions = new String[this.monitorModelVersions.size()];

        for (int i = 0; i < versions.length; i++) {
            versions[i] = ((MonitorModelVersion) this.monitorModelVersions.get(i)).getVersion();
        }
        return versions;
    }
    
   
    public String[] getMonitorModelFormattedVersionsArray() {


        String[] versions = new String[this.monitorModelVersions.size()];

        for (int i = 0; i < versions.length; i++) {
            versions[i] = ((MonitorModelVersion) this.monitorModelVersions.get(i)).getFormattedVersion();
        }
        return versions;
    }
    
    
}
