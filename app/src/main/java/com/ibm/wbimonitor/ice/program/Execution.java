package com.ibm.wbimonitor.ice.program;

import com.ibm.wbimonitor.ice.AugmentedString;
import com.ibm.wbimonitor.ice.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The state of an Ice program execution: the execution id, the input, the variables, the stack of
 * target Ice cube keys, the keys of the Ice cubes to be deleted, the current statement number and the
 * error information, if any.
 * <p>
 * The state can be written out with <code>toString()</code> and parsed back with the
 * <code>Execution(String)</code> constructor. The branch methods do not modify this instance but
 * create new <code>Execution</code> instances.
 */

public class Execution implements Serializable {

	public static final String COPYRIGHT = "Copyright Sample Works 2008.";

	private static final long serialVersionUID = 0L;

	// Strings to be used for parsing and writing out the state
	private static String executionIdHeader = "Execution Id";
	/**
	 * These headers are spliced into executionStateRegex unquoted, so they must not contain regex
	 * metacharacters; toString() writes the same strings, which keeps writing and parsing in step.
	 */
	private static String inputHeader = "Input";
	private static String variablesHeader = "Variables";
	private static String targetKeysHeader = "Target Ice Cube Keys";
	private static String toBeDeletedKeysHeader = "Terminated Ice Cube Keys";
	private static String statementNumberHeader = "Statement Number";
	private static String errorHeader = "Error Message";
	private static String diagnosticInfoHeader = "Diagnostic Information";

	// Factor out this regular expression, so that it can be inserted into the executionStateRegex
	private static String targetKeysRegex = "position (\\d+) in (\\[[^\\]]*\\])";
	
	// The pattern used to decompose the target keys
	private static Pattern targetKeysPattern = Pattern.compile(targetKeysRegex);
	
	// Regular expression for parsing the execution state written out by toString()
	private static String executionStateRegex = "(?s)" + executionIdHeader + "\\s\\[(\\d+)\\]" + "\\s([^\\s]+)" +		// execution id
			"\\s+" + inputHeader + "\\s\\[(\\d+)\\]"  + "\\s+(\\(length=.+[>\\]])" +			// input
			"\\s+" + variablesHeader + "\\s\\[(\\d+)\\]" + "\\s+(<.+>)?" +	// variables, may be absent
			"\\s+" + targetKeysHeader + "\\s\\[(\\d+)\\]" + "((\\s+" + targetKeysRegex + ")*)" +	// target keys, one line per level
			"\\s+" + toBeDeletedKeysHeader + "\\s\\[(\\d+)\\]" + "(\\s+\\[[^\\]]*\\])?" +	// toBeDeletedKeys, may be absent; otherwise "[a, b, c]"
			"\\s+" + statementNumberHeader + "\\s(\\d+(\\.\\d+)*)?" +	// statement number, absent once the execution has terminated
			"(\\s+" + errorHeader + "\\s\\[(\\d+)\\]\\s+([^\\s:]+):\\s([^\\s].*?[^\\s])(?=\\s+" + diagnosticInfoHeader + "\\s\\[|\\s*\\z)" +  // nonempty error code & message, absent if no error
			"(\\s+" + diagnosticInfoHeader + "\\s\\[(\\d+)\\]\\s+([^\\s].*[^\\s]))?)?"; // nonempty diagnostic message, optional

	// The pattern used to decompose the execution state
	private static Pattern executionStatePattern = Pattern.compile(executionStateRegex);
	
	/**
	 * The identifier of the Ice program execution. Executions derived from this one by the branch methods
	 * keep the same id.
	 */
	private final String executionId;

	/**
	 * The input associated with this program execution state.
	 */
	private final AugmentedString input;

	/**
	 * The variables associated with this program execution state, kept as a plain String.
	 */
	private String variables;

	/**
	 * The stack of target keys, one <code>TargetKeys</code> entry per fan-out level, with the innermost
	 * level at the top of the stack. An empty stack means that there is no current target Ice cube.
	 */
	private final Stack<TargetKeys> targetKeys;

	/**
	 * The keys of all the Ice cubes that have been marked for deletion. This set is shared with the
	 * executions derived from this one by the branch methods.
	 */
	private final Set<String> toBeDeletedKeys;

	/**
	 * The current statement in the Ice program execution, formatted as defined for the <code>StatementNumber</code>
	 * class. This variable is null iff the execution has terminated.
	 */
	private StatementNumber currentStatementNumber;

	/**
	 * Error code for this execution, or null if there is no error.
	 */
	private  String errorCode;

