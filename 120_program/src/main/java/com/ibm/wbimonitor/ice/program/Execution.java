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
 * State of one Ice program run: input, variables, stack of fan-out target keys, keys of Ice cubes
 * to be deleted, current statement number (null once terminated) and error details. toString
 * writes a text form that the String constructor parses back.
 */
public class Execution implements Serializable {
    
	
	public final static String COPYRIGHT = "Copyright Example Vendor 2008.";
	private static final long serialVersionUID = 0;
	
	private static String executionIdHeader = "Execution Id";
	private static String inputHeader = "Input";
	private static String variablesHeader = "Variables";
	private static String targetKeysHeader = "Target Ice Cube Keys";
	private static String toBeDeletedKeysHeader = "Terminated Ice Cube Keys";
	private static String statementNumberHeader = "Statement Number";
	private static String errorHeader = "Error Message";
	private static String diagnosticInfoHeader = "Diagnostic Information";
	
	private static String targetKeysRegex = "position (\\d+) in (\\[[^\\]]*\\])";
	private static Pattern targetKeysPattern = Pattern.compile(targetKeysRegex);

	private static String executionStateRegex = "(?s)" + executionIdHeader + "\\s\\[(\\d+)\\]" + "\\s([^\\s]+)" + "\\s+"
			+ inputHeader + "\\s\\[(\\d+)\\]" + "\\s+(\\(length=.+[>\\]])" 
			+ "\\s+" + variablesHeader + "\\s\\[(\\d+)\\]" + "\\s+(<.+>)?" + "\\s+" 
			+ targetKeysHeader + "\\s\\[(\\d+)\\]" + "((\\s+" + targetKeysRegex + ")*)"
			+ "\\s+" + toBeDeletedKeysHeader + "\\s\\[(\\d+)\\]" + "(\\s+\\[[^\\]]*\\])?"
			+ "\\s+" + statementNumberHeader + "\\s(\\d+(\\.\\d+)*)?" + "(\\s+" + errorHeader + "\\s\\[(\\d+)\\]\\s+([^\\s:]+):\\s((?:[^\\s](?:.*[^\\s])?)?)"
					+ "(\\s+" + diagnosticInfoHeader + "\\s\\[(\\d+)\\]\\s+((?:[^\\s](?:.*[^\\s])?)?)))?";
	
	private static Pattern executionStatePattern = Pattern.compile(executionStateRegex);
	
	private final String executionId;
	private final AugmentedString input;
	private String variables;
	private final Stack<TargetKeys> targetKeys;
	private final Set<String> toBeDeletedKeys;
	private StatementNumber currentStatementNumber;
	private String errorCode;
	private String errorMessage;
	private String diagnosticInfo;
	
