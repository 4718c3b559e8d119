package com.ibm.wbimonitor.observationmgr.buildtime.tasks;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Reads one Java source, tracks block nesting in hierarchy, and for each catch block checks
 * whether its first statement is an FFDCFilter.processException call or a comment carries the
 * marker. Depending on mode it reports the block or inserts the call.
 */
public class FFDCCodeParse {
    
    private static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005.";
    
    
    //these variables are various strings used for processing java statements within a java file
    
    //indicates that we will be processing a file for inserting the FFDCFilter.processException 
    // call into the catch block
    public static final String INSERT = "modify";
    
    //indicates that we will be processing a file to simply check to see if we need FFDC code inserted
    public static final String CHECK = "check";
    
    //this is the reason that we will place in a comment in order for the tool to ignore 
    // this catch block 
    private static final String noFFDCCode = "No FFDC code needed";
    
    // variable for setting on debugging output
    private static boolean debug = false;

    // processing mode that is being performed
    private static int mode = 1;

	// name of output directory if one was given
	private static String outputDir = null;
    
    // this is where the output goes when we are doing a file check
    // if this is specified, the check messages do not get 
    // written to stderr.  Instead they get written to this file
    // and build scripts can then examine the file for output that is desired
    private static FileOutputStream checkOutputFile = null;
    /**
     * When null, check messages go to stderr and no per-class summary is printed.
     */
    private static PrintStream checkOutputStream = null;
	    