	/**
	 * The error message that goes with <code>errorCode</code>.
	 */
	private  String errorMessage;

	/**
	 * The diagnostic information that goes with the error.
	 */
	private  String diagnosticInfo;

	/**
	 * Constructs the execution state from a string, as produced by <code>toString()</code>.
	 * @param state The string encoding of this execution state
	 * @throws IllegalArgumentException if the state string is null
	 * @throws ExecutionRuntimeException if anything is wrong with the state string format, including the
	 * size of any string being different from the size marker that precedes the string in the state string
	 */
	public Execution(String state) {
		if (state == null) {
			throw new IllegalArgumentException("No Ice program execution state information passed to "
					+ Execution.class.getName() + " constructor.");
		}
				
		// The pattern starts with (?s), so '.' also matches line breaks and multi-line input,
		// variables and messages can be captured.
		Matcher matcher = executionStatePattern.matcher(state);

		// find() rather than matches(): text before the first header, or after the last section
		// the pattern matched, is ignored.
		if (!matcher.find()) {
			throw new ExecutionRuntimeException("Unable to parse Ice program execution state from input:\r\n" + state
					+ "\r\nFailure to match pattern:\r\n" + executionStateRegex);	
		}
		
		String executionIdStringP;
		int executionIdSizeP;
		AugmentedString inputP;
		int inputSizeP;
		String variablesStringP;
		int variablesSizeP;
		Stack<TargetKeys> targetKeyStackP;
		int targetKeysNumberP;
		Set<String> toBeDeletedKeysSetP;
		int toBeDeletedKeysSizeP;
		StatementNumber currentStatementNumberP;
		String errorCodeP = null;
		String errorMessageP = null;
		String diagnosticInfoP = null;
		
		// Group numbers follow the opening parentheses of executionStateRegex: 1-2 id, 3-4 input,
		// 5-6 variables, 7-8 target key block (9-11 are the repeated targetKeysRegex inside it),
		// 12-13 deleted keys, 14 statement number (15 its inner part), 16-22 the error block.
		// Adding or removing a group in any of these regexes shifts every later index.
		executionIdSizeP = Integer.valueOf(matcher.group(1));
		executionIdStringP = matcher.group(2);
		
		// Sizes are character counts of the text after the header, e.g. a random UUID id is
		// written as "Execution Id [36] ...".
		if (executionIdStringP.length() != executionIdSizeP) {
			throw new ExecutionRuntimeException("Actual size (" + executionIdStringP.length()
					+ ") does not match expected size (" + executionIdSizeP + ") for execution Id '"
					+ executionIdStringP + "' found while parsing Ice program execution state\r\n" + state);
		}

		// The input is captured only if it starts with "(length=" and ends with '>' or ']'; its
		// size is the length of the text exactly as written, line breaks included.
		inputSizeP  = Integer.valueOf(matcher.group(3));
		String inputStringP = matcher.group(4);
		if (inputStringP.length() != inputSizeP) {
			throw new ExecutionRuntimeException("Actual size (" + inputStringP.length()
					+ ") does not match expected size (" + inputSizeP + ") for input:\r\n"
					+ inputStringP + "\r\nfound while parsing Ice program execution state\r\n" + state);
		}

		inputP = new AugmentedString(inputStringP);

		variablesSizeP  = Integer.valueOf(matcher.group(5));
		variablesStringP = matcher.group(6);
		// The variables line is optional and is captured only if it starts with '<' and ends with
		// '>'; when it is missing, the size marker must be 0.
		if (variablesStringP == null) {
			variablesStringP = "";
		}
		if (variablesStringP.length() != variablesSizeP) {
			throw new ExecutionRuntimeException("Actual size (" + variablesStringP.length()
					+ ") does not match expected size (" + variablesSizeP + ") for variables:\r\n"
					+ variablesStringP + "\r\nparsing Ice program execution\r\n" + state);
		}
		
		targetKeysNumberP = Integer.valueOf(matcher.group(7));
		String targetKeysStringP = matcher.group(8);
		Matcher m = targetKeysPattern.matcher(targetKeysStringP);
		targetKeyStackP = new Stack<TargetKeys>();
		while (m.find()) {
			int keyIndex = Integer.valueOf(m.group(1));
			// The written position is 1-based, TargetKeys uses a 0-based index
			int keyIndexPlus1 = keyIndex - 1;
			// Group 2 of the inner match is the bracketed list; dropping its first and last
			// characters removes the brackets before splitting on ", ", the separator written by
			// List.toString() in toString(). Example: "position 2 in [a, b, c]" gives index 1 over
			// keys a, b, c.
			targetKeyStackP.push(new TargetKeys(keyIndexPlus1, targetKeysStringP.substring(m.start(2) + 1, m.end(2) - 1).split(", ")));
		}
		if (targetKeyStackP.size() != targetKeysNumberP) {
			throw new ExecutionRuntimeException("The size of the target key sequence stack ("
					+ targetKeyStackP.size() + ") does not match the expected number of levels ("
					+ targetKeysNumberP + ") of target keys\r\n" + targetKeysStringP
					+ "\r\nparsing Ice program execution\r\n" + state);
		}

		toBeDeletedKeysSizeP  = Integer.valueOf(matcher.group(12));
		String toBeDeletedKeysStringP = matcher.group(13);
		if (toBeDeletedKeysStringP == null) {
			toBeDeletedKeysStringP = "";
		}
		// Group 13 begins with the line break before the list, so it is trimmed before the length
		// check; the marker counts the bracketed text only, e.g. "[k1, k2]" gives 8.
		toBeDeletedKeysStringP = toBeDeletedKeysStringP.trim();
		if (toBeDeletedKeysStringP.length() != toBeDeletedKeysSizeP) {
			throw new ExecutionRuntimeException("Actual size (" + toBeDeletedKeysStringP.length()
					+ ") does not match expected size (" + toBeDeletedKeysSizeP
					+ ") for keys of to-be-deleted Ice cubes:\r\n"
					+ toBeDeletedKeysStringP + "\r\nparsing Ice program execution\r\n"
					+ state);
		}

		String[] toBeDeletedKeysArrayP;
		// An empty set is written with no list line, which leaves the text empty and gives no
		// keys.
		if (toBeDeletedKeysStringP.length() >= 2) {
			// Toss out the opening and closing square brackets ([])
			toBeDeletedKeysStringP = toBeDeletedKeysStringP.substring(1, toBeDeletedKeysStringP.length() - 1);
			toBeDeletedKeysArrayP = toBeDeletedKeysStringP.split(", ");
		} else {
			toBeDeletedKeysArrayP = new String[0];
		}

		// The empty statement number line written for a terminated execution leaves group 14
		// unmatched.
		String statementNumberStringP = matcher.group(14);
		if (statementNumberStringP == null) {	// The execution has terminated
			currentStatementNumberP = null;
		} else {
			try {
				currentStatementNumberP = new StatementNumber(statementNumberStringP);
			} catch(IllegalArgumentException iae) {
				throw new ExecutionRuntimeException("Illegal statement number " + state, iae);
			}
		}
		
		// Group 16 is the whole optional error block. Its size covers code, ": " and message, e.g.
		// "E7: bad key" is 2 + 2 + 7 = 11. The pattern accepts only messages of at least two
		// characters that neither start nor end with whitespace.
		if (matcher.group(16) != null) {
			// The header and at least the error code and error message should be there
			int errorSizeP = Integer.valueOf(matcher.group(17));
			errorCodeP = matcher.group(18);
			errorMessageP = matcher.group(19);
			if (errorSizeP != errorCodeP.length() + 2 + errorMessageP.length()) {
				throw new ExecutionRuntimeException("The combined size of the error code and the error message ("
						+ (errorCodeP.length() + 2 + errorMessageP.length()) + ") does not match the expected size ("
						+ errorSizeP + ").");
			}
			// Diagnostic information is read only inside an error block; when its group is missing
			// it stays null.
			String diagnosticSizeP = matcher.group(21);
			if (diagnosticSizeP != null) {
				int diagnosticInfoSizeP = Integer.valueOf(diagnosticSizeP);
				diagnosticInfoP = matcher.group(22);
				if (diagnosticInfoSizeP != diagnosticInfoP.length()) {
					throw new ExecutionRuntimeException("The size of the diagnostic message (" + diagnosticInfoP.length()
							+ ") does not match the expected size [" + diagnosticInfoSizeP + "].");
				}
			}
		}
					
		// Commit all the local components
		 executionId = executionIdStringP;
		 input = inputP;
		 variables = variablesStringP;
		 targetKeys = targetKeyStackP;
		 toBeDeletedKeys = new HashSet<String>(Arrays.asList(toBeDeletedKeysArrayP));
		 currentStatementNumber = currentStatementNumberP;
		 errorCode = errorCodeP;
		 errorMessage = errorMessageP;
		 diagnosticInfo = diagnosticInfoP;

		// Runs after every field is assigned because it reads currentStatementNumber and
		// targetKeys; an inconsistent state throws ExecutionRuntimeException out of the
		// constructor.
		this.validate();
	}

