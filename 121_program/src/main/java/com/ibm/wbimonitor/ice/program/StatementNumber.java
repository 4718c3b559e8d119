package com.ibm.wbimonitor.ice.program;

import java.io.Serializable;
import java.util.Arrays;

import javax.xml.namespace.QName;

/**
 * 
 * Represents the statement number of a WBI Monitor statement in a program segment.
 *
 */
public class StatementNumber implements Serializable, Comparable {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008,2009.";
	private static final long serialVersionUID = 0;
	
	/**
	 * At least one component, and every component is positive. Both constructors enforce this.
	 */
	private Integer[] statementNumber;	
	
	/**
	 * Constructor.
	 * 
	 * Validates that the statement number is well formed.
	 * 
	 * @param statementNumber
	 * 		The statement number as an array of integers.
	 * 		Must not be <code>null</code>, must be non-empty.  
	 * @throws IllegalArgumentException
	 * 		Thrown if <code>statementNumber</code> is invalid.
	 */
	public StatementNumber (Integer[] statementNumber) throws IllegalArgumentException {
		if (statementNumber == null)
			throw new IllegalArgumentException("'null' is not a valid statement number");

		if (statementNumber.length == 0)
			throw new IllegalArgumentException("An empty array is not a valid statement number");
		
		// The array is copied so later changes to the caller's array cannot alter this number.
		this.statementNumber = new Integer[statementNumber.length];
		System.arraycopy(statementNumber, 0, this.statementNumber, 0, statementNumber.length);	
		
		//	Check for any non-positive components.
		for (int i = 0; i < this.statementNumber.length; i++) {
			// A null element throws NullPointerException here, not IllegalArgumentException.
			if (this.statementNumber[i].intValue() <= 0)
				throw new IllegalArgumentException("Statement number '" + this.toString() + "' has a non-positive component in position " + i + ".");
		}
	}
	
	/**
	 * Constructor.
	 * 
	 * Validates that the statement number is well formed.
	 * 
	 * @param statementNumber
	 * 		The statement number as a String.
	 * 		Must not be <code>null</code>, must be non-empty, must be composed of dot separated positive integers. 
	 * @throws IllegalArgumentException
	 * 		Thrown if <code>statementNumber</code> is invalid.
	 */
	public StatementNumber (String statementNumber) throws IllegalArgumentException {
		if (statementNumber == null) throw new IllegalArgumentException("Statement number 'null' passed to " + StatementNumber.class.getName() + " constructor.");
		if (statementNumber.length() == 0) throw new IllegalArgumentException("Empty statement number passed to " + StatementNumber.class.getName() + " constructor.");
		
		String[] split = statementNumber.split("\\.");
		this.statementNumber = new Integer[split.length];
		for (int i = 0; i < split.length; i++) {
			try {
				// Integer.valueOf accepts a sign, so "+3" parses as 3 and "-3" fails the
				// positivity check. A value beyond int range, such as "99999999999", is reported
				// as non-numeric.
				this.statementNumber[i] = Integer.valueOf(split[i]);
				// NumberFormatException extends IllegalArgumentException, but this exception is
				// not a NumberFormatException. It therefore bypasses the catch below and keeps its
				// positivity message.
				if (this.statementNumber[i].intValue() <= 0)
					throw new IllegalArgumentException("Statement number '" + statementNumber + "' has a non-positive component in position " + i + ".");
			} catch (NumberFormatException ex) {
				throw new IllegalArgumentException("Statement number '" + statementNumber + "' has a non-numeric component in position " + i + ".");
			}
		}
	}
	
	/**
	 * Returns a copy of this statement number as an array.
	 * @return	The statement number as an array.
	 */
	public Integer[] getAsArray() {
		Integer[] copy = new Integer[statementNumber.length];
		System.arraycopy(statementNumber, 0, copy, 0, statementNumber.length);
		return copy;
	}
	
	/**
	 * Returns the statement number that has the same structure as this one but with the last component
	 * incremented.
	 * <ul>
	 * <li>E.g.for [2.1] return [2.2].
	 * <li>E.g.for [2.1.3] return [2.1.4].
	 * </ul>
	 * @return
	 * 		The next statement number. 
	 */
	public StatementNumber forward() {
		// The clone is modified, so this instance stays unchanged. Incrementing the boxed element
		// stores a new Integer in the clone's array.
		StatementNumber fwd = this.clone();
		fwd.statementNumber[fwd.statementNumber.length - 1]++;
		return fwd; 
	}
		
	/**
	 * Returns the statement number that has the same structure as this one but with the last component
	 * set to '1', i.e. the first statement number at this level.
	 * <ul>
	 * <li>E.g.for [2.2] return [2.1].
	 * <li>E.g.for [2.1.3] return [2.1.1].
	 * </ul>
	 * @return
	 * 		The first statement number at this level. 
	 */
	public StatementNumber back() {
		StatementNumber back = this.clone();
		back.statementNumber[back.statementNumber.length - 1] = 1;
		return back; 
	}	
	
