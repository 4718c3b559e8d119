/*
 * Hosts the details page for a metric: it stacks an info section and a value-maps section, passes
 * both the selected MetricType and the editing domain on each update, and switches both between
 * key and ordinary metric wording. update() must run after createClientArea(), because it calls
 * methods on sections that are only created there. Go-to requests are sent to whichever section
 * shows the target object, and disposeModelAccessor() detaches both sections from their model
 * accessors.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.metric;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.HelpUtil;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class MetricDetailsPage extends MultiSectionsDetailsPage
{
   public static final String COPYRIGHT = 
    "(C) Copyright Example Vendor 2006, 2009."; //$NON-NLS-1$;
   
  public MetricDetailsPage(MMEEditingDomain ed)
  {
    super(ed);
  }

  private MetricValueMapsSection ivMetricValueMapsSection;
  private MetricInfoSection	ivMetricInfoSection;
  
  public void createClientArea(Composite parent)
  {
    // Creation order sets the order of the two sections among the parent's children, with the info
    // section first.
    ivMetricInfoSection = new MetricInfoSection(mform);
    ivMetricInfoSection.createControl(parent);
    
    ivMetricValueMapsSection = new MetricValueMapsSection(mform);
    ivMetricValueMapsSection.createControl(parent);
    
    // Call to update context sensitive help using a context id
    String helpCode = HelpUtil.getContextId();
    // Help is attached only when HelpUtil supplies a context id; when it returns null, the parent
    // gets no help binding.
    if (helpCode != null) 
    {
      PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, helpCode);
    }
  }
  
  protected void update()
  {
	// getInput() must be a MetricType, or this cast throws ClassCastException.
	MetricType model = (MetricType) getInput();
    ivMetricInfoSection.setModel(model);
    ivMetricInfoSection.setEditingDomain(getEditingDomain());
    
    ivMetricValueMapsSection.setModel(model);
    ivMetricValueMapsSection.setEditingDomain(getEditingDomain());
    
    // The key flag is pushed before the refresh calls below because the value maps section picks
    // its column layout and its accessor's key mode from this flag during refresh.
    boolean isKey = model.isIsPartOfKey();
    ivMetricInfoSection.setKey(isKey);
    ivMetricValueMapsSection.setKey(isKey);
    
    if (isKey) {
    	ivMetricInfoSection.setTitle(Messages.getString("MetricInfoSection.key_title"));
        ivMetricInfoSection.setDescription(Messages.getString("MetricInfoSection.key_desc"));
        ivMetricValueMapsSection.setTitle(Messages.getString("MetricValueMapsSection.key_title"));
        ivMetricValueMapsSection.setDescription(Messages.getString("MetricValueMapsSection.key_desc"));
        
    } else {
    	ivMetricInfoSection.setTitle(Messages.getString("MetricInfoSection.metric_title"));
        ivMetricInfoSection.setDescription(Messages.getString("MetricInfoSection.metric_desc"));
        ivMetricValueMapsSection.setTitle(Messages.getString("MetricValueMapsSection.metric_title"));
        ivMetricValueMapsSection.setDescription(Messages.getString("MetricValueMapsSection.metric_desc"));        
    }
    ivMetricValueMapsSection.refresh();
    ivMetricInfoSection.refresh();
  }

  protected void disposeModelAccessor()
  {
  	ivMetricInfoSection.disposeModelAccessor();
  	ivMetricValueMapsSection.disposeModelAccessor();
  }
  
  public void selectGotoObject(EObject toObject, String property)
  {
    // An expression specification whose container's container is the metric itself goes to the
    // info section, and any other expression specification goes to the value maps section. Maps
    // and references also go to the value maps section, and objects of any other type are ignored.
    if(toObject instanceof MetricType)
      ivMetricInfoSection.selectGotoObject(toObject, property);
    else if(toObject instanceof ExpressionSpecificationType)
        if(toObject.eContainer().eContainer() instanceof MetricType)
          ivMetricInfoSection.selectGotoObject(toObject, property);
    else
      ivMetricValueMapsSection.selectGotoObject(toObject, property);  
    else if(toObject instanceof MapType || toObject instanceof ReferenceType)
      ivMetricValueMapsSection.selectGotoObject(toObject, property);
  }
  
}
