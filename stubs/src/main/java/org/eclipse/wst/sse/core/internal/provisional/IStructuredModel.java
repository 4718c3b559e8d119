/*
 * Stand-in for the SSE structured model: the model of a structured document, shared by its readers.
 */
package org.eclipse.wst.sse.core.internal.provisional;

import org.eclipse.wst.sse.core.internal.model.FactoryRegistry;

public interface IStructuredModel {
	FactoryRegistry getFactoryRegistry();

	void releaseFromRead();
}
