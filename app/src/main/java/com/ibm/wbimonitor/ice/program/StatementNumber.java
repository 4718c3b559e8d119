package com.ibm.wbimonitor.ice.program;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;

import javax.xml.namespace.QName;

/**
 * This class is used to represent statement numbers. A statement number is a
 * dot-separated sequence of positive integers. The first component selects an
 * <code>onEvent</code> statement, counted from 1 across all the supplied
 * program segments; the second component selects a statement within that
 * <code>onEvent</code>, and each further component selects a statement within
 * the <code>FanOut</code> selected by the previous component.
 */
public class StatementNumber implements Serializable, Comparable {
	public static final String COPYRIGHT = 
		"Copyright Acme Software 2008,2009.";
	
	private static final long serialVersionUID = 0;

	// This a linear array of integers.
	// Every element must be > 0. The first element refers to an onEvent
	// statement, counted across program segments, and subsequent elements
	// refer to nested statements.
	private Integer[] statementNumber;
	
	/**
	 * Class constructor. Takes an array and validates it as a possible
	 * statement number.
	 * 
	 * @param array The array that defines the sequence <i>p</i>.<i>x'.<i>y</i>.
	 * @throws IllegalArgumentException If the array passed in is <code>null</code>.
	 * @throws IllegalArgumentException If the array is empty.
	 * @throws IllegalArgumentException If any of the components of the array
	 *   are equal to or less than 0.
	 */
	public StatementNumber(Integer[] array) throws IllegalArgumentException {
		if (array == null) {
			throw new IllegalArgumentException("'null' is not a valid statement number");
		}
		
		if (array.length == 0) {
			throw new IllegalArgumentException("An empty array is not a valid statement number");
		}

		// Copied before validation, so a caller that changes its array afterwards cannot break the
		// positive-component rule. The error message below reads the copy.
		statementNumber = new Integer[array.length];
		System.arraycopy(array, 0, statementNumber, 0, array.length);

		for (int i = 0; i < statementNumber.length; i++) {
			if (statementNumber[i] <= 0) {
				throw new IllegalArgumentException("Statement number \'" + 
						this.toString() + "\' has a non-positive component " +
						"in position " + i + ".");
			}
		}
	}

	/**
	 * Class constructor.
	 * 
	 * @param string The string representation of a statement number.
	 * @throws IllegalArgumentException If the string passed to
	 *  this constructor is <code>null</code>.
	 * @throws IllegalArgumentException If the string passed to
	 *  this constructor contains non-numeric characters.
	 * @throws IllegalArgumentException If the string passed to
	 *  this constructor is empty.
	 * @throws IllegalArgumentException If the string passed to
	 *  this constructor represents a number less than one.
	 */
	public StatementNumber(String string) throws IllegalArgumentException {
		if (string == null) {
			throw new IllegalArgumentException("Statement number \'" +
					string + "\' passed to " +
					StatementNumber.class.getName() + " constructor.");
		}

		if (string.length() == 0) {
			throw new IllegalArgumentException("Empty statement number passed to " +
					StatementNumber.class.getName() + " constructor.");
		}

		// Tokenising by '.' is obvious; however, string.split expects to be
		// given a regular expression as an argument; "." is, of course, a
		// regex that means 'match any character' hence the argument to split.
		String[] tokens = string.split("\\.");
		if (tokens.length == 0) {
			throw new IllegalArgumentException("Statement number \'" +
					string + "\' has no numeric components.");
		}
		// Split drops trailing empty tokens, but an inner empty token, as in "1..2", fails
		// Integer.valueOf and is reported as non-numeric.
		statementNumber = new Integer[tokens.length];

		for (int i = 0; i < tokens.length; i++) {
			try {
				statementNumber[i] = Integer.valueOf(tokens[i]);
				// This check sits inside the try. Its IllegalArgumentException is not a
				// NumberFormatException, so the catch below does not relabel it.
				if (statementNumber[i] <= 0) {
					throw new IllegalArgumentException("Statement number \'" 
							+ string + "\' has a non-positive component " +
						"in position " + i + ".");
				}
			} catch (NumberFormatException nfe) {
				throw new IllegalArgumentException("Statement number \'" +
						string + "\' has a non-numeric component " +
						"in position " + i + ".");
			}
		}
	}

	/**
	 * Return the sequence <i>p</i>.<i>x'.<i>y</i> as an array.
	 * 
	 * @return The sequence as an array.
	 */
	public Integer[] getAsArray() {
		// Returns a copy so callers cannot alter this number's components.
		Integer[] ans = new Integer[statementNumber.length];
		System.arraycopy(statementNumber, 0, ans, 0, statementNumber.length);
		return ans;
	}

