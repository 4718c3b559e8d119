package com.ibm.wbimonitor.multimodule;

import com.ibm.wbimonitor.xml.editor.util.Duration;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * dialog class for editing a duration value.
 */
public class DurationDialog extends Dialog
{
   public static final String COPYRIGHT =
      "(C) Copyright Example Vendor 2011.";      //$NON-NLS-1$

   // Spinner fields for each of the duration parts.
   private Spinner dayInt;
   private Spinner hourInt;
   private Spinner minuteInt;
   private Spinner secondInt;
   private Spinner millisecondInt;

   // Duration objects to hold each parts of the value displayed in the 
   // spinner fields.
   private Duration duration = new Duration();
   /**
    * Holds the value the dialog opened with, so isOkEnabled can tell whether the spinners changed
    * it. duration follows the spinners.
    */
   private Duration oldDuration = new Duration();

   /**
    * Constructor for the duration dialog.
    * 
    * @param shell Dialog shell
    * @param milliseconds Old duration value.
    */
   public DurationDialog(Shell shell, long milliseconds)
   {
      super(shell);
      // This runs before any widget exists. refreshDuration copies the values into the spinners
      // later.
      initialize(milliseconds);
   }

   /*
    * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
    */
   @Override
   protected Control createDialogArea(Composite parent)
   {
      // create composite
      final Composite composite = (Composite)super.createDialogArea(parent);

      // The spinners are filled before the listeners are attached, so filling them cannot call
      // isOkEnabled. That matters because the OK button is not created until after the dialog
      // area.
      createDurationComposite(composite);
      addListener();
      return composite;
   }

   /**
    * Creates the UI for entering the duration value.
    * 
    * @param client Parent composite.
    */
   private void createDurationComposite(Composite client)
   {
      Composite durationComposite = new Composite(client, SWT.NORMAL);
      GridLayout layout = new GridLayout();
      layout.numColumns = 2;
      layout.marginHeight = 0;
      layout.marginWidth = 0;
      durationComposite.setLayout(layout);
      durationComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
            
      dayInt = new Spinner(durationComposite, SWT.BORDER);
      GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
      gd.widthHint = 100;
      dayInt.setLayoutData(gd);

      Label label = new Label(durationComposite, SWT.NORMAL);
      label.setText(com.ibm.wbimonitor.xml.editor.ui.resources.Messages
         .getString("DAY")); //$NON-NLS-1$
      // Days go up to 9999. Hours, minutes and seconds keep the Spinner's default range.
      dayInt.setMaximum(9999);  // 9999 days

      hourInt = new Spinner(durationComposite, SWT.BORDER);
      gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
      gd.widthHint = 100;
      hourInt.setLayoutData(gd);

      label = new Label(durationComposite, SWT.NORMAL);
      label.setText(com.ibm.wbimonitor.xml.editor.ui.resources.Messages
         .getString("HOUR")); //$NON-NLS-1$

      minuteInt = new Spinner(durationComposite, SWT.BORDER);
      gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
      gd.widthHint = 100;
      minuteInt.setLayoutData(gd);

      label = new Label(durationComposite, SWT.NORMAL);
      label.setText(com.ibm.wbimonitor.xml.editor.ui.resources.Messages
         .getString("MINUTE")); //$NON-NLS-1$

      secondInt = new Spinner(durationComposite, SWT.BORDER);
      gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
      gd.widthHint = 100;
      secondInt.setLayoutData(gd);

      label = new Label(durationComposite, SWT.NORMAL);
      label.setText(com.ibm.wbimonitor.xml.editor.ui.resources.Messages
         .getString("SECOND")); //$NON-NLS-1$

      millisecondInt = new Spinner(durationComposite, SWT.BORDER);
      gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
      gd.widthHint = 100;
      millisecondInt.setLayoutData(gd);
      millisecondInt.setMaximum(999);  // max is 999 ms

      label = new Label(durationComposite, SWT.NORMAL);
      label.setText(com.ibm.wbimonitor.xml.editor.ui.resources.Messages
         .getString("MILLISECOND")); //$NON-NLS-1$

      // Loads the initial duration into the new spinners.
      refreshDuration();
   }

   // Sets the old duration values in the spinner fields.
   private void refreshDuration()
   {
      // The spinner fields stay null until createDurationComposite has run.
      if (null != dayInt)
         dayInt.setSelection(duration.getDays());

      if (null != hourInt)
         hourInt.setSelection(duration.getHours());

      if (null != minuteInt)
         minuteInt.setSelection(duration.getMinutes());

      if (null != secondInt)
         secondInt.setSelection(duration.getSeconds());

      if (null != millisecondInt)
         millisecondInt.setSelection(duration.getMilliSeconds());
   }

