/*
 * Emits the fixed one-space fragment as the parent-child relation methods section of a generated
 * bean. The parent context is read from the generator context property CURRENT_MONITORINGCONTEXT
 * and the child context from the template parameter CHILD_MONITORINGCONTEXT. Both are cast to
 * MonitoringContextType without a check, so a value of another type there throws a
 * ClassCastException.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;

public class EJBBeanParentChildRelationMethodsTemplate extends ServerGeneratorTemplate {

    protected final String NL = System.getProperties().getProperty("line.separator");
    protected final String TEXT_1 = " ";

    public EJBBeanParentChildRelationMethodsTemplate(IServerGeneratorContext params, IContributor contributor) {
    	super(params, contributor);
    }
    
    public EJBBeanParentChildRelationMethodsTemplate(IServerGeneratorContext params) {
        this(params, null);
    }

public String generate() {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
  
    //Get local attribute from the GeneratorContext
    MonitoringContextType parent_mc = (MonitoringContextType) this.getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");

    this.getJavaNameSpace().getMonitoringContextJavaName(parent_mc);

    //Get the Template parameter objects
    MonitoringContextType child_mc = (MonitoringContextType) this.templateParameters.get("CHILD_MONITORINGCONTEXT");
    this.getJavaNameSpace().getMonitoringContextJavaName(child_mc);
    
    return stringBuffer.toString();
  }
}
