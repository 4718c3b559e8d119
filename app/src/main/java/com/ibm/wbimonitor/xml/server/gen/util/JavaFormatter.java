package com.ibm.wbimonitor.xml.server.gen.util;

import org.eclipse.jdt.core.ToolFactory;
import org.eclipse.jdt.core.formatter.CodeFormatter;
import org.eclipse.jdt.internal.formatter.DefaultCodeFormatterOptions;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.text.edits.TextEdit;

/**
 * Utility method for correctly formatting Java source.
 * Uses the Eclipse Java formatter to format source
 * according to Java coding conventions.
 */
public class JavaFormatter {
	public static final String COPYRIGHT = 
        "(C) Copyright Sample Vendor 2006,2007.";
	
	/**
	 * Used to format Java source snippets according to Java
	 * coding conventions.
	 * @param sourceString source to format
	 */
	public static String formatJava(String sourceString, int initialIndentationLevel, String lineDelim) 
	{
		// A null source is returned as null, without the trailing line delimiter.
		if (sourceString == null) return sourceString;
		
		String original = sourceString;
		DefaultCodeFormatterOptions dcfo = DefaultCodeFormatterOptions.getJavaConventionsSettings();
		// use the given line separator
		dcfo.line_separator = lineDelim; 
		// set the page width to 200
		dcfo.page_width = 200;

		CodeFormatter cformatter = ToolFactory.createCodeFormatter(dcfo.getMap());
		IDocument l_doc = new Document(sourceString);
		
		try {
			// format starting from the top of the string with no offset
			TextEdit te = cformatter.format(
					CodeFormatter.K_COMPILATION_UNIT, 
					sourceString,
					0,
					sourceString.length(),
					initialIndentationLevel,
					lineDelim);

			 // Run the edits if format was successful
			if(te != null){
				te.apply(l_doc);
			}
		} catch (Exception e) {			
			// On a formatter exception the document keeps the unformatted source.
			e.printStackTrace();
		}

		String formattedDoc = l_doc.get();
		
		// When the formatted text is null, empty, or starts with "null" or "{MultiTextEdit", the
		// unformatted source is returned; otherwise the formatted text replaces it.
		if (!isFormattingSuccessful(formattedDoc))
		{
			original = formattedDoc;
		}

		// A line delimiter is always appended, e.g. "class A {}" with "\n" ends as the chosen text
		// followed by "\n".
		return original + lineDelim;
	}

	/**
	 * Returns true for a null or empty result or one starting with "null" or "{MultiTextEdit", and
	 * false for anything else.
	 */
	protected static boolean isFormattingSuccessful(String formattedDoc) {

		if (formattedDoc == null) 
			return true;
		
		if (formattedDoc.length() == 0) 
			return true;

		if (formattedDoc.startsWith("null")) 
			return true;

		if (formattedDoc.startsWith("{MultiTextEdit")) 
			return true;

		return false;
	}
}
