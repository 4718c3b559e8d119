/*
 * Holds the string values that name the kind of an event: entry, exit, update, failure and
 * unspecified. The interface is package-private, so only code in this package can refer to it.
 */
package com.ibm.wbimonitor.dashboard.services;

interface EventNature
{

    public static final String COPYRIGHT =
    "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005, 2006. " +
    "All rights reserved.  US Government Users Restricted Rights - Use, " +
    "duplication or disclosure restricted by GSA ADP Schedule " +
    "Contract with Example Corp.";

    public static final String ENTRY = "entry";
    public static final String EXIT = "exit";
    public static final String UPDATE = "update";
    public static final String FAILURE = "failue";
    public static final String UNSPECIFIED = "unspecified";

}
