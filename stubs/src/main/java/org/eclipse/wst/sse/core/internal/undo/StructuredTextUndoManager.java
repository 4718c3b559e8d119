/*
 * Stand-in for the SSE undo manager: records each change of its document's text, while undo
 * management is on, as a command on the command stack a model editor shares with the text, so that
 * the editor's undo takes the change back and the editor knows its text changed.
 */
package org.eclipse.wst.sse.core.internal.undo;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;

public class StructuredTextUndoManager implements IStructuredTextUndoManager {
	private CommandStack commandStack;
	private boolean enabled = true;
	private boolean applying;

	public StructuredTextUndoManager(final IDocument document) {
		document.addDocumentListener(new IDocumentListener() {
			private String replaced;

			public void documentAboutToBeChanged(DocumentEvent event) {
				try {
					replaced = enabled && commandStack != null && !applying ? document.get(event.getOffset(), event.getLength()) : null;
				} catch (BadLocationException e) {
					replaced = null;
				}
			}

			public void documentChanged(DocumentEvent event) {
				if (replaced != null) {
					commandStack.execute(new TextChange(document, event.getOffset(), replaced, event.getText() == null ? "" : event.getText())); //$NON-NLS-1$
				}
			}
		});
	}

	public void setCommandStack(CommandStack commandStack) {
		this.commandStack = commandStack;
	}

	public CommandStack getCommandStack() {
		return commandStack;
	}

	public void enableUndoManagement() {
		enabled = true;
	}

	public void disableUndoManagement() {
		enabled = false;
	}

	public boolean isUndoManagementEnabled() {
		return enabled;
	}

	/** One change of the text: already made when it is executed; undone and redone by replacing the text again. */
	private class TextChange extends AbstractCommand implements StructuredTextCommand {
		private final IDocument document;
		private final int offset;
		private final String oldText;
		private final String newText;

		TextChange(IDocument document, int offset, String oldText, String newText) {
			this.document = document;
			this.offset = offset;
			this.oldText = oldText;
			this.newText = newText;
		}

		protected boolean prepare() {
			return true;
		}

		public void execute() {
		}

		public void undo() {
			replace(newText.length(), oldText);
		}

		public void redo() {
			replace(oldText.length(), newText);
		}

		private void replace(int length, String text) {
			applying = true;
			try {
				document.replace(offset, length, text);
			} catch (BadLocationException e) {
				throw new IllegalStateException(e);
			} finally {
				applying = false;
			}
		}
	}
}
