/*
 * Stand-in for the SSE command that groups the text changes of one edit of a structured document.
 */
package org.eclipse.wst.sse.core.internal.undo;

import org.eclipse.emf.common.command.CompoundCommand;

public class StructuredTextCompoundCommandImpl extends CompoundCommand {
}
