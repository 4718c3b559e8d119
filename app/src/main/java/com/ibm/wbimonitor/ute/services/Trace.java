/*
 * Writes trace messages to standard output in the form class.method :: message::, through one
 * static method.
 */
package com.ibm.wbimonitor.ute.services;

import java.util.HashMap;
import java.util.logging.Logger;

public class Trace {
    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2006.";
    private static String BUNDLE_PATH = "com.ibm.wbimonitor.ute.dataaccess.message";
    private static HashMap loggers = new HashMap();

    private static Logger getLogger(String name) {
    	return Logger.getLogger(name,BUNDLE_PATH);
    }
    /**
     * Prints straight to System.out; no Logger or resource bundle is used.
     */
    public static void info(String clazz, String method, String msg){
    System.out.println(clazz+"."+method+" :: "+msg+"::");
    }
}
