package com.ibm.btools.collaboration.server.util;

import java.util.Vector;

/**
 * Splits strings into tokens based on given delimiters.
 *
 */
public abstract  class Tokenizer  {

	static final String COPYRIGHT = "(c) Copyright IBM Corporation 2005.";
	private static final long serialVersionUID = 0;
	
   /**
     * splits string into tokens based on space delimiter
     * @param string
     * @return 
     */
    public static String[] Tokenize(String string)
	{
	    // A space is not alphabetic, so checkText has no effect here.
	    return Tokenize(string," ");
	}
    /**
     * splits string into tokens based on the specified delimiter.
     * Treats the delimiter as a text word that only matches if it is not a part
     * of any other word
     * @param string
     * @param Delimiter
     * @return
     */
    public static String[] Tokenize(String string, String Delimiter)
    {
        // Defaults: delimiters dropped, tokens and remainder trimmed, and alphabetic delimiters
        // must be followed by a space or end the string.
        String[] Delimiters = new String[1];
        Delimiters[0] = Delimiter;
	    return Tokenize(string,Delimiters, false, false, true);
    }

    /**
     * splits string into tokens based on the specified delimiters. Treats
     * alphabetic delimiters as text words.
     * 
     * @param string
     * @param Delimiters
     * @return
     */
    public static String[] Tokenize(String string, String[] Delimiters)
	{
	    return Tokenize(string, Delimiters, false);
	}

    public static String[] Tokenize(String string, String[] Delimiters,
					boolean keepDelimiters)
	{
	    // This overload keeps spaces untrimmed, unlike the single-delimiter form.
	    return Tokenize(string, Delimiters, keepDelimiters, true, true);
	}

    /**
     * Unlike StringUtil.split, empty tokens are always dropped and there is no limit. For example,
     * "a,,b," on "," gives [a, b]. A null string returns null; null or empty delimiters return the
     * input as one element.
     */
    public static String[] Tokenize(String string, String[] Delimiters,
		boolean keepDelimiters, boolean keepSpaces, boolean checkText)
    {
		int index=0;
		Vector vString = new Vector();
		if(string==null)
			{
				return null;
			}
		if(Delimiters==null || Delimiters.length <= 0)
			{
			String[] stringArray = new String[1];
			stringArray[0] = string;	
			return stringArray;
			}
		if(!keepSpaces)	string = string.trim();
		while(index >= 0)
			{
				int i = GetLeastIndex(string, Delimiters,checkText);
				if(i < 0) 
					index = -1;
				else
				index = string.indexOf(Delimiters[i], 0);
				if(index < 0)
					{
					if(string.length() > 0) vString.addElement(string);
					index=-1;
					continue;
					}
					// index came from the same first-occurrence search as GetLeastIndex, so it
					// marks the chosen delimiter.
					int Delimiter_length = Delimiters[i].length();
		    	    String token =  string.substring(0,index);
		    	    if(!keepSpaces)
		    	    	token = token.trim();
		    	    if(token.length() >0)
		    	    	vString.addElement(token);
					if(keepDelimiters) { 
						vString.addElement(Delimiters[i]);
						}
			    	string=string.substring(index+Delimiter_length,string.length());
				if(!keepSpaces) string = string.trim();
			}			        
		String[] stringArray = new String[vString.size()];
		vString.copyInto(stringArray);	
		return stringArray;
	}
	
	/**
	 * 
	 * This determines the delimiter having smallest index in the string from
	 * the given string delimiters
	 */
	private static int GetLeastIndex(String string, String[] Delimiters)
	{
	    return GetLeastIndex(string, Delimiters, true);
	}