	public Execution(String executionState) {
		if (executionState == null) {
			throw new IllegalArgumentException("No Ice program execution state information passed to " +
					Execution.class.getName() + " constructor.");
		}
		// find() is used, so text before the execution id header is ignored. Each section carries
		// its length in brackets, so a truncated or altered state fails one of the size checks
		// below. A size too large for an int makes Integer.valueOf throw NumberFormatException
		// rather than ExecutionRuntimeException.
		Matcher m = executionStatePattern.matcher(executionState);
		if (!m.find()) {
			throw new ExecutionRuntimeException("Unable to parse Ice program execution state from input:\r\n" + executionState + "\r\nFailure to match pattern:\r\n" + executionStateRegex);
		}

		// Execution Id
		int executionIdSize = Integer.valueOf(m.group(1));
		String executionId = m.group(2);
		if (executionId.length() != executionIdSize) {
			throw new ExecutionRuntimeException("Actual size (" + executionId.length() + ") does not match expected size (" + executionIdSize +  ") for execution Id '" + executionId + "' found while parsing Ice program execution state\r\n" + executionState);
		}
		
		// Input
		int inputSize = Integer.valueOf(m.group(3));
		// The input must begin with "(length=" and end in '>' or ']' for the pattern to find it,
		// so AugmentedString.toString has to keep that shape.
		String inputString = m.group(4);
		if (inputString.length() != inputSize ) {
			throw new ExecutionRuntimeException("Actual size (" + inputString.length() + ") does not match expected size (" + inputSize +  ") for input:\r\n" + inputString + "\r\nfound while parsing Ice program execution state\r\n" + executionState);
		}
		AugmentedString input = new AugmentedString(inputString);
		
		// Variables
		int variablesSize = Integer.valueOf(m.group(5));
		String variables = m.group(6);
		// Variables are optional in the pattern. An empty value is written as size 0 and parsed
		// back as "".
		if (variables == null) {
			variables = "";
		}
		if (variables.length() != variablesSize) {
			throw new ExecutionRuntimeException("Actual size (" + variables.length() + ") does not match expected size (" + variablesSize +  ") for variables:\r\n" + variables + "\r\nparsing Ice program execution\r\n" + executionState);
		}
 
		// Target keys
		int targetKeysSize = Integer.valueOf(m.group(7));
		String targetKeysString = m.group(8);
		Matcher targetKeysMatcher = targetKeysPattern.matcher(targetKeysString);
		Stack<TargetKeys> targetKeys = new Stack<TargetKeys>();
		while (targetKeysMatcher.find()) {
			// Positions are written 1-based by toString; subtracting 1 restores the index.
			// "position 2 in [a, b, c]" gives level 1 and keys a, b, c.
			int level = Integer.valueOf(targetKeysMatcher.group(1)) - 1;
			// Keys must not contain ", " or ']' to survive the round trip, since the list is cut
			// at the brackets and split on ", ".
			String[] keys = targetKeysString.substring(targetKeysMatcher.start(2) + 1, targetKeysMatcher.end(2) - 1 ).split(", "); // Start and end can be assumed to be present. 
			targetKeys.push(new TargetKeys(level, keys));
		}
		if (targetKeys.size() != targetKeysSize) {
			throw new ExecutionRuntimeException("The size of the target key sequence stack (" + targetKeys.size() + ") does not match the expected number of levels (" + targetKeysSize + ") of target keys\r\n" +  targetKeysString + "\r\nparsing Ice program execution\r\n" + executionState);		
		}

		// To be deleted target keys
		int toBeDeletedKeysSize = Integer.valueOf(m.group(12));
		String toBeDeletedKeysString = m.group(13);
		if (toBeDeletedKeysString == null ) {
			toBeDeletedKeysString = "";
		}
		// Group 13 includes the whitespace before the bracket, so it is trimmed before its length
		// is compared. The size header counts only the bracketed text, for example [6] for "[a,
		// b]".
		toBeDeletedKeysString = toBeDeletedKeysString.trim();
		if (toBeDeletedKeysString.length() != toBeDeletedKeysSize) {
			throw new ExecutionRuntimeException("Actual size (" + toBeDeletedKeysString.length() + ") does not match expected size (" + toBeDeletedKeysSize +  ") for keys of to-be-deleted Ice cubes:\r\n" + toBeDeletedKeysString + "\r\nparsing Ice program execution\r\n" + executionState);		
		}
		String[] toBeDeletedKeysArray;
		// An empty set is written with size 0 and no line. The text "[]" would instead split into
		// one empty key.
		if (toBeDeletedKeysString.length() < 2) {
			// No keys in the set.
			toBeDeletedKeysArray = new String[]{};
		} else {
			toBeDeletedKeysArray = toBeDeletedKeysString.substring(1, toBeDeletedKeysString.length() - 1).split(", "); // skip the leading '[' and trailing ']'.
		}
		
		// Statement number
		String statementNumberString = m.group(14);
		StatementNumber statementNumber = null;
		if (statementNumberString != null) {
			try {
				statementNumber = new StatementNumber(statementNumberString);
			} catch (IllegalArgumentException iae) {
				throw new ExecutionRuntimeException("Illegal statement number " + executionState, iae);
			}
		}
		
		// Error message, if any
		String errorCode = null;
		String errorMessage = null;
		String diagnosticInfo = null;
		// Group 16 is the whole optional error block; the diagnostic block inside it is optional
		// too.
		if (m.group(16) != null) {
			int errorCodeAndMsgSize = Integer.valueOf(m.group(17));
			errorCode = m.group(18);
			errorMessage = m.group(19);
			// The 2 counts the ": " separator written by toString between code and message. For
			// code "E1" and message "bad" the header reads [7].
			if (errorCodeAndMsgSize != errorCode.length()+2+errorMessage.length()) {
				throw new ExecutionRuntimeException("The combined size of the error code and the error message (" + (errorCode.length()+2+errorMessage.length())  + ") does not match the expected size (" + errorCodeAndMsgSize + ").");
			}
			if (m.group(21) != null) {
				int infoSize = Integer.valueOf(m.group(21));
				diagnosticInfo = m.group(22);
				if (infoSize != diagnosticInfo.length()) {
					throw new ExecutionRuntimeException("The size of the diagnostic message (" + diagnosticInfo.length()  + ") does not match the expected size [" + infoSize + "].");
				}
			}
		}
		
		
		// Fields are assigned only after every section has parsed. validate() then checks the
		// statement depth against the target stack.
		this.executionId = executionId;
		this.input = input;
		this.variables = variables;
		this.targetKeys = targetKeys;
		this.toBeDeletedKeys = new HashSet<String>(Arrays.asList(toBeDeletedKeysArray));
		this.currentStatementNumber = statementNumber;
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.diagnosticInfo = diagnosticInfo;
		validate();
	}
	
