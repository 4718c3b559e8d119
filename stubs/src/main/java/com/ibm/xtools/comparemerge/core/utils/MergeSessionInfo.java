/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): what a merge session compares:
 * the compare configuration, the newer (left) and older (right) inputs and the merged output.
 */
package com.ibm.xtools.comparemerge.core.utils;

import org.eclipse.compare.CompareConfiguration;

public class MergeSessionInfo {
	private final CompareConfiguration compareConfiguration;
	private final IInputOutputDescriptor newerInput;
	private final IInputOutputDescriptor olderInput;
	private final IInputOutputDescriptor mergedOutput;
	private final boolean fusing;

	public MergeSessionInfo(CompareConfiguration compareConfiguration, IInputOutputDescriptor newerInput,
			IInputOutputDescriptor olderInput, IInputOutputDescriptor mergedOutput, boolean fusing) {
		this.compareConfiguration = compareConfiguration;
		this.newerInput = newerInput;
		this.olderInput = olderInput;
		this.mergedOutput = mergedOutput;
		this.fusing = fusing;
	}

	public CompareConfiguration getCompareConfiguration() {
		return compareConfiguration;
	}

	public IInputOutputDescriptor getNewerInput() {
		return newerInput;
	}

	public IInputOutputDescriptor getOlderInput() {
		return olderInput;
	}

	public IInputOutputDescriptor getMergedOutput() {
		return mergedOutput;
	}

	public boolean isFusing() {
		return fusing;
	}
}
