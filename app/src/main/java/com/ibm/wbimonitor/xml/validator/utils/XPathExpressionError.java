package com.ibm.wbimonitor.xml.validator.utils;

import com.ibm.wbimonitor.xml.model.xpath.ParseException;
import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.model.xpath.Token;
import com.ibm.wbimonitor.xml.validator.Messages;

/**
 * An XPathExpressionError is built from an XPath2 ParseException
 * or from parsed nodes to add source metrics, providing more data
 * about the unexpected token. XPath expressions are sequences
 * of characters and not line-oriented, so this holds line and 
 * column information as well as character offset positions.
 */
public class XPathExpressionError extends Exception {
	
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";
		
	public final String message;
	/**
	 * Token spanning the reported range. Its image is replaced by the matching slice of the
	 * expression when the range resolves.
	 */
	public final Token metaToken = new Token();
	/**
	 * Both positions are -1 when the range cannot be found in the expression. Otherwise
	 * endPosition is the exclusive end index passed to substring.
	 */
	public final int beginPosition;
	public final int endPosition;
	  
	XPathExpressionError(ParseException pe, String expr) {
		StringBuffer metaImage = new StringBuffer();  // Hold the token image concatenation
		
		// For some illegal XPath expressions the currentToken of the
		// ParseException is null, so check for that.
		Token firstToken = pe.currentToken; // The token following the last good token
		// The error starts at the token after the last good one. A null currentToken leaves
		// nothing to locate, so both positions end as -1.
		if(firstToken!=null) firstToken = pe.currentToken.next;
		
		int beginPositionTempVar = -1;
		int sizeOfMetaTokenTempVar = 0;
		if (firstToken!=null) {
			metaImage.append(firstToken.image);
			// Step through the following tokens, appending their images
			// and keeping the last token.
			Token lastToken = firstToken;
			// All following tokens are included, so the span runs from the bad token to the last
			// token read.
			while(lastToken.next != null) {
				lastToken = lastToken.next;
				metaImage.append(lastToken.image);
			}
			metaToken.beginLine = firstToken.beginLine;
			metaToken.beginColumn = firstToken.beginColumn;
			metaToken.endLine = lastToken.endLine;
			metaToken.endColumn = lastToken.endColumn;
			metaToken.image = metaImage.toString();

			// The begin position is the absolute offset of the first token.
			// The end position is computed relative to it: if the tokens are on
			// different lines the endColumn is used directly, otherwise the
			// column difference gives the size of the token text.
			beginPositionTempVar = offset(expr, firstToken.beginLine, firstToken.beginColumn, -1);
			// The second call counts lines relative to the first token and scans from
			// beginPosition, giving an absolute index. Example: on one line, first token at column
			// 3 and last ending at column 5 gives begin 2 and column 5-3+1=3, so 2+2+1=5 and
			// substring(2,5) covers columns 3 to 5.
			if(beginPositionTempVar!=-1)
				sizeOfMetaTokenTempVar = offset(expr, lastToken.endLine-firstToken.beginLine+1,
										(lastToken.endLine==firstToken.beginLine)	? lastToken.endColumn-firstToken.beginColumn+1 : lastToken.endColumn,
										beginPositionTempVar) + 1 /* include the column */;

		}
		// If either step fails, both positions are -1 and the concatenated token image is kept.
		if (beginPositionTempVar==-1 || sizeOfMetaTokenTempVar==0) {

			// Cleanup
			beginPosition = -1;		// sets final value
			endPosition = -1;		// sets final value
		} else {
			// All is well
			metaToken.image = expr.substring(beginPositionTempVar, sizeOfMetaTokenTempVar);
			beginPosition = beginPositionTempVar; // sets final value
			endPosition = sizeOfMetaTokenTempVar; // sets final value
		}

		message = Messages.getMessage ("XPathError.UnexpectedToken", null);
		
	}

	/**
	 * XPath form of a parse result located at a single node.
	 * @param message
	 * @param expr
	 * @param node
	 */
	public XPathExpressionError(String message, String expr, SimpleNode node) {
		this(message, expr, node, node, true);
	}

	/**
	 * XPath form of a parse result located at a single node.
	 * @param message
	 * @param expr
	 * @param node
	 * @param forceExtremes In case all child nodes don't have line and column info, we can optionally truncate the bounds of the message location.
	 */
	public XPathExpressionError(String message, String expr, SimpleNode node, boolean forceExtremes) {
		this(message, expr, node, node, forceExtremes);
	}
	
