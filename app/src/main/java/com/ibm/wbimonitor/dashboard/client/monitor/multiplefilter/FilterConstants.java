/*
 * Shared constants for the filter classes: the state text used by two workflow engines (MQWF and
 * BPC), arrays that pair each state value with a message key, integer codes for filter kinds and
 * operators, and marker strings placed inside filter strings. Interface fields are implicitly
 * public, static and final, so any class can implement this interface or name the constants
 * directly.
 */
package com.ibm.wbimonitor.dashboard.client.monitor.multiplefilter;

/**
 * This interface contains global constants that are used by different filter classes
 */
public interface FilterConstants {

	  public static final String 
      	COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	  
	  // MQWF state strings
		String MQWF_PROCESS_STATE_READY = "Ready";
		String MQWF_PROCESS_STATE_RUNNING = "Running";
		String MQWF_PROCESS_STATE_COMPLETED = "Completed";
		String MQWF_PROCESS_STATE_TERMINATING = "Terminating";
		String MQWF_PROCESS_STATE_TERMINATED = "Terminated";
		String MQWF_PROCESS_STATE_SUSPENDING = "Suspending";
		String MQWF_PROCESS_STATE_SUSPENDED = "Suspended";
		/**
		 * The MQWF block states reuse the same text as the process states, so a state string alone
		 * does not tell a block apart from a process; blocks have no Ready state.
		 */
		String MQWF_BLOCK_STATE_RUNNING = "Running";
		String MQWF_BLOCK_STATE_COMPLETED = "Completed";
		String MQWF_BLOCK_STATE_TERMINATING = "Terminating";
		String MQWF_BLOCK_STATE_TERMINATED = "Terminated";
		String MQWF_BLOCK_STATE_SUSPENDING = "Suspending";
		String MQWF_BLOCK_STATE_SUSPENDED = "Suspended";

		// BPC state strings
		String BPC_PROCESS_STATE_RUNNING = "Running";
		/**
		 * BPC splits suspension by what the process was doing, while a BPC block has a single
		 * Suspended state.
		 */
		String BPC_PROCESS_STATE_SUSPENDED_WHILE_RUNNING = "Suspended while Running";
		String BPC_PROCESS_STATE_SUSPENDED_WHILE_FAILING = "Suspended while Failing";
		String BPC_PROCESS_STATE_COMPLETED = "Completed";
		String BPC_PROCESS_STATE_TERMINATING = "Terminating";
		String BPC_PROCESS_STATE_TERMINATED = "Terminated";
		String BPC_PROCESS_STATE_FAILING = "Failing";
		String BPC_PROCESS_STATE_FAILED = "Failed";
		String BPC_BLOCK_STATE_RUNNING = "Running";
		String BPC_BLOCK_STATE_COMPLETED = "Completed";
		String BPC_BLOCK_STATE_SUSPENDED = "Suspended";
		String BPC_BLOCK_STATE_TERMINATED = "Terminated";
		String BPC_BLOCK_STATE_FAILED = "Failed";
		String BPC_BLOCK_STATE_FAILING = "Failing";
		String BPC_ACTIVITY_STATE_READY = "Ready";

		// tuples containing the state strings and respective keys.		
		String MQWF_PROCESS_STATE_VALUES[] = {MQWF_PROCESS_STATE_READY, MQWF_PROCESS_STATE_RUNNING,
				MQWF_PROCESS_STATE_SUSPENDED, MQWF_PROCESS_STATE_COMPLETED, MQWF_PROCESS_STATE_TERMINATED,
				MQWF_PROCESS_STATE_SUSPENDING, MQWF_PROCESS_STATE_TERMINATING};			
		/**
		 * Each KEYS array runs parallel to the VALUES array above it: index i of the keys is the
		 * message key for index i of the values. For example, index 2 pairs "Suspended" with
		 * "filter.state.suspended". Both arrays must be edited together and keep the same length,
		 * seven here.
		 */
		String MQWF_PROCESS_STATE_KEYS[] = {"filter.state.ready", "filter.state.running",
				"filter.state.suspended", "filter.state.completed", "filter.state.terminated",
				"filter.state.suspending", "filter.state.terminating"};
		String MQWF_BLOCK_STATE_VALUES[] = {MQWF_BLOCK_STATE_RUNNING, MQWF_BLOCK_STATE_SUSPENDED,
				MQWF_BLOCK_STATE_COMPLETED, MQWF_BLOCK_STATE_TERMINATED, MQWF_BLOCK_STATE_SUSPENDING, 
				MQWF_BLOCK_STATE_TERMINATING};
		/**
		 * Six entries, because there is no Ready state, so index 0 is running here but ready in
		 * the process arrays.
		 */
		String MQWF_BLOCK_STATE_KEYS[] = {"filter.state.running",
				"filter.state.suspended", "filter.state.completed", "filter.state.terminated",
				"filter.state.suspending", "filter.state.terminating"};
		
