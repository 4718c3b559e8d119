package com.ibm.wbimonitor.dataservices.deployment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 *  Tool for obtaining hidden user input.
 *
 *@see java.lang.Object
 */
public class GetKeyboardInput {
   /** Copyright Notice*/
   private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";
   /** Flag to indicate if load of masking library was successful.*/
   private static boolean library_load_succeeded = false;
   
	/** 
	 * Load the native library.
	*/	
	static {
      // Runs once when the class initializes. If loading fails, the message is printed and the
      // whole process ends with status 1. GetPassword instead prints the message and carries on.
      try {
         //Choose the library on the basis of the OS name
      	String os_name = System.getProperties().getProperty("os.name");
      	String os_arch = System.getProperties().getProperty("os.arch");
      	
      	// os.name carries a version for Windows (for example "Windows 10"), so Windows is matched
      	// by prefix. AIX and Solaris must match the whole name, ignoring case.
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
         System.exit(1);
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
      // The flag is fixed at class initialization, so every call takes the same branch.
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
     *  Read user input from stdin via BufferedReader.
     *@return String of user input entered via stdin
     */
   public String getInput() {
   	//Declare return value
   	String return_value = null;

      //Open Input Streams
      BufferedReader buffered_reader = new BufferedReader(new InputStreamReader(System.in));
      //Read input from user
      try {
         return_value= buffered_reader.readLine();
         if (return_value == null) {
         	return null;
         }
         // Surrounding whitespace is removed, so "  abc " comes back as "abc".
         return_value = return_value.trim();
         if (return_value.length()==0) {
         	// A blank line becomes null so callers treat it the same as no input at all.
         	return_value=null;
         }
      } catch (IOException ioe) {
      }
   	return return_value;
   	 	
   }
   
	/** 
    * Used for testing the class.
    *@param args Command line arguments
	*/	
	public static void main(String[] args) {
		//Print the prompt
		GetKeyboardInput GetPassword_tester = new GetKeyboardInput();
		String hidden_input = null;
		String text_input = null;
		System.out.print("Enter your password:");		
		// The value is read but never printed.
		hidden_input = GetPassword_tester.getHiddenInput();
		System.out.println( );		
	}
}