	/**
	 * Returns the statement number that truncates the last component from this statement number.
	 * <ul>
	 * <li>E.g.for [2.2] return [2].
	 * <li>E.g.for [2.1.3] return [2.1].
	 * </ul>
	 * @return
	 * 		The statement number one level up. 
	 * @throws IllegalStateException
	 * 		If this statement number is at the first level.
	 */
	public StatementNumber up() throws IllegalStateException {
		if (statementNumber.length <= 1)
			throw new IllegalStateException("Cannot move to a higher level statement number from " + this);
		
		Integer[] up = new Integer[statementNumber.length - 1];
		System.arraycopy(statementNumber, 0, up, 0, statementNumber.length - 1);
		// The constructor revalidates the result. For [2.1.3] it returns [2.1].
		return new StatementNumber(up);
	}	
	
	/**
	 * Returns the statement number that appends a new level down to this statement number.
	 * <ul>
	 * <li>E.g.for [2.2] return [2.2.1].
	 * <li>E.g.for [2.1.3] return [2.1.3.1].
	 * </ul>
	 * @return
	 * 		The statement number one level down. 
	 */
	public StatementNumber down() {
		Integer[] down = new Integer[statementNumber.length + 1];
		System.arraycopy(statementNumber, 0, down, 0, statementNumber.length);
		down[down.length - 1] = 1;
		// The new last component is 1. For example, [2.2] becomes [2.2.1].
		return new StatementNumber(down);		
	}	
	
	/**
	 * Returns whether the statement number refers to a first level statement.
	 * @return
	 * 		Whether this statement number refers to a first level statement.
	 */
	public boolean isTopLevel() {
		return statementNumber.length == 1;
	}
	
	/**
	 * Validates this statement number against the provided program and returns the WBI Monitor statement at this location. 
	 * Statements are numbered using the following rules:
	 * <ul>
	 * <li>1-based numbering throughout
	 * <li>Zero length program --> there are no statements in the program --> no statement number is valid 
	 * <li>All first level program statements (onEvent statements that are inside &lt;program&gt; elements) are numbered e.g. 1, 2, 3, 4
	 * <li>Second level numbering always refers to the individual statements (children of the onEvent statements) e.g. 1.1, 2.3, 8.12
	 * <li>Third level numbering always refers to children of fanout statements e.g. 1.2.4, 5.1.1
	 * </ul>
	 *      
	 * @param program
	 * 			The WBI Monitor program.
	 * @return
	 * 		The Statement at the location of the statement number in the program, or <code>null</code> if the statement number cannot be resolved. 
	 */
	public Statement getStatement(ProgramSegment[] program) {
		if ((program == null) || (program.length == 0)) return null;
		if ((statementNumber == null) || (statementNumber.length == 0)) return null;
				
		//	Note that the numbers start at 1...		
		int numOnEventStatementsEncountered = 0;
		// Top-level numbers count onEvents across all segments, in array order. With segments
		// holding 2 and 3 onEvents, number 4 is the second onEvent of the second segment.
		int topStatementNumber = statementNumber[0].intValue();
		
		//	First of all the statement is going to be an onEvent statement.
		OnEvent onEvent = null;
		outer: for (ProgramSegment programSegment : program) {
			for (OnEvent oe : programSegment.getOnEventStatements()) {
				numOnEventStatementsEncountered++;
				if (numOnEventStatementsEncountered == topStatementNumber) {
					onEvent = oe;
					break outer;
				}
			}
		}
		if (onEvent == null) return null;
		if (statementNumber.length == 1) return onEvent;
		
		//	Now we are down in the onEvent. The next item is going to be a statement from that onEvent
		int secondLevelStatementNumber = statementNumber[1].intValue();
		int numStatementsEncountered = 0;
		//	Keep track of the current 'container'. This is either an onEvent or a fanout - the containers
		//	for the statements of an onEvent -- but of course, statements in a fanout can themselves be fanouts.
		Statement lastStatementEncountered = null;
		// Second-level numbers count only this onEvent's direct statements, starting at 1.
		loopToGrabSecondLevelStatement: for (Statement statement : onEvent.getStatements()) {
			numStatementsEncountered++;
			if (numStatementsEncountered == secondLevelStatementNumber) {
				lastStatementEncountered = statement;
				break loopToGrabSecondLevelStatement;
			}
		}
		if (lastStatementEncountered == null) return null;
		if (statementNumber.length == 2) return lastStatementEncountered;
	
		//	At this point we know that (a) there are more nestings (i.e. the statementNumber array has more than 2 numbers in it) and (b)
		//	we've got to the onEvent level and now to a statement in the onEvent itself. We have to keep expanding the nestings in fanout statements
		//	as far as the ends of the statementNumber array. Any trouble when looking inside a fanout container will result in a null return.
		for (int lvl = 2; lvl < statementNumber.length; lvl++) {
			// Levels below the second resolve only through FanOut statements. A non-FanOut
			// statement anywhere in the middle of the path gives null.
			if (!(lastStatementEncountered instanceof FanOut)) return null;
			FanOut fanOut = (FanOut)lastStatementEncountered; 
			// Auto-unboxing happens here. A component larger than the container's statement count
			// leaves lastStatementEncountered null, so the method returns null.
			int scopedStatementNum = statementNumber[lvl];
			numStatementsEncountered = 0;
			lastStatementEncountered = null;
			loopToGrabScopedStatement: for (Statement st : fanOut.getStatements()) {
				numStatementsEncountered++;
				if (numStatementsEncountered == scopedStatementNum) {
					lastStatementEncountered = st;
					break loopToGrabScopedStatement;
				}
			}
			if (lastStatementEncountered == null) return null;
			//	No more nesting to expand--return what we've found.
			if (lvl == (statementNumber.length - 1)) return lastStatementEncountered; 
		}
				
		return null;
	}	
	