	/**
	 * XPath form of a parse result. This constructor builds the meta tokens an overall message appropriately.
	 * @param message
	 * @param expr
	 * @param beginAt
	 * @param endAt
	 */
	public XPathExpressionError(String message, String expr, SimpleNode beginAt, SimpleNode endAt) {
		this(message, expr, beginAt, endAt, true);
	}

	/**
	 * XPath form of a parse result. This constructor builds the meta tokens an overall message appropriately.
	 * @param message
	 * @param expr
	 * @param beginAt
	 * @param endAt
	 * @param forceExtremes In case all child nodes don't have line and column info, we can optionally truncate the bounds of the message location.
	 */
	private XPathExpressionError(String message, String expr, SimpleNode beginAt, SimpleNode endAt, boolean forceExtremes) {
		super(message);

		// Descends through first children towards the leftmost leaf. With forceExtremes false it
		// stops at the first child that has a line.
		SimpleNode childNode = beginAt;
		while ( childNode.jjtGetNumChildren() > 0 ) {
			// Dive into children
			childNode = (SimpleNode) childNode.jjtGetChild(0);
			if (forceExtremes==false && childNode.beginLn!=-1) break; // Possibly short-circuit the message location.
		}
		metaToken.beginLine = childNode.beginLn;
		metaToken.beginColumn = childNode.beginCol;

		// Mirrors the descent above through last children to find the end position.
		SimpleNode lastChildNode = endAt;
		while ( lastChildNode.jjtGetNumChildren() > 0) {
			// Dive into children
			lastChildNode = (SimpleNode) lastChildNode.jjtGetChild( lastChildNode.jjtGetNumChildren()-1 );
			if (forceExtremes==false && lastChildNode.endLn!=-1) break; // Possibly short-circuit the message location.
		}
		metaToken.endLine = lastChildNode.endLn;
		metaToken.endColumn = lastChildNode.endCol;

		// build meta token
		metaToken.image = Messages.getMessage ("XPathError.UnknownToken", null);
		this.message = message;

		// Stays unresolved unless the begin node precedes or equals the end node. A reversed span
		// leaves both positions at -1.
		int beginPos = -1;
		int endPos = 0;
		// Build the absolute position information
		if (childNode.beginLn > lastChildNode.endLn
				||
			 (childNode.beginLn==lastChildNode.endLn && childNode.beginCol > lastChildNode.endCol)    ) {
			// Ok, we can't establish where in the string this was.
		} else {

			// The begin position is the absolute offset of the first node.
			// The end position is computed relative to it: if the nodes are on
			// different lines the endColumn is used directly, otherwise the
			// column difference gives the size of the text.
			beginPos = offset(expr, childNode.beginLn, childNode.beginCol, -1);
			if(beginPos>-1)
				endPos = offset(expr, lastChildNode.endLn-childNode.beginLn+1,
										(lastChildNode.endLn==childNode.beginLn) ?	lastChildNode.endCol-childNode.beginCol+1 : lastChildNode.endCol,
										beginPos) + 1 /* include the column */;
			else
				endPos = -1;

		}
		// An offset of -1 becomes endPos 0, which fails this check.
		if (beginPos>-1 && endPos>0) {
			// All is well
			metaToken.image = expr.substring(beginPos, endPos);
			beginPosition = beginPos; // sets final value
			endPosition = endPos;     // sets final value
		} else {
			// Cleanup
			beginPosition = -1;		// sets final value
			endPosition = -1;		// sets final value
		}

	}

	/**
	 * Helper function, convert a line/column to an input stream
	 * position relative to the location "initialOffsetPos".  This returns
	 * the absolute position if initialOffsetPos is not positive,
	 * and -1 if the position lies outside the document.
	 */
	private int offset(String document, int line, int column, int initialOffsetPos) {

		// A non-positive start counts from the beginning of the string.
		int offsetPos = initialOffsetPos>0 ? initialOffsetPos : 0;
		// A line ends at its "\n", whatever the platform line separator, so "\r\n" ends a line too.
		String lineEnding = "\n";
		for (int currentLine = 1; currentLine < line; currentLine++) {
			offsetPos = document.indexOf(lineEnding, offsetPos);
			if(offsetPos==-1) return -1;
			offsetPos += lineEnding.length();
		}

		// Columns are 1-based.
		offsetPos += (column-1);

		// Bounds check
		if(offsetPos >= document.length())
		{
			return -1;
		}
		
		return offsetPos;
	}

  
}
