/*
 * Stand-in for the SSE command that records one text change of a structured document.
 */
package org.eclipse.wst.sse.core.internal.undo;

import org.eclipse.emf.common.command.Command;

public interface StructuredTextCommand extends Command {
}