	public Execution(String executionId, AugmentedString input, String variables, Stack<TargetKeys> targetKeys, 
			Set<String> toBeDeletedKeys, StatementNumber statementNumber, String errorCode, String errorMessage, String diagnosticInfo) {
		if (input == null) {
			throw new IllegalArgumentException("No input passed to the " + Execution.class.getName() + " constructor.");
		}
		this.executionId = executionId;
		this.input = input;
		this.variables = variables;
		this.targetKeys = new Stack<TargetKeys>();
		if (targetKeys != null) {
			this.targetKeys.addAll(targetKeys);
		}
		
		// The set is stored as given, not copied. The branch methods pass the same set on, so
		// executions produced by branchIn, branchOut and branchBy share one set with their source,
		// and a later markTargetToBeDeleted shows in all of them.
		this.toBeDeletedKeys = toBeDeletedKeys;
		this.currentStatementNumber = statementNumber;
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.diagnosticInfo = diagnosticInfo;
		validate();
	}

	/**
	 * Starts at statement "1" with no target keys, which satisfies validate(). Returns null for
	 * null input or when construction fails.
	 */
	public static Execution getNewExecution(AugmentedString input) {
		if (input == null) {
			return null;
		}
		try {
			return new Execution(UUID.randomUUID().toString(),
					input,
					"",
					new Stack<TargetKeys>(), 
					new HashSet(),
					new StatementNumber("1"),
					null,
					null,
					null);
		} catch (ExecutionRuntimeException ere) {
			return null;
		}
	}
	
	public void validate() {
		if (currentStatementNumber == null) {
			return;
		}
		int statementNumberDepth = currentStatementNumber.getAsArray().length;
		int statementMinTargetDepth = (targetKeys != null ? targetKeys.size() : 0);
		
		// Invariant: a statement number with one component has no target keys, and each component
		// beyond the second adds one fan-out level. For example, "2.1" needs an empty stack and
		// "2.1.4" exactly one TargetKeys entry. A terminated execution (null number) is not
		// checked.
		if (   ((statementNumberDepth < 2) && (statementMinTargetDepth != 0))
			|| ((statementNumberDepth >= 2) && (statementNumberDepth - 2 != statementMinTargetDepth) )) {
			throw new ExecutionRuntimeException("Inconsistency found in Ice program execution: the current statement number '" + currentStatementNumber + "' has " + statementNumberDepth + " components, but the target nesting level is " + statementMinTargetDepth + ".");
		}
	}
	
	/**
	 * Also checks that the current statement number exists in program. A null program or a
	 * terminated execution skips that check.
	 */
	public void validate(ProgramSegment[] program) {
		validate();
		if (program == null) {
			return;
		}
		if (currentStatementNumber == null) {
			return;
		}
		if (!currentStatementNumber.isValidForProgram(program)) {
			StringBuffer sb = new StringBuffer();
			for (ProgramSegment segment: program) {
				sb.append("\r\n" + segment.toString());
			}
			
			throw new ExecutionRuntimeException("Statement number " + currentStatementNumber + " is not valid for Ice program:\r\n" + sb.toString());
		}
	}

	public String getExecutionId() {
		return this.executionId;
	}

	public AugmentedString getInput() {
		return this.input;
	}

	public String getVariables() {
		return this.variables;
	}

