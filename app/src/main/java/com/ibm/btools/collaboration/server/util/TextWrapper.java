package com.ibm.btools.collaboration.server.util;

import com.ibm.icu.text.ArabicShaping;
import com.ibm.icu.text.UnicodeSet;

import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * 
 * A text wrapper is used to split a given string into multiple lines based on
 * the given conditions.
 *  
 */
public class TextWrapper
{

	static final String COPYRIGHT = "(c) Copyright IBM Corporation 2005.";

	/**
	 * Text without Arabic or Hebrew block characters is returned unchanged. Otherwise Arabic
	 * letters are shaped into their contextual forms. If shaping throws, null is returned.
	 */
	public static String modifyText(String text)
	{
		
		
		UnicodeSet RTLSet = new UnicodeSet();
		
		RTLSet.add(0x0600, 0x06FF) ;    // arabic block
		RTLSet.add(0x0590, 0x05FF) ;   // hebrew block
		
		if (!RTLSet.containsSome(text))
			return text;
		ArabicShaping as = new ArabicShaping(ArabicShaping.LETTERS_SHAPE);
		String s = null;
		try {
		
		s = as.shape(text);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	
		
		return s;
	}
	
	
	private String getUnicodeString(char c)
	{
			StringBuffer buf = new StringBuffer(4);
			byte[] uniBytes = null;
			try {
				char[] a = new char[1];
				a[0] = c;
				uniBytes = new String(a).getBytes("UnicodeBigUnmarked");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
	
			for (int i=0; i < uniBytes.length; i++)
			{
				int b = uniBytes[i] < 0 ? 256 + uniBytes[i] : uniBytes[i];
				String hexString = Integer.toHexString(b);
				if (hexString.length() == 1)
					buf = buf.append("0" + hexString);
				else
					buf = buf.append(hexString);
			}
	
			return buf.toString();
	
	}
	/**
	* This method wraps a given string based on the parameters passed. It
	* splits the text into multiple lines based on the words width transcending
	* the given width . It takes into considerations the tabs and new line
	* characters present in the string.
	* 
	* @param text
	* @param width
	* @param fm
	* @return
	*/
	public static Vector wrapText(String text, int width, FontMetrics fm)
	{
		System.out.println("text=" + text);
		Vector lines = new Vector();
		if (text == null || text.length() == 0)
			return lines;
		// Tabs, spaces and newlines come back as tokens of their own, so spacing is preserved
		// inside lines and a wrapped line may begin with a space.
		StringTokenizer st = new StringTokenizer(text, "\t \n", true);
		String line = "";
		String[] tokens = new String[st.countTokens()];
		for (int i = 0; i < tokens.length; i++)
		{
			tokens[i] = st.nextToken();
		}
		for (int i = 0; i < tokens.length; i++)
		{
			
			String str = tokens[i];
			if (str.equals("\n"))
			{ // Add a new Line
				lines.addElement(line);
				line = "";
			}
			else
			{
				int stringWidth = computeStringWidth(fm, str);
				// This relies on computeStringWidth being a plain per-character sum. Because the
				// token alone is too wide, line+token is too wide as well, so the loop below
				// always breaks at the first character j that overflows.
				if (stringWidth > width)
				{ // single string longer than the specified width
					String appendLine = line;
					int j = 0;
					for (j = 0; j < str.length(); j++)
					{
						appendLine = appendLine + String.valueOf(str.charAt(j));
						stringWidth = computeStringWidth(fm, appendLine);
						if (stringWidth > width)
							break;
					}
					// No character fits after the current line. Flush the line and retry the same
					// token on an empty line. If the line is already empty, one character is wider
					// than width, and every remaining token is dropped.
					if (j == 0)
					{ // Single character Longer than width
						if (line.length() > 0)
						{
							lines.addElement(line);
							line = "";
						}
						else
							break; // Character length longer than width
					}
					else
					{
						// The token is split into the prefix that fits and the rest, which becomes
						// the next token. i-- reprocesses the prefix, which now fits.
						tokens[i] = str.substring(0, j);
						tokens = insertElementAt(tokens, i + 1, str
								.substring(j));
					}
					i--;
					continue;
				}
				
				String newLine = line + str;
				stringWidth = computeStringWidth(fm, newLine);
				if (stringWidth > width)
				{ // start a new line
					lines.addElement(line);
					line = str;
				}
				else
				{
					line = newLine;
				} // append string to line
			}
		}
		// The last line is always added, so non-empty text gives at least one line. A trailing
		// "\n" gives a trailing empty line.
		lines.addElement(line);
		if(text.length() > 100)
		{
			int i=0;
		}
		//modify according to rtl direction
		
		Vector newLines = new Vector();
		for (int i=0;i<lines.size();i++)
		{
			// Shaping runs after wrapping, so line widths were measured on the unshaped text.
			newLines.add(modifyText((String )lines.get(i)));
		}
		
			
		return newLines;
	}

	/**
	* This determines the width of a given string by summing the widths of
	* its individual characters.
	* 
	* @param fm
	* @param str
	* @return
	*/
	public static int computeStringWidth(FontMetrics fm, String str)
	{
		double Factor = 1;
		fm.getWidths();
		
		int result = 0;
		for (int i = 0; i < str.length(); i++)
		{
			char ch = str.charAt(i);
			if (ch <= ' ')
			{ // if it is a non-printable character
				result += (int) (fm.stringWidth("" + ch) * Factor);
			}
			else
				result += fm.stringWidth("" + ch);
		}
		return result;
	}




	
	/**
	 * Returns a new array one element longer, or null if index is outside 0..length. For example,
	 * inserting x at 1 into [a, b] gives [a, x, b].
	 */
	private static String[] insertElementAt(String[] array, int index,
			String element)
	{
		if (array == null || index < 0 || index > array.length)
			return null;
		String result[] = new String[array.length + 1];
		for (int i = 0; i < (index); i++)
		{
			result[i] = array[i];
		}
		result[index] = element;
		for (int i = index + 1; i < result.length; i++)
		{
			result[i] = array[i - 1];
		}
		return result;
	}


	/**
	* @param args
	*/
	public static void main(String[] args)
	{

		FontMetrics fm;
		fm = (new Container()).getFontMetrics(new Font("Times New Roman",
				Font.PLAIN, 12));
		
		String text = "My\n Name is abcdefghi jklmnobq Jane Marie Example Test Doe";
		int width = 12;
		int height = 50;
		wrapText(text, width, height, fm);

		System.exit(-1);
	}

	/**
	* This method wraps a given string based on the parameters passed. It
	* wraps the text and also truncates the text not to exceed the specified
	* height. It computes the number of lines that could actually fit in the
	* given height excluding the last line and add the last line with dots.
	* The total height is calculated using fm.getAscent() + fm.getDescent()
	* 
	* @param text
	* @param width
	* @param height
	* @param fm
	* @return
	*/
	public static Vector wrapText(String text, int width, int height,
			FontMetrics fm)
	{
		Vector result = new Vector();
		Vector lines = wrapText(text, width, fm);
		int totalLineHeight = fm.getAscent() + fm.getDescent();
		if (totalLineHeight == 0)
			return result;
		// For example, a height of 50 with a line height of 15 allows 3 lines. A zero line height
		// or too small a height returns an empty vector.
		int maxNoOfLines = height / totalLineHeight;
		if (maxNoOfLines == 0)
			return result;
		if (lines.size() > maxNoOfLines)
		{

			for (int i = 0; i < maxNoOfLines - 1; i++)
			{
				result.addElement(lines.elementAt(i));
			}

			// Only the last allowed line and the one after it feed the clipped line; later lines
			// are dropped.
			String lastLine = (String) lines.elementAt(maxNoOfLines - 1);
			String afterLastLine = "";

			afterLastLine = (String) lines.elementAt((maxNoOfLines));

			String all = lastLine + afterLastLine;

			// compute the dots ...

			String last = "";
			int clipWidth = 3;
			// Up to three dots are added, stopping at the first dot that makes the string wider
			// than width.
			for (int i = 0; i < clipWidth; i++)
			{
				last = last + ".";

				if (computeStringWidth(fm, last) > width)
					break;

			}

			if (computeStringWidth(fm, last) <= width)
			{
				String lastLines = "";

				int clippedWidth = computeStringWidth(fm, last);
				for (int i = 0; i < all.length(); i++)

				{
					if (computeStringWidth(fm, lastLines + all.charAt(i)) > width - clippedWidth)
						break;
					lastLines = lastLines + all.charAt(i);
				}
				result.addElement(lastLines + last);
				return result;
			}

			// If even the dots overflow, the final line is dots only.
			result.addElement(last);

			return result;
		}
		else
			return lines;
	}

	/**
	* This method calculates the text height based on the given string, width
	* and the default font used to create the passed font metrics
	* 
	* @param text
	* @param width
	* @param fm
	* @return
	*/
	public static int computeTextHeight(String text, int width, FontMetrics fm)
	{
		// Empty or null text gives 0, because no lines are produced.
		Vector lines = wrapText(text, width, fm);
		int totalLineHeight = fm.getAscent() + fm.getDescent();
		return lines.size() * totalLineHeight;
	}
}