    /**
     * Same rules as StringUtil.getLeastIndex: the earliest match wins, the longer delimiter wins a
     * tie, null or empty entries are skipped, and -1 means no match.
     */
    private static int GetLeastIndex(String string, String[] Delimiters,
				     boolean checkText)
    {
		int save_index = 0;
		int index = 0;
		int save_i = -1;
		int found = 0;
		int save_length = 0;

		for (int i = 0; i < Delimiters.length; i++)
		{
		    if (Delimiters[i] == null || Delimiters[i].length() == 0)
		    	continue;
		    index = string.indexOf(Delimiters[i], 0);
		    if (index < 0)
		    	continue;
		    else if(checkText && IsTextDelimiter(Delimiters[i]))
			    {
		    	//a text delimiter only matches when it is followed by a
		    	//space or ends the string
		    		if(index + Delimiters[i].length() < string.length() && string.charAt(index + Delimiters[i].length()) != ' ')
			        	continue;        	
			    }
		    if (found==0 ||  index < save_index  || (Delimiters[i].length() > save_length && index==save_index))
			{
				save_index = index;
				save_length = Delimiters[i].length();
				save_i = i;
			}
		    found++;

		}

		return save_i;
	}

 public static boolean IsTextDelimiter(String Delimiter) {
		return IsAlpha(Delimiter);
 }
    /**
     * Returns the last non-blank index at or before index, or -1.
     */
    public static int SkipSpacesRToL(int index, String[] tokens_array) {
		int i = index;
		while(i >= 0 && IsSpace(tokens_array[i]))
		{
			i--;
		}
		return i;
    }
    public static int SkipSpacesLToR(int index, String[] tokens_array) {
    	return SkipSpaces(index, tokens_array);
    }
    /**
     * Returns the first non-blank index at or after index, or tokens_array.length.
     */
    public static int SkipSpaces(int index, String[] tokens_array) {
	   int i = index;
	   while(i < tokens_array.length && IsSpace(tokens_array[i]))
	   {
	   		i++;
	   }
	   return i;
    }
    public static boolean IsSpace(String CurrentToken) {
		CurrentToken = CurrentToken.trim();
		if(CurrentToken.length() == 0) 
		{
			return true;
		}
		return false;
	}

    public static int getPosition(int index, String[] tokens_array) {
		return getPosition(0,index,tokens_array);
	}
	/**
	 * Inclusive sum of token lengths from start_index through end_index.
	 */
	public static int getPosition(int start_index, int end_index,String[] tokens_array) {
	   int length = 0;
	   for (int i = start_index; i < tokens_array.length && i <= end_index; i++)
	   {
			length+=tokens_array[i].length();
	   }
	   return length;
	}

	/*
	 * Sums the lengths of the tokens preceding the first occurrence of Token
	 */
	public static int getTokenPosition(String Token, String[] tokens_array) {
		return getTokenPosition(0,Token,tokens_array);
	}
	/**
	 * An absent Token yields the total length from start_index onward.
	 */
	public static int getTokenPosition(int start_index, String Token,String[] tokens_array) {
		int length = 0;
		for (int i = start_index; i < tokens_array.length && !Token.equals(tokens_array[i]); i++)
		{
			length+=tokens_array[i].length();
		}
		return length;
	}

	/**
	 * Letters without case are not alphabetic, and empty input returns false.
	 */
	public static boolean IsAlpha(String string) {
		if(string.length()==0) return false;
		for(int i=0;i<string.length();i++)
			{
			if(!IsUpper(string.charAt(i)) && !IsLower(string.charAt(i)))
			return false;
			}
		return true;
	}
	public static boolean IsUpper(char c){
		return Character.isUpperCase(c);
	}

	public static boolean IsLower(char c){
		return Character.isLowerCase(c);
	}
 	/**
 	 * ASCII digits only; an empty string returns false.
 	 */
 	public static boolean IsNumber(String string) {
 		String numbers = "0123456789";
	   if(string.length()==0) return false;
	   for(int i=0;i<string.length();i++)
	   {
		   if(numbers.indexOf(string.charAt(i))== -1 ) return false; 
	   }
	   return true;
   }
}
