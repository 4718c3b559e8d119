/* Stand-in for the IDE's data model provider for exporting an enterprise application project as an EAR file. */
package org.eclipse.jst.j2ee.application.internal.operations;

import org.eclipse.wst.common.frameworks.datamodel.IDataModelProvider;

public class EARComponentExportDataModelProvider implements IDataModelProvider {
}
