/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the command that
 * resolves one delta through its resolver.
 */
package com.ibm.xtools.comparemerge.emf.delta.deltaresolver;

import org.eclipse.emf.common.command.AbstractCommand;

import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.Resolution;

public class ResolveDeltaCommand extends AbstractCommand {
	protected final DeltaResolver resolver;
	protected final Delta delta;
	protected final Resolution resolution;

	public ResolveDeltaCommand(DeltaResolver resolver, Delta delta, Resolution resolution) {
		this.resolver = resolver;
		this.delta = delta;
		this.resolution = resolution;
	}

	protected boolean prepare() {
		return true;
	}

	public boolean canUndo() {
		return false;
	}

	public void execute() {
		resolver.resolve(delta, resolution);
	}

	public void redo() {
		execute();
	}
}
