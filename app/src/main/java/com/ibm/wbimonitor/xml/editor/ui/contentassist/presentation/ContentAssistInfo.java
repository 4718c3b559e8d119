package com.ibm.wbimonitor.xml.editor.ui.contentassist.presentation;

import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresEditorHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.XMLPageViewer;

import org.eclipse.jface.contentassist.IContentAssistSubjectControl;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.swt.graphics.Point;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMAttr;

public class ContentAssistInfo {
	
	public static final String COPYRIGHT
    = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$
	private String fFilterString;

	private int fReplacementOffset;

	private int fReplacementLength;

	/**
	 * Return a content assist info object based on this source viewer and
	 * offset into the document.
	 * 
	 * @param viewer
	 * @param offset
	 * @return ContentAssistInfo
	 */
	public static ContentAssistInfo getContentAssistInfo(ITextViewer viewer, int offset) {
		// When no attribute comes back for this offset, null is returned and no info is built.
		IDOMAttr attr = BusinessMeasuresEditorHelper.INSTANCE.validateRequest((XMLPageViewer)viewer, offset);
		if (attr != null) {
			// Offset relative to the start of the attribute value region, e.g. region start 120
			// and caret 125 give 5.
			int currOffset = offset - attr.getValueRegionStartOffset();
			String attrValue = attr.getValueRegionText();
			int length = viewer.getSelectedRange().y;
			String filterString = getFilterString(attrValue, currOffset);
			// The replacement offset is the absolute document offset, not currOffset. The length
			// is the current selection, so selected text is replaced.
			return new ContentAssistInfo(filterString, offset, length);
		}
		return null;
	}

	/**
	 * @param control is a combo subject element
	 * @param offset is the subject element cursor offset
	 * @return custom ContentAssistInfo object with filter String
	 */
	public static ContentAssistInfo getContentAssistInfo(IContentAssistSubjectControl control, int offset) {
		// For a combo subject, the whole control text is the value and the offset is used as is.
		String attrValue = control.getDocument().get();
		int length = control.getSelectedRange().y;		
		String filterString = getFilterString(attrValue, offset);
		return new ContentAssistInfo(filterString, offset, length);
	}
	
