package com.ibm.wbimonitor.deploy.ute.runtime;

import com.ibm.wbiserver.runtime.core.IServiceRuntimeWorkingCopy;
import com.ibm.wtp.server.core.IRuntimeWorkingCopy;

import org.eclipse.core.runtime.IProgressMonitor;

public class MonitorRuntimeWorkingCopy extends MonitorRuntime implements IServiceRuntimeWorkingCopy {
	
	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
	/**
	 * Working copy.
	 */
	protected IRuntimeWorkingCopy workingCopy;
	
	/**
	 * Default constructor.
	 */
	public MonitorRuntimeWorkingCopy() {
		super();
	}
		
	/**
	 * Set whether this runtime is a stub or not.
	 *
	 * @param stub boolean
	 */
	public void setIsStub(boolean stub) {
		// workingCopy is set only by initialize(IRuntimeWorkingCopy); calling this earlier throws
		// NullPointerException.
		workingCopy.setAttribute(MonitorRuntimeConstants.PROP_STUB, stub);
	}

	/**
	 * This overload does not call super.initialize, so the inherited runtime field is not set on
	 * this path.
	 */
	public void initialize(IRuntimeWorkingCopy wc) {
		workingCopy = wc;
	}
	/**
	 * @see com.ibm.wbiserver.runtime.core.IServiceRuntimeWorkingCopy#setDefaults()
	 */
	public void setDefaults() {
		// Goes through workingCopy, so initialize(IRuntimeWorkingCopy) must run first.
		setIsStub(false);
		
		//  defaults for function
		
        workingCopy.setAttribute("sca",true);//$NON-NLS-1$
        
	}
	/**
	 * Handle saving this instance.
	 * 
	 * @param kind byte
	 * @param monitor IProgressMonitor
	 */
	public void handleSave(byte kind, IProgressMonitor monitor) {
		// kind 1 is a save
		if (kind == 1) {
		    //set VM
		    getVMInstall();
		}
	}
	

}