    public static void main(String[] args) {

    	//have the parseParameters routine process the parameters given
		outputDir = parseParameters(args);
		
		//if we have an outputDir, then make sure it has the 
		// trailing separator
		if (outputDir != null) {
			// replace any slashes in the output dir name with
			// file system specific separator in order to avoid 
			// problems with files not opening on different platforms
	        outputDir = outputDir.replace('/', File.separatorChar);
    		outputDir = outputDir.replace('\\', File.separatorChar);
	        

			//ensure that the directory name ends in the
			// path separator for the particular platform
			if (!outputDir.endsWith("/")) {
		        outputDir = outputDir + File.separator;
	    	}
			
			// now ensure that this directory physically exists
			File test = new File(outputDir);
			// mkdir creates only the last level, so a missing parent makes it fail and the run
			// ends.
			if (!test.exists()) {
				//create this directory if this fails, then this is fatal
				// error
				if (!test.mkdir()) {
					printErrorMessage(args,"Bad output directory name "+outputDir);
					System.exit(1);
				}
			}
			
		}
		
		// parameters look correct, start processing the file
		FFDCCodeParse ffdc = new FFDCCodeParse();

        // parseParameters has already exited when no arguments were given.
        ffdc.start(args[0]);
        if (checkOutputFile != null) {
        	try {
				checkOutputFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        // Thrown, not exited: the Ant tasks call main in their own JVM.
        if (ffdc.processingFailed) {
        	throw new IllegalStateException("Processing of " + args[0] + " failed");
        }
    }

    //parse the parameters passed to the Java code processor
    public static String parseParameters(String[] args) {
    	
			//first check to see if enough parameters have been given otherwise 
			// we do not have enough information to proceed to process the
			// file and the command was probably used incorrectly.
			String errorPath = null;

			if (args.length == 0 || args.length > 4) {
				printErrorMessage(args,"Wrong number of parameters specified " + args.length); 
				System.exit(1);
			}
		
			else if (args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("-help") || args[0].equalsIgnoreCase("-h")) {
				printErrorMessage(args,"Command help"); 
				System.exit(0);
			}
			
			// process the optional parameters, each case falls through
			// to the handling of the parameters before it
			switch (args.length) {
			// Each case falls through to the next. "Foo.java modify out debug" sets debug, returns
			// "out" as the output directory, and sets mode 2.
			case 4:
				if (args[3].equalsIgnoreCase("debug"))
					debug = true;
				else
					// this is an output path for the check file message
					try {
						// The file is opened for append, so messages from several runs accumulate.
						checkOutputFile = new FileOutputStream(args[3],true);
						checkOutputStream = new PrintStream(checkOutputFile);
					    			
					} catch (FileNotFoundException e) {
						// we will simply use System.err
						checkOutputStream = null;
						e.printStackTrace();
					}
			case 3:
				if (args[2].equalsIgnoreCase("debug"))
					debug = true;
				else
					// the third parameter is the output directory
					errorPath = args[2];
				
			case 2:
				// With one argument, mode stays at 1 (check).
				if (args[1].equalsIgnoreCase("check")) 
					mode = 1;
				else if (args[1].equalsIgnoreCase("modify")) 
					mode = 2;
					else if (args[1].equalsIgnoreCase("quickCheck")) 
						mode = 3;
					else {
						printErrorMessage(args,"Value of second parameter is not correct, see usage"); 
						System.exit(1);
					}
			case 1:
				break;
			default:
				return errorPath;
			}
			
			//lastly check to see if the filename is for a java source file
			if (!args[0].endsWith(".java")) {
				printErrorMessage(args,"Filename specified is not a java file: "+args[0]); 
				System.exit(1);
			}
			
			return errorPath;
    }
    
    // simple message handler that is used to print out the parameters specified,
    // the bad parameter info that was specified, and then the usage information
    // for the program
    private static void printErrorMessage(String[] args,String errMsg) {
    	
    	System.err.print("FFDCCodeParse");
    	
    	for (int i = 0; i < args.length; i++) {
    		System.err.print(" "+args[i]);
    	}
    	System.err.println();
    	System.err.println(errMsg);
    	System.err.println("\nUsage: java FFDCCodeParse <filename> <mode> <outputDirectory>");
    	System.err.println("\t<filename> - name of the java file to process");
    	System.err.println("\t<mode> - type of processing to do for the file");
    	System.out.println("\tIf only one parameter is given, the tool defaults to check");
    	System.err.println("\t\tcheck - only check the file to see that it has");
    	System.err.println("\t\t\tFFDC statements contained in the source");
    	System.err.println("\t\tquickCheck - same as check, but processing of the");
    	System.err.println("\t\t\tfile is terminated when the first error is found");
    	System.err.println("\t\tmodify - actually modify the source file with the");
    	System.err.println("\t\t\tFFDC code");
	System.err.println("\t<outputDirectory> - directory where changed files should be outputted");
	System.err.println("\t\tThis argument is only needed if the modify mode is given.");
	System.err.println("\t\tIf no directory is given the changed file will replace the");
	System.err.println("\t\tcurrent file");
	System.err.println("\n\nComment string for eliminting check is : ");
	System.err.println("// "+noFFDCCode);
    }
    

    //tracks whether or not the file was updated
    private boolean fileModified = false;

    //set when processing of the file ended with an error
    private boolean processingFailed = false;

    // lines of code that we process
    private Vector linesOfCode = new Vector(1000, 1000);
    
    //used to track which line of code we are currently processing
    private int lineNum = 0;
    /**
     * Lines inserted so far, added to file line numbers to get vector positions.
     */
    private int addedLines = 0;
    private int beginningNextLineNum = 0;
    private int savedParens = 0;
    /**
     * Set while an anonymous class body is open.
     */
    private String constructorClassDef = null;

    private boolean inCatchBlock = false;

    private FileInputStream fis = null;
    private BufferedReader br = null;
	
    private String nextLine = null;
    /**
     * Code that followed a block comment end inside the current catch block.
     */
    private String newLineNextLine = null;
    
    /**
     * When true, nextLine is returned before the file is read again.
     */
    private boolean nextLineCurrent = false;

    // stack of the statements that opened the current levels of code nesting
    private LinkedList hierarchy = new LinkedList();

    // class information to track all import statements and the class name for
    // this java source file
    private String fileName = null;
    private String classNameFromFileName = null;
    private String absoluteFileName = null;
    private boolean endCodeLabel = false;    
    /**
     * Braceless conditionals pushed and waiting for their single statement.
     */
    private int oneLineCond = 0;
    private boolean endDoStatement = false;    
    private boolean endOneLineCond = false;    
    private boolean endCtorClassDef = false;    
    
    private String packageName = null; 
    private LinkedList importStatements = new LinkedList();

    // StringBuffers for creating output for each line 
    private StringBuffer spaces = new StringBuffer(32);
    private StringBuffer param = new StringBuffer(128);
    private StringBuffer modifiedLine = new StringBuffer(384);
    private StringBuffer target = new StringBuffer(96);
    private StringBuffer headerBuffer = new StringBuffer(96);

    // variables keeping current class and method information
    private String currentMethodSignature = "";
    private String savedMethodSignature = "";
    private boolean isStaticMethod = false;
    private boolean savedIsStaticMethod = false;

    // variable for holding a comment found while processing a file
    // used when we need the next non-comment line of code in a file
    private Vector savedComments = new Vector();
    private String nextCommentLine = null;
    private boolean nextCommentLineCurrent = false;
    private boolean alreadyOutputCheckMsg = false;
    
    // public constructor
    public FFDCCodeParse() {
    }

    // this method parses the current line and determines what needs to be done to the line
    // The actual parsing of the line is actually done by other methods.
    // The primary purpose of this method is to extract out the keywords from the line that determine
    // what type of conditional processing needs to be done for the line
    private String examineLine(String line) {
	String retLine = null;
	String keyword = "";

	try {
	    //trim off the whitespace and comments from the line
	    line = trimLine(line);

		//if this is a blank line just return a null
		if ((line == null) || (line.equals("")))
		    return null;

		//see if we are within a catch block processing and 
		// if so, then we will grab the line number and use that
		// to indicate where in the file we will be putting the
		// actual instrumentation
		if (inCatchBlock) {
		    // Every line examined in a catch block updates this; the value set by the first body
		    // statement is the one used.
		    beginningNextLineNum = lineNum;
		}
		
		//strip out the first token of the line since it generally
		// tells us what the line is actually doing
		StringTokenizer st = new StringTokenizer(line, " \t\n\r\f({");
		if (st.hasMoreTokens()) {
		    keyword = st.nextToken();
		}
		
		//first, check to see if this is simply a line from an import
		// block or the package block
		if ((keyword.equals("package")) || (keyword.equals("import"))) {
	
	    // Imports before any package statement fix the package as "nopackage".
	    if (packageName == null) {
		if (keyword.equals("import")) {
	
		    // there was no package statement before the imports
		    packageName = "nopackage";
		}
	    }
		
		    //now process the package or import statement.  We will put it 
		    // together into a single string and return that along with 
		    // adding it to the importStatements list for the class
		    boolean done = false;
		    boolean haveWildCard = false;
		    
		    headerBuffer.setLength(0);
		    headerBuffer.append(keyword);
		    headerBuffer.append(' ');
		    
		    //now process the rest of the line and strip out any
		    // spaces
		    int ndx = headerBuffer.length(); 
		    char[] nextTokenS = line.toCharArray();
		    target.setLength(0);
		    while (!done) {
	
			//walk each character in the string.
			for (; ndx < nextTokenS.length; ndx++) {
	
			    if (!done) {
				// "import java.util.*;" records "java.util." here, and the ";" then adds nothing
				// more.
				if (nextTokenS[ndx] == '*') {
				    //build the import statement and add it to the temporary
				    // list of import statements
				    importStatements.add(new String(target));
				    haveWildCard = true;
		    		    headerBuffer.append(nextTokenS[ndx]);
				}
				else if (nextTokenS[ndx] == ';') {
				    // The first ";" with no package yet sets it: "package a.b;" gives "a.b".
				    if (packageName == null) {
					packageName = new String(target);
				    } else if (!haveWildCard) {
	
					// add this to our list of import statements
					importStatements.add(new String(target));
				    }
		    		    headerBuffer.append(nextTokenS[ndx]);
				    done = true;
		
				    //now check to see if there is more on the line
	    			    // after the end of the statement
	    			    ndx++;
	    			    if (ndx < nextTokenS.length) {
	    	
	    				//we must set the line to the last portion
	    				// of the statement
	    				setNextLine(new String(nextTokenS, ndx, nextTokenS.length - ndx));
	    			    }
	
				} else if ((nextTokenS[ndx] != ' ') && (nextTokenS[ndx] != '\t')) {
				    target.append(nextTokenS[ndx]);
		    		    headerBuffer.append(nextTokenS[ndx]);
				}
			    }
			}
	
			//if the command is not done then we will read another line
			// in and process it
			if (!done) {
	
			    //get the next line
			    line = getNextLine();
			    
			    //set up the line for processing
			    nextTokenS = line.toCharArray();
			    ndx = 0;
			}
	
		    }
	
		    //return the package or import statement
		    retLine = new String(headerBuffer);
		}
		else if (line.startsWith("}")) {

		    //the end of a block, anything after the brace is processed as the next line
		    if (line.length() != 1) {
			setNextLine(line.substring(1));
		    }

		    if (hierarchy.size() != 0) {
			String closedBlock = (String) hierarchy.removeLast();
			if (closedBlock.equals("do")) {
			    //the end of a do block is followed by its while condition
			    endDoStatement = true;
			    // When a "do" block closes, its while condition is read right away. endDoStatement
			    // makes getStatement end it at ";" instead of pushing it as a braceless
			    // conditional.
			    retLine = "} " + getStatement(getNextLine(), "while");
			}
			else if ((constructorClassDef != null) && closedBlock.equals(constructorClassDef)) {
			    //the end of an anonymous inner class, so restore the method
			    // information of the enclosing method
			    endCtorClassDef = true;
			    constructorClassDef = null;
			    currentMethodSignature = savedMethodSignature;
			    isStaticMethod = savedIsStaticMethod;
			    // With parens restored from savedParens, the rest of the enclosing statement
			    // balances. For "run(new Runnable() {" the depth at the brace is 1, so a later
			    // ");" closes it and this returns "} );".
			    retLine = "} " + getStatement(getNextLine(), "");
			}
			else if (closedBlock.equals(currentMethodSignature)) {
			    //the end of the current method
			    currentMethodSignature = "";
			    retLine = "}";
			}
			else {
			    retLine = "}";
			}
		    }
		    else {
			retLine = "}";
		    }
		}
		else {
		
		    //now determine which of the first tokens that we are interested
		    // in and that are used to determine exception processing
		    // issues:  try, if, while, for, case, catch, finally
		    if ((keyword.equals("if")) || (keyword.equals("while"))
			    || (keyword.equals("for"))
			    || (keyword.equals("try"))
			    || (keyword.equals("finally"))
	                    || (keyword.equals("do"))
			    || (keyword.equals("switch"))

			    || (keyword.equals("case"))) {
	
			retLine = getStatement(line, keyword);
		    }
		    else if (keyword.equals("catch")) {
			    retLine = processCatchStatement(line);
		    }
		    else if (keyword.equals("else")) {
			
	     		// A bare "else" is joined with the following line.
	     		if (line.length() == 4) {
				//else must only be on the end of the line, so just grab 
				// the next line and create a line that will then also be
				// processed
				line = new StringBuffer("else ").append(getNextLine()).toString();
	     		}
			
			StringTokenizer elseTok = new StringTokenizer(line," \t\n\r\f(");
			elseTok.nextToken();
			if (!elseTok.hasMoreTokens()) {
			    retLine = getStatement(line,"else");
			}
			else {
			
			    //check to see if this is an else if
			    String elseStr = elseTok.nextToken();
			    if (elseStr.equals("if")) {
				retLine = getStatement(line, "else if");
			    }
			    else {
				retLine = getStatement(line,"else");
			    }
			}
	
		    } else {
	
			//all other lines are processed as plain statements
			retLine = getStatement(line,"");
		    }
	
		}
		
		//we must check to see if the conditional statement that we just finished processing
		// was only a one line conditional statement.  If it was then we must pop all of the
		// previous one line statements off of the hierarchy list before we process the next statement
		if (endOneLineCond) {
			//reset that we are done with a single line statement
			endOneLineCond = false;
			
			//now pop all of the one line conditionals off of the linked list
			for (int i=0; i < oneLineCond; i++) {
				hierarchy.removeLast();
			}
			
			//reset the single line cond tracker
			oneLineCond = 0;
		}

	} catch (IOException ioe) {
	    System.err.println();
	    System.err.println("FileName is " + fileName + ", LineNumber is "
		    + lineNum);
	    ioe.printStackTrace();
	}

	return retLine;

    }
    
    //method for stripping off the method name from the method signature
    private String getMethodName(String mSig) {
    	
    	// currentMethodSignature is only ever set from text containing "(", and callers pass it
    	// only when non-empty. "public static void bar(int a)" yields "bar".
    	String methodName = mSig.substring(0,mSig.indexOf("(")).trim();
    	return methodName.substring(methodName.lastIndexOf(" ") + 1);
    }
    
    // method used to get the next non-empty line of code while parsing
    private String getNextLine() throws IOException {
	String line = null;
	boolean done = false;

	while (!done) {

	    //pending comment text and the remainder of a previous line
	    // are processed before a new line is read from the file
	    if (nextCommentLineCurrent) {
		line = nextCommentLine;
		nextCommentLineCurrent = false;
	    } else if (nextLineCurrent) {
		line = nextLine;
		nextLineCurrent = false;
	    } else {
		line = br.readLine();
		if (line == null) {
		    return null;
		}
	        lineNum++;
		linesOfCode.addElement(line);
	    }
	    line = trimLine(line);
	    if ((line != null) && !(line.equals("")))
		break;
	}

	return line;
    }

	// splits the text following the delimiter into the parts separated by delim2,
	// up to the closing parenthesis
	private Object[] getParameters(String line, String delim, char delim2) {

	    boolean done = false;
	    char[] ffdcS = line.toCharArray();
	    Vector tempParms = new Vector();
	    boolean inString = false;
	    int slashCount = 0;
	    int parens = 1;
	    int ndx = 0;
	    
	    if (delim != null)
	    		ndx = line.indexOf(delim) + 1;
	
	    param.setLength(0);
	    while (!done) {
			
		//we have reached the end of the line
		if (ndx >= ffdcS.length) {
		    done = true;
	
		}
		else if ((ndx == ffdcS.length - 1) && ((ffdcS[ndx] != ')') || (parens != 1))) {
		    //the last character of the line ends the last parameter
		    param.append(ffdcS[ndx]);
		    tempParms.add(new String(param));
		    done = true;
		}
		else if (ffdcS[ndx] == '\\') {
	
		    //count the backslashes so that escaped quotes can be recognized
		    slashCount++;
		    param.append('\\');
		} else {
	
		    //first check to see if this is the end of a quoted string
		    if (inString) {
	
			//if we hit a quote that is not escaped then
			// we must be at the end of the string
	    		    if ((ffdcS[ndx] == '"') && (slashCount % 2 == 0)) {
	    			inString = false;
	    		    }
	
			    //we are in the string, so just append each character of the string to
			    // line, including the ending quote of the string
	    		    param.append(ffdcS[ndx]);
		    }
	            //now make sure that we keep characters within
		    // quotes that would have a parens in them
		    else if ((((ndx != 0) && (ffdcS[ndx - 1] == '\'')) ||
		             ((ndx > 1) && (slashCount == 1) && (ffdcS[ndx - 2] == '\'')))
		             && (ndx != (ffdcS.length-1)) && (ffdcS[ndx+1] == '\'')) {
		    	param.append(ffdcS[ndx]);
		    } else if (ffdcS[ndx] == '"') {
	
			//this specifies the start of a string that will have other characters
			// within it, so we must set flags for this
			inString = true;
	
			//now add the character to the line
			param.append('"');
		    } else if (ffdcS[ndx] == delim2) {
	
			//the delimiter indicates the end of a parameter
			if (parens == 1) {
			    tempParms.add(new String(param).trim());
			    //reset the string buffer for the next parm
	    			param.setLength(0);
			} else {
	    			//just include the delimiter in the parm						
	    			param.append(ffdcS[ndx]);
			}
		    } else if ((ffdcS[ndx] != ' ') && (ffdcS[ndx] != '\t')) {
	
			if (ffdcS[ndx] == '(' || ffdcS[ndx] == '{') {
			    //left parens increments the number of open parens
			    parens++;
	
			    //now add the character to the line
			    param.append(ffdcS[ndx]);
			} else if (ffdcS[ndx] == ')' || ffdcS[ndx] == '}') {
	
			    //right parens decrements the number of open parens
			    parens--;
	
			    //if this closes all of the open parens, then we must
			    // be at the end of the parameter list
			    if (parens == 0) {

				done = true;
	
				//add the last parm to the list
	    				if (param.length() != 0) {
	    					tempParms.add(new String(param));
	    				}
	
			    } else {
				//now add the character to the line
	    				param.append(ffdcS[ndx]);
			    }
			} else {
	    			//now add the character to the line
	    			param.append(ffdcS[ndx]);
			}
	
		    }
		    else {
	    		//whitespace within a parameter is collapsed into a single blank
			if (param.length() != 0)
	    		    param.append(' ');
		    }
				
		    slashCount = 0;
		}
	
		ndx++;
	    }
	    
	    return tempParms.toArray();
	}

    private String getStatement(String line, String first) throws IOException {
	boolean done = false;
	boolean closeParensFound = false;
	boolean questionMarkHit = false;
	char[] statement = line.toCharArray();
	boolean inQuotedString = false;
	boolean foundAssignment = false;
	int parens = 0;
	int slashCount = 0;
	
	//end of the keyword of a conditional statement, -1 if this is not a conditional
	int keywordEnd = -1;
	
	//position in the line where we start taking characters
	int ndx = 0;
	
	//build the normalized statement starting with the keyword
	modifiedLine.setLength(0);
	modifiedLine.append(first);
	
	//if there is a keyword at the start of this line, then we will skip it
	if (first.equals("case")) {
        	//moving to the end of the keyword.
		ndx = first.length();
	}	
	
	else if (endCtorClassDef) {
		//set up the parens of the last class definition so that the correct
		// test can be done since another open and close brace might be on the
		// line previous to this one, but not on this line
		parens = savedParens;
		
		//now reset the endCtorClassDef so we don't get in here again.
		endCtorClassDef = false;
	}
	
	
	else if (first.equals("else if")) {
		//find the "if" and start right after it
		keywordEnd = line.indexOf("if") + "if".length();
		ndx = keywordEnd;
	}
	else if (first.length() != 0) {
		// this ndx is set to the end of the keyword.
		keywordEnd = first.length();
		// keywordEnd equals the keyword length, which is also modifiedLine's length until
		// something follows the keyword. Later checks use that equality to mean "nothing after the
		// keyword yet".
		ndx = keywordEnd;
	}
	

	    //now process the rest of the line to determine what
	    // the statement is. this requires a simple 
	    // walk of each character in the string.
	    while (!done) {	    
    		for (; ndx < statement.length; ndx++) {

		    if (!done) {
    			if (statement[ndx] == '\\') {
	
			    //count the backslashes so that escaped quotes can be recognized
			    slashCount++;
		    	    modifiedLine.append('\\');
	    		} else {
			    //now check to see if this is the end of a quoted string
			    if (inQuotedString) {
	
				//if we hit a quote that is not escaped then
				// we must be at the end of the string
	    			if ((statement[ndx] == '"') && (slashCount % 2 == 0)) {
					inQuotedString = false;
	    			}
	
	    			//now add the character to the line
		    	        modifiedLine.append(statement[ndx]);
	    		    } 
		
	    		    //now make sure that we keep characters within
		    	    // quotes that would have a parens in them
		    	    else if ((((ndx != 0) && (statement[ndx - 1] == '\'')) ||
		                 ((ndx > 1) && (slashCount == 1) && (statement[ndx - 2] == '\'')))
		                 && (ndx != (statement.length-1)) && (statement[ndx+1] == '\'')) {
		    		modifiedLine.append(statement[ndx]);
	    		    }	
		    	    else if (statement[ndx] == '"') {
				inQuotedString = true;
				modifiedLine.append('"');
			    }
			    else if ((statement[ndx] != ' ') && (statement[ndx] != '\t')) {
				if (statement[ndx] == '(') {
				    //we are starting a new condition here, so increment the parens
				    parens++;
			    
				    //put a space between the keyword and the first parens of
				    // a conditional statement
				    if ((keywordEnd != -1) && (parens == 1)) {
				       modifiedLine.append(" (");	
				    }
				    else {
					modifiedLine.append('(');
	    			    }

	    			} else if (statement[ndx] == ')') {
				    //decrement the parens
				    parens--;
			
				    //the condition of a conditional statement is complete
				    if ((parens == 0) && (keywordEnd != -1)) {
					closeParensFound = true;
				    }
	   	    		    modifiedLine.append(statement[ndx]);
			    
	    			} else if (statement[ndx] == '{') {
			
	    			    // A "{" with nothing before it is a plain nested block. "scope" is pushed
	    			    // so its "}" has an entry to pop.
	    			    if (modifiedLine.length() == 0) {
					//there is no data in the modifiedline, so just add
					// a scope object and move on to the next line
	    			    	hierarchy.add("scope");
			    		done = true;	
	    			    	if (ndx+1 < statement.length) {
	    			    		//we must set the line to the last portion
						// of the statement
	    			    		setNextLine(new String(statement,(ndx+1),statement.length - (ndx+1)));
					}
	    			    }
	    			    // a brace that opens the block of a statement, as long as the 
	    			    // statement is not an assignment
	    			    else if (!foundAssignment && (closeParensFound ||
	    					(modifiedLine.length() == keywordEnd) || (parens == 0))) {
		    			String curMethod = new String(modifiedLine);
					
					modifiedLine.append(" {");

					hierarchy.add(curMethod);
	    				
					//a block opened by a statement with parens that is not a 
					// conditional is a method, unless it is a synchronized block
					if ((keywordEnd == -1) && (curMethod.indexOf("(") != -1)
						&& !curMethod.substring(0,curMethod.indexOf("(")).trim().equals("synchronized")) {
						currentMethodSignature = curMethod;
			    		        if (currentMethodSignature.startsWith("static ") ||
		        		    	    (currentMethodSignature.indexOf(" static ") != -1)) {
		    					isStaticMethod = true;
			    			}
			    			else {
		    					isStaticMethod = false;
		    			    	}
		    			}
	
	    				done = true;
		              
	    				if (ndx+1 < statement.length) {
	    					//we must set the line to the last portion
						// of the statement
	    					setNextLine(new String(statement,(ndx+1),statement.length - (ndx+1)));
	    				}
	    			    }
	    			    else if ((modifiedLine.charAt(modifiedLine.length()-1) != ')')
			    		 && ((modifiedLine.charAt(modifiedLine.length()-1) != ' ')
			    		 || (modifiedLine.charAt(modifiedLine.length()-2) != ')'))) {
	    				//a brace within the statement, such as an array initializer
	    				modifiedLine.append(" {");
	    			    }
	    			    else {
	    				//the start of an anonymous inner class
	    			        String ctorDef = new String(modifiedLine);
	    				
	    			        //now strip off everything before the new keyword so we can find 
					// out which class the inner class is from
				        ctorDef = ctorDef.substring(ctorDef.lastIndexOf("new "));
	    			    
				        // The text from the last "new " on is also what gets pushed, so the
				        // matching "}" is recognized by string equality. The enclosing method data
				        // is parked until that brace.
				        constructorClassDef = ctorDef;
	    			        savedParens = parens;
	    			    
				        //save the method information of the enclosing method
				        savedMethodSignature = currentMethodSignature;
				        savedIsStaticMethod = isStaticMethod;
				    
				        //now we clear the current method signature since it will not 
					// be correct as long as we are in the definition of this inner class.
				        currentMethodSignature = "";
				
				        done = true;

				        //now just add the bracket to the statement
	    				modifiedLine.append(" {");

				        hierarchy.add(ctorDef);
	    				
	    				if (ndx+1 < statement.length) {
	    					//we must set the line to the last portion
						// of the statement
	    					setNextLine(new String(statement,(ndx+1),statement.length - (ndx+1)));
	    				}
	    			    }

	    			} 
				else if (statement[ndx] == '?') {
					questionMarkHit = true;
					modifiedLine.append('?');
				} 
				else if (statement[ndx] == ':') {
					//if this is a case statement we just end the statement at the colon. 
					// Else if this is a label we just end the current statement the same as we would 
					// if we hit a semicolon
					if (first.equals("case")) {
						done = true;
						modifiedLine.append(':');
						ndx++;
						if (ndx < statement.length) {
							//the rest of the line is processed as the next line
							setNextLine(new String(statement,ndx,statement.length - ndx));
						}
					}
					else if (!questionMarkHit && (parens == 0)) {
						done = true;
						modifiedLine.append(':');
						endCodeLabel = true;
						ndx++;
						if (ndx < statement.length) {
							//the rest of the line is processed as the next line
							setNextLine(new String(statement,ndx,statement.length - ndx));
						}
					}
					else {
						modifiedLine.append(':');
					}
				} 
				else if (statement[ndx] == '=') {
	    			    char lastSavedChar = modifiedLine.charAt(modifiedLine.length()-1);
	    			    //an equals sign that is not part of a comparison starts an assignment
	    			    if ((!foundAssignment)
					    && (keywordEnd == -1)
					    	&& (parens == 0)
					    	&& (lastSavedChar != '<')
					    	&& (lastSavedChar != '>')
					    	&& (lastSavedChar != '=')
					    	&& ((ndx == statement.length-1) || (statement[ndx+1] != '='))) {

		    				foundAssignment = true;
	    			    }
				
	    			    //now just add the equals sign to the buffer
		    		    modifiedLine.append(statement[ndx]);

	    			} else if (statement[ndx] == ';') {
			    
				    //a semicolon within the condition, such as in a for statement
				    if (!closeParensFound && (keywordEnd != -1) && (modifiedLine.length() != keywordEnd)) {
	    				modifiedLine.append(statement[ndx]);
				    } else {
					//we've found the end of the statement
					done = true;
				
					if (endDoStatement) {
						modifiedLine.append(';');
						
						//this was the while condition of a do statement
						endDoStatement = false;
					}
                                
					//a single line conditional, so push the conditional into 
					// the linked list so it can be popped after this statement
					else if ((keywordEnd != -1) && (closeParensFound || (modifiedLine.length() == keywordEnd))) {
						//increment the level of the conditional that we have
						oneLineCond++;
					
						hierarchy.add(new String(modifiedLine));
						endOneLineCond = true;

						//end the statement the conditional
						modifiedLine.append(';');
					}
					else if (oneLineCond != 0) {
						modifiedLine.append(';');

						//now we must mark that this is the end
						// of a single line conditional followed by
						// a single line command. Knowing this allows
						// us to pop a conditional off of the linked
						// list.
						endOneLineCond = true;
	    				}
			    		else { 
		    				modifiedLine.append(statement[ndx]);
					}

					ndx++;
					if (ndx < statement.length) { //save the remainder of the line for later processing
						setNextLine(new String(statement,ndx,statement.length-ndx));
					}	
				    }

				} else if ((keywordEnd != -1) && (closeParensFound || (modifiedLine.length() == keywordEnd))) {
					//a conditional without a block, so we save it in the hierarchy and
					// process the work of the conditional as the next line
					
					//increment the level of the conditional that we have
					oneLineCond++;

					//signal that we are done
					done = true;
					
					hierarchy.add(new String(modifiedLine));
					setNextLine(new String(statement,ndx,statement.length-ndx));
				}
				else {
					//just add the character to the command that we are building
					modifiedLine.append(statement[ndx]);
				}
			    }
			    // keep a single blank between tokens where one is needed
			    else if ((statement[ndx+1] != '\t') && (statement[ndx+1] != ' ') && (statement[ndx+1] != '.')
				    && (modifiedLine.charAt(modifiedLine.length()-1) != '.')
				    && (modifiedLine.charAt(modifiedLine.length()-1) != '(')
				    && (statement[ndx+1] != ')') && (statement[ndx+1] != ']')
				    && (modifiedLine.charAt(modifiedLine.length()-1) != '[')
				    && (!closeParensFound || (keywordEnd == -1))
				    && (statement[ndx+1] != ',') && (statement[ndx+1] != ';') && (statement[ndx+1] != '{')
				    && (modifiedLine.length() != keywordEnd)) {
				modifiedLine.append(' ');
			    }
			
			    slashCount = 0;
			}
		    }
		
	    }

	    //if we still do not have the end of the statement, then read in the next
	    // line and continue on.
	    if (!done) {
	    	// Continuation lines are joined with a leading blank so words split across lines stay
	    	// apart: "int" then "x;" becomes "int x;".
	    	line = " "+getNextLine();
		statement = line.toCharArray();
		ndx = 0;
	    }
	  }

	//return the normalized statement
	return new String(modifiedLine);
	
	
    }
	
    private String processCatchStatement(String line) throws IOException {
		Object[] parms = null;
		int startLineNum = lineNum;
		

	//get the complete catch statement
	String retLine = getStatement(line,"catch");
        
	// This is set before the first body line is read, so trimLine saves the comments in between
	// and examineLine records beginningNextLineNum for that line.
	inCatchBlock = true;
	// These are captured before getNextLine consumes the pending remainder of the catch line.
	// Afterwards nextLineCurrent no longer shows whether the catch line carried more code.
	boolean tempTest = nextLineCurrent;
	String tempStr = nextLine;
	//split the catch clause into the exception type and the
	// name of the exception variable
	parms = getParameters(retLine,"(",' ');
	
	// The first statement goes through examineLine so hierarchy stays balanced. For an empty block
	// this is the closing "}", which pops the catch entry and comes back as "}".
	String nextLineOfCode = examineLine(getNextLine());
	boolean debugFFDC = true;
	
	if (!savedComments.isEmpty()) {
		// go through these backwards since we grab the comment that 
		// was the end of the FFDC comment
	    for (int q=savedComments.size()-1; q >= 0; q--) {
		String ffdcComment = (String) savedComments.elementAt(q);
		if ((ffdcComment.indexOf(noFFDCCode) != -1) || 
			(ffdcComment.indexOf("FFDCFilter.processException") != -1)) {
			//a comment says that no FFDC code is needed or
			// contains the FFDC call
			debugFFDC = false;
			break;
		}
	    }
	}
	
	//now check to see if the first statement of the catch block is the
	// FFDC code that we seek
	if (debugFFDC && (nextLineOfCode.indexOf("FFDCFilter.processException") != -1))  {
		//FFDC code already exists
		debugFFDC = false;
	}

	
		      //if we did not find FFDC code as the next line from the catch
		      // then we must give output indicating that we need to 
		      // insert that line
		      if (debugFFDC) {
			  
			switch (mode) {
			case 1:
				//print out the file (line) where the catch block 
				// failed to have ffdc code in it
				if (checkOutputStream != null) {
					checkOutputStream.println("Catch block not instrumented on line " + startLineNum + " in file " + absoluteFileName);
					//report each class only once on the console
					if (!alreadyOutputCheckMsg) {
						// The console summary is printed once per file, and only when a check
						// output file is in use.
						System.out.println("Class "+(packageName != null ? packageName +"." : "") + classNameFromFileName + " not fully instrumented.");
						alreadyOutputCheckMsg = true;
					}
				}
				else
					System.err.println("Catch block not instrumented on line " + startLineNum + " in file " + absoluteFileName);
			    break;
			
			case 2:
				
				//first see if there is actually a current method name since
				// we will need it for the ffdc information.  We cannot calculate
				// the method name on the fly because the method signature might be
				// spread accross multiple lines making it difficult to recreate the
				// method name.
			    
				String methodName = "";
				String staticCtor = "";

				// Outside any method, for example in an initializer block, neither a method name
				// nor ", this" is written.
				if (!currentMethodSignature.equals("")) {
					methodName = "."+getMethodName(currentMethodSignature);
	            	    	    
					//now put in the correct ffdc information if
					// we are not in a static method
					if (isStaticMethod == false) {
		    				// ", this" is passed only in instance methods, since static ones have
		    				// no object.
		    				staticCtor = ", this";
		    			} 		
				}
			// now we have all the data, so we must now use this to insert the
			// following into the file.  Since we are holding a Vector of each
			// line of the file, we can simply insert some lines into the Vector
			// at the exact point and then write the file back out.
			
				String addLines = "";				
				String catchLine = "";
				String savedLineBeginning = "";
				String updatedSavedLine = "";
				int spaceIndex = 0;
				String spaces = "";
				String ffdcTargetMsg = null;
				// startLineNum and beginningNextLineNum are file line numbers counted by
				// getNextLine. Adding addedLines turns them into positions in linesOfCode, which
				// already holds every line inserted for earlier catches. catchLineInList is
				// 0-based, hence the minus one.
				int beginningLineNum = beginningNextLineNum+addedLines;
				int catchLineInList = startLineNum+addedLines - 1;
				catchLine = (String)linesOfCode.elementAt(catchLineInList) ;
				
				spaceIndex = catchLine.indexOf(catchLine.trim());
				spaces = catchLine.substring(0,spaceIndex);
				
				// tempTest means code followed the opening brace on the catch line itself. For "
				// } catch (E e) { log(e); }" the line is cut before "log(e); }", that text goes on
				// a new line indented two more than the catch, and the call is then inserted
				// between the two. A remainder starting with "}" keeps the catch indentation.
				if (tempTest) {
					//there are other statements on the line after the catch,
					// so we must split up the line and move the rest
					// to a line of its own
					catchLine = (String)linesOfCode.elementAt(beginningLineNum-1);

					spaceIndex = catchLine.lastIndexOf(tempStr);
					savedLineBeginning = catchLine.substring(0,spaceIndex);
					updatedSavedLine = catchLine.substring(spaceIndex).trim();
					//now replace the line that we just split
					
					linesOfCode.setElementAt(savedLineBeginning,beginningLineNum-1);
					
					//now insert the new line that was part of the 
					// catch block
	    				if (updatedSavedLine.startsWith("}")) { 
					    linesOfCode.insertElementAt(spaces+updatedSavedLine,beginningLineNum);
					}
					else {
					    linesOfCode.insertElementAt(spaces+"  "+updatedSavedLine,beginningLineNum);
					}

					beginningLineNum++;
					
					//now update the line information since we need the correct line
					// for the ffdc processor line
					addedLines++;

				}
				else if ((newLineNextLine != null) && !newLineNextLine.equals("")) {
					//we must do the same as is done for the next line above, but
					// we just use the code that followed a block comment
					
					catchLine = (String)linesOfCode.elementAt(beginningLineNum-1);
					
					spaceIndex = catchLine.lastIndexOf(newLineNextLine);
					savedLineBeginning = catchLine.substring(0,spaceIndex);
					updatedSavedLine = catchLine.substring(spaceIndex).trim();
					
					linesOfCode.setElementAt(savedLineBeginning,beginningLineNum-1);

					//now insert the new line that was part of the 
					// catch block
	    				if (updatedSavedLine.startsWith("}")) { 
					    linesOfCode.insertElementAt(spaces+updatedSavedLine,beginningLineNum);
					}
					else {
					    linesOfCode.insertElementAt(spaces+"  "+updatedSavedLine,beginningLineNum);
					}

					beginningLineNum++;
					
					//now update the line information since we need the correct line
					// for the ffdc processor line
					addedLines++;
				}
				
				// build the FFDC call using the exception variable of the catch clause
				ffdcTargetMsg = (String)parms[parms.length-1];
				addLines = spaces;
				// The call is indented four columns beyond the catch line.
				addLines += "    com.ibm.ws.ffdc.FFDCFilter.processException("+ffdcTargetMsg+", ";
				// The name reads like "a.b.Foo.bar", or "nopackage.Foo.bar" when imports precede
				// any package statement.
				addLines += "\"" + (packageName != null ? packageName +"." : "") + classNameFromFileName + methodName + "\"";
				addLines += ", ";
				// The number written into the call is the 1-based line the call itself will
				// occupy, because it is inserted at index beginningLineNum-1. For a catch on file
				// line 40, with its body starting on 41 and no earlier inserts, the call lands on
				// line 41 and carries "41". addedLines then becomes 1, so a later body starting on
				// file line 61 gets "62".
				addLines += "\"" + Integer.toString(beginningLineNum) + "\"";
				addLines += staticCtor;
				addLines += ");";
				
				//now add the line to the Vector of lines as the first line
				// of the catch block
				linesOfCode.insertElementAt(addLines,beginningLineNum-1);
				
				//set that we have modified the file.  We will inspect this after the
				// entire file is processed and if it was modified then we will write
				// out the Vector of lines again
				fileModified = true;

				//now update the line information since we need the correct line
				// for the ffdc processor line
				addedLines++;
				break;
			case 3:
				if (checkOutputStream != null) {
					checkOutputStream.println("Catch block not instrumented on line " + startLineNum + " in file " + absoluteFileName);
				}
				else
					System.err.println("Catch block not instrumented on line " + startLineNum + " in file " + absoluteFileName);
				// quickCheck stops at the first finding and exits without writing the file.
				br.close();
		        br = null;
			    fis.close();
			    fis = null;
			    
				System.exit(0);
			    break;
			}
		}
		
		//now we have used the saved comments to determine whether or not we should
		// instrument, so we can clear this for future catches to be processed
		savedComments.clear();
		inCatchBlock = false;
		
		//no matter what we reset this to empty even if we never used it
		newLineNextLine = null;
	
	//return the catch statement
	return retLine;
	
	
    }
    
    /**
     * Several pending comment texts are concatenated without a separator.
     */
    private void setNextCommentLine(String line) {
	if (nextCommentLineCurrent) {
	    nextCommentLine = nextCommentLine + line;
	} else {
	    nextCommentLine = line;
	    nextCommentLineCurrent = true;
	}
    }

    /**
     * Remainders are joined with a blank. A null from trimLine, for comment-only text, adds
     * nothing.
     */
    private void setNextLine(String nextNextLine) {
	//check to see if there is some content in the line.
	nextNextLine = trimLine(nextNextLine);
	if (nextNextLine != null) {
	    if (nextLineCurrent) {
	    	nextLine = nextLine + " " + nextNextLine;
	    } else {
		nextLine = nextNextLine;
		nextLineCurrent = true;
	    }
	}
    }

    // public routine called to start processing
    public void start(String fileToProcess) {
	
	String line = null;

	try {
	    
	    // now process the main file
	    fileToProcess = fileToProcess.replace('/', File.separatorChar);
	    fileToProcess = fileToProcess.replace('\\', File.separatorChar);
	    File javaFile = new File(fileToProcess);
	    
	    // get the absolute path of the file
	    absoluteFileName = javaFile.getAbsolutePath();
	    
	    // strip off the directory portion of the filename
	    fileName = fileToProcess.substring(fileToProcess.lastIndexOf(File.separator) + 1);

	    //get the name of the class from the name of the file
	    classNameFromFileName = fileName.substring(0,fileName.lastIndexOf(".java"));
		
	    fis = new FileInputStream(fileToProcess);
	    br = new BufferedReader(new InputStreamReader(fis));

	    //now loop through the file and process each statement
	    // one at a time
	    line = getNextLine();
	    while (line != null) {

		// Only the side effects matter here; the normalized statement is discarded.
		examineLine(line);

		line = getNextLine();
	    }

	    br.close();
	    br = null;
	    fis.close();
	    fis = null;
                
	    //write the lines back out if the file was modified
	    if (fileModified) {
		//with an output directory the changed file goes there; else keep the old file by adding an x to the file name
		String outputFileName = absoluteFileName;
		if (outputDir != null) {
		    outputFileName = outputDir + fileName;
		} else {
		    javaFile.renameTo(new File(absoluteFileName+"x"));
		}
		
		//now re-create the java file and write out all of the lines
	    	FileOutputStream fos = new FileOutputStream(outputFileName, false);
                PrintStream pS = new PrintStream(fos,true);
		
		//now just write out all of the lines to the new file
		for (int i = 0; i < linesOfCode.size(); i++) {
			if (debug) {
				System.err.print((i+1) + ": ");
				System.out.println((String)linesOfCode.elementAt(i));
			}
	    		pS.println((String)linesOfCode.elementAt(i));
		}	

		pS.close();
	    }

	} catch (IOException ioe) {
	    System.err.println();
	    System.err.println("FileName is " + fileName + ", LineNumber is "
		    + lineNum);
	    ioe.printStackTrace();
	} catch (Throwable t) {
	    System.err.println();
	    System.err.println("FileName is " + fileName + ", LineNumber is "
		    + lineNum);
	    t.printStackTrace();
	    processingFailed = true;
	}

    }

    // routine which will process the line and trim off all leading
    // and trailing spaces for the line.  It will also handle trimming
    // off comments from the line and saving the comments
    // that are found within a catch block
    private String trimLine(String line) {
	if (line == null)
	    return null;

	String retVal = null;
	String tempLine = line.trim();

	//now strip out all of the comments from the line
	int commentLoc = tempLine.indexOf("//");
	int blockStartLoc = tempLine.indexOf("/*");
	
	//now check to see which one occurs first in the line
        if ((commentLoc != -1) && ((blockStartLoc == -1) || (commentLoc < blockStartLoc))) {
	    // A line that is only a comment is kept only inside a catch block.
	    if (commentLoc == 0) {
		if (inCatchBlock) {
		    // we possibly need to keep it
		    savedComments.add(tempLine);
		}
		return null;
	    }

	    char[] tempLineArray = tempLine.toCharArray();
	    boolean inString = false;
		
	    // if the comment sequence is within a string, then the line
	    // is kept up to the end of the string and the rest of it is
	    // processed separately
	    for (int index=0; index < tempLineArray.length; index++) {
		
		//check to see if we hit an unescaped quote
		if ((tempLineArray[index] == '"') && 
		    ((index == 0) || (tempLineArray[index-1] != '\\'))) {
		
	    	    if (!inString)
	    		inString = true;
	    	    else if (index > commentLoc) {
			if ((index+1) == tempLineArray.length) {
	    		    return tempLine;
			}
	    		return (tempLine.substring(0,(index+1))+trimLine(tempLine.substring(index+1)));
	    	    }
		}
	    }

	    //save the trailing comment so that it is processed next
	    setNextCommentLine(tempLine.substring(commentLoc));
		
	    // now trim the excess off of the line in case there is
	    // a command in front of the comment
	    return tempLine.substring(0,commentLoc).trim();
	}

	if (blockStartLoc != -1) {

	    if (blockStartLoc != 0) {
		char[] tempLineArray = tempLine.toCharArray();
		boolean inString = false;
		
		// if the comment sequence is within a string, then the line
		// is kept up to the end of the string and the rest of it is
		// processed separately
		for (int index=0; index < tempLineArray.length; index++) {
		
		    //check to see if we hit an unescaped quote
		    if ((tempLineArray[index] == '"') && 
			((index == 0) || (tempLineArray[index-1] != '\\'))) {
		
	    		inString = !inString;
	    		
			if (!inString) {
	    		    if (index > blockStartLoc) {
			        if ((index + 1) == tempLineArray.length) {
	    		    		return tempLine;
			        }
	    		        return (tempLine.substring(0,(index+1))+trimLine(tempLine.substring(index+1)));
	    		    }
	    		}
		    }
		}
		
		//now save the comment to the buffer if we are looking for
		// FFDC code to be inserted 
		if (inCatchBlock) {
		    savedComments.add(tempLine.substring(blockStartLoc));
		}

		//the comment and the rest of the line are processed next
		setNextCommentLine(tempLine.substring(blockStartLoc));
		return tempLine.substring(0,blockStartLoc).trim();
	    }

	    try {
		tempLine = tempLine.substring(2);
		while (tempLine.indexOf("*/") == -1) {
			
		    //now save the comment to the buffer if we are looking for
		    // FFDC code to be inserted 
		    if (inCatchBlock)
			savedComments.add(tempLine);
			
		    //if we have another comment line coming up, then
		    // we should get that line for this comment instead
		    // of the next line out of the file
		    if (nextCommentLineCurrent) {
			tempLine = nextCommentLine;
			nextCommentLineCurrent = false;
		    } else if (nextLineCurrent) {
			tempLine = nextLine;
			nextLineCurrent = false;
		    } else {
		       	tempLine = br.readLine();
			//now increment the line num.  This has to be incremented
			// since we are now reading a new line from the file
			lineNum++;

			linesOfCode.addElement(tempLine);
		    }

		}
	    } catch (IOException ioe) {
		System.err.println();
		System.err.println("FileName is " + fileName+ ", LineNumber is "
			+ lineNum);
		ioe.printStackTrace();
	    }

	    // the line now contains the end of the comment
	    tempLine = tempLine.trim();
				
	    int endBlockLoc = tempLine.indexOf("*/");
	    
	    //now check to see if there is anything after the end of the comment
	    if (endBlockLoc != tempLine.length() - 2) {
		    
		String commentTest = tempLine.substring(endBlockLoc + 2);
		    
		//another comment is saved as the next comment line, code is
		// saved as the next line to process
		if (commentTest.startsWith("//") || commentTest.startsWith("/*"))
		    setNextCommentLine(commentTest);
		else {
		    setNextLine(tempLine.substring(endBlockLoc+2));
		    if (inCatchBlock)
			newLineNextLine = tempLine.substring(endBlockLoc+2);
		}
		    
		//now save the comment to the buffer
		if (inCatchBlock) {
		    savedComments.add(tempLine.substring(0,endBlockLoc+2));
		}
		    
	    } else if (inCatchBlock) {
		// check to see if ffdc code is needed at all for this catch block
		savedComments.add(tempLine);
	    }

	    //the comment is not a code line
	    return retVal;
	}

	return tempLine;
    }

}