	/**
	 * Retrieves the qualified name of the program segment containing the root onEvent that is elaborated by this statement number in the supplied program.
	 * @param program
	 * 		The ProgramSegments for the WBI Monitor program that this statement number is supposedly 'co-indexed' with.
	 * @return
	 * 		The qualified name of the program segment containing the root onEvent, or <code>null</code> if no such segment is found.
	 */
	public QName getProgramSegmentQName(ProgramSegment[] program) {
		if ((statementNumber == null) || (statementNumber.length == 0) || (statementNumber[0].intValue() <= 0)) return null;
				
		int numOnEventStatementsEncountered = 0;
		ProgramSegment containingProgramSegment = null;
		// This uses a running total of onEvent counts. With segments holding 2 and 3 onEvents,
		// number 4 gives totals 2 then 5, so the second segment is selected. Components after the
		// first are not checked, so a name can be returned where getStatement gives null.
		for (ProgramSegment programSegment : program) {
			numOnEventStatementsEncountered += programSegment.getOnEventStatements().size();
			if (numOnEventStatementsEncountered >= statementNumber[0].intValue()) {
				containingProgramSegment = programSegment;
				break;
			}
		}
		return (containingProgramSegment != null) ? containingProgramSegment.getQualifiedName() : null;
	}
	
	/**
	 * Determines whether this statement number has meaning given the referenced program. A meaningful statement number is one that can be
	 * resolved against the program. If this method returns <code>true</code> then a call to {@link #getStatement(ProgramSegment[])} with the
	 * same argument will return a <code>non-null</code> Statement. 
	 * @param program
	 * 		The ProgramSegments for the WBI Monitor program that this statement number is supposedly 'co-indexed' with.
	 * @return
	 * 		Whether this statement number is valid with respect to the supplied program, that is, whether it is possible to determine the actual Statement at the location in the program
	 * 		that this statement number refers to.
	 */
	public boolean isValidForProgram (ProgramSegment[] program) {
		// Returns true exactly when getStatement resolves the number against this program.
		return getStatement(program) != null;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public StatementNumber clone () {
		Integer[] sn = new Integer[statementNumber.length];
		System.arraycopy(statementNumber, 0, sn, 0, statementNumber.length);
		return new StatementNumber(sn);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public int compareTo(Object o) {
		// An argument that is not a StatementNumber throws ClassCastException.
		StatementNumber that = (StatementNumber)o;
		
		int thisLength = statementNumber.length;
		int thatLength = that.statementNumber.length;
		int retval = 0;
		// Components are compared left to right by value. When one number is a prefix of the
		// other, the shorter one sorts first. For example, 2.1 < 2.1.1 < 2.2 < 10.
		for (int i = 0; i < Math.min(thisLength, thatLength); i++) {
			if (!statementNumber[i].equals(that.statementNumber[i])) {
				retval = (statementNumber[i].intValue() < that.statementNumber[i].intValue()) ? -1 : 1;
				break;
			}
		}
		if (retval != 0) return retval;
		if (thisLength == thatLength) return 0;
		return (thisLength < thatLength) ? -1 : 1;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean equals(Object o) {
		if (!(o instanceof StatementNumber)) return false;
		// Equality agrees with compareTo, so two instances with the same components are equal.
		return compareTo((StatementNumber)o) == 0;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public int hashCode() {
		return Arrays.hashCode(statementNumber);
	}
		
	/**
	 * {@inheritDoc}
	 */
	public String toString () {
		StringBuilder sb = new StringBuilder();
		for (Integer i : statementNumber) sb.append(i + ".");
		// This drops the trailing dot. For example, [2,1,3] gives "2.1.3".
		return sb.substring(0, sb.length() - 1);
	}	
}
