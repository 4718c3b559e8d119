/*
 * Stand-in for the SSE structured text editor (the IDE's XML source editor is not rebuilt): a text
 * editor of workspace files whose documents are structured documents, whose viewer is made by
 * createStructedTextViewer, and whose source editing tools give the caret offset and the DOM of the text.
 */
package org.eclipse.wst.sse.ui;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.editors.text.FileDocumentProvider;
import org.eclipse.ui.editors.text.TextEditor;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocument;
import org.eclipse.wst.sse.core.internal.text.BasicStructuredDocument;
import org.eclipse.wst.sse.ui.internal.StructuredTextViewer;
import org.eclipse.wst.sse.ui.internal.provisional.extensions.ISourceEditingTextTools;
import org.eclipse.wst.xml.core.internal.document.DOMModelImpl;
import org.eclipse.wst.xml.ui.internal.provisional.IDOMSourceEditingTextTools;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class StructuredTextEditor extends TextEditor {
	private IEditorPart editorPart;

	public StructuredTextEditor() {
		setDocumentProvider(new FileDocumentProvider() {
			protected IDocument createEmptyDocument() {
				return new BasicStructuredDocument();
			}
		});
	}

	/** The multi-page editor this editor is a page of. */
	public void setEditorPart(IEditorPart editorPart) {
		this.editorPart = editorPart;
	}

	public IEditorPart getEditorPart() {
		return editorPart != null ? editorPart : this;
	}

	protected ISourceViewer createSourceViewer(Composite parent, IVerticalRuler ruler, int styles) {
		return createStructedTextViewer(parent, ruler, styles);
	}

	protected StructuredTextViewer createStructedTextViewer(Composite parent, IVerticalRuler ruler, int styles) {
		return new StructuredTextViewer(parent, ruler, getOverviewRuler(), isOverviewRulerVisible(), styles);
	}

	/** The text is undone through its structured document's undo manager, on the model editor's command stack: no text undo actions. */
	protected void createUndoRedoActions() {
	}

	public StructuredTextViewer getTextViewer() {
		return (StructuredTextViewer) getSourceViewer();
	}

	public Object getAdapter(Class adapter) {
		if (adapter == ISourceEditingTextTools.class) {
			return new IDOMSourceEditingTextTools() {
				public int getCaretOffset() {
					return getTextViewer() == null ? 0 : getTextViewer().widgetOffset2ModelOffset(getTextViewer().getTextWidget().getCaretOffset());
				}

				/** Nodes are not mapped to text positions without the XML editor's parser. */
				public Node getNode(int offset) {
					return null;
				}

				public Document getDOMDocument() {
					IDocument document = getDocumentProvider().getDocument(getEditorInput());
					return document instanceof IStructuredDocument ? new DOMModelImpl((IStructuredDocument) document).getDocument() : null;
				}
			};
		}
		return super.getAdapter(adapter);
	}

}
