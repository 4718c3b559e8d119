package com.ibm.wbimonitor.mss;

import com.ibm.wbimonitor.mss.resource.ResourceConstants;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * An exception that is thrown when an error occurs while handling a deployed item.
 */
public class DeployedItemException extends RuntimeException {
    /**
     * Only the (error, appName) constructor supplies a name for the {0} placeholder that
     * getErrorMsg fills for MODEL_NAME_TOO_LONG, DEPLOYABLE_RESOURCE_NOT_FOUND,
     * APPLICATION_ALREADY_INSTALLED and APPLICATION_DOES_NOT_EXIST.
     */
    private static final long serialVersionUID = 1L;

    public static final String COPYRIGHT = "Copyright Example Corporation 2008.";
    
    private static final String CLASS_NAME = DeployedItemException.class.getName();

    // ---------------
    // Error Constants           
    /**
     * Enumeration of the errors associated with DeployedItemException
     */
    public enum Error {
        /**
         * Codes E0001 to E0011 are the request-level errors; TIME_OUT and INTERNAL_ERROR use the
         * separate E2000 and E1000 codes. Each constant needs a case in getHttpStatus and
         * getErrorMsg, or it falls through to their defaults.
         */
        CONCURRENT_DEPLOYMENT      ("E0001"),
        DEPLOYABLE_RESOURCE_CONTENT_NOT_FOUND
                                   ("E0002"),
        DEPLOYABLE_RESOURCE_NOT_FOUND
                                   ("E0003"),
        ILLEGAL_SOURCE_STATE       ("E0004"),
        PI_MODULE_NOT_FOUND        ("E0005"),
        PI_MODULE_DIFFERS_FROM_LAST ("E0006"),
        MULTIPLE_MODULES_IN_PI     ("E0007"),
        BUILD_FAILURE              ("E0008"),
        APPLICATION_ALREADY_INSTALLED ("E0009"),
        APPLICATION_DOES_NOT_EXIST ("E0010"),
        MODEL_NAME_TOO_LONG        ("E0011"),
        
        TIME_OUT                   ("E2000"), 
        INTERNAL_ERROR             ("E1000");
        
        
        private final String code;

        Error(String code){
            this.code = code;
        }
        
        public String getCode(){
            return code;
        }
        
        /**
         * Returns the code, not the constant name, so string concatenation of an Error shows
         * "E0001" rather than "CONCURRENT_DEPLOYMENT".
         */
        @Override
        public String toString(){
            return code;
        }
    }

    private final Error error;
    private final String appName;
    
    /**
     * Constructs a new DeployedItemException for the specified error
     * @param error The error
     */
    public DeployedItemException(Error error) {
        // The detail message is the bare code, so getMessage() returns e.g. "E0005" for
        // PI_MODULE_NOT_FOUND.
        super(error.getCode());
        this.error = error;
        this.appName = ""; // no application name for this one
    }

    /**
     * Constructs a new DeployedItemException with the specified detail message
     * @param message The message to provide additional information
     * @param error The error
     */
    public DeployedItemException(String message, Error error) {
        super(message);
        this.error = error;
        this.appName = ""; // no application name for this one
    }

    /**
     * Constructs a new DeployedItemException with the specified detail message and cause.
     * @param message The message to provide additional information
     * @param cause The cause
     * @param error The error
     */
    public DeployedItemException(String message, Throwable cause, Error error) {
        super(message, cause);
        this.error = error;
        this.appName = ""; // no application name for this one
    }
    
    /**
     * Constructs a new DeployedItemException with the specified cause
     * @param cause The cause
     * @param error The error
     */
    public DeployedItemException(Throwable cause, Error error) {
        super(cause);
        this.error = error;
        this.appName = ""; // no application name for this one
    }
    
    /**
     * Constructs a new DeployedItemException for the specified error and application
     * @param error The error
     * @param appName The name of the Application 
     */
    public DeployedItemException(Error error, String appName) {
        super(error.getCode());
        this.error = error;
        this.appName = appName;
    }


