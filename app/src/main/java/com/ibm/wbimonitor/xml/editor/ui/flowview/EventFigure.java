/*
 * Builds a flow-view figure that pairs the given display name with one plugin image, passing both
 * to the parent figure.
 */
package com.ibm.wbimonitor.xml.editor.ui.flowview;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;

import org.eclipse.swt.graphics.Image;

public class EventFigure extends MonitorFlowFigure {

   public static final String COPYRIGHT =
     "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
   
   /**
    * Created once when the class loads and shared by every instance.
    */
   private static Image sImage = 
      EditorPlugin.getDefault().getImageDescriptor("in_bound_event").createImage();
   
   public EventFigure(String displayName) {
      super(displayName, sImage);
   }

}
