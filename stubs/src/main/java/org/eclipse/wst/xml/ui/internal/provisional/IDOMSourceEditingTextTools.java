/*
 * Stand-in for the SSE XML source editing tools: the source editing tools that also give the DOM of
 * the text.
 */
package org.eclipse.wst.xml.ui.internal.provisional;

import org.eclipse.wst.sse.ui.internal.provisional.extensions.ISourceEditingTextTools;
import org.w3c.dom.Document;

public interface IDOMSourceEditingTextTools extends ISourceEditingTextTools {
	Document getDOMDocument();
}
