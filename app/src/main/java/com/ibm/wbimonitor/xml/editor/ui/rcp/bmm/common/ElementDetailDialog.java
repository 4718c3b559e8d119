/*
 * Shows a named model element's id, display name and description, plus a tracking key when the
 * element is a measure, in an editable dialog. create() builds the widgets and then fills them
 * from the model, with nulls shown as empty text. okPressed copies the field texts into plain
 * string fields before the dialog closes, and the getters return those strings afterwards. The
 * dialog itself never writes to the model, and if it is cancelled the getters return null.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Creates a Metadata View Dialog with id, name, description and tracking key(for measure type) fields.
 */
public class ElementDetailDialog extends TitleAreaDialog{
	public static final String COPYRIGHT = "(C) Copyright Northwind Labs 2006, 2007.";
    BeFormToolkit toolkit;

    private Text idText;
    private Text nameText;
    private Text descriptionText;
    private Text tKeyText;
    
    private String id;
    private String name;
    private String desc;
    private String tKey;
    
    /**
     * Read to fill the fields; whether it is a MeasureType decides if the tracking key row exists.
     */
    private NamedElementType model;
    
	
	public ElementDetailDialog(Shell parentShell, BeFormToolkit t, NamedElementType model)
	{
		super(parentShell);
		toolkit = t;
		this.model = model;
		
		// Add the RTL behavior where needed
		int attributes = 0;
		// Right-to-left layout is added only when the editor plugin reports it, and RESIZE is
		// always added.
		if (EditorPlugin.isRIGHTTOLEFT())
			attributes = SWT.RIGHT_TO_LEFT;
 
		setShellStyle(getShellStyle() | attributes | SWT.RESIZE);	  
	}
	
	
// Create the id, name, tracking key and description fields.
	protected Control createDialogArea(Composite parent)
	{
		// Initialize the dialog area image, title text, and description
		setTitleImage(EditorPlugin.getDefault().getImage("dialog_wizard")); //$NON-NLS-1$
		getShell().setText(Messages.getString("ElementDetailsTitle"));
		setMessage(Messages.getString("ElementDetailsDesc"));
		
		// Initialize the composite holding the fields
		Composite composite = toolkit.createComposite(parent, SWT.NONE | SWT.BORDER);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;

		layout.marginHeight = 25;
		layout.marginWidth = 25;
		layout.verticalSpacing = 20;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// The Id
		toolkit.createLabel(composite, Messages.getString("InfoSection.Id"));
		// The small width hint stops a long id from widening the dialog, while the fill flags
		// stretch the field to the column width.
		idText  = toolkit.createText(composite, "", SWT.NONE);
		GridData widthHint = new GridData(GridData.FILL_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL);
		widthHint.widthHint = 10;
		idText.setLayoutData(widthHint);
		
		// The Name
		toolkit.createLabel(composite, Messages.getString("InfoSection.Name"));		
		nameText  = toolkit.createText(composite, "", SWT.NONE);
		widthHint = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		widthHint.widthHint = 10;
		nameText.setLayoutData(widthHint);
		
		// The Tracking Key (optional)
		if (model instanceof MeasureType)
		{
	      // Created only for measures; otherwise tKeyText stays null, which create() and okPressed
	      // test for.
	      toolkit.createLabel(composite, Messages.getString("TrackingKey"));
	      tKeyText = toolkit.createText(composite, "", SWT.NONE);
	      widthHint = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
	      widthHint.widthHint = 10;			
	      tKeyText.setLayoutData(widthHint);						
		}
		
		// The Description
		Label description = toolkit.createLabel(composite, Messages.getString("InfoSection.Desc"));
		description.setLayoutData(new GridData (GridData.VERTICAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL));
		// A multi-line wrapping field about 70 pixels tall, so longer descriptions show several
		// lines.
		descriptionText  = toolkit.createText(composite, "", SWT.MULTI | SWT.WRAP);
	    widthHint = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
	    widthHint.heightHint = 70;
	    descriptionText.setLayoutData(widthHint);
	    
		// The toolkit draws borders around its controls in this composite.
		toolkit.paintBordersFor(composite);		
				                    
		return composite;
	}
 
	public void create()
	{		
		// The text widgets exist only after super.create() has run createDialogArea, so they are
		// filled afterwards.
		super.create();
		
		idText.setText(model.getId() != null ? model.getId() : "");
		nameText.setText(model.getDisplayName() != null ? model.getDisplayName() : "");
		descriptionText.setText(model.getDescription() != null ? model.getDescription() : "");
		// The cast holds because tKeyText exists only when the model is a MeasureType.
		if (null != tKeyText)
			tKeyText.setText(((MeasureType)model).getTrackingKey() != null ? ((MeasureType)model).getTrackingKey() : "");
	}
	
	protected void okPressed()
	{
		// Texts are read before super.okPressed closes the dialog and disposes the widgets.
		id = idText.getText();
		name = nameText.getText();
		desc = descriptionText.getText();
		if (null != tKeyText)
			tKey = tKeyText.getText();
		
  		super.okPressed();
	}
	
	public String getDesc()
	{
		return desc;
	}
	
	public String getId()
	{
		return id;
	}
	
	public String getName()
	{
		return name;
	}
	
	/**
	 * Null if the dialog was cancelled or the element is not a measure.
	 */
	public String getTrackingKey()
	{
		return tKey;
	}
	
}
