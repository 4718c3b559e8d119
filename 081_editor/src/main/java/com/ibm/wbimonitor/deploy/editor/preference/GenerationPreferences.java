/*
 * Builds a preference page with a checkbox for forcing code generation and, when more than one
 * enabled generator is contributed to the server generator extension point, a one-column radio
 * group to choose among them. Generator names come from each contribution's "name" attribute,
 * after dropping contributions that workbench activities hide (checked through
 * ExtensionDescriptor). Both editors read and write the editor plugin's preference store, which
 * init installs. GenerateWizard later reads the chosen name under GENERATOR_PREFERENCE_KEY.
 */
package com.ibm.wbimonitor.deploy.editor.preference;

import com.ibm.wbimonitor.deploy.editor.EditorPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.activities.WorkbenchActivityHelper;

public class GenerationPreferences
    extends FieldEditorPreferencePage
    implements IWorkbenchPreferencePage
{
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006."; //$NON-NLS-1$
	/**
	 * Stores the chosen generator's display name, which is also its value; GenerateWizard treats
	 * an empty string as no choice.
	 */
	final public static String GENERATOR_PREFERENCE_KEY = "GENERATOR_PREFERENCE_KEY";
	/**
	 * Boolean key behind the force-generation checkbox; its default of false is set only when the
	 * radio group is built.
	 */
	final public static String OVERRIDE_VALIDATION_PREFERENCE_KEY = "OVERRIDE_VALIDATION_PREFERENCE_KEY";
	
  public GenerationPreferences()
    {
    // FLAT is the layout used when no style is given.
    super( FLAT );
  }

  public GenerationPreferences(int style)
    {
    super( style );
  }

  public GenerationPreferences(String title, int style)
    {
    super( title, style );
  }

  public GenerationPreferences(String title,
                               ImageDescriptor image,
                               int style)
    {
    super( title, image, style );
  }

  /**
   * The checkbox is always added first; the radio group and both defaults are set only after at
   * least two named generators are found.
   */
  protected void createFieldEditors()
    {
    
    Composite parent = getFieldEditorParent();

    BooleanFieldEditor bfe = new BooleanFieldEditor(OVERRIDE_VALIDATION_PREFERENCE_KEY,
    		EditorPlugin.getResourceString("PREFERENCE_FORCE_CODE_GENERATION"), //$NON-NLS-1$
    		parent);
    
    addField( bfe );
    
    IExtensionPoint ep = Platform.getExtensionRegistry().getExtensionPoint("com.ibm.wbimonitor.xml.server.gen", //$NON-NLS-1$
    	"ServerGeneratorBeanContributor"); //$NON-NLS-1$
    
    IConfigurationElement[] configElements = ep.getConfigurationElements();
    int count = 0;
    boolean foundDynamic = false;
    boolean foundStatic = false;
    
    List genList = new ArrayList();
    for (int i=0; i < configElements.length; i++){
    	ExtensionDescriptor desc = new ExtensionDescriptor(configElements[i]);    	
    	// filterItem returns true for contributions hidden by disabled activities, so those never
    	// become choices.
    	if (!WorkbenchActivityHelper.filterItem(desc)){    		
    		String s = configElements[i].getAttribute("name");     //$NON-NLS-1$

    		// A contribution without a "name" attribute is ignored and does not advance count.
    		if (s != null){
    			if (s.equals("Dynamic")){ //$NON-NLS-1$
    				foundDynamic = true;
    			}else if (s.equals("Static")){ //$NON-NLS-1$
    				foundStatic = true;
    			}
    			// Duplicate names are not merged, so two contributions both named "Static" give
    			// two identical radio buttons.
    			genList.add(s);
    			if (generatorPreferenceValue != null){
    				if (s.equals(generatorPreferenceValue)){
    					defaultCombo.select(count);
    				}
    			}
    			count ++;
    		}
    	}
    }
    
    // A generator choice is only offered when more than one generator is enabled
    if (genList.size() <= 1) {
        return;
    }
    // Each row is a label/value pair holding the same string, so the stored value equals the shown
    // name; ["Dynamic","Static"] becomes {{"Dynamic","Dynamic"},{"Static","Static"}}.
    String[][] strArray = new String[genList.size()][2];
    
    for (int i=0; i < genList.size(); i++){
    	strArray[i][0] = strArray[i][1] = (String)genList.get(i);
    }
    
    // "Dynamic" wins over "Static" as default; with neither present no default is set and the
    // store yields an empty string.
    if (foundDynamic){
    	getPreferenceStore().setDefault(GENERATOR_PREFERENCE_KEY, "Dynamic"); //$NON-NLS-1$
    }else if (foundStatic){
    	getPreferenceStore().setDefault(GENERATOR_PREFERENCE_KEY, "Static"); //$NON-NLS-1$
    }
    
    getPreferenceStore().setDefault(OVERRIDE_VALIDATION_PREFERENCE_KEY, false);
    
	   // One column stacks the buttons vertically.
	   RadioGroupFieldEditor combo = new RadioGroupFieldEditor(GENERATOR_PREFERENCE_KEY,
	    		EditorPlugin.getResourceString("PREFERENCE_CODE_GENERATOR"), //$NON-NLS-1$
	    		1,
	    		strArray,
	    		parent);
    addField(combo);
  }

  public void init(IWorkbench workbench)
    {        
        setPreferenceStore(EditorPlugin.getDefault().getPreferenceStore());
  }

  private List generators = new ArrayList();
  private String generatorPreferenceValue;
  private CCombo defaultCombo;
  
}
