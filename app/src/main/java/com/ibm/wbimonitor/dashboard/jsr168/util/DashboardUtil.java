package com.ibm.wbimonitor.dashboard.jsr168.util;

import com.ibm.icu.lang.UCharacter;
import com.ibm.icu.util.StringTokenizer;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Utility class with'common functions
 * DashboardUtil
 **/
public class DashboardUtil 
{
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Utility function for splitting a string according to the specified character set.
     * 
     * @param str string to be split
     * @param charset delimiter used for splitting
     * @return a string array containing all the tokens which were delimited using the charset passed in
     */
    public static String[] splitString(String str, String charset)
    {
        StringTokenizer token = new StringTokenizer(str, charset);        
        ArrayList list = new ArrayList();
        
        
        while (token.hasMoreTokens()) 
        {
            list.add(token.nextToken());
        }
        
        return (String[]) list.toArray(new String[list.size()]);
    }

    /**
     * Utility function which determines whether the locale passed in 
     * corresponds to a Right to Left language
     * 
     * @param locale a locale to check
     * @return true if locale is RTL, otherwise false
     */
    public static boolean isRtl(Locale locale)
    {
        String language = locale.getLanguage();
        
        if (language.equalsIgnoreCase("ar") || language.equalsIgnoreCase("iw") || language.equalsIgnoreCase("he"))
            return true;
        
        return false;
    }

    /**
     * Utility function which determines which of the two strings passed in 
     * seem to be RTL and joins them with a dot, inserting an LRM or RLM mark
     * to keep RTL/LTR formatting
     * 
     * @param first String
     * @param second String
     * @return the joined string
     */
    
    public static String adjustStringOrientation(String first, String second) {
        // If first ends in RTL and second starts in RTL, an LRM (U+200E) is inserted after the
        // dot. If first starts in RTL or second ends in RTL, an RLM (U+200F) is used instead.
        // Otherwise the result is plain, for example ("abc", "def") gives "abc.def".
        if ((isRTLString(first, 1)) && (isRTLString(second, 0)))
        {
            first = first+"."+"\u200E"+second; //$NON-NLS-2$
        }
        else if ((isRTLString(first, 0)) || (isRTLString(second, 1)))
        {
            first = first+"."+"\u200F"+second; //$NON-NLS-2$
        }
        else
        {
            first = first+"."+second; //$NON-NLS-1$
        }
    
        return first;
         
    }
    /**
     * Utility function which determines if the string passed in seems to be RTL based on Unicode parsing.
     * 
     * @param filename a string to analyze
     * @param charPos Selects the first(0) or last(1) character of the words for analysis
     * @return true if a checked character has RTL direction, otherwise false
     */
	private static boolean isRTLString(String filename, int charPos) 
	{	
		StringTokenizer strtok = new StringTokenizer(filename, " "); //$NON-NLS-1$
		int direction;
		while(strtok.hasMoreTokens())
		{
			String word = strtok.nextToken();
			// Tokens are never empty, so length()-1 is at least 0 and charAt cannot go out of
			// range.
			int index = (charPos==1)?word.length()-1:0;
			direction = UCharacter.getDirection(word.charAt(index));
			// ICU direction codes: 13 is right-to-left Arabic, 1 is right-to-left
			if (direction == 13 || direction == 1)
				return true;
		}
		return false;
	}
}
