/*
 * Constants shared by the monitor-model debugger: launch configuration attribute keys, numeric
 * debug state codes, help locations and context help ids, underscore-prefixed keys for internal
 * debug attributes, placeholder patterns for a time-check event template, and preference keys.
 * HelpUtil reads GETTING_STARTED_HREF and P_KEY_LAUNCH_GETTING_STARTED from here. Being an
 * interface, every field is implicitly public, static and final.
 */
package com.ibm.wbimonitor.xml.editor.debug.util;

public interface Constants {

    
    /**
     * Although not marked final, a field declared in an interface is a constant all the same.
     */
    public static String COPYRIGHT = "Copyright Example Corporation 2008,2009.";

    // Strings used in launching and MM debug configuration    
    public static final String LAUNCH_CONFIG_MM_FILE_NAME    = "LAUNCH_CONFIG_MM_FILE_NAME";
    /**
     * Each key's string value repeats its constant name, so two keys cannot clash as long as their
     * names differ.
     */
    public static final String LAUNCH_CONFIG_MM_NAME         = "LAUNCH_CONFIG_MM_NAME";
    public static final String LAUNCH_CONFIG_SERVER_ADDR     = "LAUNCH_CONFIG_SERVER_ADDR";
    public static final String LAUNCH_CONFIG_SERVER_PORT     = "LAUNCH_CONFIG_SERVER_PORT";
    public static final String LAUNCH_CONFIG_SERVER_CONTEXT_PATH  = "LAUNCH_CONFIG_SERVER_CONTEXT_PATH";
    public static final String LAUNCH_CONFIG_SERVER_ID       = "LAUNCH_CONFIG_SERVER_ID";
	public static final String LAUNCH_CONFIG_USE_EVENT_BASED_TIME    = "LAUNCH_CONFIG_USE_EVENT_BASED_TIME";
    public static final String LAUNCH_CONFIG_CLEAR_DATA      = "LAUNCH_CONFIG_CLEAR_DATA";
    public static final String LAUNCH_CONFIG_CLEAR_CONFIRM   = "LAUNCH_CONFIG_CLEAR_CONFIRM";
    
    /**
     * The five states are the distinct codes 1 to 5. No state uses 0, so a zero-initialised int
     * field matches none of them.
     */
    public static final int STATE_TERMINATED = 1;
    public static final int STATE_RUNNING = 2;
    public static final int STATE_SUSPENDED = 3;
    public static final int STATE_STEPPING = 4;
    public static final int STATE_WAITING_EVENT=5;

	// The href from the top of the help tree to the getting started page
	public static final String GETTING_STARTED_HREF = "/com.ibm.wbimonitor.help.toolkit.doc/testing/debuggettingstarted.html";
	
    // Identifier for the MM debug page
    public static final String DEBUG_PAGE_ID = "MM_DEBUG_PAGE_ID";
    
    // Path of the MM debug server relative to the server context
    public static final String DEBUG_SERVER_CONTEXT_PATH = "monitor/debug-server";
    
    // Identifier for MM debug model plugin
    public static final String MM_DEBUG_MODEL_IDENTIFIER = "com.ibm.wbimonitor.xml.editor.debug";

    // Keys for internal debug attributes
    public static final String _LAST_EVALUATION = "_lastEvaluation";
    /**
     * These keys start with an underscore, unlike the other string keys in this interface.
     */
    public static final String _NEXT_EVALUATION = "_nextEvaluation";
    public static final String _TIME_LAST_STARTED = "_timeLastStarted";
    public static final String _TIME_ACCUMULATED = "_timeAccumulated";
    /**
     * The key string drops the time part of the constant name and is "_currentThreads".
     */
    public static final String _TIME_CURRENT_THREADS =  "_currentThreads";
    public static final String _TIME_LAST_START_STOP = "_lastStartOrStop";

