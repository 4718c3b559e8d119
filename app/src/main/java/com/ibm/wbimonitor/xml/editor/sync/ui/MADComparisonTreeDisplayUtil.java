/*
 * Turns a comparison tree node into its label text. A node with a notification but no model object
 * stands for an application change: it shows the notification's own description, or builds a
 * localized text from the property name and the old and new values. Any other node shows a
 * NamedElement's display name, falling back to its name.
 */
package com.ibm.wbimonitor.xml.editor.sync.ui;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.mad.NamedElement;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class MADComparisonTreeDisplayUtil {

	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2007, 2013."; //$NON-NLS-1$
	
	public static String convertToDisplayString( MadTreeNode node ) {
		if( node.madObject == null && node.notification != null ) {
			//Application change
			if( node.notification.getDescription() != null ) {//When notification contains description, use the description
				return node.notification.getDescription();
			}
			//When notification doesn't contains description, build up it
			String propertyname = ((EStructuralFeature)node.notification.getFeature()).getName();
			// Both values are dereferenced, so a notification that reaches this point without a
			// description must carry non-null old and new values.
			String oldStr = node.notification.getOldValue().toString();
			String newStr = node.notification.getNewValue().toString();
			return Messages.getString("Synchronzation.ChangeFromOldToNew", //$NON-NLS-1$
								new String[]{propertyname,oldStr,newStr} );
		}
		EObject temp = node.madObject;
		// Objects that are not NamedElement, including a null model object, yield an empty label.
		String output = "";
		
		if( temp instanceof NamedElement ) {
			NamedElement ne = (NamedElement)temp;
			String t = ne.getDisplayName();
			
			output = (t!=null)?t:ne.getName();
		} 

		return output;
	}
}
