/*
 * Stand-in for the SSE model manager: hands out the structured models of workspace files.
 */
package org.eclipse.wst.sse.core.internal.provisional;

import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;

public interface IModelManager {
	IStructuredModel getModelForRead(IFile file) throws IOException, CoreException;
}
