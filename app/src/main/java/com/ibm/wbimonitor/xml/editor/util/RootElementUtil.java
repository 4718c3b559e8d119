package com.ibm.wbimonitor.xml.editor.util;

import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.URI;
import org.eclipse.xsd.XSDElementDeclaration;

public class RootElementUtil
{
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2013, 2014.";

  /**
   * Appends to the given command the changes needed so that the monitor's
   * event model imports the namespace of the given element declaration. The
   * event model is created if it is missing, and an import is added unless an
   * existing import already matches the namespace and location.
   * 
   * @operation
   * 
   * @param command
   *          the CompoundCommand object to add the commands to.
   * @param accessor
   *          the provider by which we should retrieve the event model to add or
   *          retrieve the import declaration.
   * @param xsd
   *          the element declaration whose namespace should be imported.
   */
  public static void importNamespace(CompoundCommand command, NamedElementModelAccessor accessor, XSDElementDeclaration xsd)
  {
    // If the indicated element is null, don't modify the CompoundCommand
    // we were given...
    if (xsd == null)
      return;

    // -----
    // If necessary, add the missing event model...
    // -----
    MonitorType monitor = accessor.getEditingDomain().getDocumentRoot().getMonitor();
    // This is null when the monitor has no event model yet.
    EventModelType em = monitor.getEventModel();
    boolean fileExists = false;

    // The new event model is not attached yet. The set command attaches it, and the import below
    // is added to this same object, when the compound command runs.
    if (em == null)
      {
        fileExists = false;
        Command addEventModel = null;
        em = MmFactory.eINSTANCE.createEventModelType();
        em.setId("EM");
        addEventModel = accessor.getSetCommand(MmPackage.eINSTANCE.getMonitorType_EventModel(), monitor, em);
        command.append(addEventModel);
      }

    // -----
    // If necessary, add the import...
    // -----
    List<ImportType> imports = em.getImport();
    String ns = null;
    // A new or empty event model has nothing to match, so an import is always added.
    if (imports != null && !imports.isEmpty())
      {
        ns = xsd.getTargetNamespace();
        for (ImportType importType : imports)
          {
            // If this import contains the candidate namespace or its location, skip.
            String nsT = importType.getNamespace();

            // && binds tighter than ||, so this matches when both namespaces are equal and
            // non-null, or when both are null.
            if (nsT != null && nsT.equals(ns) || (ns == null && nsT == null))
              { // Namespaces match. Now lets check the locations
                if (importType.getLocation() != null)
                  {
                    String loc = importType.getLocation();
                    // The import location is resolved against the monitor file, and both URIs are
                    // decoded, so encoded and plain forms of the same path compare equal.
                    URI locURI = URIAdapterUtil.resolveImportUri(monitor.eResource().getURI(), loc);
                    URI xsdURI = xsd.eResource().getURI();
                    if (URIAdapterUtil.decodeURI(locURI).equals(URIAdapterUtil.decodeURI(xsdURI)))
                      {
                        fileExists = true;
                        break;
                      }
                  }
                else
                  {
                    //No location was specified. namespaces match... So the file exists
                    fileExists = true;
                    break;
                  }
              }
          }
      }
    if (!fileExists)
      {
        String location = null;

        ns = xsd.getTargetNamespace();
        // Let's try to save a relative path.
        URI uri = xsd.eResource().getURI();
        // A file URI gets a location only when it maps to an existing workspace file; otherwise
        // the import is written without a location.
        if (uri.isFile())
          {
            Path path = new Path(uri.toFileString());

            IFile file = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(path);
            if (file != null && file.exists())
              {
                // deresolve yields a relative path when it can. A result with a leading slash
                // loses its first segment, e.g. "/Proj/xsd/a.xsd" becomes "/xsd/a.xsd".
                location = URIAdapterUtil.decodeURI(uri.deresolve(monitor.eResource().getURI()));
                if (location.charAt(0) == '/')
                  {
                    location = location.substring(location.indexOf('/', 1));
                  }

              }
          }
        else if (uri.isPlatformResource())
          {
            location = URIAdapterUtil.decodeURI(uri.deresolve(monitor.eResource().getURI()));
            if (location.charAt(0) == '/')
              {
                location = location.substring(location.indexOf('/', 1));
              }
          }

        ImportType it = MmFactory.eINSTANCE.createImportType();
        // Null parts are left unset, so an import may carry only a namespace or only a location.
        if (location != null)
          {
            it.setLocation(location);
          }
        if (ns != null)
          {
            it.setNamespace(xsd.getTargetNamespace());
          }

        // The import is added through a command so it can be undone along with the event model
        // creation; nothing changes until the compound command executes.
        Command importCommand = accessor.getAddCommand(MmPackage.eINSTANCE.getEventModelType_Import(), em, it);
        command.append(importCommand);
      }
  }

}