	/**
	 * Constructs an execution from its components.
	 * 
	 * @param executionId0 The identifier of this execution.
	 * 
	 * @param input0 The input of the execution; must not be null.
	 * 
	 * @param variables0 Values of the variables passed to the Ice program.
	 * 
	 * @param targetKeyStackP A Stack of the target keys, containing the TargetKeys components with the
	 * current key at the top of the stack. Could be null or empty; the stack is copied.
	 * 
	 * @param toBeDeletedKeysP Set of the keys of the Ice cubes marked for deletion. The set is not copied.
	 * 
	 * @param currentStatementNumberP The statement of the Ice program that currently has the control.
	 * A null value means that this execution has terminated.
	 * 
	 * @param errorCode0 The error code, or null if no error occurred.
	 * 
	 * @param errorMessage0 The error message to be associated with the error code.
	 * 
	 * @param diagnosticInfo0 The diagnostic information to be associated with the error.
	 * @throws IllegalArgumentException if the input is null
	 * @throws ExecutionRuntimeException if the statement number is inconsistent with the target key stack
	 */
	public Execution(String executionId0, AugmentedString input0, String variables0,
			Stack<TargetKeys> targetKeyStackP, Set<String> toBeDeletedKeysP, StatementNumber currentStatementNumberP,
			String errorCode0, String errorMessage0, String diagnosticInfo0) {

		if (input0 == null) {
			throw new IllegalArgumentException("No input passed to the " + Execution.class.getName() + " constructor.");
		}

		executionId = executionId0;
		input = input0;
		variables = variables0;
		// Copying keeps later pushes or pops on the caller's stack from changing this execution; a
		// null stack becomes empty.
		targetKeys = new Stack<TargetKeys>();
		if (targetKeyStackP != null) {
			targetKeys.addAll(targetKeyStackP);
		}
		// Derived executions receive this same set, so a key added by markTargetToBeDeleted() on
		// any of them appears in all of them. The stack, by contrast, is copied.
		toBeDeletedKeys = toBeDeletedKeysP;
		currentStatementNumber = currentStatementNumberP;
		errorCode = errorCode0;
		errorMessage = errorMessage0;
		diagnosticInfo = diagnosticInfo0;

		this.validate();
	}

