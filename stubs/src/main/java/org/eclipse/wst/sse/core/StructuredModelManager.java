/*
 * Stand-in for the SSE model manager access. The structured models are the IDE's XML source editor
 * engine, which is not rebuilt: without that host no model manager is available and null is returned.
 */
package org.eclipse.wst.sse.core;

import org.eclipse.wst.sse.core.internal.provisional.IModelManager;

public final class StructuredModelManager {
	private StructuredModelManager() {
	}

	public static IModelManager getModelManager() {
		return null;
	}
}
