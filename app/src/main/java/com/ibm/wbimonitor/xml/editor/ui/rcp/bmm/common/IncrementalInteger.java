package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TypedListener;

/**
 * Incremental integer selection control. This control is usually used as a data input for 
 * integer elements.<!-- com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.IncrementalInteger.java -->
 */
public class IncrementalInteger extends Composite 
						 implements KeyListener, VerifyListener, FocusListener, MouseListener{
	public static final String COPYRIGHT       = "(C) Copyright Example Vendor 2006, 2010.";  //$NON-NLS-1$
	private Text integerText;
	private String lastDigit="";
	private String origVal ="";
	private int digitLength =0;
	private Button increaseButton;
	private Button decreaseButton;
	private Composite container;
	private GridData integerTextGridData;
	private boolean firingEvent=false;
	private int maxIntValue=Integer.MAX_VALUE;
	private int minIntValue=Integer.MIN_VALUE;
	private List listeners=new ArrayList();
	private BeFormToolkit toolkit;
	private Image upImage = EditorPlugin.getDefault().getImage("up");
	private Image downImage = EditorPlugin.getDefault().getImage("down");
	private boolean blankAllowed=false;
	private boolean isNegativable=false; // whether negative number should be allowed or not.
	
	private boolean mouseButtonUpEvent=false; // flag to indicate whether the mouse button is currently up or down
	
	/**
	 * Set the default value to false.
	 */
	private boolean notModified=false;

	
	/**
	 * @param toolkit The BeFormToolkit object 
	 * @param parent parent composite passed by the superclass
	 * @param style for this composite
	 */
	public IncrementalInteger(BeFormToolkit toolkit, Composite parent, int style) {
		this(toolkit, parent, style, false, false);
	}

	/**
	 * @param toolkit The BeFormToolkit object 
	 * @param parent parent composite passed by the superclass
	 * @param style for this composite
	 * @param blankAllowed whether a blank value should be allowed for this widget.
	 */
	public IncrementalInteger(BeFormToolkit toolkit, Composite parent, int style, boolean blankAllowed) {
		this(toolkit, parent, style, blankAllowed, false);
	}
	
	/**
	 * @param toolkit The BeFormToolkit object 
	 * @param parent parent composite passed by the superclass
	 * @param style for this composite
	 */
	public IncrementalInteger(BeFormToolkit toolkit, Composite parent, int style, boolean blankAllowed, boolean isNegativable) {
		super(parent, style); 
		this.blankAllowed=blankAllowed;
		this.toolkit=toolkit;
		this.isNegativable=isNegativable;
		// Must run before createIncrementalIntegerComposite, because the text field starts out
		// showing minIntValue.
		if (!isNegativable) { // if total should not be negative, then set the min value to be zero
			minIntValue=0;
		}
		init();
		createIncrementalIntegerComposite();
	}	
	
	
	private void init() { 
		addDisposeListener(new DisposeListener()
			{
				public void widgetDisposed(DisposeEvent event) {
					doOnDispose();
				}
			}

		);		
	}
			
			
	/**
	 * Method for creating the composite contained within.
	 *
	 */
	private void createIncrementalIntegerComposite() { 
		
	    container = toolkit.createComposite(this);
	    container.setBackground(this.getParent().getBackground());
	    // GridData is only meaningful to a GridLayout parent, so the 64-pixel width hint is set
	    // only then.
	    if (this.getParent().getLayout() instanceof GridLayout ){
	    	GridData data =new GridData();
	    	data.widthHint=64;
	    	this.setLayoutData(data);
	    }

	    GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		this.setLayout(layout);

	   
		GridLayout layout1 = new GridLayout();
	    layout1.numColumns = 2;
	    layout1.marginHeight = 2;
	    layout1.marginWidth = 2;
	    layout1.verticalSpacing = 0;
	    layout1.horizontalSpacing = 0;
	    container.setLayout(layout1);
	    
	    GridData layoutData = new GridData(GridData.FILL_BOTH);
	    container.setLayoutData(layoutData);
	    
	    integerText = toolkit.createText(container, new Integer(minIntValue).toString(), SWT.NONE);
	    integerText.addVerifyListener(this);
	    integerTextGridData = new GridData(GridData.FILL_HORIZONTAL);
	    // The text spans two rows so the up and down buttons stack in the second column.
	    integerTextGridData.verticalSpan = 2;
	    integerTextGridData.heightHint=16;
	    integerText.setLayoutData(integerTextGridData);
	    integerText.addKeyListener(this);
	    integerText.addFocusListener(this);
	    integerText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				if(!notModified){
					notifyListeners(SWT.Modify);
				}
			}
	    });
	    increaseButton = toolkit.createButton(container, "", SWT.PUSH);
	    if (upImage!=null && !upImage.isDisposed()) {
	    	increaseButton.setImage(upImage);
        }
	    increaseButton.addMouseListener(this);
	    increaseButton.addFocusListener(this);
	    GridData gridData_1 = new GridData();
	    gridData_1.heightHint=10;
	    increaseButton.setLayoutData(gridData_1);


	    decreaseButton = toolkit.createButton(container, "", SWT.PUSH);
	    if (downImage!=null && !downImage.isDisposed()) {
	    	decreaseButton.setImage(downImage);
        }
	    decreaseButton.addMouseListener(this);
	    decreaseButton.addFocusListener(this);
	    GridData gridData_2 = new GridData();
	    gridData_2.heightHint=10;
	    decreaseButton.setLayoutData(gridData_2);
	    this.toolkit.paintBordersFor(container);
	}



	/**
	 * Disposes the toolkit passed to the constructor, so that toolkit cannot be used after this
	 * widget is disposed.
	 */
	private void doOnDispose() {
		toolkit.dispose();
	}

	

	
	public void verifyText(VerifyEvent e) {

		try {
			String oldValue = integerText.getText(); 
			
			
			// Perform a preliminary check here...
			String verifyString = "0123456789"; //$NON-NLS-1$
			boolean haveMinusSign = '-' == e.character;
			boolean currentIsNegative = oldValue.indexOf('-') == 0;

			for (int i=0;i<e.text.length();++i)
			{
				if (verifyString.indexOf(e.text.charAt(i)) == -1 && !(haveMinusSign && e.text.charAt(i) == '-'))
				{
					e.doit = false;
					return;
				}
			}
			
			if (currentIsNegative && haveMinusSign) {
				e.doit = false;
				return;
			}
			
			if (haveMinusSign && (e.start != 0 || ! isNegativable)) {
				e.doit = false;
				return;
			}
			
			// Builds the text as it would look after the edit by replacing characters start to end
			// with the new text. For example, "125" with start 1, end 2 and text "9" gives "195".
			String newValue = oldValue.substring(0,e.start) + e.text + oldValue.substring(e.end);

			// A lone minus sign cannot be parsed but has to be accepted as the first step of
			// typing a negative number.
			if (newValue.equals("-")) {
				e.doit = true;
				return;
			}
			
			boolean doit = false;
			int test = 0;
			// Blank text passes here. Whether blank is allowed is decided when focus is lost.
			if ((newValue == null) || (newValue.equals(""))) { //$NON-NLS-1$
				lastDigit = oldValue;
				doit = true;
			} else {
				// Throws NumberFormatException for input outside the int range, such as
				// "99999999999". That is caught below and shows the range dialog.
				test = Integer.parseInt(newValue);
				// Only the maximum is checked while typing. A partial entry such as "1" on the way
				// to "15" with a minimum of 10 must be accepted; the minimum is enforced in
				// focusLost.
				if (test > maxIntValue) {
					doit = false; // Exceeded maximum value
				} else { 				
					doit = true;
				
				} 
			}

			e.doit = doit;
		
		
		} catch (Exception exception) {
			// reject the change on any exception; a number that cannot be parsed shows the error dialog.
			if (exception instanceof NumberFormatException) {
				displayErrorDialog();
			}
			e.doit=false; 
			return;


		}
	}

	
	/**
	 * Shows the allowed range from minIntValue to maxIntValue.
	 */
	private void displayErrorDialog() {
		final Shell activeShell = UiUtils.getActiveShell();
		final String message = Messages.getString("ERROR_DIALOG_TITLE");  //$NON-NLS-1$
		final String messagePattern = Messages.getString("ERROR_DIALOG_MESSAGE", new String[] { Integer.toString(minIntValue), Integer.toString(maxIntValue)} ); //$NON-NLS-1$
		String maxIntValueString = String.valueOf(maxIntValue);
		String minIntValueString = String.valueOf(minIntValue);

		MessageDialog.openError(activeShell, message, 		
				MessageFormat.format(messagePattern, new String[] {minIntValueString,maxIntValueString})); 

	}
	

	/**
	 * Returns null for empty text, a lone minus sign, or anything else that does not parse.
	 */
	public Integer getInteger() {
		try {
			return new Integer(integerText.getText()); 
		} catch (Exception e) {
			// if the text field is empty or contains non-integer, then return null. 
			return null; 
		}
	}
	

	/**
	 * @param integerToSet int contains the integer to set to this field.
	 */
	public void setInteger(int integerToSet) {
		setText(new Integer(integerToSet).toString()); 

	}

	
	/**
	 * @param start int contains the starting point of a selection to be highlighted
	 */	
	public void setSelection(int start) {
		integerText.setSelection(start);
	}


	/**
	 * Also toggles editability so a disabled field cannot take typed input.
	 */
	public void setEnabled(boolean enabled) {
		integerText.setEnabled(enabled);
		integerText.setEditable(enabled);
		increaseButton.setEnabled(enabled);
		decreaseButton.setEnabled(enabled);
	}
	

	public void addModifyListener(
			ModifyListener listener) {
		checkWidget();
		if (listener != null) {
			addListener (SWT.Modify, new TypedListener (listener));
		}
	}
	
	public void removeModifyListener(
			ModifyListener listener) {
		checkWidget();
		if (listener != null) {
			removeListener (SWT.Modify, listener);	
		}
	}
	
    /**
     * Listeners attach to this composite. focusGained and focusLost re-fire FocusIn and FocusOut
     * here, so outside listeners see the inner controls' focus as this widget's.
     */
    public void addFocusListener (FocusListener listener) {
		checkWidget();
		if (listener != null) {
			addListener (SWT.FocusIn, new TypedListener (listener));	
			addListener (SWT.FocusOut, new TypedListener (listener));	
		}
	}
    
    public void removeFocusListener (FocusListener listener) {
		checkWidget();
		if (listener != null) {
			removeListener (SWT.FocusIn, listener);
			removeListener (SWT.FocusOut, listener);
		}
	
	}
    
    
	/**
	 * Notifies any registered listeners that an event has occured.
	 *
	 * @param id the event type.
	 */
	protected final void notifyListeners(int id) {
		// Sets the composite as the event source so listeners never see the inner controls.
		Event lEvent = new Event();
		lEvent.type = id;
		lEvent.widget = this;
		notifyListeners(id, lEvent);
	}
	
	
	
	/**
	 * Colours live on the inner container. Returns null once it is disposed.
	 */
	public Color getBackground() {
		if (this.container==null||this.container.isDisposed()) {
			return null;
		}
		return this.container.getBackground();
	}

	
	public void setBackground(Color color) {
		if (this.container!=null&&!this.container.isDisposed()) {
			this.container.setBackground(color);
		}
	}


	
	/**
	 * @return the maxIntValue
	 */
	public int getMaxIntValue() {
		return maxIntValue;
	}


	
	/**
	 * @param maxValue the maxIntValue to set
	 */
	public void setMaxIntValue(int maxValue) {
		this.maxIntValue = maxValue;
		Integer integerValue = getInteger();
		if (integerValue==null || integerValue.intValue()>maxValue) {
			// Writes the text directly rather than through setText, so the modify listener
			// forwards this change.
			integerText.setText(new Integer(maxValue).toString());
		}
	}


	
	/**
	 * @return the minIntValue
	 */
	public int getMinIntValue() {
		return minIntValue;
	}


	
	/**
	 * @param minValue the minIntValue to set
	 */
	public void setMinIntValue(int minValue) {
		this.minIntValue = minValue;
		Integer integerValue = getInteger();
		if (integerValue==null || integerValue.intValue()<minValue) {
			integerText.setText(new Integer(minValue).toString());
		}
		// A negative minimum also allows the minus sign to be typed.
		if(minValue<0){
			this.isNegativable=true;
		}
	}

	
	public int getWidth(){
		return this.integerTextGridData.widthHint;
	}
	

	
	public Text getIntegerText() {
		return integerText;
	}

	
	public void keyPressed(KeyEvent e) {

			
		if(e.keyCode==SWT.ARROW_UP){ 
			// Empty text or a value below the minimum is first reset to the minimum and then
			// stepped. With a minimum of 0 and empty text, the result is "1".
			if(this.getInteger()==null||this.getInteger().intValue()<minIntValue){
				this.setText(Integer.toString(minIntValue));				
			}
			
			if((this.getInteger()!=null)&&((this.getInteger().intValue()+1)<=maxIntValue)){
				this.setText(new Integer(this.getInteger().intValue()+1).toString());	
				// setText suppresses modify events, so the change is reported here.
				notifyListeners(SWT.Modify);
			}	
			
		}else if(e.keyCode==SWT.ARROW_DOWN){  
			// Nothing happens when the text is empty or the minimum is already reached.
			if((this.getInteger()!=null)&&(this.getInteger().intValue()-1)>=minIntValue){
				this.setText(new Integer(this.getInteger().intValue()-1).toString());	
				notifyListeners(SWT.Modify);
			}	
		}
		else if(e.keyCode==SWT.DEL){
			notifyListeners(SWT.Modify);
		}
	}


	public void keyReleased(KeyEvent e) {
		
	}


	public void focusGained(FocusEvent e) {		
		origVal=integerText.getText(); //record the original value for consecutive focus change
		notifyListeners(SWT.FocusIn);
		
	}


	public void focusLost(FocusEvent e) {	
		
		this.interruptSpinThreads();

		/*
		 * Only do the following if focus is not still within the composite.
		 */
		if(!hasCurrentFocus()){ // if focus has not moved somewhere else in its composite
			String newVal=integerText.getText();

			if(newVal!=null&&!newVal.equals("")){
				if((this.getInteger().intValue()>maxIntValue)||((this.getInteger().intValue()<minIntValue))){ 

					// Restores the value held when focus was gained, clamped into the current
					// range in case the range changed since then.
					if(origVal.equals("")){
						integerText.setText(blankAllowed ? origVal : Integer.toString(minIntValue));
					}else if(Integer.parseInt(origVal)>maxIntValue){
						integerText.setText(Integer.toString(maxIntValue));	
					}else if(Integer.parseInt(origVal)<minIntValue){
						integerText.setText(Integer.toString(minIntValue));	
					}else{
						integerText.setText(origVal);		
					}
					 
					displayErrorDialog();
					// Keeps focus in the field after the error so the user corrects the value
					// there.
					integerText.forceFocus();
					notifyListeners(SWT.Modify);
				}
			}else if (!blankAllowed) { // if blank not allowed

				if(origVal.equals("")){
					integerText.setText(Integer.toString(minIntValue));	
				}else if(Integer.parseInt(origVal)>maxIntValue){
					integerText.setText(Integer.toString(maxIntValue));	
				}else if(Integer.parseInt(origVal)<minIntValue){
					integerText.setText(Integer.toString(minIntValue));	
				}else{
					integerText.setText(origVal);		
				}

				displayErrorDialog();
				integerText.forceFocus(); 
				notifyListeners(SWT.Modify);
			}
			notifyListeners(SWT.FocusOut);

		}
	}


	public void setText(String subString){	
		// Suppresses the text's modify forwarding, so programmatic changes do not notify. Callers
		// that need notification fire SWT.Modify themselves.
		this.notModified=true;
		// Zero-pads to digitLength. With digitLength 3, "7" becomes "007"; a digitLength of 0
		// disables padding.
		if(digitLength>0&&digitLength>subString.length()){
			String patch="";
			int paddingNum=digitLength-subString.length();
			while(paddingNum>0){
				patch+="0";
				paddingNum--;
			}
			subString=patch+subString;
		}
		integerText.setText(subString);
		this.notModified=false;
	}
	
	public String getText(){
		return this.integerText.getText();
	}

	public void mouseDoubleClick(MouseEvent e) {
		
	}


	public void mouseDown(final MouseEvent e) {
		
		if(e.getSource().equals(increaseButton)){ // increase button is hit, then spin up the number continuously until the button is released
			mouseButtonUpEvent=false;
			// Holds the UI thread in a local event loop until mouseUp sets the flag. Each pass
			// queues one step with asyncExec and pumps events with readAndDispatch, which is also
			// how the mouseUp event gets delivered.
			while(! mouseButtonUpEvent) {
				 this.getDisplay().asyncExec(mouseIncreaseButtonSpinThread) ;
				 this.getDisplay().readAndDispatch();	 
			}
			mouseIncreaseButtonSpinThread.interrupt();
			return;
		}
		if(e.getSource().equals(decreaseButton)){ // decrease button is hit, then spin down the number continuously until the button is released
			mouseButtonUpEvent=false;
			while(! mouseButtonUpEvent) {
				 this.getDisplay().asyncExec(mouseDecreaseButtonSpinThread) ;
				 this.getDisplay().readAndDispatch();	 
			}
			mouseDecreaseButtonSpinThread.interrupt();
			return;
		}

	}

	
	public void mouseUp(MouseEvent e) {
		mouseButtonUpEvent=true;	
		this.interruptSpinThreads();
		notifyListeners(SWT.Modify);
	}
	
	
	/**
	 * Also sets the release flag so any running press loop in mouseDown ends.
	 */
	public void interruptSpinThreads(){
		mouseButtonUpEvent=true;
		this.mouseDecreaseButtonSpinThread.interrupt();
		this.mouseIncreaseButtonSpinThread.interrupt();
	}
	
	
	/**
	 * Thread to update the number and update the UI repeatedly, while the mouse button is held down on 
	 * the increase spin button
	 */
	private Thread mouseIncreaseButtonSpinThread= new Thread(new Runnable() {
		
		// Runs on the UI thread through asyncExec, not as a started thread. The 250 ms sleep paces
		// the steps and blocks the UI for that time.
		public void run() {
			boolean needsShow=false;		
			if(getInteger()==null||getInteger().intValue()<minIntValue){
				setText(Integer.toString(minIntValue));
				needsShow=true;
			}

			if((getInteger()!=null)&&((getInteger().intValue()+1)<=maxIntValue)){
				// Rechecked here because a step queued before the button was released can still
				// run afterwards. Without it the value would move one past where the user let go.
				if (!mouseButtonUpEvent) {
					setText(new Integer(getInteger().intValue()+1).toString());	
					try {
						Thread.sleep(250); 
					} catch (InterruptedException e1) {
						// shouldn't be encountered
						Logger.log(4, "An error occurred while waiting for the incremental integer spin button to sleep.", e1);
					}
				}
				
			}
			
			// Listeners are told only when the value was reset to the minimum. Ordinary steps are
			// reported once, on mouseUp.
			if (needsShow) {
				notifyListeners(SWT.Modify);
			}
		}
	});
	
	
	/**
	 * Thread to update the number and update the UI repeatedly, while the mouse button is held down on the
	 * decrease spin button
	 */ 
	private Thread mouseDecreaseButtonSpinThread= new Thread(new Runnable() {
		
		public void run() {			
			if((getInteger()!=null)&&(getInteger().intValue()-1)>=minIntValue){
				if (!mouseButtonUpEvent) {
					setText(new Integer(getInteger().intValue()-1).toString());	
					try {
						Thread.sleep(250); 
					} catch (InterruptedException e1) {
						// shouldn't be encountered
						Logger.log(4, "An error while waiting for the incremental integer widget to sleep.'", e1);
					}	
				}
				
			}
		}
	});

	/**
	 * @return whether the composite of the incremental integer widget has the current focus 
	 * on any of its control widgets
	 */
	public boolean hasCurrentFocus(){
		if(decreaseButton.isFocusControl() || increaseButton.isFocusControl() || integerText.isFocusControl()){ 
			// if focus has moved somewhere else in its composite
			return true;
		}
		return false;
	}
	
	/**
	 * @param digitLength the digitLength to set
	 */
	public void setDigitLength(int digitLength) {
		this.digitLength = digitLength;
	}

}