	/**
	 * Creates a new execution instance for the given input, with a random execution id, empty variables,
	 * no target keys, no to-be-deleted keys, no error and the statement number pointing to the first
	 * statement of the program.
	 * @param input0 the input to this program
	 * @return a new execution instance; null on null input or if the execution cannot be created
	 */
	public static Execution getNewExecution(AugmentedString input0) {
		if (input0 == null) {
			return null;
		}
		try {
			// "1" has one component, so validate() accepts it only with the empty stack passed
			// here; the catch turns any constructor failure into a null result.
			return new Execution(UUID.randomUUID().toString(), input0,
					"",
					new Stack<TargetKeys>(),
					new HashSet<String>(), new StatementNumber("1"), null, null, null);
		} catch (ExecutionRuntimeException ere) {
			return null;
		}
	}

	/**
	 * Checks that the current statement number is consistent with the depth of the target key stack:
	 * a statement number with fewer than two components requires an empty stack, otherwise the stack
	 * depth must be the number of components minus two. Used by the constructors and available to callers.
	 * @throws ExecutionRuntimeException if the Execution object fails the tests
	 */
	public void validate() {
		if (currentStatementNumber != null) {
			int statementNumberSize = currentStatementNumber.getAsArray().length;
			int targetDepth = targetKeys != null ? targetKeys.size() : 0;
			if ((statementNumberSize < 2 && targetDepth != 0) 
					|| (statementNumberSize >= 2 && statementNumberSize - 2 != targetDepth)) {
				throw new ExecutionRuntimeException("Inconsistency found in Ice program execution: " + 
						"the current statement number '" + currentStatementNumber + "' has "
						+ statementNumberSize + " components, but the target nesting level is "
						+ targetDepth + ".");

			}
		}
	}

    /**
     * In addition to the checks of <code>validate()</code>, checks that the current statement number
     * points to a statement of the given Ice program.
     * @param segments The array of ProgramSegments to be taken as an Ice program; if null, only the
     * checks of <code>validate()</code> are done
     * @throws ExecutionRuntimeException if the Execution object fails the tests
     */
	public void validate(ProgramSegment[] segments) {
		this.validate();
		if (segments == null) {
			return;
		}
		if (currentStatementNumber != null && !currentStatementNumber.isValidForProgram(segments)) {
			StringBuffer buff = new StringBuffer();
			for (ProgramSegment s : segments) {
				buff.append("\r\n" + s.toString());
			}
			throw new ExecutionRuntimeException("Statement number " + currentStatementNumber + " is not valid for " +
					"Ice program:\r\n" + buff.toString());
		}
	}

