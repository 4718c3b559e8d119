/*
 * Plugs this model into the shared failed-event helper session bean. The class adds no behaviour
 * of its own: it only answers the base class's hooks with the model's logger, that logger's name
 * and the model's singleton reference holder.
 */
package com.ibm.wbimonitor.om.runtime.moderator.util;

import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FailedEventHelperBeanBase;

import java.util.logging.Logger;

import javax.ejb.SessionBean;

public class FailedEventHelperBean extends FailedEventHelperBeanBase implements
        SessionBean
{
    private static final long serialVersionUID = 6231173149907206003L;
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2007.";
    
    /**
     * The logger name embeds the model name and its version, so this helper's records appear under
     * a name of their own. The logger below is created once per class load, with the shared
     * runtime message bundle.
     */
    private static final String LOGGER_NAME= "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.runtime.moderator.util.FailedEventHelper";
    private static final Logger LOGGER =
        Logger.getLogger(LOGGER_NAME,"com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

    @Override
    protected Logger getLogger() { return LOGGER; }

    @Override
    protected String getLoggerName() { return LOGGER_NAME; }

    // Returns the holder from this package, typed as the base package's holder
    @Override
    protected com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder getReferenceHolder()
    {
        return ReferenceHolder.getInstance();
    }
}
