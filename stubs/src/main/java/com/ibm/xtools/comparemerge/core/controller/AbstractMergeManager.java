/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the merge manager of a session.
 */
package com.ibm.xtools.comparemerge.core.controller;

import com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo;

public abstract class AbstractMergeManager {
	protected MergeSessionInfo sessionInfo;
	protected boolean errorMode;

	public MergeSessionInfo getSessionInfo() {
		return sessionInfo;
	}

	/** True when the session could not open its inputs. */
	public boolean isErrorMode() {
		return errorMode;
	}
}