	public void setVariables(String variables) {
		this.variables = variables;
	}

	public String getTargetKey() {
		if (targetKeys == null) {
			return null;
		}
		if (targetKeys.size() == 0) {
			return null;
		}
		return targetKeys.peek().getCurrentKey(); // Stack: get the one on top
	}
	
	/**
	 * Current key of each level, bottom of the stack first.
	 */
	public String[] getTargetKeys() {
		String[] returnKeys = new String[targetKeys.size()];
		for (int i = 0; i < returnKeys.length; i++) {
			returnKeys[i] = targetKeys.get(i).getCurrentKey();
		}
		return returnKeys;
	}
	
	public int getTargetDepth() {
		return this.targetKeys.size();
	}
	
	/**
	 * Returns a new Stack, bottom first, holding the same TargetKeys objects. Pushing or popping
	 * it leaves this execution unchanged, but calling nextKey() on an entry does not.
	 */
	public Stack<TargetKeys> getTargetKeyStack() {
		Stack<TargetKeys> returnStack = new Stack<TargetKeys>();
		if (this.targetKeys != null) {
			returnStack.addAll(this.targetKeys);
		}
		return returnStack;
	}

	
	/**
	 * Read-only view of the live set, so later marks show through it.
	 */
	public Set<String> getToBeDeletedKeys() {
		return Collections.unmodifiableSet(this.toBeDeletedKeys);
	}

	private Set<String> getToBeDeletedKeysInternal() {
		return this.toBeDeletedKeys;
	}

	/**
	 * Marks the current target Ice cube for deletion
	 * @throws IllegalStateException thrown if no target Ice cube is currently selected.
	 */
	public void markTargetToBeDeleted() throws IllegalStateException {	
		// The key comes from the innermost fan-out level.
		String currentTargetKey = this.getTargetKey();
		if (currentTargetKey == null) {
			throw new IllegalStateException("Invalid request to mark current target Ice cube for deletion: execution '" + this.getExecutionId() + "' does not currently have a target Ice cube." );
		}
		this.toBeDeletedKeys.add(currentTargetKey);
	}

	
	public StatementNumber getStatementNumber() {	
		return this.currentStatementNumber;
	}
	
	public boolean hasTerminated() {
		return this.getStatementNumber() == null;
	}
	
	public String getErrorCode() {
		return this.errorCode;
	}
	
	public void setErrorCode(String code) {
		this.errorCode = code;
	}
	
	public String getErrorMessage() {
		return this.errorMessage;
	}
	
	public void setErrorMessage(String message) {
		// Trimmed because the pattern requires the message to start and end with a non-blank
		// character.
		this.errorMessage = ((message != null) ? message.trim() : null);
	}
	
	public String getDiagnosticInfo() {
		return this.diagnosticInfo;
	}
	
	public void setDiagnosticInfo(String diagnosticInfo) {
		// Trimmed for the same reason as the error message: the pattern needs non-blank first and
		// last characters.
		this.diagnosticInfo = ((diagnosticInfo != null) ? diagnosticInfo.trim() : null );
	}
	
