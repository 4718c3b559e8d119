/*
 * Selection dialog for a dimension attribute that adds a type check to the base selection
 * validation. When the selected element is a dimension attribute, each attribute of its dimension
 * at the same or a lower level is checked. The source metric of each checked attribute must have a
 * QName type of string, integer or decimal. On a failure an error message is shown and the
 * selection is rejected; otherwise the description message is shown and the base result is
 * returned.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.kpi;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xml.type.internal.QName;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;

public class SelectDimensionAttributeDialog extends SelectElementDialog
{
	public static final String COPYRIGHT = "(C) Copyright Example Company 2006."; //$NON-NLS-1$
	
	public SelectDimensionAttributeDialog(Shell parentShell, BeFormToolkit toolkit, EObject parent, int type)
	{
		super(parentShell, toolkit, parent, type);
	}

	protected boolean isValid(IStructuredSelection s)
	{
		boolean isValid = super.isValid(s);

		// every attribute of the dimension up to the selected level must have a string, integer or decimal source
		if(isValid)
		{
			EObject obj = (EObject)s.getFirstElement();
			if(obj instanceof DimensionAttributeType)
			{
				// The selected level is the upper bound; for level 2, attributes at levels 1 and 2
				// are checked and level 3 is ignored.
				int level = ((DimensionAttributeType)obj).getLevel().intValue();
				DimensionType dim = (DimensionType)obj.eContainer();
				Iterator iter = dim.getAttribute().iterator();
				while(iter.hasNext())
				{
					DimensionAttributeType dat = (DimensionAttributeType)iter.next();
					if(dat.getLevel().intValue() <= level)
					{
						BaseMetricType src = dat.getAttributeSourceObject();
						// Attributes with no source metric, or whose type is not a QName, pass
						// without a check.
						if(src!=null)
						{
							Object type =src.getType();
							if (type instanceof QName)
							{
								String typeName = ((QName)type).getLocalPart();

								if (!typeName.equals("string")
								  &&!typeName.equals("integer")
								  &&!typeName.equals("decimal"))
								{
									setMessage(Messages.getString("DimensionTable.dialog.error"), IMessageProvider.ERROR);
									// Returns at once so the error message stays and the
									// description below does not replace it.
									return false;
								}
							}
						}
					}
				}
			}			
		}
		// Reached whenever no attribute failed, so an earlier error message is cleared even when
		// the base check failed.
		setMessage(Messages.getString("DimensionTable.dialog.desc"));
		
		return isValid;
	}

}
