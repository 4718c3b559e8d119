/*
 * Stand-in for the SSE action that opens the hyperlink at the caret of a structured text editor. The
 * hyperlink detectors are the IDE's XML editor's, which is not rebuilt: no hyperlink is opened.
 */
package org.eclipse.wst.sse.ui.internal.hyperlink;

import java.util.ResourceBundle;

import org.eclipse.jface.text.ITextViewer;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.TextEditorAction;

public class OpenHyperlinkAction extends TextEditorAction {
	private final ITextViewer viewer;

	public OpenHyperlinkAction(ResourceBundle bundle, String prefix, ITextEditor editor, ITextViewer viewer) {
		super(bundle, prefix, editor);
		this.viewer = viewer;
	}

	public void run() {
	}
}
