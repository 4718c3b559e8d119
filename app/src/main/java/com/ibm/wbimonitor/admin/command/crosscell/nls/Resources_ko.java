/*
 * Supplies translated display text for a group of administrative cross-cell configuration commands
 * and their parameters through the standard ResourceBundle mechanism: a lookup with base name
 * com.ibm.wbimonitor.admin.command.crosscell.nls.Resources and a locale whose language is "ko"
 * resolves to this class. ListResourceBundle calls getContents to obtain the key/value table and
 * answers getString calls from it. Keys follow a prefix for the command or group, an optional
 * parameter segment, then TITLE or DESCRIPTION, so each command and each of its parameters gets a
 * pair of strings.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * Lookup behaviour comes from ListResourceBundle: on first access it reads getContents and builds
 * its own key-to-value map, and later lookups use that map. A key absent from this table is passed
 * on to any parent bundle in the locale chain, and getString throws MissingResourceException only
 * if no bundle in the chain has it. A parameter added to a command can therefore show fallback
 * text, or fail, until a matching row is added here.
 */
public class Resources_ko extends ListResourceBundle {
	/**
	 * This constant sits outside the resources table, so it can be read only as a static field and
	 * is never returned by getString or listed by getKeys.
	 */
	public static final String COPYRIGHT = "Copyright Sample Vendor 2009.";

	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	protected Object[][] getContents() {
		// Returns the shared static array itself, not a copy. ListResourceBundle treats each row
		// as a pair, with the String key at index 0 and the value at index 1. A null key or null
		// value in any row makes the map-building step throw NullPointerException, which surfaces
		// on the first lookup from this bundle rather than at class load. Keys must be unique,
		// because the map keeps only one value per key.
		return resources;
	}

