package com.ibm.wbimonitor.dataservices.deployment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

/**
 *  Tool for obtaining hidden user input.
 *
 *@see java.lang.Object
 */
public class GetPassword {
   /** Copyright Notice*/
   private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";
   /** Flag to indicate if load of masking library was successful.*/
   private static boolean library_load_succeeded = false;
   
	/** 
	 * Load the native library.
	*/	
	static {
      // Runs once when the class initializes. A load failure only prints the message; it, like a
      // system with no library, leaves library_load_succeeded false so getHiddenInput falls back to
      // an unmasked readLine.
      try {
         //Choose the library on the basis of the OS name
      	String os_name = System.getProperties().getProperty("os.name");
      	String os_arch = System.getProperties().getProperty("os.arch");
      	
      	if (os_name.toUpperCase().startsWith("WINDOWS")) {
         	//Windows loading operation 
            System.loadLibrary("Win32GetPassword");
            library_load_succeeded = true;
      	} else if (os_name.equalsIgnoreCase("AIX")) {
         	//AIX loading operation 
            System.loadLibrary("AIX32GetPassword");
            library_load_succeeded = true;
      	} else if (os_name.equalsIgnoreCase("Solaris")) {
         	//Solaris loading operation 
            System.loadLibrary("Solaris32GetPassword");
            library_load_succeeded = true;
      	}
      } catch (UnsatisfiedLinkError ule) {
         System.out.println(ule.getMessage());
      } 
	}
	  
   /**
    * Read masked user input through the native library.
    *@return String of hidden user input
    */
   private native String hidden_input();
   
   
   /**
    * Read masked user input, falling back to unmasked input if the library could not be loaded.
    *@return String of hidden user input
    */   
   public String getHiddenInput() {
      String return_value = null;
      if (library_load_succeeded) {
      	return_value = this.hidden_input();
      } else {
         //We were unable to load the library for this installation.
         //So use the alternative approach:  BufferedReader
         System.out.println("\nWarning:  The program was unable to load the password masking library.");
         System.out.println("\n          Passwords will be shown in cleartext as the user types.");
         System.out.print("\nPassword (Unmasked):  ");
         
         //Open Input Streams
         BufferedReader buffered_reader = new BufferedReader(
         	new InputStreamReader(System.in));
         
         //Read input from user
         try {
         	// Returns null at end of stream. An IOException is swallowed and also leaves null.
         	return_value = buffered_reader.readLine();
         } catch (IOException ioe) {           
         }
      }
      return return_value;
   }
   
    /**
     *  Read user input from stdin.
     *@return String of user input entered
     */
   private static String readKeyboardInput() {
   	// Reads raw bytes up to '\n'. Each byte becomes one char, so multi-byte characters are not
   	// decoded.
   	String return_value = null;
      char[] input = {' '};   	
      char[] new_input = null;

      int ascii_value = 0;
      // The starting capacity is 128 chars. It doubles whenever full: the 129th character grows it
      // to 256, the 257th to 512.
      int input_len = 128;
      int iterator = 0;
      
      //Allocate enough room in array to handle our input.
      input = new char[input_len];
      // Unused slots hold spaces, so the trim at the end strips the padding.
      Arrays.fill(input, ' ');
      new_input = null;
      
      //Loop until ENTER has been dilligently pressed.
      try {
         while ((ascii_value = System.in.read()) != '\n' && ascii_value != -1) {
         	System.out.println("Received: "+ ascii_value);
         	//Determine if we need to reallocate to increase the buffer
            if ((iterator +1) > input_len) {
               input_len = input_len * 2;
                  
			          //Create new arry with doubled length
               new_input = new char[input_len];
               // New slots are space-filled too, for the same final trim.
               Arrays.fill(new_input, ' ');
			          	
               //Copy contents of current array into new array
               System.arraycopy(input, 0, new_input, 0, input.length);
			          	
               //Clear contents of old input (Don't want it hanging in memory forever!)
               Arrays.fill(input, ' ');
                  
			          //Garbage Collect old input array.
               input = null;
               input = new_input;
            }
         	
            //Store the password character in a char array.
            input[iterator] = (char) ascii_value;
            // iterator counts the characters stored and is always the next free index.
            iterator++;
         }
         // trim drops the space padding and any leading or trailing typed whitespace, including a
         // '\r' sent before '\n'. "ab\r" becomes "ab".
         return_value = new String(input).trim();
         if (return_value.length()==0) {
				// Blank or whitespace-only input is reported as null.
				return_value = null;
			}
      } catch (Exception e) {
         //Clear any secure information
         if (new_input!=null) {
            // On any exception both buffers are overwritten with spaces. return_value is still
            // null unless the string was already built.
            Arrays.fill(new_input, ' ');
         }
         if (input!=null) {
            Arrays.fill(input, ' ');
         }
         System.out.println(e.getMessage());
         e.printStackTrace();
      }
      return return_value;
   }

	/** 
    * Used for testing the class.
    *@param args Command line arguments
	*/	
	public static void main(String[] args) {
		//Print the prompt
		GetPassword GetPassword_tester = new GetPassword();
		String hidden_input = null;
		String text_input = null;
		System.out.print("Enter your password:");		
		hidden_input = GetPassword_tester.getHiddenInput();
		System.out.println( );		
		if (args.length>0) {
			// The entered password is echoed only when at least one argument is given.
			System.out.println( "You entered: " + hidden_input + "."); 			
		}
		System.out.println("Enter your userid: ");
		// readKeyboardInput echoes each byte code as it arrives.
		System.out.println( "\nYou typed: " + readKeyboardInput());
	}
}