	/**
	 * Computes the new program execution state when branching 'into' the current statement.
	 * If the current statement is an onEvent and it has children, this is simply the first child.
	 * If the current statement is an onEvent and it does not have children, this is the first statement after
	 * the current statement.
	 * If the current statement is a fanOut with children, this is the first child.
	 * If the current statement is a fanOut without children, this is the first statement after the current statement.
	 * @param program The current program.
	 * @param fanOutTargetKeys The target keys for this execution to fan out to. If the current statement is an onEvent, 
	 * this parameter must be null. If the current statement is a fanOut, this parameter cannot be null.
	 * @return The new resulting execution.
	 * @throws IllegalStateException thrown if (i) the statement is a fanOut and no target keys are provided, or
	 * if the statement is an onEvent and target keys are provided, or if branchIn is performed from the current
	 * statement for a terminated program.
	 */
	public Execution branchIn(ProgramSegment[] program, TargetKeys fanOutTargetKeys) throws IllegalStateException {
		if (this.hasTerminated()) {
			throwIllegalStateException(program, "Cannot branch into the current statement for a terminated execution.");
		}
		// throwIllegalStateException always throws, so a terminated execution never reaches
		// getStatement.
		Statement currentStatement = this.getStatementNumber().getStatement(program);
		if (currentStatement == null) {
			throwIllegalStateException(program, "Invalid statement number.");
		}
		
		// The child number is computed up front but used only when the statement has children.
		StatementNumber newChildStatementNumber = this.getStatementNumber().down();
		if (currentStatement instanceof OnEvent) {
			if (fanOutTargetKeys != null) {
				throwIllegalStateException(program, "Target keys " + Arrays.asList(fanOutTargetKeys.getAllKeys()) + 
						" found unexpectedly when performing a branch-in into an onEvent.");
			}
			OnEvent currentStatementAsOnEvent = (OnEvent) currentStatement;
 			if (currentStatementAsOnEvent.getStatements().size() == 0) {
				// No children, move directly to next statement.
				return branchBy(program, 1);
			} else {
				return new Execution(this.getExecutionId(), this.getInput(), this.getVariables(), this.getTargetKeyStack(),
						this.getToBeDeletedKeysInternal(), newChildStatementNumber, 
						this.getErrorCode(), this.getErrorMessage(), this.getDiagnosticInfo());
			}
		} else if (currentStatement instanceof FanOut) {
			FanOut currentStatementAsFanOut = (FanOut) currentStatement;
			if (fanOutTargetKeys == null) {
				throwIllegalStateException(program, "No target keys passed for a branch-in into a fanOut.");
			}
			Stack<TargetKeys> newTargetKeysStack = new Stack<TargetKeys>();
			newTargetKeysStack.addAll(this.getTargetKeyStack());
			// validate() in the constructor requires down() to add exactly one component to match
			// this push.
			newTargetKeysStack.push(fanOutTargetKeys);
			if (currentStatementAsFanOut.getStatements().size() == 0) {
				// No children, move directly to next statement.
				return branchBy(program, 1);
			} else {
				return new Execution(this.getExecutionId(), this.getInput(), this.getVariables(), newTargetKeysStack,
						this.getToBeDeletedKeysInternal(), newChildStatementNumber, 
						this.getErrorCode(), this.getErrorMessage(), this.getDiagnosticInfo());
			}
		} else {
			throwIllegalStateException(program, "Cannot branch into current statement, which has type " + currentStatement.getClass().getName() + ".");
			// The helper always throws, so this return is never reached. It only meets Java's rule
			// that every path returns a value.
			return null;
		}
	}
	
