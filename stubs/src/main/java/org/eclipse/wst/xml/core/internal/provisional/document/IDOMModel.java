/*
 * Stand-in for the SSE XML model: the DOM of a structured document.
 */
package org.eclipse.wst.xml.core.internal.provisional.document;

import org.eclipse.wst.sse.core.internal.provisional.IStructuredModel;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocument;

public interface IDOMModel extends IStructuredModel {
	IStructuredDocument getStructuredDocument();

	IDOMDocument getDocument();
}
