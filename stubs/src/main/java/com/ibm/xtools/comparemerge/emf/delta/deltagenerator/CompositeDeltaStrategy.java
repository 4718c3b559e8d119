/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): a strategy that
 * groups the generated deltas into composite deltas.
 */
package com.ibm.xtools.comparemerge.emf.delta.deltagenerator;

import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;

public interface CompositeDeltaStrategy {
	void generateComposites(DeltaContainer deltaContainer, Matcher matcher);
}