	static private final Object[][] resources = {
		
		{"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE", "WebSphere Business Monitor \uad50\ucc28 \uc140 \uad6c\uc131"},
		{"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", "\ub2e4\ub978 \uc140\uc758 \ubaa8\ub2c8\ud130\ub9c1 \uc774\ubca4\ud2b8\uc5d0 \ub300\ud574 WebSphere Business Monitor\ub97c \uad6c\uc131\ud569\ub2c8\ub2e4. "},
	
		{"COMMAND.REGISTERCEISERVER.TITLE", "CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4 \uc18c\uc2a4 \ub4f1\ub85d"},
		{"COMMAND.REGISTERCEISERVER.DESCRIPTION", "\ub85c\uceec \ub610\ub294 \uc6d0\uaca9 CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4\ub97c \uc774\ubca4\ud2b8 \uc18c\uc2a4\ub85c \ub4f1\ub85d\ud569\ub2c8\ub2e4."},
		{"COMMAND.REGISTERCEISERVER.ALIAS.TITLE", "CEI \uc11c\ubc84 \ub610\ub294 \ud074\ub7ec\uc2a4\ud130\uc758 \ubcc4\uba85"},
		{"COMMAND.REGISTERCEISERVER.ALIAS.DESCRIPTION", "CEI \uc11c\ubc84 \ub610\ub294 CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4\uac00 \uc704\uce58\ud558\ub294 \ud074\ub7ec\uc2a4\ud130\uc5d0 \ub300\ud55c \ubcc4\uba85 \uc774\ub984"},
		{"COMMAND.REGISTERCEISERVER.DESC.TITLE", "CEI \uc11c\ubc84 \ub610\ub294 \ud074\ub7ec\uc2a4\ud130 \uc124\uba85"},
		{"COMMAND.REGISTERCEISERVER.DESC.DESCRIPTION", "CEI \uc11c\ubc84 \ub610\ub294 \ud074\ub7ec\uc2a4\ud130\uc758 \uc124\uba85"},
		{"COMMAND.REGISTERCEISERVER.LOCATION.TITLE", "CEI \uc11c\ubc84 \ub610\ub294 \ud074\ub7ec\uc2a4\ud130 \uc704\uce58"},
		{"COMMAND.REGISTERCEISERVER.LOCATION.DESCRIPTION", "\ub85c\uceec \ub610\ub294 \uc6d0\uaca9\uc744 \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},
		{"COMMAND.REGISTERCEISERVER.HOSTNAME.TITLE", "CEI \uc11c\ubc84 \ub610\ub294 \ud074\ub7ec\uc2a4\ud130\uc758 \ud638\uc2a4\ud2b8 \uc774\ub984"},
		{"COMMAND.REGISTERCEISERVER.HOSTNAME.DESCRIPTION", "\uc704\uce58\uac00 \uc6d0\uaca9\uc778 \uacbd\uc6b0 \ud638\uc2a4\ud2b8 \uc774\ub984\uc774 \ud544\uc218\uc785\ub2c8\ub2e4."},
		{"COMMAND.REGISTERCEISERVER.RMIPORT.TITLE", "CEI \uc11c\ubc84 \ub610\ub294 \ud074\ub7ec\uc2a4\ud130\uc758 RMI \ud3ec\ud2b8 \ubc88\ud638"},
		{"COMMAND.REGISTERCEISERVER.RMIPORT.DESCRIPTION", "\uc704\uce58\uac00 \uc6d0\uaca9\uc778 \uacbd\uc6b0 RMI \ud3ec\ud2b8 \ubc88\ud638\uac00 \ud544\uc218\uc785\ub2c8\ub2e4."},
		{"COMMAND.REGISTERCEISERVER.SECURITYENABLED.TITLE", "\uae00\ub85c\ubc8c \ubcf4\uc548 \uc0ac\uc6a9 \uc5ec\ubd80"},
		{"COMMAND.REGISTERCEISERVER.SECURITYENABLED.DESCRIPTION", "true \ub610\ub294 false\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},
		{"COMMAND.REGISTERCEISERVER.AUTHALIAS.TITLE", "\uc778\uc99d \ubcc4\uba85"},
		{"COMMAND.REGISTERCEISERVER.AUTHALIAS.DESCRIPTION", "\ubcf4\uc548\uc744 \uc0ac\uc6a9\ud558\ub294 \uacbd\uc6b0 \uc778\uc99d \ubcc4\uba85 \ub610\ub294 \uc0ac\uc6a9\uc790 \uc774\ub984\uacfc \ube44\ubc00\ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
		{"COMMAND.REGISTERCEISERVER.USERID.TITLE", "\uc0ac\uc6a9\uc790 \uc774\ub984"},
		{"COMMAND.REGISTERCEISERVER.USERID.DESCRIPTION", "\ubcf4\uc548\uc744 \uc0ac\uc6a9\ud558\ub294 \uacbd\uc6b0 \uc778\uc99d \ubcc4\uba85 \ub610\ub294 \uc0ac\uc6a9\uc790 \uc774\ub984\uacfc \ube44\ubc00\ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
		{"COMMAND.REGISTERCEISERVER.PASSWORD.TITLE", "\uc0ac\uc6a9\uc790 \uc774\ub984 \ube44\ubc00\ubc88\ud638"},
		{"COMMAND.REGISTERCEISERVER.PASSWORD.DESCRIPTION", "\ubcf4\uc548\uc744 \uc0ac\uc6a9\ud558\ub294 \uacbd\uc6b0 \uc778\uc99d \ubcc4\uba85 \ub610\ub294 \uc0ac\uc6a9\uc790 \uc774\ub984\uacfc \ube44\ubc00\ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
        {"COMMAND.REGISTERCEISERVER.EVENTGROUP.TITLE", "\uc774\ubca4\ud2b8 \uadf8\ub8f9 \ud504\ub85c\ud30c\uc77c \ubaa9\ub85d"},
        {"COMMAND.REGISTERCEISERVER.EVENTGROUP.DESCRIPTION", "\uc774 \ub9e4\uac1c\ubcc0\uc218\ub97c \uc0dd\ub7b5\ud558\uba74 \uae30\ubcf8\uac12\uc740 CEI \uc11c\ubc84 \ub610\ub294 \ud074\ub7ec\uc2a4\ud130\uc5d0\uc11c \uc120\ud0dd\ub429\ub2c8\ub2e4."},

		// CMD #2
        {"QUEUEBYPASS.CMD.TITLE", "\ud050 \uc0dd\ub7b5 \ub370\uc774\ud130 \uc18c\uc2a4 \uad6c\uc131"},
        {"QUEUEBYPASS.CMD.DESCRIPTION", "WebSphere Business Monitor \uc11c\ubc84\uc640\uc758 \ud050 \uc0dd\ub7b5 \ud1b5\uc2e0\uc744 \uc0ac\uc6a9\ud558\uae30 \uc704\ud574 \ud544\uc694\ud55c \ub370\uc774\ud130 \uc18c\uc2a4\ub97c \uc791\uc131\ud569\ub2c8\ub2e4."},
        {"QUEUEBYPASS.CMD.CELL.TITLE", "\ubaa8\ub2c8\ud130 \uc140 \uc774\ub984"},
        {"QUEUEBYPASS.CMD.CELL.DESCRIPTION", "\ubaa8\ub2c8\ud130\uac00 \uc124\uce58\ub418\ub294 \uc140\uc758 \uc774\ub984"},
        {"QUEUEBYPASS.CMD.DBTYPE.TITLE", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc720\ud615"},
        {"QUEUEBYPASS.CMD.DBTYPE.DESCRIPTION", "db2 \ub610\ub294 oracle\uc744 \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},
        {"QUEUEBYPASS.CMD.JDBCPROVIDER.TITLE", "JDBC \uc81c\uacf5\uc790"},
        {"QUEUEBYPASS.CMD.JDBCPROVIDER.DESCRIPTION", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc720\ud615\uc744 \uc9c0\uc6d0\ud558\ub294 JDBC \uc81c\uacf5\uc790\uc758 \uc774\ub984\uc785\ub2c8\ub2e4. JDBC \uc81c\uacf5\uc790\ub294 \uc140 \ubc94\uc704\uc5d0\uc11c \uc815\uc758\ub418\uc5b4\uc57c \ud569\ub2c8\ub2e4. "},
        {"QUEUEBYPASS.CMD.DRIVERTYPE.TITLE", "\ub4dc\ub77c\uc774\ubc84 \uc720\ud615"},
        {"QUEUEBYPASS.CMD.DRIVERTYPE.DESCRIPTION", "2 \ub610\ub294 4\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},
        {"QUEUEBYPASS.CMD.DBNAME.TITLE", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc774\ub984"},
        {"QUEUEBYPASS.CMD.DBNAME.DESCRIPTION", "\ubaa8\ub2c8\ud130 \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc758 \uc774\ub984"},
        {"QUEUEBYPASS.CMD.SERVERNAME.TITLE", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc11c\ubc84 \uc774\ub984"},
        {"QUEUEBYPASS.CMD.SERVERNAME.DESCRIPTION", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc11c\ubc84\uc758 \ud638\uc2a4\ud2b8 \uc774\ub984"},
        {"QUEUEBYPASS.CMD.SERVERPORT.TITLE", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc11c\ubc84 \ud3ec\ud2b8"},
        {"QUEUEBYPASS.CMD.SERVERPORT.DESCRIPTION", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc11c\ubc84\uc758 \ud3ec\ud2b8"},
        {"QUEUEBYPASS.CMD.SECURITYENABLED.TITLE", "\uae00\ub85c\ubc8c \ubcf4\uc548 \uc0ac\uc6a9 \uc5ec\ubd80"},
        {"QUEUEBYPASS.CMD.SECURITYENABLED.DESCRIPTION", "true \ub610\ub294 false\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},
        {"QUEUEBYPASS.CMD.AUTHALIAS.TITLE", "\uc778\uc99d \ubcc4\uba85"},
        {"QUEUEBYPASS.CMD.AUTHALIAS.DESCRIPTION", "\ubcf4\uc548\uc744 \uc0ac\uc6a9\ud558\ub294 \uacbd\uc6b0 \uc778\uc99d \ubcc4\uba85 \ub610\ub294 \uc0ac\uc6a9\uc790 \uc774\ub984\uacfc \ube44\ubc00\ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
        {"QUEUEBYPASS.CMD.USERID.TITLE", "\uc0ac\uc6a9\uc790 \uc774\ub984"},
        {"QUEUEBYPASS.CMD.USERID.DESCRIPTION", "\ubcf4\uc548\uc744 \uc0ac\uc6a9\ud558\ub294 \uacbd\uc6b0 \uc778\uc99d \ubcc4\uba85 \ub610\ub294 \uc0ac\uc6a9\uc790 \uc774\ub984\uacfc \ube44\ubc00\ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
        {"QUEUEBYPASS.CMD.PASSWORD.TITLE", "\uc0ac\uc6a9\uc790 \uc774\ub984 \ube44\ubc00\ubc88\ud638"},
        {"QUEUEBYPASS.CMD.PASSWORD.DESCRIPTION", "\ubcf4\uc548\uc744 \uc0ac\uc6a9\ud558\ub294 \uacbd\uc6b0 \uc778\uc99d \ubcc4\uba85 \ub610\ub294 \uc0ac\uc6a9\uc790 \uc774\ub984\uacfc \ube44\ubc00\ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
        
        // CMD #3
        {"QUEUEBASED.DEST.CMD.TITLE", "\uc774\ubca4\ud2b8 \ub300\uc0c1\uc5d0\uc11c \ud050 \uae30\ubc18 \ud1b5\uc2e0 \uad6c\uc131"},
        {"QUEUEBASED.DEST.CMD.DESCRIPTION", "WebSphere Business Monitor \uc11c\ubc84\uc640 \uc6d0\uaca9 CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4 \uac04\uc758 \ud050 \uae30\ubc18 \ud1b5\uc2e0\uc744 \uc0ac\uc6a9\ud558\uae30 \uc704\ud574 \ud544\uc694\ud55c \uc678\ubd80 \ubc84\uc2a4\ub97c \uc791\uc131\ud569\ub2c8\ub2e4. "},
        
        {"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "\uc6d0\uaca9 \uc140 \uc774\ub984"},
        {"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", "\uc6d0\uaca9 CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4\uc758 \uc140 \uc774\ub984"},
        {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", "\uc6d0\uaca9 \ud074\ub7ec\uc2a4\ud130 \uc774\ub984"},
        {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", "\uc6d0\uaca9 CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4\uc758 \ud074\ub7ec\uc2a4\ud130 \uc774\ub984\uc785\ub2c8\ub2e4. \ud074\ub7ec\uc2a4\ud130 \ub610\ub294 \ub178\ub4dc\uc640 \uc11c\ubc84\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. "},
        {"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "\uc6d0\uaca9 \ub178\ub4dc \uc774\ub984"},
        {"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", "\uc6d0\uaca9 CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4\uc758 \ub178\ub4dc \uc774\ub984\uc785\ub2c8\ub2e4. \ud074\ub7ec\uc2a4\ud130 \ub610\ub294 \ub178\ub4dc\uc640 \uc11c\ubc84\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. "},
        {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "\uc6d0\uaca9 \uc11c\ubc84 \uc774\ub984"},
        {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", "\uc6d0\uaca9 CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4\uc758 \uc11c\ubc84 \uc774\ub984\uc785\ub2c8\ub2e4. \ud074\ub7ec\uc2a4\ud130 \ub610\ub294 \ub178\ub4dc\uc640 \uc11c\ubc84\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. "},
        {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "\uc6d0\uaca9 \ud638\uc2a4\ud2b8 \uc774\ub984"},
        {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", "\uc6d0\uaca9 CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4\uc758 \ud638\uc2a4\ud2b8 \uc774\ub984"},
        {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", "\uc6d0\uaca9 SIB \uc5d4\ub4dc\ud3ec\uc778\ud2b8 \ud3ec\ud2b8 \ubc88\ud638"},
        {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", "\uc6d0\uaca9 CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4\uc758 SIB \uc5d4\ub4dc\ud3ec\uc778\ud2b8 \ud3ec\ud2b8 \ubc88\ud638"},
        {"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", "\uae00\ub85c\ubc8c \ubcf4\uc548 \uc0ac\uc6a9 \uc5ec\ubd80"},
        {"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", "true \ub610\ub294 false\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},
        {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", "\ubc84\uc2a4 \ub9c1\ud06c\uc758 \uc778\uc99d \ubcc4\uba85"},
        {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", "\ubcf4\uc548\uc744 \uc0ac\uc6a9\ud558\ub294 \uacbd\uc6b0 \uc778\uc99d \ubcc4\uba85 \ub610\ub294 \uc0ac\uc6a9\uc790 \uc774\ub984\uacfc \ube44\ubc00\ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
        {"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", "\ubc84\uc2a4 \ub9c1\ud06c\uc758 \uc0ac\uc6a9\uc790 \uc774\ub984"},
        {"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", "\ubcf4\uc548\uc744 \uc0ac\uc6a9\ud558\ub294 \uacbd\uc6b0 \uc778\uc99d \ubcc4\uba85 \ub610\ub294 \uc0ac\uc6a9\uc790 \uc774\ub984\uacfc \ube44\ubc00\ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
        {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", "\ubc84\uc2a4 \ub9c1\ud06c \uc0ac\uc6a9\uc790 \uc774\ub984\uc758 \ube44\ubc00\ubc88\ud638"},
        {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", "\ubcf4\uc548\uc744 \uc0ac\uc6a9\ud558\ub294 \uacbd\uc6b0 \uc778\uc99d \ubcc4\uba85 \ub610\ub294 \uc0ac\uc6a9\uc790 \uc774\ub984\uacfc \ube44\ubc00\ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},        
        
        // CMD #4
        {"QUEUEBASED.SRC.CMD.TITLE", "\uc774\ubca4\ud2b8 \uc18c\uc2a4\uc5d0\uc11c \ud050 \uae30\ubc18 \ud1b5\uc2e0 \uad6c\uc131"},
        {"QUEUEBASED.SRC.CMD.DESCRIPTION", "\uc774 \uc774\ubca4\ud2b8 \uc18c\uc2a4\uc640 WebSphere Business Monitor \uc11c\ubc84 \uac04\uc758 \ud050 \uae30\ubc18 \ud1b5\uc2e0\uc744 \uc0ac\uc6a9\ud558\uae30 \uc704\ud574 \ud544\uc694\ud55c SI \ubc84\uc2a4 \ubc0f \uc678\ubd80 \ubc84\uc2a4\ub97c \uc791\uc131\ud569\ub2c8\ub2e4."},
        
        {"QUEUEBASED.SRC.CMD.CLUSTER.TITLE", "\ud074\ub7ec\uc2a4\ud130 \uc774\ub984"},
        {"QUEUEBASED.SRC.CMD.CLUSTER.DESCRIPTION", "SI \ubc84\uc2a4\uc5d0 \ucd94\uac00\ud560 \ud074\ub7ec\uc2a4\ud130\uc785\ub2c8\ub2e4. \ud074\ub7ec\uc2a4\ud130 \ub610\ub294 \ub178\ub4dc\uc640 \uc11c\ubc84\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. "},
        {"QUEUEBASED.SRC.CMD.NODE.TITLE", "\ub178\ub4dc \uc774\ub984"},
        {"QUEUEBASED.SRC.CMD.NODE.DESCRIPTION", "SI \ubc84\uc2a4\uc5d0 \ucd94\uac00\ud560 \ub178\ub4dc\uc785\ub2c8\ub2e4. \ud074\ub7ec\uc2a4\ud130 \ub610\ub294 \ub178\ub4dc\uc640 \uc11c\ubc84\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. "},
        {"QUEUEBASED.SRC.CMD.SERVER.TITLE", "\uc11c\ubc84 \uc774\ub984"},
        {"QUEUEBASED.SRC.CMD.SERVER.DESCRIPTION", "SI \ubc84\uc2a4\uc5d0 \ucd94\uac00\ud560 \uc11c\ubc84 \uc774\ub984\uc785\ub2c8\ub2e4. \ud074\ub7ec\uc2a4\ud130 \ub610\ub294 \ub178\ub4dc\uc640 \uc11c\ubc84\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. "},
        {"QUEUEBASED.SRC.CMD.MON.CELL.TITLE", "\ubaa8\ub2c8\ud130 \uc140 \uc774\ub984"},
        {"QUEUEBASED.SRC.CMD.MON.CELL.DESCRIPTION", "\ubaa8\ub2c8\ud130 \uc11c\ubc84\uc758 \uc140 \uc774\ub984"},
        {"QUEUEBASED.SRC.CMD.MON.CLUSTER.TITLE", "\ubaa8\ub2c8\ud130 \ud074\ub7ec\uc2a4\ud130 \uc774\ub984"},
        {"QUEUEBASED.SRC.CMD.MON.CLUSTER.DESCRIPTION", "\ubaa8\ub2c8\ud130 \uc11c\ubc84\uc758 \ud074\ub7ec\uc2a4\ud130 \uc774\ub984\uc785\ub2c8\ub2e4. \ud074\ub7ec\uc2a4\ud130 \ub610\ub294 \ub178\ub4dc\uc640 \uc11c\ubc84\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. "},        
        {"QUEUEBASED.SRC.CMD.MON.NODE.TITLE", "\ubaa8\ub2c8\ud130 \ub178\ub4dc \uc774\ub984"},
        {"QUEUEBASED.SRC.CMD.MON.NODE.DESCRIPTION", "\ubaa8\ub2c8\ud130 \uc11c\ubc84\uc758 \ub178\ub4dc \uc774\ub984\uc785\ub2c8\ub2e4. \ud074\ub7ec\uc2a4\ud130 \ub610\ub294 \ub178\ub4dc\uc640 \uc11c\ubc84\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. "},
        {"QUEUEBASED.SRC.CMD.MON.SERVER.TITLE", "\ubaa8\ub2c8\ud130 \uc11c\ubc84 \uc774\ub984"},
        {"QUEUEBASED.SRC.CMD.MON.SERVER.DESCRIPTION", "\ubaa8\ub2c8\ud130 \uc11c\ubc84\uc758 \uc11c\ubc84 \uc774\ub984\uc785\ub2c8\ub2e4. \ud074\ub7ec\uc2a4\ud130 \ub610\ub294 \ub178\ub4dc\uc640 \uc11c\ubc84\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. "},
        {"QUEUEBASED.SRC.CMD.MON.HOSTNAME.TITLE", "\ubaa8\ub2c8\ud130 \ud638\uc2a4\ud2b8 \uc774\ub984"},
        {"QUEUEBASED.SRC.CMD.MON.HOSTNAME.DESCRIPTION", "\ubaa8\ub2c8\ud130 \uc11c\ubc84\uc758 \ud638\uc2a4\ud2b8 \uc774\ub984"},
        {"QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.TITLE", "\ubaa8\ub2c8\ud130 SIB \uc5d4\ub4dc\ud3ec\uc778\ud2b8 \ud3ec\ud2b8 \ubc88\ud638"},
        {"QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.DESCRIPTION", "\ubaa8\ub2c8\ud130 \uc11c\ubc84\uc758 SIB \uc5d4\ub4dc\ud3ec\uc778\ud2b8 \ud3ec\ud2b8 \ubc88\ud638"},
        {"QUEUEBASED.SRC.CMD.SECURITYENABLED.TITLE", "\uae00\ub85c\ubc8c \ubcf4\uc548 \uc0ac\uc6a9 \uc5ec\ubd80"},
        {"QUEUEBASED.SRC.CMD.SECURITYENABLED.DESCRIPTION", "true \ub610\ub294 false\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},
        {"QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.TITLE", "SI \ubc84\uc2a4\uc758 \uc778\uc99d \ubcc4\uba85"},
        {"QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.DESCRIPTION", "\ubcf4\uc548\uc744 \uc0ac\uc6a9\ud558\ub294 \uacbd\uc6b0 \uc778\uc99d \ubcc4\uba85 \ub610\ub294 \uc0ac\uc6a9\uc790 \uc774\ub984\uacfc \ube44\ubc00\ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
        {"QUEUEBASED.SRC.CMD.BUS.USERID.TITLE", "SI \ubc84\uc2a4\uc758 \uc0ac\uc6a9\uc790 \uc774\ub984"},        
        {"QUEUEBASED.SRC.CMD.BUS.USERID.DESCRIPTION", "\ubcf4\uc548\uc744 \uc0ac\uc6a9\ud558\ub294 \uacbd\uc6b0 \uc778\uc99d \ubcc4\uba85 \ub610\ub294 \uc0ac\uc6a9\uc790 \uc774\ub984\uacfc \ube44\ubc00\ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
        {"QUEUEBASED.SRC.CMD.BUS.PASSWORD.TITLE", "SI \ubc84\uc2a4 \uc0ac\uc6a9\uc790 \uc774\ub984\uc758 \ube44\ubc00\ubc88\ud638"},
        {"QUEUEBASED.SRC.CMD.BUS.PASSWORD.DESCRIPTION", "\ubcf4\uc548\uc744 \uc0ac\uc6a9\ud558\ub294 \uacbd\uc6b0 \uc778\uc99d \ubcc4\uba85 \ub610\ub294 \uc0ac\uc6a9\uc790 \uc774\ub984\uacfc \ube44\ubc00\ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
        {"QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.TITLE", "\ubc84\uc2a4 \ub9c1\ud06c\uc758 \uc778\uc99d \ubcc4\uba85"},
        {"QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.DESCRIPTION", "\ubcf4\uc548\uc744 \uc0ac\uc6a9\ud558\ub294 \uacbd\uc6b0 \uc778\uc99d \ubcc4\uba85 \ub610\ub294 \uc0ac\uc6a9\uc790 \uc774\ub984\uacfc \ube44\ubc00\ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
        {"QUEUEBASED.SRC.CMD.LINK.USERID.TITLE", "\ubc84\uc2a4 \ub9c1\ud06c\uc758 \uc0ac\uc6a9\uc790 \uc774\ub984"},
        {"QUEUEBASED.SRC.CMD.LINK.USERID.DESCRIPTION", "\ubcf4\uc548\uc744 \uc0ac\uc6a9\ud558\ub294 \uacbd\uc6b0 \uc778\uc99d \ubcc4\uba85 \ub610\ub294 \uc0ac\uc6a9\uc790 \uc774\ub984\uacfc \ube44\ubc00\ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
        {"QUEUEBASED.SRC.CMD.LINK.PASSWORD.TITLE", "\ubc84\uc2a4 \ub9c1\ud06c \uc0ac\uc6a9\uc790 \uc774\ub984\uc758 \ube44\ubc00\ubc88\ud638"},
        {"QUEUEBASED.SRC.CMD.LINK.PASSWORD.DESCRIPTION", "\ubcf4\uc548\uc744 \uc0ac\uc6a9\ud558\ub294 \uacbd\uc6b0 \uc778\uc99d \ubcc4\uba85 \ub610\ub294 \uc0ac\uc6a9\uc790 \uc774\ub984\uacfc \ube44\ubc00\ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
        {"QUEUEBASED.SRC.CMD.MESSAGESTORE.TITLE", "\uba54\uc2dc\uc9c0 \uc800\uc7a5\uc18c \uc720\ud615"},
        {"QUEUEBASED.SRC.CMD.MESSAGESTORE.DESCRIPTION", "file \ub610\ub294 data\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},
        {"QUEUEBASED.SRC.CMD.DATA.JNDINAME.TITLE", "\ub370\uc774\ud130 \uc18c\uc2a4 JNDI \uc774\ub984"},
        {"QUEUEBASED.SRC.CMD.DATA.JNDINAME.DESCRIPTION", "messageStore\uac00 data\uc778 \uacbd\uc6b0 \ub370\uc774\ud130 \uc18c\uc2a4\uc758 JNDI \uc774\ub984\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. "},
        {"QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.TITLE", "\ub370\uc774\ud130 \uc18c\uc2a4 \uc778\uc99d \ubcc4\uba85"},
        {"QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.DESCRIPTION", "messageStore\uac00 data\uc778 \uacbd\uc6b0 \ub370\uc774\ud130 \uc18c\uc2a4\uc758 \uc778\uc99d \ubcc4\uba85\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. "},
        {"QUEUEBASED.SRC.CMD.DATA.SCHEMA.TITLE", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc2a4\ud0a4\ub9c8 \uc774\ub984"},
        {"QUEUEBASED.SRC.CMD.DATA.SCHEMA.DESCRIPTION", "messageStore\uac00 data\uc778 \uacbd\uc6b0 \uc2a4\ud0a4\ub9c8 \uc774\ub984\uc744 \uc9c0\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4."},
        {"QUEUEBASED.SRC.CMD.DATA.CREATETABLES.TITLE", "\ub370\uc774\ud130 \uc2a4\ud1a0\uc5b4\uc758 \ud14c\uc774\ube14 \uc790\ub3d9 \uc791\uc131 \uc5ec\ubd80"},
        {"QUEUEBASED.SRC.CMD.DATA.CREATETABLES.DESCRIPTION", "messageStore\uac00 data\uc778 \uacbd\uc6b0 true \ub610\ub294 false\ub97c \uc9c0\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4."},
        
        
    };
}
