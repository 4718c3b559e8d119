package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

/**
 * Class which represents a snapshot of the current fragment processing 
 * status.
 * 
 *
 */
public class FragmentProcessingStatus 
{
	public static final String COPYRIGHT = 
        "(C) Copyright Example Vendor 2007.";
	
	/**
	 * Flag which indicates whether the daemon handler can process this 
	 * fragment.
	 */
	private boolean canProcess = false;
	/**
	 * Flag which indicates whether time based triggers are being 
	 * evaluated.
	 */
	private boolean isCurrentlyEvaluatingTimeBasedTriggers = false;
	/**
	 * Flag which indicates whether another job is already processing a 
	 * fragment for the same correlation key.
	 */
	private boolean isCurrentlyBeingProcessed = false;
	/**
	 * Reference to the fragment which is being processed.
	 */
	private Fragment fragment = null;
	
	/**
	 * Constructor.
	 * @param canProcess - flag which indicates whether processing can
	 * occur.
	 * @param isEvaluatingTimeBasedTriggers - Flag which indicates 
	 * whether time based triggers are being evaluated.
	 * @param isCurrentlyBeingProcessed - Flag which indicates whether 
	 * a fragment for the same correlation key is currently being 
	 * processed.
	 * @param fragment - the fragment being or to be processed.
	 */
	public FragmentProcessingStatus(
			boolean canProcess, 
			boolean isEvaluatingTimeBasedTriggers, 
			boolean isCurrentlyBeingProcessed, 
			Fragment fragment)
	{
		// This is an immutable snapshot. There are no setters, and the three flags are not checked
		// against one another at construction.
		this.canProcess = canProcess;
		this.isCurrentlyEvaluatingTimeBasedTriggers = 
			isEvaluatingTimeBasedTriggers;
		this.isCurrentlyBeingProcessed = isCurrentlyBeingProcessed;
		// The Fragment reference is kept, not copied. Later changes to that fragment show through
		// getFragment and toString.
		this.fragment = fragment;
	}
	
	/**
	 * Accessor method for the flag which indicates whether the 
	 * fragment can be processed.
	 * @return - whether the fragment of interest can be processed.
	 */
	public boolean canProcess()
	{
		return canProcess;
	}
	
	/**
	 * Accessor method for the fragment being processed.
	 * @return - the fragment being or to be processed.
	 */
	public Fragment getFragment()
	{
		// Returns null when the status was built with a null fragment.
		return fragment;
	}
	
	/**
	 * Accessor method for the flag which indicates whether time based 
	 * triggers are being evaluated.
	 * @return - whether time based triggers are being evaluated.
	 */
	public boolean isCurrentlyEvaluatingTimeBasedTriggers()
	{
		return isCurrentlyEvaluatingTimeBasedTriggers;
	}
	
	/**
	 * Accessor method for the flag which indicates whether another 
	 * fragment for the same correlation key is being processed.
	 * @return - whether a fragment for the same correlation key is 
	 * currently being processed.
	 */
	public boolean isCurrentlyBeingProcessed()
	{
		return isCurrentlyBeingProcessed;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString()
	{
		StringBuilder out = new StringBuilder();
		out.append("{");
		// Example output:
		// "{canProcess=true,isCurrentlyEvaluatingTimeBasedTriggers=false,isCurrentlyBeingProcessed=false,fragment=...,}".
		// Note the trailing comma before the closing brace.
		out.append("canProcess="+canProcess+",");
		out.append("isCurrentlyEvaluatingTimeBasedTriggers="+
				isCurrentlyEvaluatingTimeBasedTriggers+",");
		out.append("isCurrentlyBeingProcessed="+isCurrentlyBeingProcessed+
				",");
		// String concatenation prints a null fragment as "null", so toString never fails on a
		// missing fragment.
		out.append("fragment="+fragment+",");
		out.append("}");
		return out.toString();
	}
}
