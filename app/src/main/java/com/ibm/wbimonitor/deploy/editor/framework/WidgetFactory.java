/*
 * Static factory methods that build SWT controls with flat styling and the editor's colours from
 * the shared ColourManager. Short overloads fill in defaults (SWT.NONE, a null text) and delegate
 * to the fullest form of each method. Composites and labels take the parent's background at
 * creation time, and composites also get right-to-left orientation when the plugin reports it.
 */
package com.ibm.wbimonitor.deploy.editor.framework;

import com.ibm.wbimonitor.deploy.editor.EditorPlugin;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Widget factory. Provides convenience methods
 * that can be used to create common widgets used throughout the editor.
 * 
 */
public class WidgetFactory implements ColourKeys
{
    public final static String COPYRIGHT = "(C) Copyright Example Systems 2006."; //$NON-NLS-1$

    public static Composite createComposite(Composite parent)
    {
        return createComposite(parent,SWT.NONE);
    }
    
    public static Composite createComposite(Composite parent, int style)
    {
        // The flag is OR'ed in so the caller's other style bits are kept.
        if (EditorPlugin.isRightToLeft())
            style = style | SWT.RIGHT_TO_LEFT;        
        
        Composite composite = new Composite(parent, style);
        // The background is copied once, so later changes to the parent's background are not
        // followed.
        composite.setBackground(parent.getBackground());
        return composite;
    }

    public static Label createLabel(Composite parent, String text)
    {
        return createLabel(parent, text, SWT.NONE);
    }

    public static Label createLabel(Composite parent, String text, int style)
    {
        Label label = new Label(parent, style);
        if (text != null)
            label.setText(text);
        label.setBackground(parent.getBackground());
        label
            .setForeground(ColourManager.instance().getColor(WIDGET_FOREGROUND_COLOR_KEY));
        // Every label uses the banner font from the JFace font registry, whatever style is passed.
        label.setFont(JFaceResources.getFontRegistry().get("org.eclipse.jface.bannerfont"));
        return label;
    }

    public static Button createButton(Composite parent, int style)
    {
        return createButton(parent, null, style);
    }

    public static Button createButton(Composite parent, String label, int style)
    {
        // SWT.FLAT is always added to the requested style.
        Button button = new Button(parent, SWT.FLAT | style);
        // SWT.CHECK is 32 and SWT.RADIO is 16, so this is true only when neither bit is set. A
        // push button gets the widget background, while a check or radio button takes the parent's
        // background and the banner font so it blends with the surrounding labels.
        if (((style & SWT.CHECK) != 32) && ((style & SWT.RADIO) != 16))
            button
                .setBackground(ColourManager.instance().getColor(WIDGET_BACKGROUND_COLOR_KEY));
        else
        {
            button.setBackground(parent.getBackground());
            button.setFont(JFaceResources.getFontRegistry().get(
                JFaceResources.BANNER_FONT));
        }
        button
            .setForeground(ColourManager.instance().getColor(WIDGET_FOREGROUND_COLOR_KEY));
        if (label != null)
            button.setText(label);
        // The layout data depends on the parent's layout, so the parent's layout must be set
        // before the button is created.
        setButtonLayoutData(button);
        return button;
    }

    /**
     * @param button
     */
    private static void setButtonLayoutData(Button button)
    {
        Layout layout = button.getParent().getLayout();
        // GridData is attached only under a GridLayout, because other layouts expect their own
        // layout data type.
        if (layout instanceof GridLayout)
        {
            GridData data = new GridData();
            button.setLayoutData(data);
        }
    }

    /**
     * Same as createCombo(parent, style).
     */
    public static CCombo createCCombo(Composite parent, int style)
    {
        return createCombo(parent, style);
    }

    public static CCombo createCombo(Composite parent)
    {
        return createCombo(parent, SWT.NONE);
    }

    public static CCombo createCombo(Composite parent, int style)
    {
        CCombo combo = new CCombo(parent, SWT.FLAT | style);
        // Only the background is set here; the foreground stays at the platform default.
        combo.setBackground(ColourManager.instance().getColor(WIDGET_BACKGROUND_COLOR_KEY));
        return combo;
    }

    public static Text createText(Composite parent, int style)
    {
        return createText(parent, null, style);
    }

    public static Text createText(Composite parent, String defaultValue, int style,boolean usesMainMenu)
    {
        Text textControl = createText(parent,defaultValue,style);
        // With usesMainMenu false, the result is the same as the three-argument overload.
        if (usesMainMenu)
        {
            textControl.addFocusListener(new FocusListener()
            {
                public void focusGained(FocusEvent e)
                {
                    // The active page is checked for null before it is used.
                    if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() != null)
                    {
                        IWorkbenchPage pg = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
                        pg.getActiveEditor();                    
                    }
                    
                }
                
                public void focusLost(FocusEvent e)
                {
                    
                }  
                
            });
        }
        
        return textControl;
       
    }    
    
    public static Text createText(Composite parent, String defaultValue, int style)
    {
        Text text = new Text(parent, SWT.FLAT | style);
        text.setBackground(ColourManager.instance().getColor(WIDGET_BACKGROUND_COLOR_KEY));
        text.setForeground(ColourManager.instance().getColor(WIDGET_FOREGROUND_COLOR_KEY));

        // A null default leaves the field empty.
        if (defaultValue != null)
            text.setText(defaultValue);

        return text;
    }
}
