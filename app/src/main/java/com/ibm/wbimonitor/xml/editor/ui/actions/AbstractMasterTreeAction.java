/*
 * Base class for actions in the business measures editor's master tree. Each action holds the
 * master section, an optional model accessor, a cached selected model, and a newValue that
 * subclasses set after creating an element. The command stack, editor, and form toolkit are all
 * resolved through the section when it exists, and through the accessor otherwise. getToolkit can
 * find a missing section by scanning the EMF adapters of the selected object or the accessor's
 * element, and stores what it finds.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;

public abstract class AbstractMasterTreeAction extends Action {

    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

    public AbstractMasterTreeAction(
        BmMasterPartSection masterSection,
        String label,
        ImageDescriptor image) {
        super(label, image);
        this.masterSection = masterSection;
    }

    public BmMasterPartSection getMasterSection() {
        return masterSection;
    }

    /**
     * Cached lazily. The first non-null selection read from the section is kept, and later tree
     * selection changes are not seen unless setSelectedModel replaces it.
     */
    public Object getSelectedModel() {
        if (selectedModel == null) {
            if (getMasterSection() != null) {
                selectedModel = getMasterSection().getSelectedModel();
            }
        }

        return selectedModel;
    }

    /**
     * Returns the live tree selection, unlike the cached getSelectedModel, and null without a
     * section or viewer.
     */
    public ISelection getSelection() {
        if ((getMasterSection() != null)
            && (getMasterSection().getTreeViewer() != null))
            return getMasterSection().getTreeViewer().getSelection();

        return null;
    }

    /**
     * The section's editing domain is preferred over the accessor's. The result is null when
     * neither is available.
     */
    public CommandStack getCommandStack() {
        if (getMasterSection() != null) {
            return getMasterSection().getEditingDomain().getCommandStack();
        }

        if (getModelAccessor() != null) {
            return getModelAccessor().getEditingDomain().getCommandStack();
        }

        return null;
    }

    protected void refreshAndSelectInTreeView(Object data) {

    }

    /**
     * Always enabled unless a subclass overrides this.
     */
    public boolean isEnabled() {
        return true;

    }

    /**
     * Walks from section to managed form, to its FormPage container, to that page's editor. This
     * requires a master section, and the casts require that container and editor types.
     */
    public BusinessMeasuresEditor getEditor() {
        IManagedForm mform = getMasterSection().getManagedForm();
        FormPage he = (FormPage) mform.getContainer();
        BusinessMeasuresEditor bmEditor = (BusinessMeasuresEditor) he.getEditor();
        return bmEditor;
    }

    /**
     * An explicitly set accessor wins. Otherwise the section's accessor is fetched on each call
     * and is not cached.
     */
    public NamedElementModelAccessor getModelAccessor() {
        if ((modelAccessor == null) && (masterSection != null)) {
            return masterSection.getIModelAccessor();
        }

        return modelAccessor;
    }

    public void setModelAccessor(NamedElementModelAccessor accessor) {

        this.modelAccessor = accessor;
    }

    public void setSelectedModel(Object newSelectedModel) {
        this.selectedModel = newSelectedModel;
    }

    public NamedElementType getNewValue() {
        return newValue;
    }

    public void setNewValue(NamedElementType newValue) {
        this.newValue = newValue;
    }

    /**
     * Reads the selectedModel field directly, not getSelectedModel, so without a section the model
     * must already be set and be an EObject.
     */
    public BeFormToolkit getToolkit() {
        BeFormToolkit toolkit = null;
        TitleFormSection nSection = null;

        if (masterSection == null) {
            EObject selectedElement = (EObject) selectedModel;
            EList adapters = selectedElement.eAdapters();
            for (Object adapt : adapters) {
                if (adapt instanceof BmMasterPartSection) {
                    // Stored in the field, so later calls such as getSelection and getEditor use
                    // the section found here.
                    masterSection = (BmMasterPartSection) adapt;
                    break;

                } else {
                    if (null == nSection) {
                        if (adapt instanceof TitleFormSection) {
                            // Only the first TitleFormSection is kept, as a fallback when no
                            // master section turns up.
                            nSection = (TitleFormSection) adapt;
                        }
                    }
                }
            }
        }

        // The accessor's element is scanned only when the selected model's adapters gave neither
        // section type.
        if ((nSection == null) && (masterSection == null)) {
            if (getModelAccessor() != null) {
                EObject selectedElement = getModelAccessor().getElement();
                EList adapters = selectedElement.eAdapters();
                for (Object adapt : adapters) {
                    if (adapt instanceof BmMasterPartSection) {
                        masterSection = (BmMasterPartSection) adapt;
                        break;

                    } else {
                        if (null == nSection) {
                            if (adapt instanceof TitleFormSection) {
                                nSection = (TitleFormSection) adapt;
                            }
                        }
                    }
                }
            }
        }

        // A master section's toolkit is preferred; the result is null if neither section type was
        // found.
        if (masterSection != null) {
            toolkit = masterSection.getToolkit();
        } else if (nSection != null) { 
            toolkit = nSection.getToolkit();
        }

        return toolkit;
    }

    private BmMasterPartSection masterSection;

    private NamedElementModelAccessor modelAccessor;

    private Object selectedModel;

    private NamedElementType newValue;

 }
