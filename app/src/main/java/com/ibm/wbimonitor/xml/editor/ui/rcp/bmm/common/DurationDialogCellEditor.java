/*
 * Cell editor whose button opens a SelectDurationDialog for a cell value held as a string of
 * milliseconds. openDialogBox parses that string, rounds it to whole milliseconds, converts it to
 * a Duration that presets the dialog, and on OK returns that Duration's text.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.util.Duration;

import java.math.BigDecimal;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class DurationDialogCellEditor extends DialogCellEditor {
   
   public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
   
   private BeFormToolkit toolkit;
   
   public DurationDialogCellEditor(Composite parent, BeFormToolkit toolkit) {
      // SWT.NULL passes no style bits to the cell editor.
      this(parent, SWT.NULL, toolkit);
   }
   
   public DurationDialogCellEditor(Composite parent, int style, BeFormToolkit toolkit) {
      super(parent, style);
      // Kept so openDialogBox can hand it to the dialog it creates.
      this.toolkit = toolkit;
   }
   
   /* (non-Javadoc)
    * @see org.eclipse.jface.viewers.DialogCellEditor#openDialogBox(org.eclipse.swt.widgets.Control)
    */
   protected Object openDialogBox(Control cellEditorWindow) {
       Object value = doGetValue();
       // Non-string values open no dialog and return null, which leaves the cell value unchanged.
       if (value instanceof String) {
          
          // this is a duration value               
          long timeInMilliSeconds = 0; 
          try {
             Double timeInMilliSecondsDouble = new Double((String) value);
             // Example: "1500.6" parses to 1500.6 and rounds to 1501; text that is not a number
             // falls back to 0.
             timeInMilliSeconds = Math.round(timeInMilliSecondsDouble.doubleValue());
          }
          catch (NumberFormatException e) {
             timeInMilliSeconds = 0;
          }           
          // we need to pass in the value of the duration to the dialogue
          SelectDurationDialog selectDurationDialog = new SelectDurationDialog(toolkit,cellEditorWindow.getShell());
          
          Duration dur = UiUtils.convertDecimalToDuration(new BigDecimal(timeInMilliSeconds));
          // The dialog is preset only when the conversion yields a Duration.
          if (dur != null) {
             selectDurationDialog.setDuration(dur);
          }
          
          // Year and Month have no fixed length in milliseconds, so they are hidden
          selectDurationDialog.setShowYearAndMonth(false);
          
          int open = selectDurationDialog.open();
          if (open == Window.OK) {
             // Returns the text of dur, the Duration object built before the dialog opened.
             return dur.toString();
          }
          else {
             // On cancel the editor is deactivated and null is returned, so no new value is
             // applied.
             deactivate();
             return null;
          }          
       }
       else {
          return null;
       }
   }
}
