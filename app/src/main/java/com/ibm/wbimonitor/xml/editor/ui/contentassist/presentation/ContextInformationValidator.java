package com.ibm.wbimonitor.xml.editor.ui.contentassist.presentation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.contentassist.IContentAssistSubjectControl;
import org.eclipse.jface.contentassist.ISubjectControlContextInformationPresenter;
import org.eclipse.jface.contentassist.ISubjectControlContextInformationValidator;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.TextPresentation;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationPresenter;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;

/**
 * Context information validator and presenter for a text viewer or a content assist
 * subject control. The information is valid while the current offset is not smaller than
 * the initial offset and brace matching on the text between the two offsets does not add
 * up to a negative number. The current parameter to be displayed is the nth parameter,
 * where n is one more than the number of comma characters between the initial offset and
 * the current offset when performing brace matching.
 */
public final class ContextInformationValidator implements IContextInformationValidator, IContextInformationPresenter, ISubjectControlContextInformationValidator,
		ISubjectControlContextInformationPresenter {
	public static final String COPYRIGHT
	= "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$
	/**
	 * The information for which this validator is installed.
	 */
	private IContextInformation fContextInformation;

	/**
	 * The source viewer for this validator/presenter 
	 */
	private ITextViewer fViewer;
	private IContentAssistSubjectControl fContentAssistSubjectControl;
	/**
	 * The offset in the viewer where the information was shown or most recently updated.
	 */
	private int fPosition;

	/**
	 * The current parameter to be displayed or <code>-1</code> if none has been computed yet.
	 */
	private int fCurrentParameter;


	/**
	 * Resetting fCurrentParameter to -1 forces the next updatePresentation to restyle.
	 */
	public void install(IContextInformation info, ITextViewer viewer, int offset) {
		fContextInformation = info;
		fViewer = viewer;
		fPosition = offset;
		fCurrentParameter = -1;
	}

	/**
	 * fViewer is checked first elsewhere, so after both install methods the viewer's document is
	 * used.
	 */
	public void install(IContextInformation info,
			IContentAssistSubjectControl viewer, int offset) {
		fContextInformation = info;
		fContentAssistSubjectControl = viewer;
		fPosition = offset;
		fCurrentParameter = -1;
	}

	/*
	 * @see IContextInformationValidator#isContextInformationValid(int)
	 */
	public boolean isContextInformationValid(int offset) {
		try {
			if (offset < fPosition) {
				return false;
			}
			IDocument doc = null;
			if (fViewer != null) {
				doc = fViewer.getDocument();
			} else {
				doc = fContentAssistSubjectControl.getDocument();
			}

			// Invalid once the caret is before the line of the install offset, or at or past the
			// document end.
			if ((offset < doc.getLineInformationOfOffset(fPosition).getOffset()) || (offset >= doc.getLength())) {
				return false;
			}

			// Counts '(' and '<' minus ')' and '>' from the install offset. The information stays
			// valid until a closing bracket takes the count below zero, e.g. typing "a)" after the
			// opening '('.
			int nestingLevel = getCharCount(doc, fPosition, offset, "(<", ")>", false); //$NON-NLS-1$ //$NON-NLS-2$
			if (nestingLevel >= 0) {
				return true;
			}
		} catch (BadLocationException x) {
		}

		return false;
	}

	/*
	 * @see IContextInformationPresenter#updatePresentation(int, TextPresentation)
	 */
	public boolean updatePresentation(int documentOffset, TextPresentation presentation) {
		int charCount = -1;

		try {
			if (fViewer != null) {
				// The parameter index is the number of commas outside strings, comments and nested
				// brackets, e.g. "a, f(b, c), " gives 2.
				charCount = getCharCount(fViewer.getDocument(), fPosition, documentOffset, ",", "", true); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				charCount = getCharCount(fContentAssistSubjectControl.getDocument(), fPosition, documentOffset, ",", "", true); //$NON-NLS-1$ //$NON-NLS-2$	
			}

		} catch (BadLocationException e) {
			// the caret is behind the context information
			return false;
		}

		// An unchanged parameter returns false so the presentation is not restyled.
		if ((fCurrentParameter != -1) && (charCount == fCurrentParameter)) {
			return false;
		}

		presentation.clear();
		fCurrentParameter = charCount;

		String s = fContextInformation.getInformationDisplayString();
		// Positions are [-1, each top-level comma, length], so parameter n spans commas[n]+1 up to
		// commas[n+1]. E.g. "int a, int b" gives [-1,5,12], and parameter 1 is 6..12.
		int[] commas = computeCommaPositions(s);

		// An index past the last parameter shows the whole string unbolded.
		if (commas.length - 2 < fCurrentParameter) {
			presentation.addStyleRange(new StyleRange(0, s.length(), null, null, SWT.NORMAL));
			return true;
		}

		int startPos = commas[fCurrentParameter] + 1;
		int endPos = commas[fCurrentParameter + 1];
		if (startPos > 0) {
			presentation.addStyleRange(new StyleRange(0, startPos, null, null, SWT.NORMAL));
		}
		if (endPos > startPos) {
			presentation.addStyleRange(new StyleRange(startPos, endPos - startPos, null, null, SWT.BOLD));
		}
		if (endPos < s.length()) {
			presentation.addStyleRange(new StyleRange(endPos, s.length() - endPos, null, null, SWT.NORMAL));
		}
		return true;
	}

	/**
	 * Returns the number of opening characters minus the number of closing characters in
	 * <code>document</code> between the start and end offset which are not inside a string
	 * or comment. If <code>countCharsInsideParanthesis</code> is set, characters inside
	 * brackets are ignored.
	 */
	private int getCharCount(IDocument document, int start, int end, String openChars, String closeChars,
			boolean countCharsInsideParanthesis) throws BadLocationException {
		// The open and close sets must not both be empty and must differ.
		Assert.isTrue(!((openChars.length() == 0) && (closeChars.length() == 0)) && !openChars.equals(closeChars));

		int nestingLevel = 0;
		int nestingLevel2 = 0;
		int charCount = 0;
		int pos = start;
		while (pos < end) {
			char ch = document.getChar(pos++);

			switch (ch) {
				case '"':
				case '\'':
					pos = getStringEnd(document, pos, end, ch);
					continue;
				// Case order matters. With countCharsInsideParanthesis false, every bracket case
				// falls through to the count below. When true, nestingLevel2 records the bracket
				// kind being tracked (1 square, 2 brace, 3 round, 4 angle), and only that kind
				// changes nestingLevel.
				case '[':
					if (countCharsInsideParanthesis) {
						if ((nestingLevel2 == 1) || (nestingLevel2 == 0)) {
							nestingLevel2 = 1;
							nestingLevel++;
							continue;
						}
					}
				case ']':
					if (countCharsInsideParanthesis) {
						if (nestingLevel2 == 1) {
							nestingLevel--;
							if (nestingLevel == 0) {
								nestingLevel2 = 0;
							}
						}
						continue;
					}
				case '(':
					if (countCharsInsideParanthesis) {
						// A round bracket (or brace, below) met while inside angle brackets
						// switches tracking to that kind.
						if (nestingLevel2 == 4) {
							nestingLevel2 = 3;
							nestingLevel = 1;
						}
						if ((nestingLevel2 == 3) || (nestingLevel2 == 0)) {
							nestingLevel2 = 3;
							nestingLevel++;
							continue;
						}
					}
				case ')':
					if (countCharsInsideParanthesis) {
						if (nestingLevel2 == 3) {
							nestingLevel--;
							if (nestingLevel == 0) {
								nestingLevel2 = 0;
							}
						}
						continue;
					}
				case '{':
					if (countCharsInsideParanthesis) {
						if (nestingLevel2 == 4) {
							nestingLevel2 = 2;
							nestingLevel = 1;
						}
						if ((nestingLevel2 == 2) || (nestingLevel2 == 0)) {
							nestingLevel2 = 2;
							nestingLevel++;
							continue;
						}
					}
				case '}':
					if (countCharsInsideParanthesis) {
						if (nestingLevel2 == 2) {
							nestingLevel--;
							if (nestingLevel == 0) {
								nestingLevel2 = 0;
							}
						}
						continue;
					}
				case '<':
					if (countCharsInsideParanthesis) {
						if ((nestingLevel2 == 4) || (nestingLevel2 == 0)) {
							nestingLevel2 = 4;
							nestingLevel++;
							continue;
						}
					}
				case '>':
					if (countCharsInsideParanthesis) {
						if (nestingLevel2 == 4) {
							nestingLevel--;
							if (nestingLevel == 0) {
								nestingLevel2 = 0;
							}
						}
						continue;
					}
					break;
				case '*':
					if (pos < end) {
						if (document.getChar(pos) == '/') {
							charCount = 0;
							++pos;
						}
					}
					continue;
				case '/':
					if (pos < end) {
						ch = document.getChar(pos);
						if (ch == '*') {
							pos = getCommentEnd(document, pos + 1, end);
							continue;
						} else if (ch == '/') {
							// A "//" skips the rest of its line.
							pos = Math.min(end, document.getLineInformationOfOffset(pos).getOffset() + document.getLineInformationOfOffset(pos).getLength());
							continue;
						}
					}
					continue;
			}

			// Characters inside a tracked bracket pair are not counted.
			if (nestingLevel != 0) {
				continue;
			}
			if (openChars.indexOf(ch) >= 0) {
				++charCount;
			}
			if (closeChars.indexOf(ch) >= 0) {
				--charCount;
			}
		}

		return charCount;
	}

	/**
	 * Returns the end of a string literal
	 */
	private int getStringEnd(IDocument document, int pos, int end, char ch) throws BadLocationException {
		while (pos < end) {
			char curr = document.getChar(pos);
			++pos;
			// A backslash skips the next character. An unterminated string runs to end.
			if (curr == '\\') {
				++pos;
			} else if (curr == ch) {
				return pos;
			}
		}
		return end;
	}

	/**
	 * Returns the end of a comment.
	 */
	private int getCommentEnd(IDocument document, int pos, int end) throws BadLocationException {
		while (pos < end) {
			char curr = document.getChar(pos);
			++pos;
			if ((curr == '*') && (pos < end) && (document.getChar(pos) == '/')) {
				return pos + 1;
			}
		}
		return end;
	}

	/**
	 * Commas inside <...> or [...] are skipped. If the closing character is missing, scanning
	 * stops there.
	 */
	private int[] computeCommaPositions(String methodString) {
		int len = methodString.length();
		int pos = 0;
		List commas = new ArrayList();
		// A leading -1 makes the first parameter start at index 0.
		commas.add(new Integer(-1));

		while ((pos < len) && (pos != -1)) {
			switch (methodString.charAt(pos)) {
				case ',':
					commas.add(new Integer(pos));
					break;
				case '<':
					pos = methodString.indexOf('>', pos);
					break;
				case '[':
					pos = methodString.indexOf(']', pos);
					break;
			}
			if (pos == -1) {
				break;
			} else {
				++pos;
			}
		}

		commas.add(new Integer(len));

		int[] res = new int[commas.size()];
		for (int i = 0; i < res.length; i++) {
			res[i] = ((Integer) commas.get(i)).intValue();
		}
		return res;
	}
}