	/**
	 * Computes the new program execution state when branching out of the current statement.
	 * If the current target key is not the last one, this is same statement number but the next target key.
	 * If the current target key is the last one and the program has a parent context, this is the next statement after the
	 * statement that has the next statement; the next target key after the target key at which fanOut was performed is
	 * set.   
	 * If the current target key is the last one and the program does not have a parent context (main program), this is 
	 * the next statement (after the current).
	 * In all cases, the to-be-deleted list is preserved. 
	 * @param program The current program. 
	 * @return The new resulting execution; its statement number is null if the program has terminated.
	 * @throws IllegalStateException thrown if branchOut is performed from the current statement for a terminated program.
	 */
	public Execution branchOut(ProgramSegment[] program) throws IllegalStateException {
		if (this.hasTerminated()) {
			throwIllegalStateException(program, "Cannot branch out of the current statement for a terminated execution.");
		}
		
		Stack<TargetKeys> targetKeysStack = this.getTargetKeyStack();
		StatementNumber currentStatement = this.getStatementNumber();

		// First, determine whether we can move to the next target key.
		// If at the top of the stack but no target key has been set, this will return false as expected.
		boolean moveTargetKey = false;
		TargetKeys topLevelTargetKeys = null;
		if ((targetKeysStack != null) && (targetKeysStack.size() > 0)) {
			topLevelTargetKeys = targetKeysStack.peek();
			// nextKey() advances the TargetKeys entry itself. getTargetKeyStack copies only the
			// stack container, so this entry is also the top of this execution's own stack.
			moveTargetKey = topLevelTargetKeys.nextKey();
		}
		
		// Advancing a key keeps the depth, so the stack is reused as is.
		if (moveTargetKey) {
			// Same statement but next target key
			Execution newExecution = new Execution(this.getExecutionId(), this.getInput(), this.getVariables(), 
					targetKeysStack,  this.getToBeDeletedKeysInternal(), this.getStatementNumber().back(), 
					this.getErrorCode(), this.getErrorMessage(), this.getDiagnosticInfo());
			return newExecution;
		}
		Stack<TargetKeys> newTargetKeysStack = new Stack<TargetKeys>();
		if ((targetKeysStack != null) && (targetKeysStack.size() > 0)) {
			newTargetKeysStack.addAll(targetKeysStack);
		}
		
		boolean nextStatementExists = false;
		TargetKeys oldTopLevelKeys = null;
		// A top-level statement skips the walk, so both flags stay false and the result gets a
		// null statement number.
		if (!currentStatement.isTopLevel()) {
			do {
				currentStatement = currentStatement.up();
				if (newTargetKeysStack.size() > 0) {
		 			newTargetKeysStack.pop();
				}
	 			// Each step up removes one statement component and pops one target level, so the
	 			// stack size still equals depth minus 2 when the constructor validates the result.
	 			// The walk stops at the first ancestor with a following statement, at the first
	 			// remaining level whose keys can still advance, or at the top level.
	 			nextStatementExists = currentStatement.forward().isValidForProgram(program);
	 			if (!nextStatementExists) {
	 				if (newTargetKeysStack.size() > 0) {
	 					oldTopLevelKeys = newTargetKeysStack.peek();
	 					moveTargetKey = oldTopLevelKeys.nextKey();	 	 					
	 				}
	 			}			
				
			} while (!nextStatementExists && !moveTargetKey && !currentStatement.isTopLevel());
		}
		
		if (nextStatementExists) {
			// Next statement
			Execution newExecution = new Execution(this.getExecutionId(), this.getInput(), this.getVariables(), 
					newTargetKeysStack, this.getToBeDeletedKeysInternal(), 
					currentStatement.forward(), this.getErrorCode(), this.getErrorMessage(), this.getDiagnosticInfo());
			return newExecution;
		} else if (moveTargetKey) {
 			// A key advanced at an outer level during the walk, and the popped stack already holds
 			// that advanced entry.
 			Execution newExecution = new Execution(this.getExecutionId(), this.getInput(), this.getVariables(), 
 					newTargetKeysStack, this.getToBeDeletedKeysInternal(), 
 					currentStatement.back(), this.getErrorCode(), this.getErrorMessage(), this.getDiagnosticInfo());
 			return newExecution;
		} else {	
			// No following statement and no key left, so the execution is terminated.
			Execution newExecution = new Execution(this.getExecutionId(), this.getInput(), this.getVariables(), 
					newTargetKeysStack, this.getToBeDeletedKeysInternal(), 
					null, this.getErrorCode(), this.getErrorMessage(), this.getDiagnosticInfo());
			return newExecution;
		}
		
	}
	
	/**
	 * Computes the execution state <number> statements from the current execution state.
	 * If this results in walking up to a depth that is outside a fanOut, then that target key
	 * is also advanced, fanOut target key state permitting. In other words, at any time
	 * all pre-conditions and post-conditions of Steps are satisfied.
	 * @param <code>program</code> The current program.
	 * @param <code>number</code> The number statements to advance, or <code>null</code>
	 * if the semantics of branchOut are to apply.
     * @return The new resulting execution; its statement number is null if the program has terminated.
	 * @throws IllegalStateException thrown if the current execution has terminated.
	 */
    public Execution branchBy(ProgramSegment[] program, Integer number) throws IllegalStateException {
		if (this.hasTerminated()) {
			throwIllegalStateException(program, "Cannot branch from current statement for a terminated execution.");
		}
		
		if (number == null) {
			return branchOut(program);
		}
		
    	// First, determine the new statement number
		Integer[] statementNumberArray = this.getStatementNumber().getAsArray();
		Integer newStatementNumberEntry = statementNumberArray[statementNumberArray.length - 1] + number;
		// number is unboxed only after the null check above. Example: at "1.2.3" with number 1 the
		// new number is "1.2.4". A result of 0 or less, or a number not in the program, falls back
		// to branchOut.
		if (newStatementNumberEntry <= 0) {
			return branchOut(program); // unusual case
		}
		statementNumberArray[statementNumberArray.length - 1] = newStatementNumberEntry;
		StatementNumber newStatementNumber = new StatementNumber(statementNumberArray);
		if (!newStatementNumber.isValidForProgram(program)) {
			return branchOut(program);
		}
		 
		// The depth is the same as before, so the current target stack still fits.
		Execution newExecution = new Execution(this.getExecutionId(), this.getInput(), this.getVariables(), 
				this.getTargetKeyStack(), this.getToBeDeletedKeysInternal(), 
				newStatementNumber, this.getErrorCode(), this.getErrorMessage(), this.getDiagnosticInfo());
		return newExecution;
    }
	/**
	 * Throws an IllegalStateException with the given message, also indicating
	 * the current state of execution and presenting it in serialized form. 
	 * @param <code>program</code> The current program.
	 * @param <code>prefix</code> The custom message.
	 * @throws <code>IllegalStateException</code> always.
	 */
	private void throwIllegalStateException(ProgramSegment[] program, String prefix) throws IllegalStateException {
		// Lists every segment so the exception shows the whole program next to the serialized
		// state.
		StringBuffer sb = new StringBuffer();
		for (ProgramSegment segment: program) {
			sb.append("\r\n" + segment.toString());
		}
		throw new IllegalStateException(prefix + "\r\nCurrent execution state:\r\n" + 
				this.toString() + "\r\n" +
				"Ice program:\r\n" +
				sb.toString());
		
	}
	
