/* Stand-in for the vendor IDE's event definition support (not served). */
package com.ibm.wbit.cei.ui.cbe;

import org.eclipse.core.resources.IFile;

/** An event definition of a component: the event nature it is emitted at, the files defining it. */
public interface IEventDefinitionObject {

    IFile[] getEventDefinitions();

    String getNature();

    String getEventDefinitionName();

    String getModelObjectName();
}