    /**
     * Gets the HTTP status that corresponds to this error
     * @return the HTTP status that corresponds to this error
     */
    public int getHttpStatus() {
        // The error must not be null, because a switch on a null enum throws NullPointerException,
        // and no constructor checks it.
        switch (error) {
        // The following should cause a 400 (Bad Request) 
        case BUILD_FAILURE:
        case PI_MODULE_NOT_FOUND:
        case MULTIPLE_MODULES_IN_PI:
        case PI_MODULE_DIFFERS_FROM_LAST:
        case MODEL_NAME_TOO_LONG:
            return 400;
        // The following should cause a 404 (File Not Found) 
        case DEPLOYABLE_RESOURCE_NOT_FOUND:
        case DEPLOYABLE_RESOURCE_CONTENT_NOT_FOUND:
            return 404;
        // The following should cause a 409 (Conflict) 
        case ILLEGAL_SOURCE_STATE:
        case CONCURRENT_DEPLOYMENT:
        case APPLICATION_ALREADY_INSTALLED:
        case APPLICATION_DOES_NOT_EXIST:
            return 409;
        // The following should cause a 500 (Internal Error)
        default:
            // The position of default among the labels does not matter; any constant not listed
            // above maps to 500, the same as TIME_OUT and INTERNAL_ERROR.
            return 500;
        case TIME_OUT:
        case INTERNAL_ERROR:
            return 500;
        }

    }
    
    
    /**
     * Gets the error code that corresponds to this error.
     * @return the error code
     */
    public String getErrorCode() {
        return error.getCode();
    }
    
    /**
     * Gets the error message that corresponds to this error.
     * Messages are read from the non-message resource bundle.
     * @return the error message.
     */
    public String getErrorMsg() {
        // ResourceBundle.getString throws MissingResourceException if a key is absent from the
        // bundle, so each key used here must exist there.
        String errorMessage = null;
        switch (error) {
        case BUILD_FAILURE:
            errorMessage = resourceBundleNonMessages.getString("errorBuildFailure");
            break;
        case PI_MODULE_NOT_FOUND:
            errorMessage = resourceBundleNonMessages.getString("errorNoModuleInPI");
            break;
        case MULTIPLE_MODULES_IN_PI:
            errorMessage = resourceBundleNonMessages.getString("errorPIMultipleModules");
            break;
        case PI_MODULE_DIFFERS_FROM_LAST:
            errorMessage = resourceBundleNonMessages.getString("errorPIDiffers");
            break;
        case MODEL_NAME_TOO_LONG:
            // This pattern is a constant in this class rather than a bundle entry. In
            // MessageFormat an apostrophe starts quoted text, so adding one to the pattern would
            // change the output.
            errorMessage = MessageFormat.format(errorModelNameTooLong, appName);
            break;
        case DEPLOYABLE_RESOURCE_NOT_FOUND:
            errorMessage = MessageFormat.format(resourceBundleNonMessages.getString("errorResourceNotFound"), appName);
            break;
        case DEPLOYABLE_RESOURCE_CONTENT_NOT_FOUND:
            errorMessage = resourceBundleNonMessages.getString("errorContentNotFound");
            break;
        case ILLEGAL_SOURCE_STATE:
            errorMessage = "";
            break;
        case CONCURRENT_DEPLOYMENT:
            errorMessage = resourceBundleNonMessages.getString("errorConcurrentDeployment");
            break;
        case APPLICATION_ALREADY_INSTALLED:
            errorMessage = MessageFormat.format(resourceBundleNonMessages.getString("errorAppExists"), appName);
            break;
        case APPLICATION_DOES_NOT_EXIST:
            errorMessage = MessageFormat.format(resourceBundleNonMessages.getString("errorAppDoesNotExist"), appName);
            break;
        case INTERNAL_ERROR:
            errorMessage = resourceBundleNonMessages.getString("errorInternal");
            break;
        case TIME_OUT:
            errorMessage = resourceBundleNonMessages.getString("statusTimeOut");
            break;
        default:
            errorMessage = "";
        }
        return errorMessage;
    }

    /**
     * Static fields are initialised when the class loads, before any instance exists, so declaring
     * them after getErrorMsg has no effect on its lookups.
     */
    private static ResourceBundle resourceBundleNonMessages =ResourceConstants.RESOURCE_BUNDLE_NON_MESSAGES;
    /**
     * The 60-character limit appears only in this text; nothing in this class checks a length.
     */
    private static final String errorModelNameTooLong = "The model name \"{0}\" is greater that 60 characters.";
}
