package com.ibm.wbimonitor.xml.validator.utils;

import com.ibm.wbimonitor.xml.model.xpath.ParseException;
import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.model.xpath.Token;
import com.ibm.wbimonitor.xml.validator.Messages;

/**
 * This extension of an Exception is used internally to simplify the
 * logic detecting why an XPath expression did not parse.
 */
public class XPathExpressionError extends java.lang.Exception {
    public static final String COPYRIGHT =
        "(C) Copyright Example Software Ltd. 2006."; //$NON-NLS-1$
    
    /**
     * Describes the error span; it is filled in by each constructor.
     */
    public final Token metaToken = new Token();
    
    /**
     * Error message, prepopulated
     */
    public final String message;
    
    /**
     * Begin offset of the error in the xpath
     */
    public final int beginPosition;
    
    /**
     * End offset of the error in the xpath
     */
    public final int endPosition;
    
    /**
     * Constructor to find a location of an Unexpected Token Exception
     * @param pe The ParseException thrown for this error
     * @param expression The XPath expression with the error
     */
    XPathExpressionError(ParseException pe, String expression){
        // Walk from the token after currentToken through the following tokens, using their begin and end lines/columns.
        final StringBuffer metaImage = new StringBuffer();
        
        final Token currentToken = pe.currentToken;
        
        Token beginToken = null;
        Token endToken = null;
        int beginPosition = -1;
        int endPosition = 0;
        if (currentToken != null) {
            beginToken =  currentToken.next;
            if (beginToken != null) {
                metaImage.append(beginToken.image);
                endToken = beginToken;
                // Every token up to the end of the chain is included, so the span runs from the
                // offending token to the last token parsed.
                while (endToken.next != null) {
                    endToken = endToken.next;
                    metaImage.append(endToken.image);
                }
                
                metaToken.beginLine = beginToken.beginLine;
                metaToken.beginColumn = beginToken.beginColumn;
                metaToken.endLine = endToken.endLine;
                metaToken.endColumn = endToken.endColumn;
                metaToken.image = metaImage.toString();
                
                // Calculate the expected offset of the error.
                beginPosition = offset(expression, beginToken.beginLine, beginToken.beginColumn, -1);
                // When the start offset cannot be found, the end is left at 0, and the check below
                // then marks the whole span as unknown.
                if (beginPosition != -1) {
                    // The end is found relative to the start: the line count is relative to the
                    // start line, and on a single line so is the column. For example, with a token
                    // from column 3 to 5 on line 1, the start is 2, the end is 2 + (5 - 3 + 1) - 1
                    // + 1 = 5, and substring(2, 5) covers columns 3 to 5.
                    endPosition = offset(expression, endToken.endLine - beginToken.beginLine + 1, 
                            endToken.endLine == beginToken.beginLine ? endToken.endColumn - beginToken.beginColumn + 1: endToken.endColumn, beginPosition) + 1;
                }
            }
        }
        
        // An unresolved span is reported as -1 for both positions, and metaToken.image then keeps
        // the concatenated token images.
        if (beginPosition == -1 || endPosition == 0) {
            this.beginPosition = -1;
            this.endPosition = -1;
        } else {
            // Set the token position calculations.
            metaToken.image = expression.substring(beginPosition, endPosition);
            this.beginPosition = beginPosition;
            this.endPosition = endPosition;
        }
        
        message = Messages.getMessage("XPathError.UnexpectedToken", null); //$NON-NLS-1$
    }
    
    /**
     * Constructor to find a location of an imprecise XPath/SCA validation error.
     * @param message The validation message for this error
     * @param expression The XPath expression with the error
     * @param startNode The intermediate parse node with the lowest begin line/col
     */
    public XPathExpressionError(String message, String expression, SimpleNode startNode){
        this(message, expression, startNode, startNode, true);
    }
    
    /**
     * Constructor to find a location of an imprecise XPath/SCA validation error.
     * @param message The validation message for this error
     * @param expression The XPath expression with the error
     * @param startNode The intermediate parse node with the lowest begin line/col
     * @param jumpOverConstants if true, we walk down to the leftmost and rightmost
     * leaf nodes. If false we stop at the first child node that has a known
     * begin or end Ln
     */
    public XPathExpressionError(String message, String expression, 
            SimpleNode startNode, boolean jumpOverConstants){
        this(message, expression, startNode, startNode, jumpOverConstants);
    }
    