	/**
	 * @return the id of this execution; executions derived from this one have the same id.
	 */
	public String getExecutionId() {
		return executionId;
	}

	/**
	 * @return the input <code>AugmentedString</code>
	 */
	public AugmentedString getInput() {
		return input;
	}

	/**
	 * This method is not synchronized.
	 * @return the <code>variables</code> string
	 */
	public  String getVariables() {
		return variables;
	}

	/**
	 * This method is not synchronized.
	 * @param variables the new value of this field that will replace the existing variables
	 */
	public  void setVariables(String variables) {
		this.variables = variables;
	}

	/**
	 * @return the current key of the innermost target level, or null if there is no target level
	 */
	public String getTargetKey() {
		if (targetKeys == null) {
			return null;
		}
		if (targetKeys.size() == 0) {
			return null;
		}
		return targetKeys.peek().getCurrentKey();
	}

	/**
	 * Returns the current key of every target level, from the outermost to the innermost level.
	 * @return the current keys, a zero-length array if there is no target level
	 */
	public String[] getTargetKeys() {
		int size = targetKeys.size();
		String[] keys = new String[size];
		// Stack.get(0) is the bottom of the stack, so index 0 is the outermost level and the last
		// index the innermost.
		for (int i = 0; i < size; i++) {
			keys[i] = targetKeys.get(i).getCurrentKey();
		}
		return keys;
	}

	/**
	 * Gets the depth of the current target Ice cube in the key tree: zero for no target Ice cube, one for
	 * the first level Ice cubes, and so on.
	 */
	public int getTargetDepth() {
		return targetKeys.size();
	}

	/**
	 * @return a new stack holding the same target keys as this execution
	 */
	public Stack<TargetKeys> getTargetKeyStack() {

		Stack<TargetKeys> newStack = new Stack<TargetKeys>();
		if (targetKeys != null) {
			// Only the stack is new; its TargetKeys entries are the same objects this execution
			// holds, so a state change on an entry of the copy is seen here too.
			newStack.addAll(targetKeys);
		}
		return newStack;
	}

	/**
	 * @return an unmodifiable view of the to be deleted keys
	 */
	public Set<String> getToBeDeletedKeys() {
		// The view is live: keys added later by any execution sharing the set show up in it.
		return Collections.unmodifiableSet(  this.toBeDeletedKeys  );
	}

	/**
	 * Meant to be used only for generating the derived Execution objects from the existing one.
	 * @return this object's set of to be deleted keys itself
	 */
	private Set<String> getToBeDeletedKeysInternal() {
		return this.toBeDeletedKeys;
	}

	/**
	 * Adds the current target key to the keys of the Ice cubes to be deleted.
	 * @throws IllegalStateException if there is no current target Ice cube
	 */
	public void markTargetToBeDeleted() throws IllegalStateException {
		String currentKey = this.getTargetKey();
		if (currentKey == null) {
			throw new IllegalStateException("Invalid request to mark current target Ice cube for deletion: " +
					"execution '" + this.getExecutionId() + "' does not currently have a target Ice cube.");
		}
		this.toBeDeletedKeys.add(currentKey);
	}
	
	/**
	 * @return the current statement number, null if the execution has terminated
	 */
	public StatementNumber getStatementNumber() {
		return this.currentStatementNumber;
	}

	/**
	 * @return true if there is no current statement number
	 */

	public boolean hasTerminated(){
		if ( this.getStatementNumber() == null ){
			return true;
		}

		return false;
	}

	/**
	 * @return the current error code
	 */
	public String getErrorCode() {
		return this.errorCode;
	}

	/**
	 * @param errorCode the new error code
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * @return the current error message
	 */
	public String getErrorMessage() {
		return this.errorMessage;
	}

	/**
	 * @param errorMessage the new error message; it is trimmed
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage =  errorMessage != null? errorMessage.trim() : null;
	}

	/**
	 * @return the <code>diagnosticInfo</code> currently associated with this execution
	 */
	public String getDiagnosticInfo() {
		return this.diagnosticInfo;
	}

	/**
	 * @param message set the <code>diagnosticInfo</code> to this, trimmed.
	 */
	public void setDiagnosticInfo(String message) {
		this.diagnosticInfo =  message != null? message.trim() : null;
	}

