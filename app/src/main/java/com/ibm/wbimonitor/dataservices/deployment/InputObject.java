package com.ibm.wbimonitor.dataservices.deployment;

/**
 *  Tool for storing user input.
 *
 *@see java.lang.Object
 */
public class InputObject {
   /** Copyright Notice*/
   private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005.";

   /** Flag to store input as string */
   public static final int TYPE_STRING = 0;
   /** Flag to store input as existing path */
   public static final int TYPE_EXISTING_PATH = 1;
   /** Flag to store input as Database Connect info */ 
   public static final int TYPE_DATABASE_CONNECT_INFO = 2;
   /** Flag to store input as a numeric value */ 
   public static final int TYPE_NUMERIC = 3;

   /** Flag indicating that the field is not to be masked with asterisks and is to be denoted as optional.*/
   public static final int SIMPLE_INPUT = 0;
   /** Flag indicating that the field is to be denoted as mandatory.*/
   public static final int MANDATORY_INPUT = 1;
   /** Flag indicating that the field is to be masked with asterisks while the user types.*/
   public static final int MASKED_INPUT = 16;
   /** Flag indicating that the field is dependent upon another*/
   public static final int DEPENDENT_INPUT = 256;
   /** Flag indicating that the field should be displayed as a radio button */
   public static final int RADIO_INPUT = 4096;
   
   /** String containing the variable name for input */
   public String Identifier = null;
   /** int containing the type of variable for input */
   public int object_type = TYPE_STRING;
   /** int containing the mode of input: possible values include SIMPLE_INPUT, MANDATORY_INPUT, MASKED_INPUT */
   public int object_mode = SIMPLE_INPUT;
   /** String containing the prompt text for the prompt*/
   public String ObjectPrompt = null;
   /** String containing the name of a parent field - fields dependent on it will take this one into account */
   public String ParentObject = null;
   /** String[] containing all of the values to be selected by this object */
   public String[] Choices = null;
   /** String containing any provided input */
   private String Input = null;
   
    /**
     * Constructor.
     *@param Identifier String containing the variable name for this field
     *@param object_type int indicating the type of parameter to be stored
     *@param object_mode int indicating the mode of input
     *@param Prompt  String of prompt to be displayed to the user
     *@throws IllegalArgumentException Invalid initialization values.
	  */
   public InputObject(String Identifier, int object_type, int object_mode, String Prompt)
   		throws IllegalArgumentException {
   		
   		// A non-blank prompt is required. The prompt checks below only ever see a prompt that
   		// passed this test.
   		if ((Prompt==null)||(Prompt.trim().length()==0)) {
   		//A prompt is required.
   			throw new IllegalArgumentException();
   		}
   		
   		// Identifier is kept as given, even null. InputCollector uses it as the command-line
   		// switch name.
   		this.Identifier=Identifier;
         // Types outside 0..3 are rejected before the instance is usable.
         if (!isValidObjectType(object_type)) {
         //If the type is invalid, throw an exception.
            throw new IllegalArgumentException();
         }
         
         this.object_type = object_type;
         if (!isValidObjectMode(object_mode)) {
         //If the mode is invalid, throw an exception.
            throw new IllegalArgumentException();
         }
         
         // object_mode holds bit flags that InputCollector tests with &.
         this.object_mode = object_mode;
         
         if ((Prompt!=null)&&(Prompt.trim().length()!=0)) {
         	// The prompt is stored trimmed. InputCollector adds one space after it when printing.
         	this.ObjectPrompt = Prompt.trim();  
         } else {
         //If no prompt was specified, set it to be Identifier : 
         	this.ObjectPrompt = "Enter "+Identifier+" :";  
         }
   }
   
    /**
     * Constructor.
     *@param Identifier String containing the variable name for this field
     *@param object_type int indicating the type of parameter to be stored
     *@param object_mode int indicating the mode of input
     *@param Prompt  String of prompt to be displayed to the user
     *@param ParentObject String containing the name of the parent field
     *@throws IllegalArgumentException Invalid initialization values.
	  */
   public InputObject(String Identifier, int object_type, int object_mode, String Prompt, String ParentObject)
   		throws IllegalArgumentException {
   		
   		// Same prompt, type and mode rules as the four-argument constructor.
   		if ((Prompt==null)||(Prompt.trim().length()==0)) {
   		//A prompt is required.
   			throw new IllegalArgumentException();
   		}
   		
   		this.Identifier=Identifier;
         if (!isValidObjectType(object_type)) {
         //If the type is invalid, throw an exception.
            throw new IllegalArgumentException();
         }
         
         this.object_type = object_type;
         if (!isValidObjectMode(object_mode)) {
         //If the mode is invalid, throw an exception.
            throw new IllegalArgumentException();
         }
         
         this.object_mode = object_mode;
         
         if ((Prompt!=null)&&(Prompt.trim().length()!=0)) {
         	this.ObjectPrompt = Prompt.trim();  
         } else {
         //If no prompt was specified, set it to be Identifier : 
         	this.ObjectPrompt = "Enter "+Identifier+" :";  
         }
         
         // A parent name is kept untrimmed; only its trimmed length decides whether one was given.
         if ((ParentObject!=null)&&(ParentObject.trim().length()!=0)) {
         	this.ParentObject = ParentObject;
         } else {
         //If no ParentObject was specified, clear the mode flags. 
         	this.object_mode = (this.object_mode ^ this.object_mode);
         }
   }
   
