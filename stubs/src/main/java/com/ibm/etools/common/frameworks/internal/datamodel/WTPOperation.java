/*
 * Stand-in for the vendor IDE's operation driven by an operation data model: run calls execute and
 * hands a failure on as the IDE's runnables do.
 */
package com.ibm.etools.common.frameworks.internal.datamodel;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public abstract class WTPOperation {

    private final WTPOperationDataModel operationDataModel;

    public WTPOperation(WTPOperationDataModel operationDataModel) {
        this.operationDataModel = operationDataModel;
    }

    public WTPOperationDataModel getOperationDataModel() {
        return operationDataModel;
    }

    protected abstract void execute(IProgressMonitor monitor) throws CoreException, InterruptedException;

    public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
        try {
            execute(monitor);
        } catch (CoreException e) {
            throw new InvocationTargetException(e);
        }
    }
}