	/**
	 * Create a new instance of the <code>Execution</code> object branching into the current statement of
	 * this execution. If the current statement is a <code>fanOut</code>, <code>keys0</code> is pushed onto
	 * the target key stack and must not be null; for an <code>onEvent</code> statement, <code>keys0</code>
	 * must be null. If the current statement has no child statements, this is the same as branching by 1.
	 * 
	 * @param parentStatements The program segments forming the Ice program.
	 * 
	 * @param keys0 The target keys for a branch-in into a fanOut, or null for an onEvent.
	 *
	 * @return The new instance of the execution state.
	 * @throws IllegalStateException if the execution has terminated, the statement number is invalid,
	 * the keys do not fit the statement, or the statement is neither an onEvent nor a fanOut
	 */
	public Execution branchIn(ProgramSegment[] parentStatements, TargetKeys keys0) throws IllegalStateException {

		if (this.hasTerminated()) {
			this.throwIllegalStateException(parentStatements, "Cannot branch into the current statement " +
					"for a terminated execution.");
		}
		
		// Reached only for a running execution, since throwIllegalStateException() always throws.
		Statement currentStatement = this.getStatementNumber().getStatement(parentStatements);
		
		if (currentStatement == null) {
			this.throwIllegalStateException(parentStatements, "Invalid statement number.");
		}
		
		// down() is computed before the statement type is known; only the onEvent and fanOut cases
		// use it.
		StatementNumber statementNumber0 = this.getStatementNumber().down();
				
		if (currentStatement instanceof OnEvent) {
			if (keys0 != null) {
				this.throwIllegalStateException(parentStatements, "Target keys " +
						Arrays.asList(keys0.getAllKeys()) + " found unexpectedly when performing a branch-in into an onEvent.");
			}
			// With no statements under this statement, continue with the next statement on the same level
			if ( ( (OnEvent)currentStatement ).getStatements().size() == 0 ) {
				// An empty onEvent body is skipped by moving to the next sibling, which falls back
				// to branchOut() when there is none.
				return this.branchBy(parentStatements, 1);
			}
			return new Execution(this.getExecutionId(),
					this.getInput(),
					this.getVariables(),
					this.getTargetKeyStack(),
					this.getToBeDeletedKeysInternal(),
					statementNumber0,
					this.getErrorCode(),
					this.getErrorMessage(),
					this.getDiagnosticInfo());
		}

		if (currentStatement instanceof FanOut) {
			FanOut fanOutStatement = (FanOut) currentStatement;
			if (keys0 == null) {
				throwIllegalStateException(parentStatements, "No target keys passed for a branch-in into a fanOut.");
			}
			Stack<TargetKeys> stack0 = new Stack<TargetKeys>();
			stack0.addAll( this.getTargetKeyStack() );
			// The new level goes on top, so it becomes the innermost level, the one getTargetKey()
			// reads.
			stack0.push( keys0 );

			// With no statements under this statement, continue with the next statement on the same level
			if ( fanOutStatement.getStatements().size() == 0 ) {
				// keys0 is dropped here: stepping over an empty fanOut leaves the target stack
				// unchanged.
				return this.branchBy(parentStatements, 1);
			}

			return new Execution(this.getExecutionId(),
					this.getInput(),
					this.getVariables(),
					stack0,
					this.getToBeDeletedKeysInternal(),
					statementNumber0,
					this.getErrorCode(),
					this.getErrorMessage(),
					this.getDiagnosticInfo());
		}

		// Only "fanOut" and "onEvent" have children
		throwIllegalStateException(parentStatements, "Cannot branch into current statement,"+
			" which has type " + currentStatement.getClass().getName() + ".");
		return null;	// Keeping the compiler happy

	}