	/**
	 * Serialize the Execution state in a form that the String constructor can parse back.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
	
		// Execution id
		
		sb.append(executionIdHeader + " [" + this.executionId.length() + "] " + this.executionId);
		
		// Input
		String inputString = Utils.addCR(this.getInput().toString());
		// Lengths are taken after Utils.addCR, so they count the text exactly as written and as
		// the parser will measure it.
		sb.append("\r\n\r\n" + inputHeader + " [" + inputString.length()  + ']');
		sb.append("\r\n" + inputString);
		
		// Variables
		String variables = Utils.addCR(this.getVariables());
		sb.append("\r\n\r\n" + variablesHeader + " [" + variables.length()  + ']');
		sb.append("\r\n" + variables);
		
		// Target keys
		sb.append("\r\n\r\n" + targetKeysHeader + " [" + this.getTargetKeyStack().size()   + ']');
		for (TargetKeys targetKeys : this.getTargetKeyStack()) {
			// Written 1-based and bottom of the stack first. The parser pushes them back in the
			// same order, which rebuilds the same stack.
			sb.append("\r\nposition " + (targetKeys.getCurrentIndex()+1) + " in " + Arrays.asList(targetKeys.getAllKeys()));
		}
		
		// To-be-deleted target keys
		String toBeDeletedKeys = this.getToBeDeletedKeysInternal().size() > 0 ? 
				(new ArrayList<String>(this.getToBeDeletedKeysInternal())).toString() : "";
		// An empty set writes size 0 and no line, which the parser reads back as an empty set.
		sb.append("\r\n\r\n" + toBeDeletedKeysHeader + " [" + toBeDeletedKeys.length()  + ']');
		if (toBeDeletedKeys.length() > 0) {
			sb.append("\r\n" + toBeDeletedKeys);
		}
		
		// Statement number
		StatementNumber statementNumber = this.getStatementNumber();
		// A terminated execution writes the header with nothing after it; the number group in the
		// pattern is optional.
		sb.append("\r\n\r\n" + statementNumberHeader + ' ' + (statementNumber != null ? statementNumber : ""));
				
		// Errors, if any
		if (this.getErrorCode() != null) {
			String errorMessage = this.getErrorMessage() != null ? Utils.addCR(this.getErrorMessage()) : "";
			// The 2 is for the ": " appended below; the parser checks the same sum.
			sb.append("\r\n\r\n" + errorHeader + " [" + (this.getErrorCode().length() + 2 + errorMessage.length()) + ']');
			sb.append("\r\n" + this.getErrorCode() + ": " + errorMessage);
			String diagnosticInfo = this.getDiagnosticInfo() != null ? Utils.addCR(this.getDiagnosticInfo()) : "";
			// Diagnostic info is written whenever an error code is present, even when empty.
			sb.append("\r\n\r\n" + diagnosticInfoHeader + " [" + diagnosticInfo.length() + ']');
			sb.append("\r\n" + diagnosticInfo);
		}
		
		return sb.toString();
	}
}