    // Stuff related to getting time instance events and time checks
    public static final String TIME_CHECK_CBE_PATH = "events/TimeCheck.cbe.template"; //$NON-NLS-1$
    /**
     * The backslashes escape the dollar sign and braces, so this pattern matches the literal text
     * ${creationTime} and not a regex group reference.
     */
    public static final String TIME_CHECK_CREATION_TIME_REGEX = "\\$\\{creationTime\\}"; //$NON-NLS-1$
    public static final String TIME_CHECK_MSG_REGEX = "\\$\\{msg\\}"; //$NON-NLS-1$    
    /**
     * This message text itself carries a ${trigger} placeholder. If it is put into the template in
     * place of ${msg}, that placeholder is filled only when TIME_CHECK_TRIGGER_REGEX is applied
     * afterwards, so the msg substitution has to come first.
     */
    public static final String TIME_CHECK_MSG = "msg=\"${trigger}\"";
    public static final String TIME_CHECK_TRIGGER_REGEX = "\\$\\{trigger\\}"; //$NON-NLS-1$
    // Emit detail on timing check.
    public static final int EMIT_TIME_CHECK_DETAIL = 0;
    
    /**
     * These event codes reuse the values 1 and 2, which are also STATE_TERMINATED and
     * STATE_RUNNING, so they can only be compared with codes of the same kind.
     */
    public static final int EVENT_PROCESS_START = 1;
    public static final int EVENT_PROCESS_ERROR = 2;

    /**
     * HelpUtil reads this key as a string and treats "always", "never" and any other value
     * differently.
     */
    public static final String P_KEY_LAUNCH_GETTING_STARTED = "P_KEY_DEBUG_LAUNCH_GETTING_STARTED";
    public static final String P_KEY_SWITCH_PERSPECTIVES = "P_KEY_DEBUG_SWITCH_PERSPECTIVES";
    
	/**
	 * These preference key strings differ from the LAUNCH_CONFIG key strings, so the two sets of
	 * entries cannot overwrite each other.
	 */
	public static final String P_KEY_MONITOR_SERVER_ID = "P_KEY_MONITOR_SERVER_ID";
	public static final String P_KEY_MONITOR_SERVER_CONTEXT = "P_KEY_MONITOR_SERVER_CONTEXT";
	public static final String P_KEY_USE_SYSTEM_BASED_TIME = "P_KEY_USE_SYSTEM_BASED_TIME";
	public static final String P_KEY_CLEAR_DATA = "P_KEY_CLEAR_DATA";
	public static final String P_KEY_CLEAR_CONFIRM = "P_KEY_CLEAR_CONFIRM";

	// Context help ids
    public static final String H_CTX_DEBUGGER_INSTANCES      = "com.ibm.wbimonitor.help.toolkit.cshelp.debug_instances_helpid";
    /**
     * Each context help id is the help plug-in's cshelp prefix followed by a per-view suffix.
     */
    public static final String H_CTX_DEBUGGER_EVENT_QUEUES   = "com.ibm.wbimonitor.help.toolkit.cshelp.debug_eventqueues_helpid";
    public static final String H_CTX_DEBUGGER_BREAKPOINTS    = "com.ibm.wbimonitor.help.toolkit.cshelp.debug_breakpoints_helpid";
    public static final String H_CTX_DEBUGGER_VARIABLES      = "com.ibm.wbimonitor.help.toolkit.cshelp.debug_variables_helpid";
    public static final String H_CTX_DEBUGGER_LAUNCH_CONFIG  = "com.ibm.wbimonitor.help.toolkit.cshelp.mm_debug_config_helpid";
    public static final String H_CTX_DEBUGGER_DEBUG_VIEW     = "com.ibm.wbimonitor.help.toolkit.cshelp.debug_config_helpid";
    public static final String H_CTX_DEBUGGER_PREFS          = "com.ibm.wbimonitor.help.toolkit.cshelp.debug_pref_helpid";
}
