package com.ibm.wbimonitor.ute.itc.table;

/**
 * Wrapper for an InboundEvents / monitor context types as displayed in combo box,
 * and usefully adds the available methods required for the display of the viewers.
 * 
 */
public class MonitorModelEvents
{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

    private String monitorModelName;
    private MonitorContextDefinition[] monitorContexts;
    private String version;


    /**
     * Constructor.
     * @param name name of the monitor model
     * @param version of monitor model
     * @param monitorContexts0 , the monitorContexts belong to this monitor model
     */
    public MonitorModelEvents(String name, String version, MonitorContextDefinition[] monitorContexts0)
    {
        this.monitorModelName = name;
        this.version = version;
        this.monitorContexts = monitorContexts0;
    }

    public MonitorModelEvents(MonitorModelEvents  model){
        this.monitorModelName =   model.monitorModelName;
        this.version = model.version; 
        // Shallow copy: the array is new, but its MonitorContextDefinition entries are shared with
        // the source, so edits to a context show in both. A source whose contexts are null throws
        // here.
        this.monitorContexts  =  model.monitorContexts.clone();
    }

    /**
     * @return Returns the monitorContexts.
     */
    public MonitorContextDefinition[] getMonitorContexts()
    {
        // Returns the stored array, not a copy.
        return monitorContexts;
    }

    /**
     * @param monitorContexts 
     */
    public void setMonitorContexts( MonitorContextDefinition[] monitorContexts )
    {
        this.monitorContexts = monitorContexts;
    }


    /**
     * @return The name of monitor model
     */
    public String getMonitorModelName()
    {
        return monitorModelName;
    }


    /**
     * Set the monitor model name
     * 设置监控模型名
     * @param name
     */
    public void setMonitorModelName(String name)
    {
        this.monitorModelName = name;
    }


    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

}