	/**
	 * Create a new instance of the <code>Execution</code> object based on the current object, leaving the
	 * current level of statements.
	 * <p>
	 * If the innermost target level has a next key, it is advanced and the statement number goes back to
	 * its preceding sibling. Otherwise the levels are left one at a time, dropping their target keys, until
	 * the next statement after the enclosing statement is valid (the new statement number is that next
	 * statement), or the now innermost target level has a next key (the statement number goes back to its
	 * preceding sibling), or the top level is reached, in which case the new execution has terminated
	 * (its statement number is null).
	 * @param parentStatements The program segments forming the Ice program.
	 * @return The new instance of the execution state.
	 * @throws IllegalStateException if the execution has terminated
	 */
	public Execution branchOut(ProgramSegment[] parentStatements) throws IllegalStateException {
		if (this.hasTerminated()) {
			this.throwIllegalStateException(parentStatements, "Cannot branch out of the current statement for a terminated execution.");
		}
		StatementNumber newStatementNumber;
		String branchOutExecutionErrorCode = this.getErrorCode();
		String branchOutExecutionErrorMessage = this.getErrorMessage();
		String branchOutExecutionDiagnosticInfo = this.getDiagnosticInfo();
		Stack<TargetKeys> stack1 = this.getTargetKeyStack();
		StatementNumber statementNumber0 = this.getStatementNumber();
		boolean branchOutKeyExists = false;
		Execution toBeDeletedExecution = null;

		if (stack1 != null && stack1.size() > 0) {
			// stack1 is a fresh stack; its top entry is replaced by a copy before nextKey() is
			// called on it.
			branchOutKeyExists = advanceTopCopy(stack1);
		}
		if (branchOutKeyExists) {
			return new Execution(this.getExecutionId(),
					this.getInput(),
					this.getVariables(),
					stack1,
					this.getToBeDeletedKeysInternal(),
					this.getStatementNumber().back(),
					this.getErrorCode(),
					this.getErrorMessage(),
					this.getDiagnosticInfo());
		}

		Stack<TargetKeys> stack2 = new Stack<TargetKeys>();

		if (stack1 != null && stack1.size() > 0) {
			stack2.addAll(stack1);
		}
		boolean parentValid = false;

		// A top-level statement skips the loop; with no key advanced, the new execution then
		// terminates.
		if (!statementNumber0.isTopLevel()) {

			// Go up one level at a time until a valid next statement or a next key is found
			do {
				// Each pass leaves one statement level and drops one target level, as long as the
				// stack has levels left.
				statementNumber0 = statementNumber0.up();
				if (stack2.size() > 0) {
					stack2.pop();
				}
				newStatementNumber = statementNumber0.forward();
				parentValid = newStatementNumber.isValidForProgram(parentStatements);

				// Another key on the enclosing level is tried only when no statement follows the
				// enclosing statement; a valid next statement wins over remaining keys.
				if (!parentValid && stack2.size() > 0) {
					branchOutKeyExists = advanceTopCopy(stack2);
				}

			} while (!parentValid && !branchOutKeyExists && (!statementNumber0.isTopLevel()));
		}
		if (parentValid) {
			// Same value as the loop's last newStatementNumber.
			newStatementNumber = statementNumber0.forward();
		} else if (branchOutKeyExists){
			newStatementNumber = statementNumber0.back();
		} else {
			// Nothing left to do: the execution terminates
			newStatementNumber = null;
		}

		return new Execution(this.getExecutionId(),
				this.getInput(),
				this.getVariables(),
				stack2,
				this.getToBeDeletedKeysInternal(),
				newStatementNumber,
				branchOutExecutionErrorCode,
				branchOutExecutionErrorMessage,
				branchOutExecutionDiagnosticInfo);
	}

	/**
	 * Replaces the top entry of the stack with a copy and advances the copy to its next key.
	 * @param stack a non-empty stack of target keys
	 * @return the result of <code>nextKey()</code> on the copy
	 */
	private static boolean advanceTopCopy(Stack<TargetKeys> stack) {
		TargetKeys top = stack.pop();
		TargetKeys copy = new TargetKeys(top.getCurrentIndex(), top.getAllKeys());
		stack.push(copy);
		return copy.nextKey();
	}

	/**
	 * Create a new instance of the <code>Execution</code> object branching by a number of statements from the
	 * current position on the same level, based on the current object.
	 * <p>
	 * If <code>stepCount</code> is null, if the last statement number component would become zero or negative,
	 * or if the new statement number is not valid for the program, this is the same as <code>branchOut()</code>.
	 * @param parentStatements same as with <code>branchOut</code>
	 * @param stepCount the positive or negative number of statements to advance by on the current level
	 * @return The new instance of the execution state.
	 * @throws IllegalStateException if the execution has terminated
	 */
	public Execution branchBy(ProgramSegment[] parentStatements, Integer stepCount) throws IllegalStateException {

		if (this.hasTerminated()) {
			this.throwIllegalStateException(parentStatements, "Cannot branch from current statement for a terminated execution.");
		}
		if (stepCount == null) {
			return this.branchOut(parentStatements);
		}
		
		Integer[] branchData = this.getStatementNumber().getAsArray();
		// Only the last component moves: "2.3" with stepCount 2 gives "2.5", with -3 gives 0 and
		// so branches out. A sum past Integer.MAX_VALUE wraps negative and also branches out.
		Integer newNumber = branchData[branchData.length - 1] + stepCount;
		if (newNumber <= 0) {
			return this.branchOut(parentStatements);
		}
		branchData[branchData.length - 1] = newNumber;
		StatementNumber newStatementNumber = new StatementNumber(branchData);
		
		// A number past the last statement on this level is treated as the end of the level.
		if (!newStatementNumber.isValidForProgram(parentStatements)) {
			return this.branchOut(parentStatements);
		}
		
		return new Execution(this.getExecutionId(),
				this.getInput(),
				this.getVariables(),
				this.getTargetKeyStack(),
				this.getToBeDeletedKeysInternal(),
				newStatementNumber,
				this.getErrorCode(),
				this.getErrorMessage(),
				this.getDiagnosticInfo());
	}

