package com.ibm.wbimonitor.dataservices.deployment;

import java.util.Properties;

/**
 * <p><code>CmdLineParameterParser</code> parses the Command Line Parameters. Parameter that start 
 * with a hyphen <tt>-</tt> is a <tt>Parameter Name</tt> and can be a <tt>Switch</tt> 
 * or can have a <tt>Parameter Value</tt>.</p>
 */

public class CmdLineParameterParser 
{
	  //------------------------------------------------------------------------
	  // private constants:
	  //------------------------------------------------------------------------
  private static final String COPYRIGHT =
    "(C) Copyright IBM Corporation 2005.";

  //------------------------------------------------------------------------
  // instance variables:
  //------------------------------------------------------------------------
  private Properties CmdLineParameter=null;
  		
  //----------------
  // CmdLineParameterParser constructor
  //----------------
  
  /**
   * <p>Parses the Command Line Parameters. </p>
   *  
   * @param args
   *            The Command Arguments.
   * @throws IllegalArgumentException
   *            on failure
   */                          
  //----------------
  public CmdLineParameterParser(String[] args) throws IllegalArgumentException
  {
    // The map exists even for null input, so the query methods never see a null map.
    CmdLineParameter = new Properties();
    // Null input yields an empty parameter set, like an empty array.
    if (args == null) return;

    int numArgs = args.length;
    boolean isCommand=false;
    int iCounter=0;
	  	
    for (int iLoop = 0; iLoop < numArgs; iLoop++) 
      {
         // The hyphen test runs before trimming, so " -x" is read as a value, not a name.
         if(args[iLoop].startsWith("-"))
	 {
           // Keys keep their hyphen and are uppercased, which is why the lookups prepend "-". An
           // empty value marks a switch. A repeated name overwrites the earlier entry, so "-a x
           // -a" leaves -A as a switch.
           String key = args[iLoop].trim().toUpperCase();
  	   CmdLineParameter.setProperty(key, "");
  	   // True only right after a name, meaning the next token may be its single value.
  	   isCommand=true;
  	   iCounter=0;
         }
         else
         {
           // not a command ?
      	   if(!isCommand) throw new IllegalArgumentException("COMMAND REQUIRED");
      	   // After one value a name is needed again, so a second value in a row fails with
      	   // "COMMAND REQUIRED", as does a leading value.
      	   isCommand=false; // assume that we have a command argument

      	   // multiple command arguments?
      	   if(iCounter!=0)
      	      throw new IllegalArgumentException("MULTIPLE COMMAND ARGUMENTS ARE NOT ALLOWED");
                
           // isCommand was true, so iLoop is at least 1 and the previous token is the name. The
           // value is stored untrimmed and with its case.
           String arg = args[iLoop-1].trim().toUpperCase();
    	   CmdLineParameter.setProperty(arg, args[iLoop]);
      	   iCounter++;
         }
      }
  }
  
  //----------------
  // public isCmdLineParameterSet method
  //----------------
  
  /**
   * <p>Checks if the parameter is set on the command prompt. </p>
   *  
   * @param param
   *            The name of the Parameter. Maybe in any case, case is ignored.
   * @returns true if the parameter is set on the command prompt, false otherwise 
   */                          
  //----------------
  public boolean isCmdLineParameterSet(String param)
  {
     // Null or blank names are never set.
     if (param == null) return false;
     param = param.trim().toUpperCase();
     if (param.length() == 0) return false;
     
     // Callers pass the name without its hyphen. Passing "-x" looks up "--X".
     if (CmdLineParameter.containsKey("-"+param)) return true;
     else return false;
  }
  
  //----------------
  // public getCmdLineParameterArgument method
  //----------------
  
  /**
   * <p>Returns the argument for the Parameter if it is set on the command prompt, otherwise <code>null</code>.
   * If the parameter is set on the command prompt without argument, this method returns <code>null</code> as well.</p>
   *  
   * @param param
   *            The name of the Parameter. Maybe in any case, case is ignored.
   * @returns The argument for the Parameter if it is set on the command prompt, otherwise <code>null</code> 
   */                          
  //----------------
  public String getCmdLineParameterArgument(String param)
  {
     if (param == null) return null;
     param = param.trim().toUpperCase();
     if (param.length() == 0) return null;
     
     // A switch and an absent name both give null here. isCmdLineParameterSet tells them apart.
     String value = CmdLineParameter.getProperty("-"+param);
     if(value!=null && value.length()!=0) return value;
     else return null;
  }