   /**
    * Register a duration field modify listener
    */
   protected void addListener()
   {
      // Duration field modify listener
      ModifyListener modifyListener = new ModifyListener()
      {
         // Any single spinner edit rebuilds the whole duration from all five fields.
         public void modifyText(ModifyEvent e)
         {
            // Set the duration object from the field contents
            setDuration();
            // Enable/disable the OK button - based on state if the value has
            // changed
            isOkEnabled();
         }
      };

      if (null != dayInt)
         dayInt.addModifyListener(modifyListener);

      if (null != hourInt)
         hourInt.addModifyListener(modifyListener);

      if (null != minuteInt)
         minuteInt.addModifyListener(modifyListener);

      if (null != secondInt)
         secondInt.addModifyListener(modifyListener);

      if (null != millisecondInt)
         millisecondInt.addModifyListener(modifyListener);
   }

   /**
    * Enable the OK button, if the value has changed.
    * Disable the OK button, if the value has not changed.
    */
   protected void isOkEnabled()
   {
      // The two durations are compared by their string forms. OK is enabled only when the new form
      // differs from the old one.
      String oldValue = oldDuration.toString();
      String newValue = duration.toString();
      // If old value is null,
      if (null == oldValue)
      {
         // then enable OK if new value is not null, otherwise disable.
         getButton(IDialogConstants.OK_ID).setEnabled(
               (newValue != null) ? true : false);
      }
      // else
      else
      {
         // if new value is non-null && equal to old value, then 
         if ((newValue != null) && newValue.equals(oldValue))
            // disable OK button
            getButton(IDialogConstants.OK_ID).setEnabled(false);
         else
            // enable OK button
            getButton(IDialogConstants.OK_ID).setEnabled(true);
      }
   }

   /**
    * Creates a duration object from the spinner fields.
    */
   public void setDuration()
   {
      // A spinner that has not been created leaves the matching part of duration unchanged.
      if (null != dayInt)
         duration.setDays(dayInt.getSelection());

      if (null != hourInt)
         duration.setHours(hourInt.getSelection());

      if (null != minuteInt)
         duration.setMinutes(minuteInt.getSelection());

      if (null != secondInt)
         duration.setSeconds(secondInt.getSelection());

      if (null != millisecondInt)
         duration.setMilliSeconds(millisecondInt.getSelection());
   }

   /* (non-Javadoc)
    * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
    */
   @Override
   protected void configureShell(Shell newShell)
   {
      super.configureShell(newShell);
      //Set the dialog title
      newShell.setText(Messages.getString("GenerateWizard.DefineKPITargetTitle")); //$NON-NLS-1$
   }

   /**
    * Returns the newly specified duration value, in milliseconds.
    * 
    * @return New duration value. 
    */
   public long getNewValue()
   {
      if (null != duration)
      {
         // Days are widened to long before multiplying, because 9999 days = 863,913,600,000 ms,
         // which is past the int range. The long literals widen the other parts too. For example,
         // 1 d 2 h 3 min 4 s 5 ms = 86,400,000 + 7,200,000 + 180,000 + 4,000 + 5 = 93,784,005.
         return (((long)duration.getDays()) * 24l * 3600l * 1000l + // add days
            duration.getHours() * 3600l * 1000l + // add hours
            duration.getMinutes() * 60l * 1000l + // add minute
            duration.getSeconds() * 1000l + // add second
            duration.getMilliSeconds()); // add milliseconds.
      }
      return 0;
   }

   /**
    * Initializes the duration fields, with updated duration values.
    * 
    * @param milliseconds Duration in milliseconds.
    * 
    * @see #setDuration()
    */
   private void initialize(long milliseconds)
   {
      // 1000 * 60 * 60 * 24
      long oneDay = 86400000;
      // 1000 * 60 * 60
      long oneHour = 3600000;
      // 1000 * 60
      long oneMinute = 60000;
      // 1000
      long oneSecond = 1000;

      // Splits the value from the largest unit down, carrying the remainder each step. For
      // example, 93,784,005 gives 1 d, 2 h, 3 min, 4 s, 5 ms. Both durations start equal. A
      // negative input gives negative parts, since Java's / and % keep the dividend's sign.
      oldDuration.setDays((int)(milliseconds / oneDay));
      duration.setDays(oldDuration.getDays());
      milliseconds %= oneDay;
      oldDuration.setHours((int)(milliseconds / oneHour));
      duration.setHours(oldDuration.getHours());
      milliseconds %= oneHour;
      oldDuration.setMinutes((int)(milliseconds / oneMinute));
      duration.setMinutes(oldDuration.getMinutes());
      milliseconds %= oneMinute;
      oldDuration.setSeconds((int)(milliseconds / oneSecond));
      duration.setSeconds(oldDuration.getSeconds());
      milliseconds %= oneSecond;
      oldDuration.setMilliSeconds((int)milliseconds);
      duration.setMilliSeconds(oldDuration.getMilliSeconds());
   }
}
