/*
 * Holds the shared constants for the multiple-filter code. Each *_STATE_VALUES array lists state
 * strings, and the *_STATE_KEYS array of the same group lists resource keys, with entry i of one
 * paired with entry i of the other. The int codes name filter kinds and operators, the operator
 * arrays hold relational symbols, and the marker strings tag parts of an encoded filter string.
 * Interface fields are implicitly public, static and final, so any implementing class sees them
 * unqualified.
 */
package com.ibm.wbimonitor.dashboard.jsr168.instances.multiplefilter;

public interface FilterConstants {

	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Several groups share the same text, such as "Running" in all four, so a state string alone
	 * does not tell which group it came from.
	 */
	static final String MQWF_PROCESS_STATE_READY = "Ready";
	static final String MQWF_PROCESS_STATE_RUNNING = "Running";
	static final String MQWF_PROCESS_STATE_COMPLETED = "Completed";
	static final String MQWF_PROCESS_STATE_TERMINATING = "Terminating";
	static final String MQWF_PROCESS_STATE_TERMINATED = "Terminated";
	static final String MQWF_PROCESS_STATE_SUSPENDING = "Suspending";
	static final String MQWF_PROCESS_STATE_SUSPENDED = "Suspended";

	static final String MQWF_BLOCK_STATE_RUNNING = "Running";
	static final String MQWF_BLOCK_STATE_COMPLETED = "Completed";
	static final String MQWF_BLOCK_STATE_TERMINATING = "Terminating";
	static final String MQWF_BLOCK_STATE_TERMINATED = "Terminated";
	static final String MQWF_BLOCK_STATE_SUSPENDING = "Suspending";
	static final String MQWF_BLOCK_STATE_SUSPENDED = "Suspended";

	static final String BPC_PROCESS_STATE_RUNNING = "Running";
	static final String BPC_PROCESS_STATE_SUSPENDED_WHILE_RUNNING = "Suspended while Running";
	static final String BPC_PROCESS_STATE_SUSPENDED_WHILE_FAILING = "Suspended while Failing";
	static final String BPC_PROCESS_STATE_COMPLETED = "Completed";
	static final String BPC_PROCESS_STATE_TERMINATING = "Terminating";
	static final String BPC_PROCESS_STATE_TERMINATED = "Terminated";
	static final String BPC_PROCESS_STATE_FAILING = "Failing";
	static final String BPC_PROCESS_STATE_FAILED = "Failed";

	static final String BPC_BLOCK_STATE_RUNNING = "Running";
	static final String BPC_BLOCK_STATE_COMPLETED = "Completed";
	static final String BPC_BLOCK_STATE_SUSPENDED = "Suspended";
	static final String BPC_BLOCK_STATE_TERMINATED = "Terminated";
	static final String BPC_BLOCK_STATE_FAILED = "Failed";
	static final String BPC_BLOCK_STATE_FAILING = "Failing";

	/**
	 * This activity state appears in none of the VALUES arrays below, so it has no paired resource
	 * key here.
	 */
	static final String BPC_ACTIVITY_STATE_READY = "Ready";

	/**
	 * The order differs from the declarations above. Index 2 is "Suspended", which pairs with
	 * "filter.state.suspended" at index 2 of MQWF_PROCESS_STATE_KEYS, so both arrays must keep
	 * seven entries in matching order.
	 */
	static final String[] MQWF_PROCESS_STATE_VALUES = {
		MQWF_PROCESS_STATE_READY,
		MQWF_PROCESS_STATE_RUNNING,
		MQWF_PROCESS_STATE_SUSPENDED,
		MQWF_PROCESS_STATE_COMPLETED,
		MQWF_PROCESS_STATE_TERMINATED,
		MQWF_PROCESS_STATE_SUSPENDING,
		MQWF_PROCESS_STATE_TERMINATING,
		};

	// DO NOT CHANGE THE FOLLOWING ORDER -- IT SHOULD BE SAME AS THE MQWF_PROCESS_STATE_VALUES
	static final String[] MQWF_PROCESS_STATE_KEYS = {
		"filter.state.ready",
		"filter.state.running",
		"filter.state.suspended",
		"filter.state.completed",
		"filter.state.terminated",
		"filter.state.suspending",
		"filter.state.terminating",
		};

	/**
	 * Has six entries with no "Ready" state, matching the six keys below.
	 */
	static final String[] MQWF_BLOCK_STATE_VALUES = {
		MQWF_BLOCK_STATE_RUNNING,
		MQWF_BLOCK_STATE_SUSPENDED,
		MQWF_BLOCK_STATE_COMPLETED,
		MQWF_BLOCK_STATE_TERMINATED,
		MQWF_BLOCK_STATE_SUSPENDING,
		MQWF_BLOCK_STATE_TERMINATING,
		};