  //----------------
  // public hasCommandLineParameters method
  //----------------
  
  /**
   * <p>Checks if any parameters are set on the command prompt. </p>
   *  
   * @returns true if any parameters are set on the command prompt, false otherwise 
   */                          
  //----------------
  public boolean hasCommandLineParameters()
    {
      // True once at least one name was given, even a switch without a value.
      return !CmdLineParameter.isEmpty();
    }
  
   
  //----------------
  //evalSuccess()
  //----------------
  private static final void evalSuccess(String Mess, boolean actual, boolean expected)
  {
	  // Prints a pass/fail line only; nothing is thrown or counted.
	  if(actual==expected) System.out.println("Test "+ Mess+" succeeded");
	  else System.out.println("Test "+ Mess+" failed. Expected "+ expected +" got "+actual);
  }
  
  //------------------------------------------------------------------------
  // main method
  //------------------------------------------------------------------------
  public static void main(String[] args)
  {
    // try String null
    String[] args51=null;
    // Null input must behave like no parameters at all.
    System.out.println("Testing with command line parameters ["+args51+"]");
    CmdLineParameterParser cl41 = new CmdLineParameterParser(args51);
    evalSuccess("CommandmdLineParameterParser.isCmdLineParameterSet(\"CMD1\")",cl41.isCmdLineParameterSet("CMD1"), false);
   
    // try String new String[] 
    String[] args50=new String[0];
    System.out.println("Testing with command line parameters [new String[] {}]");
    CmdLineParameterParser cl40 = new CmdLineParameterParser(args50);
    
    evalSuccess("CommandmdLineParameterParser.isCmdLineParameterSet(\"CMD1\")",cl40.isCmdLineParameterSet("CMD1"), false);
    evalSuccess("CommandmdLineParameterParser.isCmdLineParameterSet(\"cmd2\")",cl40.isCmdLineParameterSet("cmd2"), false);
  	evalSuccess("CommandmdLineParameterParser.getCmdLineParameterArgument(\"Cmd1 \") == null",cl40.getCmdLineParameterArgument("Cmd1 ") == null, true);
  	evalSuccess("CommandmdLineParameterParser.getCmdLineParameterArgument(\"cmd2 \") == null",cl40.getCmdLineParameterArgument("Cmd2 ") == null, true);

  	String[] args1={"-cmd1"};

  	System.out.println("Testing with command line parameters [new String[] {\"-cmd1\"}]");
    CmdLineParameterParser cl4 = new CmdLineParameterParser(args1);
    
    evalSuccess("CommandmdLineParameterParser.isCmdLineParameterSet(\"CMD1\")",cl4.isCmdLineParameterSet("CMD1"), true);
    evalSuccess("CommandmdLineParameterParser.isCmdLineParameterSet(\"Cmd1 \")",cl4.isCmdLineParameterSet("Cmd1 "), true);
    evalSuccess("CommandmdLineParameterParser.isCmdLineParameterSet(\"cmd2\")",cl4.isCmdLineParameterSet("cmd2"), false);
  	evalSuccess("CommandmdLineParameterParser.getCmdLineParameterArgument(\"Cmd1 \") == null",cl4.getCmdLineParameterArgument("Cmd1 ") == null, true);
  	evalSuccess("CommandmdLineParameterParser.getCmdLineParameterArgument(\"cmd2 \") == null",cl4.getCmdLineParameterArgument("Cmd2 ") == null, true);
  	
    // "arg1 " keeps its trailing space, so the check compares against "arg1 " ignoring case only.
    String[] args2={"-cmd1","-CmD2 ","arg1 "};

  	System.out.println("Testing with command line parameters [new String[] {\"-cmd1\",\"-CmD2 \",\"arg1 \"}]");
    CmdLineParameterParser cl3 = new CmdLineParameterParser(args2);
    evalSuccess("CommandmdLineParameterParser.isCmdLineParameterSet(\"CMD1\")",cl3.isCmdLineParameterSet("CMD1"), true);
    evalSuccess("CommandmdLineParameterParser.isCmdLineParameterSet(\"Cmd1 \")",cl3.isCmdLineParameterSet("Cmd1 "), true);
    evalSuccess("CommandmdLineParameterParser.isCmdLineParameterSet(\"cmd2\")",cl3.isCmdLineParameterSet("cmd2"), true);
  	evalSuccess("CommandmdLineParameterParser.getCmdLineParameterArgument(\"Cmd1 \") == null",cl3.getCmdLineParameterArgument("Cmd1 ") == null, true);
  	evalSuccess("CommandmdLineParameterParser.getCmdLineParameterArgument(\"cmd2 \").equalsIgnoreCase(\"arg1 \")",cl3.getCmdLineParameterArgument("Cmd2 ").equalsIgnoreCase("arg1 "), true);
  	evalSuccess("CommandmdLineParameterParser.isCmdLineParameterSet(\"cmd3\")",cl3.isCmdLineParameterSet("cmd3"), false);
    evalSuccess("CommandmdLineParameterParser.getCmdLineParameterArgument(\"Cmd3\") == null",cl3.getCmdLineParameterArgument("Cmd3") == null, true);

    // Consecutive names are all switches. Only -CMD2 carries a value.
    String[] args3={"-cmd1","-CmD2 ","arg1 ", "-cmd3", "-cmd4"};
    System.out.println("Testing with command line parameters [new String[] {\"-cmd1\",\"-CmD2 \",\"arg1 \", \"-cmd3\", \"-cmd4\"}]");
    CmdLineParameterParser cl2 = new CmdLineParameterParser(args3);
    
    evalSuccess("CommandmdLineParameterParser.isCmdLineParameterSet(\"CMD1\")",cl2.isCmdLineParameterSet("CMD1"), true);
    evalSuccess("CommandmdLineParameterParser.isCmdLineParameterSet(\"Cmd2\")",cl2.isCmdLineParameterSet("Cmd2"), true);
    evalSuccess("CommandmdLineParameterParser.isCmdLineParameterSet(\"cmd3\")",cl2.isCmdLineParameterSet("cmd3"), true);
    evalSuccess("CommandmdLineParameterParser.isCmdLineParameterSet(\"cmd4\")",cl2.isCmdLineParameterSet("cmd4"), true);
	evalSuccess("CommandmdLineParameterParser.getCmdLineParameterArgument(\"cmd2 \").equalsIgnoreCase(\"arg1 \")",cl2.getCmdLineParameterArgument("Cmd2 ").equalsIgnoreCase("arg1 "), true);
  	evalSuccess("CommandmdLineParameterParser.getCmdLineParameterArgument(\"Cmd3\") == null",cl2.getCmdLineParameterArgument("Cmd3") == null, true);
	evalSuccess("CommandmdLineParameterParser.getCmdLineParameterArgument(\"Cmd4\") == null",cl2.getCmdLineParameterArgument("Cmd4") == null, true);
	evalSuccess("CommandmdLineParameterParser.getCmdLineParameterArgument(\"Cmd1\") == null",cl2.getCmdLineParameterArgument("Cmd1") == null, true);

	try{
	    // A value before any name must throw.
	    String[] args4={"arg1 ", "-cmd2", "-cmd3"};
	    System.out.println("Testing with command line parameters [\"arg1 \", \"-cmd2\", \"-cmd3\"]");
	    CmdLineParameterParser cl1 = new CmdLineParameterParser(args4);
	    evalSuccess("CmdLineParameterParser(\"arg1 \", \"-cmd2\", \"-cmd3\")",true, false);
    }catch(IllegalArgumentException iae){
    	evalSuccess("CmdLineParameterParser(\"arg1 \", \"-cmd2\", \"-cmd3\")",true, true);
    }
    
    try{
	    // Two values after one name must throw.
	    String[] args5={"-cmd2", "-cmd3","parm1","parm2"};
	    System.out.println("Testing with command line parameters [\"-cmd2\", \"-cmd3\", \"parm1\",\"parm2\"");
	    CmdLineParameterParser cl5 = new CmdLineParameterParser(args5);
	    evalSuccess("CmdLineParameterParser(\"-cmd2\", \"-cmd3\", \"parm1\",\"parm2\")",true, false);
    }catch(IllegalArgumentException iae){
    	evalSuccess("CmdLineParameterParser(\"-cmd2\", \"-cmd3\", \"parm1\",\"parm2\")",true, true);
    }
   
  }
}
