/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the sides of a merge session.
 */
package com.ibm.xtools.comparemerge.core.utils;

public final class ContributorType {
	public static final ContributorType LEFT = new ContributorType("LEFT"); //$NON-NLS-1$
	public static final ContributorType RIGHT = new ContributorType("RIGHT"); //$NON-NLS-1$
	public static final ContributorType ANCESTOR = new ContributorType("ANCESTOR"); //$NON-NLS-1$
	public static final ContributorType MERGED = new ContributorType("MERGED"); //$NON-NLS-1$

	private final String name;

	private ContributorType(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
