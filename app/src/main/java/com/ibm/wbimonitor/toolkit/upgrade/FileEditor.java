/*
 * Reads a text file byte by byte, one line at a time, and writes it to another file, either
 * unchanged or with three keys rewritten. Each method returns 0 on success and -1 on failure. The
 * constructor opens a single source stream, and both write methods take lines from it through
 * getNextLine, so the file can be read through only once. Whichever write method runs second
 * starts at end of file and writes an empty file.
 */
package com.ibm.wbimonitor.toolkit.upgrade;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Arrays;
import java.util.StringTokenizer;

public class FileEditor
{
	public final static String COPYRIGHT = "(C) Copyright Example Corporation 2005, 2006.";
	
	private BufferedInputStream FileInput = null;
	private String responseFilename = null;
	private int    fileType = RESPONSE_FILE;
	
	private static final int RESPONSE_FILE = 0;
	private static final int BAT_FILE =1;
	
	/**
	 * Open failures print a message and are rethrown as a new IOException with no message or
	 * cause.
	 */
	public FileEditor(String filename) throws IOException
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
	 * Keys are matched on the text before the first '=', trimmed and ignoring case, but the key is
	 * written with its own spacing. For example, for wasHome C:\WAS, the line '  WAS_HOME = old'
	 * becomes 'WAS_HOME ="C:\WAS"'.
	 */
	public int createResponseFile(String filename,String wasHome,String configPath) 
	{
		int rc = 0;
		try 
		{
			OutputStreamWriter fos = new OutputStreamWriter(new FileOutputStream(filename));
			String inputstring;						
			try
			{
			while( (inputstring = getNextLine()) != null)
			{
				String Line = inputstring.trim();
				
				if(Line.length() == 0) //Empty line
				{	
					fos.write("\n");
				}
				else if(Line.charAt(0) == '#') //Comments
				{
					fos.write(Line+"\n");
				}
				else
				{					
					StringTokenizer wts = new StringTokenizer(Line,"=");
					// A line made only of '=' has no token, so nextToken throws; the outer catch
					// then returns -1 after finally closes the partly written file.
					String key = wts.nextToken();
					
					if(key.trim().equalsIgnoreCase("PRODUCT_ID"))
					{
						fos.write(key+"=\"WebSphere Process Server\"\n");
					}
					else if(key.trim().equalsIgnoreCase("WAS_HOME"))
					{	
						fos.write(key+"=\""+wasHome+"\"\n");
					}
					else if(key.trim().equalsIgnoreCase("PROFILE_PATH"))  
					{
						fos.write( key+"=\""+configPath+"\"\n");
					}
					else 
					{
						fos.write( Line+"\n");
					}
 				}
			}
			}
			finally
			{
				fos.close();
			}
		}
		catch(Exception ex)
		{
			System.out.println("ERROR: Failed to create response file. "+ex.getMessage());
			rc = -1;
		}
		return rc;
	}	

	public int copyTo(String filename) 
	{
		int rc = 0;
		try 
		{
			OutputStreamWriter fos = new OutputStreamWriter(new FileOutputStream(filename));			
			String inputstring;						
			try
			{
			/* Copy every line from the source file to destination */
				while( (inputstring = getNextLine()) != null)
				{
					fos.write(inputstring+"\n");
				}
			}
			finally
			{
				fos.close();
			}
		}
		catch(Exception ex)
		{
			System.out.println("ERROR: Failed to create response file. "+ex.getMessage());
			rc = -1;
		}
		return rc;
	}	
	/* -------------- Private Methods --------------- */
	private String getNextLine()
	{
		String inputstring=null;
		// The 255-byte buffer doubles (255, 510, 1020...) whenever it is full before the next byte
		// is stored, so lines have no length cap.
		byte ib[] = new byte[255];
		byte b;
		int raw;
		int count=0;
		
		try
		{
			while( true)
			{

				raw = FileInput.read();					

				// End of stream with nothing gathered gives null, which ends the callers' loops; a
				// last line with no terminator is still returned.
				if(raw == -1)
				{
					if(count == 0) //Empty Stream
						inputstring = null;
					break;
				}
				
				b = (byte)raw;
				
				if(count == ib.length)
					ib = Arrays.copyOf(ib, ib.length * 2);
				
				// '\r' and '\n' each end a line on their own, so a '\r\n' pair yields the line and
				// then an empty string.
				if(b == '\r' || b == '\n')
					break;
				else
					ib[count++] = b; 
			}
			
			if(raw != -1 || count > 0) //There is data 
			{
				inputstring = new String(ib, 0, count);
			}
			
		}
		catch(IOException ioe)
		{
			System.out.println("IO Exception while reading response file.");
			// A read error is handled like end of file, so the caller stops and keeps what it has
			// already written.
			inputstring = null;
		}
		
		return inputstring;
	}
}