	// DO NOT CHANGE THE FOLLOWING ORDER -- IT SHOULD BE SAME AS THE MQWF_BLOCK_STATE_VALUES
	static final String[] MQWF_BLOCK_STATE_KEYS = {
		"filter.state.running",
		"filter.state.suspended",
		"filter.state.completed",
		"filter.state.terminated",
		"filter.state.suspending",
		"filter.state.terminating",
		};

	/**
	 * Has eight entries. Index 1, "Suspended while Running", pairs with
	 * "filter.state.suspendedWhileRunning" at index 1 of the keys.
	 */
	static final String[] BPC_PROCESS_STATE_VALUES = {
		BPC_PROCESS_STATE_RUNNING,
		BPC_PROCESS_STATE_SUSPENDED_WHILE_RUNNING,
		BPC_PROCESS_STATE_SUSPENDED_WHILE_FAILING,
		BPC_PROCESS_STATE_COMPLETED,
		BPC_PROCESS_STATE_TERMINATING,
		BPC_PROCESS_STATE_TERMINATED,
		BPC_PROCESS_STATE_FAILING,
		BPC_PROCESS_STATE_FAILED,
		};

	// DO NOT CHANGE THE FOLLOWING ORDER -- IT SHOULD BE SAME AS THE BPC_PROCESS_STATE_VALUES
	static final String[] BPC_PROCESS_STATE_KEYS = {
		"filter.state.running",
		"filter.state.suspendedWhileRunning",
		"filter.state.suspendedWhileFailing",
		"filter.state.completed",
		"filter.state.terminating",
		"filter.state.terminated",
		"filter.state.failing",
		"filter.state.failed",
		};

	/**
	 * Has six entries, paired by index with BPC_BLOCK_STATE_KEYS.
	 */
	static final String[] BPC_BLOCK_STATE_VALUES = {
		BPC_BLOCK_STATE_RUNNING,
		BPC_BLOCK_STATE_SUSPENDED,
		BPC_BLOCK_STATE_COMPLETED,
		BPC_BLOCK_STATE_TERMINATED,
		BPC_BLOCK_STATE_FAILING,
		BPC_BLOCK_STATE_FAILED,
		};

	// DO NOT CHANGE THE FOLLOWING ORDER -- IT SHOULD BE SAME AS THE BPC_BLOCK_STATE_VALUES
	static final String[] BPC_BLOCK_STATE_KEYS = {
		"filter.state.running",
		"filter.state.suspended",
		"filter.state.completed",
		"filter.state.terminated",
		"filter.state.failing",
		"filter.state.failed",
		};

	/**
	 * The filter kind codes run from 0 to 8, each distinct within this group.
	 */
	static final int NO_FILTER = 0; 
	static final int TEXT_FILTER = 1; 
	static final int INTEGRAL_FILTER = 2; 
	static final int DATE_FILTER = 3; 
	static final int DURATION_FILTER = 4; 
	static final int STATUS_FILTER = 5; 			// Delayed status in this case
	static final int DOUBLE_FILTER = 6; 						
	static final int BOOLEAN_FILTER = 7; 
	static final int STATE_FILTER = 8;									
	// Filter values
	static final int MATCHES_OPERATOR = 0;
	/**
	 * These operator codes, starting with MATCHES_OPERATOR at 0, reuse the same small ints as
	 * DELAYED/NOT_DELAYED and FALSE/TRUE below. An int alone therefore does not identify an
	 * operator without knowing the filter kind.
	 */
	static final int CONTAINS_OPERATOR = 1;
	static final int NOT_CONTAIN_OPERATOR = 2;
	static final int IS_NULL_OPERATOR = 3;

		/**
		 * The date list lacks "=", so the same index names different operators in the two arrays.
		 * Index 2 is "=" here but ">" in DATE_RELATIONAL_OPERATORS.
		 */
		static final String[] RELATIONAL_OPERATORS = 
			{"<=", "<",	"=", ">", ">="};
		static final String[] DATE_RELATIONAL_OPERATORS = 
			{"<=", "<", ">", ">="};
	/**
	 * Both pairs use 0 and 1, overlapping MATCHES_OPERATOR and CONTAINS_OPERATOR.
	 */
	static final int DELAYED_OPERATOR = 0;
	static final int NOT_DELAYED_OPERATOR = 1;
	static final int FALSE_OPERATOR = 0;
	static final int TRUE_OPERATOR = 1;

	// NOTE: The following element name markers cannot be same as or a substring of RELATIONAL_OPERATORS
	static final String FIELD_KEY_MARKER = "$$"; 
	/**
	 * END_STRING_MARKER "~#~#" contains FIELD_NAME_MARKER "~", so a plain search for "~" also
	 * matches inside the end marker.
	 */
	static final String FIELD_NAME_MARKER = "~"; 
	static final String STATUS_VALUE_MARKER = "%"; 
	static final String END_STRING_MARKER = "~#~#";
	static final String UPPER_CASE_MARKER = "UPPER";
}
