/*
 * Supplies DecoratedField with a bordered, read-only combo that BeFormToolkit creates and hooks to
 * the given feature.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.framework;

import org.eclipse.jface.fieldassist.IControlCreator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class ComboControlCreator implements IControlCreator {
    public static final String COPYRIGHT = "(C) Copyright Example Software 2007."; //$NON-NLS-1$

    private BeFormToolkit toolkit;
    private Object featureObject;
    
    public ComboControlCreator(BeFormToolkit toolkit, Object featureObject) {
        this.toolkit = toolkit;
        this.featureObject = featureObject;
    }
    
    public Control createControl(Composite parent, int style) {
        // SWT.BORDER is added to the caller's style; the toolkit then adds SWT.FLAT and the focus
        // hook that publishes featureObject.
        return toolkit.createCombo(parent, style | SWT.BORDER, this.featureObject);
    }
}