		String BPC_PROCESS_STATE_VALUES[] = {BPC_PROCESS_STATE_RUNNING, BPC_PROCESS_STATE_SUSPENDED_WHILE_RUNNING,
				BPC_PROCESS_STATE_SUSPENDED_WHILE_FAILING, BPC_PROCESS_STATE_COMPLETED, BPC_PROCESS_STATE_TERMINATING,
				BPC_PROCESS_STATE_TERMINATED, BPC_PROCESS_STATE_FAILING, BPC_PROCESS_STATE_FAILED};
		/**
		 * Index 1 pairs "Suspended while Running" with "filter.state.suspendedWhileRunning"; there
		 * are eight entries in the same order as the values.
		 */
		String BPC_PROCESS_STATE_KEYS[] = {"filter.state.running",
				"filter.state.suspendedWhileRunning", "filter.state.suspendedWhileFailing",
				"filter.state.completed", "filter.state.terminating", "filter.state.terminated", 
				"filter.state.failing", "filter.state.failed"};
		String BPC_BLOCK_STATE_VALUES[] = {BPC_BLOCK_STATE_RUNNING, BPC_BLOCK_STATE_SUSPENDED,
				BPC_BLOCK_STATE_COMPLETED, BPC_BLOCK_STATE_TERMINATED, BPC_BLOCK_STATE_FAILING, 
				BPC_BLOCK_STATE_FAILED};
		String BPC_BLOCK_STATE_KEYS[] = {"filter.state.running", "filter.state.suspended",
				"filter.state.completed", "filter.state.terminated", "filter.state.failing",
				"filter.state.failed"};
		
	  // filter types
		int NO_FILTER = 0;
		/**
		 * Each filter kind has its own code, starting at 0 for no filter.
		 */
		int TEXT_FILTER = 1;
		int INTEGRAL_FILTER = 2;
		int DATE_FILTER = 3;
		int DURATION_FILTER = 4;
		int STATUS_FILTER = 5;
		int DOUBLE_FILTER = 6;
		int BOOLEAN_FILTER = 7;
		int STATE_FILTER = 8;

		// relational operators for different filter types
		int MATCHES_OPERATOR = 0;
		/**
		 * The operator codes overlap across kinds: 0 means matches, delayed or false depending on
		 * the filter type, so a code is read only together with its filter kind.
		 */
		int CONTAINS_OPERATOR = 1;
		int NOT_CONTAIN_OPERATOR = 2;
		String RELATIONAL_OPERATORS[] = { "<=", "<", "=", ">", ">=" };
		/**
		 * Unlike the list above, this one has no "=", so index 2 gives ">" here but "=" above, and
		 * the indexes cannot be shared between the two arrays.
		 */
		String DATE_RELATIONAL_OPERATORS[] = { "<=", "<", ">", ">=" };
		int DELAYED_OPERATOR = 0;
		int NOT_DELAYED_OPERATOR = 1;
		int FALSE_OPERATOR = 0;
		int TRUE_OPERATOR = 1;
		
		// markers embedded in the filter strings
		String FIELD_KEY_MARKER = "$$";
		String FIELD_NAME_MARKER = "~";     
		String STATUS_VALUE_MARKER = "%"; 
		/**
		 * This end marker contains the field name marker "~", so a plain search for "~" also finds
		 * the end of the string.
		 */
		String END_STRING_MARKER = "~#~#";    
		String UPPER_CASE_MARKER = "UPPER";
  
}
