/*
 * Resource bundle keys for console error messages, passed to ActionManagerAdmin.addErrorMessage;
 * CATALOG_EXCEPTION also serves as a log message in the collection action, and the texts
 * themselves live in the bundle.
 */
package com.ibm.wbimonitor.actionmgr.admin;

/**
 * This class contains resource bundle keys whose values describe AM console 
 * messages.
 */
public class ActionManagerAdminMsg {
    public static final String COPYRIGHT = "(C) Copyright Example Corporation 2004, 2006.";
    
    /*
     * Keys whose values are error messages.
     */    
    public static final String CATALOG_EXCEPTION = "monitor.am.error.catalogException";
    /**
     * Each value must match its bundle key exactly, since only the key is stored here.
     */
    public static final String VALUE_NOT_FOUND_EXCEPTION = "monitor.am.error.valueNotFoundException";    
    public static final String INVALID_VALUE_EXCEPTION = "monitor.am.error.invalidValueException";
    public static final String RUNTIME_EXCEPTION = "monitor.am.error.runtimeException";
    public static final String IO_EXCEPTION = "monitor.am.error.IOException";
    public static final String EXCEPTION = "monitor.am.error.exception";
    public static final String DUPLICATE_TEMPLATE_NAME = "monitor.am.error.duplicateTemplateName";
    public static final String DUPLICATE_SITEVENT_NAME = "monitor.am.error.duplicateSitEventName";
    public static final String ADD_SE_TO_NULL_TEMPLATE = "monitor.am.error.addSeToNullTemplate";
 }
