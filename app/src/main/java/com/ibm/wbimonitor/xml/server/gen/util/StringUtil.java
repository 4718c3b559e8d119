package com.ibm.wbimonitor.xml.server.gen.util;

import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.StringLiteral;

/**
 * String helpers for generating Java source code.
 *
 */
public class StringUtil
{
    /**
     * Copyright notice for this source file.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$

    /**
     * Thread local population of a {@link StringLiteral} which is used from the
     * getEscapedJavaStringLiteral method.  Rather than create the AST structure
     * and StringLiteral object every time, we can add a single new StringLiteral
     * instance for the thread.
     */
    private static final ThreadLocal<StringLiteral> AST_STRING_LITERAL_FOR_CONVERSION =
        new ThreadLocal<StringLiteral>()
        {
            // Each thread reuses one literal, because setLiteralValue and getEscapedValue mutate
            // and read the same object. A shared instance would let threads overwrite each other's
            // value between those two calls.
            @Override
            protected StringLiteral initialValue()
            {
                return AST.newAST(AST.JLS3).newStringLiteral();
            }
        };

    /**
     * Utility helper to call a valid and complete Java literal string
     * for a given real string.
     * <p>
     * The string given as a parameter must be the <em>real</em> string.  The string
     * returned includes the quotes and properly escapes all Unicode and escape
     * characters.  This is intended to be a utility used by methods which create
     * Java source code.
     * <p>
     * This method is <code>null</code> safe.  If given <code>null</code>,
     * <code>null</code> will be returned.
     * @param realString the string for which a Java string literal should be
     *  created.
     */
    public static String getEscapedJavaStringLiteral(String realString)
    {

        if (realString == null)
        {
            return null;
        }
        // Set and read happen on this thread's own instance. The real string a"b comes back as the
        // literal "a\"b", quotes included.
        StringLiteral stringLiteral = AST_STRING_LITERAL_FOR_CONVERSION.get();
        stringLiteral.setLiteralValue(realString);
        return stringLiteral.getEscapedValue();
    }

    /**
     * Utility to escape a string which will be used in a String literal in
     * generated code.
     * <p>
     * This is different than 
     * {@link #getEscapedJavaStringLiteral(String)} in that 
     * {@link #getEscapedJavaStringLiteral(String)} produces actual Java code,
     * always produces a complete string literal (including quotes), while 
     * this one never does that.
     * @param unescapedString a string which needs to be escaped.  This 
     *  should be a <em>real</em> java string and is not used as a place to
     *  insert Java escape characters.  This is more intended for real text. 
     * @return the escaped string or <code>null</code> if given <code>null</code>.
     */
    public static String escapeForGeneratedLiteral(String unescapedString)
    {
        if (unescapedString == null)
        {
            return null;
        }
        String stringWithQuotes = getEscapedJavaStringLiteral(unescapedString);
        // Strips the surrounding quotes that getEscapedJavaStringLiteral always adds. a"b becomes
        // a\"b, and an empty string comes back empty.
        String result = stringWithQuotes.substring(1, stringWithQuotes.length() - 1);
        return result;
    }

    /**
     * Utility to get the Java string literal value for the display name
     * of a given named element.
     *
     * @param namedElement the element for which the display name should be used. 
     * @return the escaped display name if there is a display name, otherwise
     *  the ID of the named element.
     */
    public static String getDisplayNameForJavaStringLiteral(NamedElementType namedElement)
    {
        // Falls back to the ID when there is no display name. If both are null, the result is
        // null.
        String result = namedElement.getDisplayName();
        if (result == null)
        {
            result = namedElement.getId();
        }
        return escapeForGeneratedLiteral(result);
    }

}