	/**
	 * Return a new <code>StatementNumber</code> object in which the value of the last
	 * indexed component of this statement number is replaced by its
	 * successor. For example if this object has a string representation
	 * "1.2.3" then this method returns the statement number object 
	 * "1.2.4" <i>This object is not altered.</i>
	 * 
	 * @return a new <code>StatementNumber</code> representing the forward
	 * position of this object.
	 */
	public StatementNumber forward() {
		StatementNumber ans;
		
		ans = this.clone();
		// Note: I can do this *only* because I know that the object
		// returned by clone has its own copy of the array.
		ans.statementNumber[ans.statementNumber.length-1]++;
		
		return ans;
	}

	/**
	 * Return a new <code>StatementNumber</code> object in which the value of the last
	 * statement number component is replaced by 1. For example, if this 
	 * object has a string representation "1.2.3" then this method returns the 
	 * statement number object "1.2.1" <i>This object is not altered.</i> 
	 * 
	 * @return a new <code>StatementNumber</code> representing the backward
	 * position of this object.
	 */
	public StatementNumber back() {
		StatementNumber ans;

		ans = this.clone();
		ans.statementNumber[ans.statementNumber.length-1] = 1;

		return ans;
	}

	/**
	 * Return a new <code>StatementNumber</code> in which the array of integers is
	 * defined by the current object with the last term in the sequence having
	 * been removed. For example, if the current object represents the statement
	 * number "1.2.3" then the statement number object returned by this method has
	 * value "1.2". <i>This object is unchanged by this statement.</i> 
	 * 
	 * @return The supernumerary object. 
	 * @throws IllegalStateException If this statement number represents a top-level
	 *  position (i.e. it has just one integer in its sequence) 
	 */
	public StatementNumber up() throws IllegalStateException {
		Integer[] ans;

		// A single component cannot be shortened, because an empty statement number is not
		// allowed.
		if (statementNumber.length <= 1) {
			throw new IllegalStateException("Cannot move to a higher level " +
					"statement number from " + this);
		}

		ans = new Integer[statementNumber.length - 1];
		System.arraycopy(statementNumber, 0, ans, 0, statementNumber.length - 1);

		return new StatementNumber(ans);
	}
	
	/**
	 * Return a StatementNumber representing the subordinate statement of this statement.
	 * @return The statement number representing the subordinate statement.
	 */
	public StatementNumber down() {
		Integer[] ans;

		ans = new Integer[statementNumber.length + 1];
		System.arraycopy(statementNumber, 0, ans, 0, statementNumber.length);

		// Example: 1.2 becomes 1.2.1, the first statement inside statement 1.2.
		ans[ans.length-1] = 1;

		return new StatementNumber(ans);
	}

	/**
	 * Returns <code>true</code> if this <code>StatementNumber object</code>
	 * represents a statement number that is top-level (i.e. equal to 'p').
	 * 
	 * @return <code>true</code> if this object is top-level, or <code>false
	 *                  </code> otherwise.
	 */
	public boolean isTopLevel() {
		if (statementNumber.length == 1) {
			return true;
		}
		return false;
	}

   /**
     * This method returns the Statement defined by this StatementNumber, if
     * such a statement exists.  
     *
     * @param programSegments The program containing the statement which this
     * StatementNumber represents.
     *
     * @return The iWAVE Statement which is referenced by this StatementNumber, in
     * the context of the supplied iWAVE programs, or <code>null</code> if no 
     * such Statement can be found.
     */
    public Statement getStatement(ProgramSegment[] programSegments) {
        if (programSegments == null || programSegments.length == 0) {
          return null;
        }

        if (statementNumber == null || statementNumber.length == 0) {
          return null;
        }
          
        // First lookup the onEvent corresponding to the number in the list
        // (can this be cached somehow?).  If no onEvent exists, bomb out.
        int number = 0;
        // The first component counts onEvent statements from 1 across all segments in array order.
        // Example: with segments holding 2 and 3 onEvents, 4 selects the second onEvent of the
        // second segment.
        int target = statementNumber[0];
        OnEvent onEvent = null;

        for(ProgramSegment psg : programSegments) {
          for(OnEvent thisOnEvent : psg.getOnEventStatements()) {
            if (++number == target) {
              onEvent = thisOnEvent;
              // This break leaves only the inner loop. Later segments are still walked, but number
              // has already passed target, so onEvent is not replaced.
              break;
            }            
          }
        }
        
		// If no onEvent was found, or the number has only one component,
            // the onEvent (or null) is the result.
            if (onEvent == null || statementNumber.length == 1){
              return onEvent;
            }
          
            // Pick off the target statement within the onEvent.
            number = 0;
            target = statementNumber[1];
            Statement statement = null;
            for(Statement thisStatement : onEvent.getStatements()) {
              if (++number == target) {
                statement = thisStatement;
                break;
              }
            }
            
			// If the onEvent has fewer statements than the number asks for,
			// null is returned. Otherwise, if the number has no further
            // components, the selected statement is returned.
            if (statement == null || statementNumber.length == 2){
              return statement;
            }
          
            // Each further component selects a statement within the FanOut
            // selected by the previous component.
            for (int i = 2; i < statementNumber.length; i++){
              // Only a FanOut holds nested statements; a deeper component under any other
              // statement makes the number resolve to null.
              if (!(statement instanceof FanOut)){
                return null;
              }

              FanOut fanOut = (FanOut)statement;
              target = statementNumber[i];
              number = 0;
              // Reset so that a missing child leaves null rather than the enclosing FanOut.
              statement = null;

              for(Statement thisStatement : fanOut.getStatements()) {
                number++;
                if (number == target){
                  statement = thisStatement;
                  break;
                }
              }

              if (statement == null){
                return null;
              }
        
              // The last component has been resolved.
              if (i == statementNumber.length -1){
                return statement;
              }            
            }

            return null;
	}
	
