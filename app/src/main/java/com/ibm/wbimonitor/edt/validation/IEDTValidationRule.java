package com.ibm.wbimonitor.edt.validation;

import com.ibm.wbimonitor.edt.editor.EDTEditor;
import com.ibm.wbimonitor.edt.editor.MultiEDTFormEditor;
import com.ibm.wbimonitor.edt.logger.Logger;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.internal.Workbench;

/**
 * Base class for validation rules. The registry shares one instance per rule, so callers set the
 * object to check with setEobject before each use and clear it afterwards.
 */
public abstract class IEDTValidationRule {
	public Logger logger=new Logger(IEDTValidationRule.class);
	public static final String CODE_PREFIX="CWZED";
	public static final String CODE_ERROR="E";
	public static final String CODE_WARNING="W";
	
	private EObject eobject;
	private String subcode; //the subcode will be used by some validation rules to differentiate between one or more things that can cause that error

	
	/**
	 * Validation Rules may have a fatal error code and a non fatal error code. Therefore, this variable will be used to
	 * specify which subcode is currently running. Most rules won't need to use this variable, but more complex rules will.
	 * 
	 * @return String - the most specific subcode (if null, it means there is only one code for this rule)
	 */
	public String getSubcode() {
		return subcode;
	}
	
	public void setSubcode(String subcode) {
		this.subcode = subcode;
	}
	
	public abstract String getValidationCode();

	public String getErrorMessage(){
		String name=getEObjectName();
		// A null object name becomes an empty string in the message.
		if(name==null){
			name="";
		}
		return ValidationMessages.getValidationMessage(getValidationCode(), name); 
	}
	
	/**
	 * This method will be used to retrieve name of EObject that this
	 * rule is verifying. It is used to display the name in the error message
	 * @return the name of the verified EObject
	 */
	public abstract String getEObjectName();
	
	protected abstract String performValidation();
	
	/**
	 * This method will return true if no error is found.  
	 * @return false if performValidation returned this rule's validation code
	 */
	public boolean validate(){
		// Failure is signalled only by returning exactly this rule's validation code. Null or any
		// other string counts as passing.
		String result = performValidation();
		if(result==null){
			return true;
		}else{
			if(result!=null && result.equals(getValidationCode())){
				return false;
			}
		}
		return true;
	}
	
	public abstract boolean hasQuickFix();
	
	/**
	 * This method is to correct the error if possible. If the error
	 * is correct when this method returns, there is no more need to 
	 * create validation markers. 
	 * 
	 * @return whether the fix was applied
	 */
	public abstract boolean quickFix();
	
	
	/**
	 * Returns false unless a deriving class overrides this method.
	 * @return
	 */
	public boolean shouldFixAutomatically(){
		return false;
	}

	/**
	 * Returns false unless a deriving class overrides this method.
	 * @return
	 */
	public boolean isFatal(){
		return false;
	}
	
	/**
	 * Returns -1 unless a deriving class overrides this method
	 * @return 
	 */
	public int getNotificationType(){
		return -1;
	}
	
	/**
	 * Returns the quick fix label for this rule's validation code
	 * @return
	 */
	public String getQuickFixLabel(){
		return ValidationMessages.getQuickFixLabel(getValidationCode()); 
	}

	/**
	 * Returns the quick fix description for this rule's validation code
	 * @return
	 */
	public String getQuickFixDescription(){
		return ValidationMessages.getQuickFixDesc(getValidationCode()); 
	}
	
	//// Methods used to link between edPackage and validation rules	
	public abstract EClass[] getRelatedEClass();
	public abstract EStructuralFeature[] getRelatedEFeature();
	
	/**
	 * define where the marker should be positioned
	 * @return
	 */
	public abstract ValidationMarkerLocation getMarkerLocation();
	
	
    public EObject getEobject() {
		return eobject;
	}
	
	public void setEobject(EObject eobject) {
		this.eobject = eobject;
	}
	
	public void cleanup() {
		setEobject(null);
	}

	public IEDTValidationRule() {
	}
	
	public IEDTValidationRule(EObject eobj) {
		this.eobject = eobj;
	}
	
	/**
	 * This method is for sending a command to the active Form Editor. The command 
	 * gets executed and put on the undo stack. The eobject will have been modified 
	 * according to the send command
	 * 
	 * @return whether execute command succeed or not
	 */
	public boolean executeCommand(Command command){
		CommandStack commandStack;
		try {
			// Falls back to the first open window when there is no active one, for example when
			// this is called outside the UI thread. With no windows at all the fix is not applied.
			Workbench workbench = Workbench.getInstance();
			IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
			if(workbenchWindow == null){
				IWorkbenchWindow[] windows = workbench.getWorkbenchWindows();
				if (windows != null && windows.length >= 1) {
					workbenchWindow = windows[0];
				} else {
					logger.debug("unable to get active workbench window");
					return false;
				}
			}
			IWorkbenchPage activePage = workbenchWindow.getActivePage();
			if(activePage == null){
				logger.debug("unable to get active page");
				return false;
			}
			IEditorPart editorPart = activePage.getActiveEditor();
			// Only EDT editors supply the command stack. With any other active editor the command
			// is not run and false is returned.
			if(editorPart != null && editorPart instanceof EDTEditor){
				commandStack = editorPart.getAdapter(CommandStack.class);
			}else if (editorPart instanceof MultiEDTFormEditor) {
				commandStack = editorPart.getAdapter(CommandStack.class);
			}else{
				return false;
			}
			if(command==null || commandStack==null){
				logger.debug("command Stack not found.");
				return false;
			}
			// Running through the editor's command stack puts the change on the undo stack.
			commandStack.execute(command);
		} catch (Exception e) {
			// Any exception, including one thrown while the command runs, is logged and reported
			// as failure.
			logger.debug(e);
			return false;
		} 
		return true;
	}
	/**
	 * A logged rule prints its error message, which includes the object name.
	 */
	public String toString(){
		return getErrorMessage();
	}
}
