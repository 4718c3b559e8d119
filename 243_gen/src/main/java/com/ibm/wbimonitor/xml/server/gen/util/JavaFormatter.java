package com.ibm.wbimonitor.xml.server.gen.util;

import org.eclipse.jdt.core.ToolFactory;
import org.eclipse.jdt.core.formatter.CodeFormatter;
import org.eclipse.jdt.internal.formatter.DefaultCodeFormatterOptions;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.text.edits.TextEdit;

/**
 * A helper class for formatting Java programs with appropriate indentation and line breaks.
 */
public class JavaFormatter {
		
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";
	
	/**
	 * Format and indent the specified Java source, followed by a line delimiter.  Returns the raw
	 * source as passed in if unable to format it.
	 * @param sourceString the source to format
	 * @param initialIndentationLevel the initial indentation level
	 * @param lineDelim the line delimiter (e.g. "\n")
	 * @return the formatted source
	 */
	public static String  formatJava(String sourceString, int initialIndentationLevel, String lineDelim) {
		if (sourceString==null) return sourceString;
		// Default to the original source and replace it only when the formatter
		// returns a usable result.
		String original = sourceString;
		
		// Java conventions with a 200-column page width, so long generated lines are wrapped less
		// often.
		DefaultCodeFormatterOptions dcfo = DefaultCodeFormatterOptions.getJavaConventionsSettings();
		dcfo.line_separator = lineDelim;
		dcfo.page_width=200;
		CodeFormatter cformatter = ToolFactory.createCodeFormatter(dcfo.getMap());
		IDocument document = new Document(sourceString);
		// A formatter failure is printed and leaves the document holding the unformatted source. A
		// null edit from format also lands here when apply is called on it.
		try {
			TextEdit te = cformatter.format(CodeFormatter.K_COMPILATION_UNIT, sourceString, 0, sourceString.length(), initialIndentationLevel, lineDelim);
			te.apply(document);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String formattedDoc = document.get();
		// isFormattingSuccessful returns true for an unusable result. The formatted text therefore
		// replaces the original only when it returns false. The delimiter is appended in both
		// cases.
		if (!isFormattingSuccessful(formattedDoc)) {
			original = formattedDoc;
		}
		return original+lineDelim;
	}
	
	/**
	 * Determine whether the formatter result is unusable.
	 * @param formattedDoc the formatted string
	 * @return <code>true</code> if the formatting failed, <code>false</code> if the string is formatted
	 */
	protected static boolean isFormattingSuccessful(String formattedDoc) {
		// Null, empty, or text beginning with "null" or "{MultiTextEdit" counts as a failed
		// result.
		if (formattedDoc == null)
			return true;
		else if (formattedDoc.length() == 0)
			return true;
		else if (formattedDoc.startsWith("null")) //$NON-NLS-1$
			return true;
		else if (formattedDoc.startsWith("{MultiTextEdit")) //$NON-NLS-1$
			return true;
		else
			return false;
	}
}