	/**
     * Finds the QName of the program that corresponds to this statement number.
     * This method determines which program segment corresponds to a statement 
     * number by taking the first integer in the statement number and totalling 
     * up the number of onEvent statements.  The corresponding program segment 
     * is the program segment in which the totalled number of onEvent statements
     * first reaches or exceeds the first integer.
     * 
     * @param programSegments The programs to search.
     * @return The QName of the program that applies to the location uniquely
     * identified by this statement number, or <code>null</code> if this
     * statement number is not valid for the supplied programs.
     */
    public QName getProgramSegmentQName(ProgramSegment[] programSegments) {
    	ProgramSegment result = null;
    	int onEventCount = 0;
    	
    	if (this.statementNumber == null || this.statementNumber.length == 0 ||
    		this.statementNumber[0] <= 0) {
    		return null;
    	}
    	
    	//iterate through the programs summing total number of onEvents until
    	//you find the one that contains the onEvent corresponding to the 
    	// statement number.
        for(ProgramSegment psg : programSegments) {
        	// Running total of onEvents. The segment whose total first reaches the first component
        	// owns it. Example: counts 2 and 3 with first component 4 give totals 2 then 5, so the
        	// second segment.
        	onEventCount += psg.getOnEventStatements().size();
        	// A first component beyond the total onEvent count leaves result null. Unlike
        	// getStatement, this does not check the later components.
        	if (onEventCount >= this.statementNumber[0]) {
        		result = psg;
        		break;
        	}
        }
        
        //after iterating, result == the psg that determines this event 
        //or null if the event is not >= totalled list of onEvents.
        return (result != null) ? result.getQualifiedName() : null;    
    }
    
    /**
     * Check whether this <code>StatementNumber</code> is valid for the 
     * supplied programs.  A <code>StatementNumber</code> is considered valid
     * if it correctly refers to an iWAVE statement in the supplied iWAVE
     * programs.
     * 
     * @param programSegments The iWAVE programs with respect to which the
     * statement number validity is to be determined.
     * 
     * @return A <code>true</code> if this statement number <b>is</b> valid 
     * for the supplied iWAVE programs, or <code>false</code> if it is not. 
     */
    public boolean isValidForProgram(ProgramSegment[] programSegments) {
    	// Valid exactly when every component resolves to an existing statement.
    	if (this.getStatement(programSegments) != null) {
    		return true;
    	}
    	return false;
    }

    /**
     * Clone this object.
     * @return a new StatementNumber object that is a clone of this object
     */
	public StatementNumber clone() {
		StatementNumber ans;
		Integer[] copyStatementNumber;

		// Goes through the array constructor, which copies again and revalidates. Object.clone is
		// not used, and the class does not implement Cloneable.
		copyStatementNumber = new Integer[statementNumber.length];
		System.arraycopy(statementNumber, 0, copyStatementNumber, 0, 
				statementNumber.length);

        ans = new StatementNumber(copyStatementNumber);

		return ans;
	}
	
	@Override
	public int compareTo(Object other) {
		// This may throw a ClassCastException. 
		StatementNumber o = (StatementNumber) other;
		int lengthThis = this.statementNumber.length;
		int lengthOther = o.statementNumber.length;
		int minLength = Math.min(lengthThis, lengthOther);

		for (int i = 0; i < minLength; i++) {
			// Boxed values are compared with equals, because == on Integer compares references
			// outside the small cached range.
			if (!this.statementNumber[i].equals(o.statementNumber[i])) {
			    return (this.statementNumber[i] < o.statementNumber[i] ? -1 : 1);
			}
		}
		// When the common prefix is equal, the shorter number sorts first, so 1.2 < 1.2.1 < 1.3.
		return lengthThis == lengthOther ? 0 : (lengthThis < lengthOther ? -1 : 1); 
	}
	
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof StatementNumber)) {
			return false;
		}
		// Equality is defined by compareTo. This matches hashCode, which also depends only on the
		// component values.
		return this.compareTo((StatementNumber) other) == 0;
	}
	
	@Override
	public int hashCode() {
		return Arrays.hashCode(statementNumber);
	}
	
	@Override
	public String toString() {
		StringBuilder ans = new StringBuilder();

		for (Integer i : statementNumber) {
			ans.append(i + ".");
		}

		// Drops the trailing dot; this relies on there being at least one component.
		return ans.substring(0, ans.length() - 1);
	}
}
