/*
 * Session-held form bean for the version view, extending ManageBMMDetailForm with the active
 * instance count, per-step setup status and state text that VersionViewController fills.
 */
package com.ibm.wbimonitor.admin.lifecycle.manage;

public class VersionViewDetailForm extends ManageBMMDetailForm
{

    private static final long serialVersionUID = -6475671961342213483L;

    /**
     * Session attribute name under which the controller stores and finds this form.
     */
    public static final String VERSION_VIEW_DETAIL_FORM_SESSION_KEY = "com.ibm.wbimonitor.admin.lifecycle.manage.VersionViewDetailForm";

    /**
     * Holds pluginKey:status entries joined by "!"; starts empty.
     */
    private String setupStatus = "";

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

    private int activeMCInstances;

    private String ceiDistMode = "";

    public VersionViewDetailForm()
    {
        super();
    }

    public int getActiveMCInstances()
    {
        return this.activeMCInstances;
    }

    public void setActiveMCInstances( int newActiveMCInstances )
    {
        this.activeMCInstances = newActiveMCInstances;
    }

    public String getSetupStatus()
    {
        return setupStatus;
    }

    public void setSetupStatus( String newSetupStatus )
    {
        this.setupStatus = newSetupStatus;
    }

    public String getCeiDistMode()
    {
        return ceiDistMode;
    }

    public void setCeiDistMode( String newCeiDistMode )
    {
        this.ceiDistMode = newCeiDistMode;
    }

}