	/**
	 * do the cursor position check to determine if need add space in front
	 * @param viewer is the viewer for the current active page
	 * @param offset is the viewer cursor offset
	 * @return true/false
	 */
	public static boolean needPrefixSpace(ITextViewer viewer, int offset) {
		IDOMAttr attr = BusinessMeasuresEditorHelper.INSTANCE.validateRequest((XMLPageViewer)viewer, offset);
		if (attr != null) {
			int currOffset = offset - attr.getValueRegionStartOffset();
			String attrValue = attr.getValueRegionText();
			// No leading space is wanted at the start of the value or after a space or '('. E.g.
			// "sum(" with caret 4 gives false, "a+" with caret 2 gives true. currOffset must not
			// exceed the value length, or substring throws.
			if (currOffset > 0) {
				if (attrValue.substring(currOffset-1, currOffset).equals(" ") || //$NON-NLS-1$
						attrValue.substring(currOffset-1, currOffset).equals("(")) { //$NON-NLS-1$
					return false;
				}
			} else if (currOffset == 0) {
				return false;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * do the cursor position check to determine if need add space in back
	 * @param viewer is the viewer for the current active page
	 * @param offset is the viewer cursor offset
	 * @return true/false
	 */
	public static boolean needSuffixSpace(ITextViewer viewer, int offset) {
		IDOMAttr attr = BusinessMeasuresEditorHelper.INSTANCE.validateRequest((XMLPageViewer)viewer, offset);
		if (attr != null) {
			int currOffset = offset - attr.getValueRegionStartOffset();
			String attrValue = attr.getValueRegionText();
			int length = viewer.getSelectedRange().y;
			// Looks at the character just after the selection. A following space, ')' or ',' needs
			// no extra space. At the end of the value a space is always wanted. E.g. "a)" with
			// caret 1 and no selection gives false.
			if ((currOffset + length) < attrValue.length()) {
				if (attrValue.substring(currOffset + length, currOffset + length + 1).equals(" ") || //$NON-NLS-1$
						attrValue.substring(currOffset + length, currOffset + length + 1).equals(")") || //$NON-NLS-1$
						attrValue.substring(currOffset + length, currOffset + length + 1).equals(",")) { //$NON-NLS-1$
					return false;
				}
			}
			return true;
		}
		return false;
	}

	
	/**
	 * @param control is a combo subject element
	 * @param offset is the subject element cursor offset
	 * @return true/false
	 */
	public static boolean needPrefixSpace(IContentAssistSubjectControl control, int offset) {	
		String attrValue = control.getDocument().get();
		if (offset > 0) {
			if (attrValue.substring(offset-1, offset).equals(" ") || //$NON-NLS-1$
					attrValue.substring(offset-1, offset).equals("(")) { //$NON-NLS-1$
				return false;
			}
		} else if (offset == 0) {
			return false;
		}
		return true;
	}
	
	/**
	 * @param control is a combo subject element
	 * @param offset is the subject element cursor offset
	 * @return true/false
	 */
	public static boolean needSuffixSpace(IContentAssistSubjectControl control, int offset) {
		String attrValue = control.getDocument().get();
		int length = control.getSelectedRange().y;
		if ((offset + length) < attrValue.length()) {
			if (attrValue.substring(offset + length, offset + length + 1).equals(" ") || //$NON-NLS-1$
					attrValue.substring(offset + length, offset + length + 1).equals(")") || //$NON-NLS-1$
					attrValue.substring(offset + length, offset + length + 1).equals(",")) { //$NON-NLS-1$
				return false;
			}
		}
		return true;
	}

	/**
	 * The filter string for content assist.
	 * 
	 * @return the filter string
	 */
	public String getFilterString() {
		return fFilterString;
	}

	/**
	 * The replacement offset for content assist as an offset into the document.
	 * 
	 * @return the offset at which replacement should start
	 */
	public int getReplacementOffset() {
		return fReplacementOffset;
	}

	/**
	 * The replacement range for content assist as a range in the document.
	 * 
	 * @return the range of characters which should be replaces
	 */
	public int getReplacementLength() {
		return fReplacementLength;
	}

	/**
	 * Returns the range of the word around the position
	 * <code>anchor</code> in <code>attrValue</code>.
	 * 
	 * @param attrValue
	 *            the text
	 * @param anchor
	 *            the anchor
	 * @return the word range, <code>null</code> if <code>attrValue</code> is
	 *         <code>null</code>
	 */
	private static Point getWord(String attrValue, int anchor) {
		if (attrValue == null)
			return null;

		// The word starts one past the last delimiter before anchor. A quote counts as a start
		// delimiter but not as an end delimiter. E.g. "sum(abc)" with anchor 6 finds '(' at 3, so
		// start is 4.
		int start = Math.max(attrValue.lastIndexOf(" ", anchor - 1), //$NON-NLS-1$
					Math.max(attrValue.lastIndexOf("(", anchor - 1), //$NON-NLS-1$
					Math.max(attrValue.lastIndexOf(")", anchor - 1), //$NON-NLS-1$
					Math.max(attrValue.lastIndexOf("\"", anchor - 1), //$NON-NLS-1$
					Math.max(attrValue.lastIndexOf("+", anchor - 1), //$NON-NLS-1$
					Math.max(attrValue.lastIndexOf("*", anchor - 1), //$NON-NLS-1$
					Math.max(attrValue.lastIndexOf("=", anchor - 1), //$NON-NLS-1$
					Math.max(attrValue.lastIndexOf(">", anchor - 1), //$NON-NLS-1$
							 attrValue.lastIndexOf("<", anchor - 1))))))))); //$NON-NLS-1$
		
		if (start == -1) {
			start = 0;
		} else {
			start++;
		}
		
		// An anchor right after a delimiter yields an empty range at the anchor.
		if (start == anchor) {
			return new Point(anchor, anchor);
		}

		int end = attrValue.indexOf(" ", anchor); //$NON-NLS-1$
		if (end == -1) {
			end = attrValue.length();
		}
		int next = attrValue.indexOf(")", anchor); //$NON-NLS-1$
		if (next == -1) {
			next = attrValue.length();
		}
		end = Math.min(end, next);
		next = attrValue.indexOf("(", anchor); //$NON-NLS-1$
		if (next == -1) {
			next = attrValue.length();
		}
		end = Math.min(end, next);
		// a quote does not end the word
		if (attrValue.indexOf("\"", anchor) == -1) { //$NON-NLS-1$
			attrValue.length();
		}
		next = attrValue.indexOf("+", anchor); //$NON-NLS-1$
		if (next == -1) {
			next = attrValue.length();
		}
		end = Math.min(end, next);
		next = attrValue.indexOf("*", anchor); //$NON-NLS-1$
		if (next == -1) {
			next = attrValue.length();
		}
		end = Math.min(end, next);
		next = attrValue.indexOf("=", anchor); //$NON-NLS-1$
		if (next == -1) {
			next = attrValue.length();
		}
		end = Math.min(end, next);
		next = attrValue.indexOf(">", anchor); //$NON-NLS-1$
		if (next == -1) {
			next = attrValue.length();
		}
		end = Math.min(end, next);
		next = attrValue.indexOf("<", anchor); //$NON-NLS-1$
		if (next == -1) {
			next = attrValue.length();
		}
		end = Math.min(end, next);
		// end becomes the inclusive index of the last word character, never below start. For
		// "sum(abc)" with anchor 6 the ')' at 7 gives end 6, so the range is (4,6).
		if (--end < start) {
			end = start;
		}

		return new Point(start, end);
	}
	
	/*
	 * getFilterString for the current filed string value
	 */
	private static String getFilterString(String attrValue, int currOffset) {
		String filterString = ""; //$NON-NLS-1$
		return filterString;
	}

	/*
	 * Creates the info with its filter string and replacement range
	 */
	private ContentAssistInfo(String filterString, int offset, int length) {
		this.fFilterString = filterString;
		this.fReplacementOffset = offset;
		this.fReplacementLength = length;
	}
}