	/**
	 * Throws an IllegalStateException with the explanation, the current execution state and the Ice program.
	 * @param parentStatements the ProgramSegments forming the Ice program
	 * @param explanation the reason for the exception
	 * @throws IllegalStateException always
	 */
	private void throwIllegalStateException(ProgramSegment[] parentStatements,
			String explanation) throws IllegalStateException {

		StringBuffer b = new StringBuffer();
		// parentStatements must not be null, or this loop throws NullPointerException.
		for (ProgramSegment s : parentStatements) {
			b.append("\r\n" + s.toString());
		}
		throw new IllegalStateException(explanation + "\r\nCurrent execution state:\r\n" + this.toString() +
				"\r\nIce program:\r\n" + b.toString());
	}

	/**
	 * Write out the current execution state in the format parsed by the <code>Execution(String)</code>
	 * constructor.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Every size marker is the length of the exact text written after it, with only one line
		// break in between, so the parser can compare it with the matched text.
		sb.append(executionIdHeader + " [" + executionId.length() + "] " + executionId);

		// The size is taken after Utils.addCR(), since that is the text the parser sees.
		String inputString = Utils.addCR(this.getInput().toString());
		sb.append("\r\n\r\n" + inputHeader + " [" + inputString.length() + ']');
		sb.append("\r\n" + inputString);

		String variablesString = Utils.addCR(this.getVariables());
		sb.append("\r\n\r\n" + variablesHeader + " [" + variablesString.length() + ']');
		sb.append("\r\n" + variablesString);

		sb.append("\r\n\r\n" + targetKeysHeader + " [" + this.getTargetKeyStack().size() + ']');
		for (TargetKeys levelTargetKeys: this.getTargetKeyStack() ) {
			// Positions are written 1-based; the parsing constructor subtracts 1.
			sb.append("\r\n" + "position " + (levelTargetKeys.getCurrentIndex() + 1)
					+ " in " + Arrays.asList( levelTargetKeys.getAllKeys() ));
		}

		// An empty set writes size 0 and no list line, which the parser reads as the missing
		// optional group. Key order follows the set's iteration order.
		String toBeDeletedKeysStrings = this.getToBeDeletedKeysInternal().size() > 0?
				(new ArrayList<String>(this.getToBeDeletedKeysInternal())).toString() : "";

			sb.append("\r\n\r\n" + toBeDeletedKeysHeader + " [" + toBeDeletedKeysStrings.length() + ']');
		if (toBeDeletedKeysStrings.length() > 0) {
			sb.append("\r\n" + toBeDeletedKeysStrings);
		}

		StatementNumber tmpStatementNumber = this.getStatementNumber();
		// A terminated execution writes the header with nothing after it, which the parser reads
		// as a null statement number.
		sb.append("\r\n\r\n" + statementNumberHeader + ' ' + (tmpStatementNumber != null? tmpStatementNumber : ""));

		if ( this.getErrorCode() != null ){
			// A null message is written as empty, so the size is the code length plus 2.
			String errorMessage = this.getErrorMessage() != null? Utils.addCR(this.getErrorMessage()) : "";
			sb.append("\r\n\r\n" + errorHeader + " [" + (this.getErrorCode().length() + 2 +
					errorMessage.length()) + ']');		// 2 for the ": " separator
			sb.append("\r\n" + this.getErrorCode() + ": " + errorMessage);

			// The diagnostic section is written whenever an error code is set, even when the
			// information is empty.
			String diagnosticInfo0 = this.getDiagnosticInfo() != null? Utils.addCR(this.getDiagnosticInfo()) : "";
			sb.append("\r\n\r\n" + diagnosticInfoHeader + " [" + diagnosticInfo0.length() + ']');
			sb.append("\r\n" + diagnosticInfo0);
		}

		return sb.toString();
	}

}
