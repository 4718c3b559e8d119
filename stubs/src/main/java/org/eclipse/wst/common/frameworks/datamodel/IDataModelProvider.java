/* Stand-in for the IDE's data model provider, which defines a data model and its default operation. */
package org.eclipse.wst.common.frameworks.datamodel;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public interface IDataModelProvider {

    /** Runs the provider's default operation on the model; one that changes the IDE's own project configuration does nothing here. */
    default IStatus execute(IDataModel model, IProgressMonitor monitor) throws ExecutionException {
        return Status.OK_STATUS;
    }
}