    /**
     * Constructor to find a location of an imprecise XPath/SCA validation error.
     * @param message The validation message for this error
     * @param expression The XPath expression with the error
     * @param startNode The intermediate parse node with the lowest begin line/col
     * @param endNode The intermediate parse node with the highest end line/col
     */
    public XPathExpressionError(String message, String expression, SimpleNode startNode, SimpleNode endNode){
        this(message, expression, startNode, endNode, true);
    }
    
    /*
     * Method to calculate the XPath offset based on line and column
     * 
     * @param doc - The document or string of the XPath expression
     * @param line - The desired line in the doc string
     * @param col - The desired char column in the line in the doc string
     * @param start - Offset index to start looking from or 0 to start at the beginning.
     * @return index offset into doc for the given line and column, or -1 if outside doc
     */
    private int offset(String doc, int line, int col, int start){
        // Any start of 0 or less, such as the -1 passed for the first lookup, searches from the
        // beginning.
        int res = start > 0? start: 0;
        String ls = "\n";
        // Line and column are 1-based. Each line before the target is skipped by finding the next
        // separator and stepping one character past its start. For example, in "a\nbc", line 2
        // column 2 gives 1 + 1 + 1 = 3, which is 'c'.
        for (int linecounter=1; linecounter<line; linecounter++){
            if (-1 == (res = doc.indexOf(ls, res))){
                return -1;
            }
            res++;
        }
        
        // added -1, because line and col are 1 indexed.
        res += col-1;
        // A result at or beyond the end of the string is reported as -1, so an offset equal to the
        // length is never returned.
        if (res >= doc.length()){
            return -1;
        }
        
        return res;
    }
    
    /**
     * Constructor to find a location of an imprecise XPath/SCA validation error.
     * @param message The validation message for this error
     * @param expression The XPath expression with the error
     * @param startNode The intermediate parse node with the lowest begin line/col
     * @param lastNode The intermediate parse node with the highest end line/col
     * @param jumpOverConstants if true, we walk down to the leftmost and rightmost
     * leaf nodes. If false we stop at the first child node that has a known
     * begin or end Ln
     */
    private XPathExpressionError(String message, String expression, 
            SimpleNode startNode, SimpleNode lastNode, boolean jumpOverConstants){
        super(message);
        
        SimpleNode firstNode = startNode;
        // Descends to the leftmost leaf. Without jumpOverConstants it stops at the first child
        // whose beginLn is not -1, since -1 marks an unknown position.
        while (firstNode.jjtGetNumChildren() > 0){
            //simplifying things ... use the first child node.
            firstNode = (SimpleNode)firstNode.jjtGetChild(0);
            if (!jumpOverConstants 
                && firstNode.beginLn != -1){
                break;
            }
        }
        
        metaToken.beginLine = firstNode.beginLn;
        metaToken.beginColumn = firstNode.beginCol;
        
        SimpleNode endNode = lastNode;
        // Mirrors the walk above through the last child, stopping early on a known endLn when
        // jumpOverConstants is false.
        while (endNode.jjtGetNumChildren() > 0){
            // simplifying thing ... use the last child node.
            endNode = (SimpleNode)endNode.jjtGetChild(endNode.jjtGetNumChildren()-1);
            if (!jumpOverConstants 
                && endNode.endLn != -1){
                break;
            }
        }
        metaToken.endLine = endNode.endLn;
        metaToken.endColumn = endNode.endCol;
        // This placeholder image is kept only when the span cannot be resolved; otherwise it is
        // replaced by the matching text of the expression.
        metaToken.image = Messages.getMessage("XPathError.UnknownToken", null); //$NON-NLS-1$
        
        this.message = message;
        
        // Calculate the expected offset of the error.
        int beginPosition = -1;
        int endPosition = 0;
        // Offsets are only computed when the first node does not begin after the end node.
        // Otherwise both positions stay unknown.
        if (!(firstNode.beginLn > endNode.endLn || (firstNode.beginLn == endNode.endLn && firstNode.beginCol > endNode.endCol))){
            beginPosition = offset(expression, firstNode.beginLn, firstNode.beginCol, -1);
            if (beginPosition > -1){
                endPosition = offset(expression, endNode.endLn - firstNode.beginLn + 1, 
                        endNode.endLn == firstNode.beginLn ? endNode.endCol - firstNode.beginCol + 1: endNode.endCol, beginPosition) + 1;
            }
        }
        
        if (beginPosition <= -1 || endPosition <= 0){
            this.beginPosition = -1;
            this.endPosition = -1;
        } else {
            // Set the token position calculations.
            metaToken.image = expression.substring(beginPosition, endPosition);
            this.beginPosition = beginPosition;
            this.endPosition = endPosition;
        }
    }
}
