/*
 * Scans a properties-style file for the first name=value pair whose name matches, skipping blank
 * lines and lines starting with '#'. Lines come from a byte-by-byte reader on one stream opened by
 * the constructor, and that stream is kept across calls. Each lookup therefore continues where the
 * previous one stopped, and a name that appeared earlier in the file is not found again.
 */
package com.ibm.wbimonitor.toolkit.upgrade;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.StringTokenizer;

public class FileProcessor
{
	public final static String COPYRIGHT = "(C) Copyright Example Corporation 2005, 2006.";
	
	private BufferedInputStream FileInput = null;
	private String responseFilename = null;
			
	public FileProcessor(String filename) throws IOException
	{
		try 
		{
			responseFilename = filename;
			FileInputStream fstream = new FileInputStream(filename);
			FileInput = new BufferedInputStream(fstream); 
		} 
		catch (FileNotFoundException ne) 
		{
			System.out.println("Cannot find file "+filename+".");
			throw new IOException();
		} 
		catch (Exception e) 
		{   
			System.out.println("Exception while opening response file "+filename+".");
			System.out.println("Message: "+e.getMessage());
			throw new IOException();
		}
	}
	
	/**
	 * Returns the matching value trimmed, or null once the stream runs out without a match.
	 */
	public String getValueOfProperty(String propertyName)
	{	
		String inputstring=null;
		
		while( (inputstring = getNextLine()) != null)
		{
			String Line = inputstring.trim();
				
			if(Line.length() == 0) //Empty line, do nothing, advance to next line
			{	
			}
			else if(Line.charAt(0) == '#') //Comments
			{
				//Do nothing, comment lines.
			}
			else
			{					
				StringTokenizer wts = new StringTokenizer(Line,"=");
				
				// Tokens are read in pairs, so 'a=b=c=d' is checked as a/b and then c/d; a
				// trailing name with no value is ignored.
				while(wts.hasMoreTokens())
				{
					
					String name = wts.nextToken();

					if(!wts.hasMoreTokens())
						break;
					else
					{						
						String value = wts.nextToken();
											
						name = name.trim();
						value = value.trim();
						
						if(value.trim().length() == 0)
							return "";
						
						// Both sides are trimmed and compared ignoring case, so ' Port ' matches
						// 'PORT'.
						if(propertyName.trim().equalsIgnoreCase(name))
							return value;						
					}
 				}
			}
		}
		return null;
	}	
		
	/* -------------- Private Methods --------------- */
	private String getNextLine()
	{
		String inputstring=null;
		byte ib[] = new byte[255];
		byte b;
		int raw;
		int count=0;
		
		try
		{
			while( true)
			{
				// '\r' and '\n' each end a line, and the buffer doubles when full; end of stream
				// with no bytes gives null.
				raw = FileInput.read();					
				if(raw == -1)
				{
					if(count == 0) //Empty Stream
						inputstring = null;
					break;
				}
				
				b = (byte)raw;				
				if(count == ib.length)
					ib = Arrays.copyOf(ib, ib.length * 2);
				if(b == '\r' || b == '\n')
					break;
				else
					ib[count++] = b; 
			}
			
			if(raw != -1 || count > 0) //There is data 
			{
				inputstring = new String(ib);
			}			
		}
		catch(IOException ioe)
		{
			System.out.println("IO Exception while reading response file.");
			inputstring = null;
		}
		
		return inputstring;
	}
}