    /**
     * Constructor.
     *@param Identifier String containing the variable name for this field
     *@param object_type int indicating the type of parameter to be stored
     *@param object_mode int indicating the mode of input
     *@param Prompt String of prompt to be displayed to the user
     *@param Choices String[] of different choices presented to user
     *@throws IllegalArgumentException Invalid initialization values.
	  */
   public InputObject(String Identifier, int object_type, int object_mode, String Prompt, String[] Choices)
   		throws IllegalArgumentException {
   		
   		// Same prompt, type and mode rules as the four-argument constructor.
   		if ((Prompt==null)||(Prompt.trim().length()==0)) {
   		//A prompt is required.
   			throw new IllegalArgumentException();
   		}
   		
   		this.Identifier=Identifier;
         if (!isValidObjectType(object_type)) {
         //If the type is invalid, throw an exception.
            throw new IllegalArgumentException();
         }
         
         this.object_type = object_type;
         if (!isValidObjectMode(object_mode)) {
         //If the mode is invalid, throw an exception.
            throw new IllegalArgumentException();
         }
         
         this.object_mode = object_mode;
         
         if ((Prompt!=null)&&(Prompt.trim().length()!=0)) {
         	this.ObjectPrompt = Prompt.trim();  
         } else {
         //If no prompt was specified, set it to be Identifier : 
         	this.ObjectPrompt = "Enter "+Identifier+" :";  
         }
         
         // At least one choice is required. A null or empty array throws.
         if ((Choices==null)||(Choices.length==0)) {
         	throw new IllegalArgumentException();
         }
         
         //Set the Choices array
         this.Choices = Choices;
   }
		
    /**
     * Sets the input to a new string.
     *@param Input value of input to be set.
     */
   public void setInput(String Input) {
   	// Null is accepted and makes hasInput return false.
   	this.Input = Input;
	}
	
    /**
     * Tests for existence of set input object.
     *@return boolean indicating if the input has been set.
     */
   public boolean hasInput() {
   	// An empty string still counts as input; only null does not.
   	if (this.Input!=null) {
   		return true;
   	} else {
   		return false;
   	}
   }
		
    /**
     * Accessor method for input info
     *@return String value of input.
     */
   public String getInput() {
      return Input;
	}
	
   /**
    * Validate object type parameter.
    *@param type int containing the type of input
    *@return boolean indicating validity of object type
    */   
	private boolean isValidObjectType(int type) {
   	// Accepts exactly the four TYPE_ constants, 0 through 3.
   	boolean return_value = false;
      switch (type) {
      	case InputObject.TYPE_STRING:
      	case InputObject.TYPE_EXISTING_PATH:
			case InputObject.TYPE_DATABASE_CONNECT_INFO:
         case InputObject.TYPE_NUMERIC: {
            // The shared body is reached only by the four listed cases. Any other value keeps
            // false.
            return_value=true;
            break;
         }
      }
   	return return_value;
	
	}
	
   /**
    * Validate object mode parameter.
    *@param mode int containing the mode of input
    *@return boolean indicating validity of object mode
    */
	private boolean isValidObjectMode(int mode) {
   	boolean return_value = false;
      // Modes are bit flags and may be combined; any bits outside the known flags make the mode invalid.
      switch (mode & ~(InputObject.MANDATORY_INPUT | InputObject.MASKED_INPUT | InputObject.DEPENDENT_INPUT | InputObject.RADIO_INPUT)) {
      	case InputObject.SIMPLE_INPUT:
      	case InputObject.MANDATORY_INPUT:
			case InputObject.MASKED_INPUT:
         case InputObject.DEPENDENT_INPUT:
         case InputObject.RADIO_INPUT: {
            return_value=true;
            break;
         }
      }
   	return return_value;
	
	}

    /**
     * Used for testing the class.
     *@param args Command line parameters
     */	
   public static void main(String[] args) {
   	
	}
}
