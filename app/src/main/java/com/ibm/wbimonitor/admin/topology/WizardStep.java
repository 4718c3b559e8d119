package com.ibm.wbimonitor.admin.topology;

/**
 * Immutable value class for a step of a wizard.
 */
public class WizardStep 
{
	public static final String COPYRIGHT = 
		"Copyright IBM Corporation 2008.";
	
	private final String name;
	private final String displayName;
	
	/** Create a wizard step. */
	public WizardStep(String name, String displayName) {
		this.name = name;
		this.displayName = displayName;
	}
	
	/** Retrieve the display name for the step. */
	public String getDisplayName() {
		return this.displayName;
	}
	
	/** Retrieve the name for the step. */
	public String getName() {
		return this.name;
	}

	/**
	 * Equal only when name and display name both match. A null name or display name on this step
	 * can throw NullPointerException.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof WizardStep) {
			WizardStep other = (WizardStep)obj;
			return this.name.equals(other.name) &&
				this.displayName.equals(other.displayName);
		}
		else
			return false;
	}

	@Override
	public int hashCode() {
		int result = (this.name == null) ? 0 : this.name.hashCode();
		return 31 * result + ((this.displayName == null) ? 0 : this.displayName.hashCode());
	}

	@Override
	public String toString() {
		// Example: name "a" and display name "Step A" give {a,Step A}.
		return "{" + this.name + "," + this.displayName + "}";
	}
}
