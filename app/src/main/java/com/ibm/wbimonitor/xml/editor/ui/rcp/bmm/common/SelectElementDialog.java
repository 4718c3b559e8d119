/*
 * Shows a tree of monitor model elements, event definitions and XML schema declarations in a
 * title-area dialog and returns what the user picks. The integer element-type codes given to a
 * constructor steer everything: the inner provider's child lists, the roots put into the viewer
 * input, whether a New button appears, and which create action it runs. Tree selection goes
 * through selectionChanged, which stores it and enables OK through isValid and New through fixed
 * rules or the enableNewButton hook. A double-click acts like OK, and getSelectedElement returns
 * the result afterwards. The setters for hidden and disabled elements, the preselected item, the
 * model accessor, KPI-context inclusion, the New button and the expand level are read while the
 * dialog is built, so they must be called before create.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.core.util.ProjectUtils;
import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.actions.AbstractMasterTreeAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateCounterAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateCubeAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateDimensionAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateDimensionAttributeAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateInboundEventAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateKPIAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateKPIContextAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateMCAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateMeasureAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateMetricAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateOutboundEventAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateReportAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateStopwatchAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.CreateTriggerAction;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BeModelTreeSorter;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.ElementNodeCollator;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.eventdefinition501.DocumentRoot;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReportType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.core.internal.resources.File;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wst.wsdl.Definition;
import org.eclipse.wst.wsdl.Types;
import org.eclipse.wst.xml.core.internal.XMLCorePlugin;
import org.eclipse.wst.xml.core.internal.catalog.provisional.ICatalog;
import org.eclipse.wst.xml.core.internal.catalog.provisional.ICatalogEntry;
import org.eclipse.wst.xml.core.internal.catalog.provisional.INextCatalog;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;

public class SelectElementDialog extends TitleAreaDialog
{

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2011."; //$NON-NLS-1$

	// ************************* Member variables *************************
	private EObject parentObject = null;

	/**
	 * Requested element-type codes. Many checks read only index 0, so the order of the array
	 * matters.
	 */
	private int[] elementTypes;

	private BeFormToolkit toolKit;

	private Tree modelTree;

	private TreeViewer treeViewer;

	/**
	 * Last selection taken from the tree, or the preselected item set in create;
	 * getSelectedElement reads it after the dialog closes.
	 */
	private IStructuredSelection selectedElement = null;

	/**
	 * Chooses the SWT.MULTI tree style and whether getSelectedElement returns one object or an
	 * array.
	 */
	boolean isMulti = false;

	/**
	 * When true, monitoring contexts also list their nested monitoring contexts as children.
	 */
	boolean recur = true;


	/**
	 * Element to reveal and select when the dialog opens; also picks the monitor details model
	 * used as root when no type codes are given.
	 */
	private Object preSelectedItem = null;

	/**
	 * Removed by equals from every child list the provider returns. ImportType entries also hide
	 * event files whose resolved location matches, and, when they have no location, catalog
	 * entries keyed by their namespace.
	 */
	private List hiddenElements = new ArrayList();

	/**
	 * Elements painted grey in create and rejected by isValid.
	 */
	private List disabledElements = new ArrayList();

	/**
	 * Null unless the New button was created, so every use checks for null.
	 */
	private Button newButton;

	/**
	 * Created only when more than one type code is requested; its selection index picks the code
	 * passed to createNewElement.
	 */
	private CCombo typeCombo;

	/**
	 * Labels parallel to elementTypes. Codes with no case in getTypeName leave a null entry.
	 */
	private String[] typeNames;

	/**
	 * Handed to each create action; setModelAccessor also takes the namespace prefix map from it.
	 */
	private NamedElementModelAccessor modelAccessor;

	private Section parentSection;

	/**
	 * Supplies the shell text, title, message and help context id; when null those are left alone.
	 */
	private DialogMessages dialogMessages = null;

	/**
	 * Height hint of the tree in pixels.
	 */
	protected int dialogAreaHeight = 300;

	/**
	 * When true, the tree is indented by treeHorizontalIdent pixels.
	 */
	protected boolean isIdentTree = false;

	protected int treeHorizontalIdent = 0;

	// Whether KPI contexts are shown under the monitor and may be selected.
	private boolean includeKpiContext = false;

	// Whether the New button is created below the tree.
	private boolean createNewButton = true;

	// Namespace prefixes of the model document, used for labels of XSD elements
	private EMap prefixMap;

	//selectDialog expand level; default value is 2.
	private int expandLevel = 2;



	/**
	 * Tree node for one workspace project whose event files are listed beneath it. It keeps only
	 * the project name, so the project is looked up again each time its children are requested.
	 */
	class ImportEventRoot
	{
		public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008."; //$NON-NLS-1$

		private String projectName;

		public ImportEventRoot(String projectname)
		{
			this.projectName = projectname;
		}

		public String getProjectName()
		{
			return projectName;
		}

	}

	/**
	 * Serves as both content and label provider for the viewer. Its catalog fields are filled
	 * lazily the first time the XML Catalog node is expanded, and the label code compares nodes
	 * against them.
	 */
	class DialogContentLabelProvider implements ITreeContentProvider, ILabelProvider
	{
		public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008."; //$NON-NLS-1$

		/**
		 * Set after the XML Catalog node has been expanded once, so initCatalog scans the default
		 * catalog only a single time.
		 */
		private boolean xmlCatalogInited = false;

		private ICatalog systemCatalog = null;

		private ICatalog userCatalog = null;

		/**
		 * Returns the plugin image whose key matches the element's runtime type; the first
		 * matching branch wins. Anything unmatched, such as a monitor details model or a cube,
		 * keeps the observation_model default.
		 */
		public Image getImage(Object element)
		{
			String imageName = "observation_model"; //$NON-NLS-1$
			if (element instanceof ImportEventRoot)
			{
				imageName = "eventproject"; //$NON-NLS-1$
			}
			else if (element instanceof MonitorType)
			{
				imageName = "observation_model"; //$NON-NLS-1$
			}
			else if (element instanceof MonitoringContextType)
			{
				imageName = "monitoring_context"; //$NON-NLS-1$
			}
			else if (element instanceof KPIContextType)
			{
				imageName = "monitoring_context"; //$NON-NLS-1$
			}
			else if (element instanceof KPIType)
			{
				imageName = "KPI"; //$NON-NLS-1$
			}
			else if (element instanceof InboundEventType)
			{
				imageName = "in_bound_event"; //$NON-NLS-1$
			}
			else if (element instanceof OutboundEventType)
			{
				imageName = "outbound_event"; //$NON-NLS-1$
			}
			else if (element instanceof MetricType)
			{
				// Key metrics get a key icon, all other metrics the metric icon.
				if (((MetricType) element).isIsPartOfKey())
				{
					imageName = "key"; //$NON-NLS-1$
				}
				else
				{
					imageName = "metric"; //$NON-NLS-1$
				}
			}
			else if (element instanceof TriggerType)
			{
				imageName = "trigger"; //$NON-NLS-1$
			}
			else if (element instanceof CounterType)
			{
				imageName = "counter"; //$NON-NLS-1$
			}
			else if (element instanceof StopwatchType)
			{
				imageName = "stopwatch"; //$NON-NLS-1$
			}
			else if (element instanceof ImportType)
			{
				imageName = "event_definition"; //$NON-NLS-1$
			}
			else if (element instanceof EventDefinitionType)
			{
				imageName = "event_definition"; //$NON-NLS-1$
			}
			else if (element instanceof File)
			{
				// Event (.cbe) files and files with other extensions share one icon; only .xsd and
				// .wsdl get the schema-file icon.
				if ((((File) element).getFileExtension().equals("cbe"))) //$NON-NLS-1$
				{
					imageName = "fileObj"; //$NON-NLS-1$
				}
				else if ((((File) element).getFileExtension().equals("xsd")) //$NON-NLS-1$
						|| (((File) element).getFileExtension().equals("wsdl"))) //$NON-NLS-1$
				{
					imageName = "XsdSchemaFile"; //$NON-NLS-1$
				}
				else
				{
					imageName = "fileObj"; //$NON-NLS-1$
				}
			}
			else if (element instanceof IFolder)
			{
				imageName = "event_container"; //$NON-NLS-1$
			}
			else if (element instanceof XSDElementDeclaration)
			{
				imageName = "XsdElement"; //$NON-NLS-1$
			}
			else if (element instanceof XSDComplexTypeDefinition)
			{
				imageName = "XsdComplexType"; //$NON-NLS-1$
			}
			else if (element instanceof XSDSimpleTypeDefinition)
			{
				imageName = "XsdSimpleType"; //$NON-NLS-1$
			}
			else if (element instanceof ICatalog)
			{
				imageName = "xml_catalog"; //$NON-NLS-1$
			}
			else if (element instanceof ICatalogEntry)
			{
				imageName = "XsdSchemaFile"; //$NON-NLS-1$
			}
			return EditorPlugin.getDefault().getImage(imageName);
		}

		/**
		 * Builds the node label, using the display name and falling back to the id for model
		 * elements, and never returns null.
		 */
		public String getText(Object element)
		{
			String text = ""; //$NON-NLS-1$
			if (element instanceof MonitorDetailsModelType)
			{
				// A monitor details model has no name of its own, so it is labelled after the
				// monitor that contains it.
				text = ((MonitorType) ((MonitorDetailsModelType) element).eContainer()).getDisplayName();
				if (text == null || text.equals("")) //$NON-NLS-1$
				{
					text = ((MonitorType) ((MonitorDetailsModelType) element).eContainer()).getId();
				}
			}
			else if (element instanceof NamedElementType)
			{
				text = ((NamedElementType) element).getDisplayName();
				if (text == null || text.equals("")) //$NON-NLS-1$
				{
					text = ((NamedElementType) element).getId();
				}
				if (element instanceof KPIContextType)
				{
					// KPI contexts get a localized suffix so they can be told apart from
					// monitoring contexts that share the same icon.
					text = text + " " + Messages.getString("VM.KPIContext"); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			else if (element instanceof ImportType)
			{
				text = ((ImportType) element).getLocation();
				if (text != null && !text.startsWith("smo://")) //$NON-NLS-1$
				{
					text = text.substring(text.lastIndexOf("/") + 1, text.lastIndexOf(".")); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			else if (element instanceof ImportEventRoot)
			{
				text = ((ImportEventRoot) element).getProjectName();
			}
			else if (element instanceof File)
			{
				text = ((File) element).getName();
			}
			else if (element instanceof IFolder)
			{
				text = ((IFolder) element).getName();
			}
			else if (element instanceof EventDefinitionType)
			{
				text = ((EventDefinitionType) element).getName();
			}
			else if (element instanceof XSDElementDeclaration)
			{
				// Labels a schema element as [element]:[type], each part being the short form of a
				// QName. When the model document declares a prefix for that namespace, the prefix
				// is used.
				String elementQname = ((XSDElementDeclaration) element).getQName();

				// create the qname based on the target namespace
				String ns = ((XSDElementDeclaration) element).getTargetNamespace();

				// use the model's prefix for the namespace, if it has one
				String prefix = getPrefixOfQName(ns);

				QName elementQname1 = QNameUtil
						.createQName(ns, elementQname);
				// Without a declared prefix, the QName built by QNameUtil is used as it is.
				if (prefix != null)
				{
					elementQname1 = new QName(ns, elementQname1.getLocalPart(), prefix);
				}
				elementQname = QNameUtil.getShortForm(elementQname1);

				text = elementQname;

				XSDTypeDefinition type = ((XSDElementDeclaration) element).getTypeDefinition();
				// Elements with no type, or an anonymous type without a QName, keep only the
				// element part of the label.
				if (type != null && type.getQName() != null)
				{
					String typeQName = type.getQName();
		
					String ns2 = type.getTargetNamespace();
					prefix = getPrefixOfQName(ns2);
					QName typeQname1 = QNameUtil.createQName(ns2, typeQName);
					if (prefix != null)
					{
						typeQname1 = new QName(ns2, typeQname1.getLocalPart(), prefix);
					}
					typeQName = QNameUtil.getShortForm(typeQname1);

					text = "[" + text + "]:[" + typeQName + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			}
			else if (element instanceof XSDTypeDefinition)
			{
				// Type definitions show their raw QName with no prefix lookup.
				text = ((XSDTypeDefinition) element).getQName();
			}
			else
			{
				// The literal XML Catalog string is the catalog root placed in the viewer input,
				// so it is matched with equals. The user and system catalogs are matched against
				// the fields that initCatalog filled.
				if (element.equals("XML Catalog")) //$NON-NLS-1$
				{
					return Messages.getString("XMLCatalog"); //$NON-NLS-1$
				}
				else if (element.equals(userCatalog))
				{
					return Messages.getString("XMLCatalog.UserCatalog"); //$NON-NLS-1$
				}
				else if (element.equals(systemCatalog))
				{
					return Messages.getString("XMLCatalog.SystemCatalog"); //$NON-NLS-1$
				}
				else if (element instanceof ICatalogEntry)
				{
					ICatalogEntry entry = (ICatalogEntry) element;
					// Catalog entries are labelled by their key.
					text = entry.getKey();
				}
			}
			return (text == null) ? "" : text; //$NON-NLS-1$
		}

		public void addListener(ILabelProviderListener listener)
		{
			// do nothing
		}

		public boolean isLabelProperty(Object element, String property)
		{
			return false;
		}

		public void removeListener(ILabelProviderListener listener)
		{
			// do nothing
		}

		public void dispose()
		{
			// do nothing no resources to release
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
			// do nothing
		}

		/**
		 * Looks up the project by name and lists its top-level folders and event files. A project
		 * that does not exist makes members fail, so the list comes back empty.
		 */
		private List getExternalEvents(ImportEventRoot element)
		{

			List events = new ArrayList();

			String projectName = element.getProjectName();
			IProject referredProject = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);

			events.addAll(getEventDefinition(referredProject));
			return events;
		}

		/**
		 * Lists the folders of a container first, then its qualifying files, each group in member
		 * order; the viewer's sorter reorders them later. Event (.cbe) files always qualify, and
		 * .xsd or .wsdl files qualify only when the first type code is 15. A file is left out when
		 * a hidden ImportType's location resolves to the same platform URI.
		 */
		private List getEventDefinition(IContainer container)
		{
			List events = new ArrayList();
			List events_sec = new ArrayList();
			IResource[] members;
			try
			{
				// A container whose members cannot be read is treated as empty, not as an error.
				members = container.members();
			}
			catch (CoreException e)
			{
				// return empty list;
				return events;
			}

			// Base URI for resolving relative import locations, so a location such as events/a.cbe
			// is compared against the file next to the model file.
			URI sourceURI = parentObject.eResource().getURI();

			for (int i = 0; i < members.length; i++)
			{
				if ((members[i] instanceof File)
						&& ((IFile) members[i]).getFileExtension() != null
						&& ((((File) members[i]).getFileExtension().equals("cbe")) //$NON-NLS-1$
							|| (elementTypes[0] == 15 
							&& ((((File) members[i]).getFileExtension().equals("xsd")) //$NON-NLS-1$
									|| (((File) members[i]).getFileExtension().equals("wsdl")))))) //$NON-NLS-1$
				{
					boolean isHidden = false;
					if (!hiddenElements.isEmpty())
					{
						URI fileURI = URIAdapterUtil.encodePlatformResourceURI(members[i].getFullPath().toString());
						for (Iterator iter = hiddenElements.iterator(); iter.hasNext();)
						{
							String location = ((ImportType) iter.next()).getLocation();
							if (location != null && !location.startsWith("smo://")) //$NON-NLS-1$
							{
								URI uri = null;
								// get the wholepath uri
								if ((location.charAt(0) == '/'))
								{
									uri = URIAdapterUtil.encodePlatformResourceURI(location);
								}
								else
								{
									uri = URIAdapterUtil.encodeRelativeURI(location);
								}
								URI uri2 = uri.resolve(sourceURI);
								if (uri2.equals(fileURI))
								{
									isHidden = true;
									break;
								}
							}
						}
					}
					if (!isHidden)
					{
						events_sec.add(members[i]);
					}
				}
				else if (members[i] instanceof IFolder)
				{
					events.add(members[i]);
				}
			}
			events.addAll(events_sec);
			return events;
		}

		/**
		 * Loads a file through the model's resource set, so each file is parsed once and then
		 * reused. For .cbe files the result is the event-definition list of the document itself,
		 * which callers only read or copy. Any failure returns whatever had been collected, often
		 * an empty list.
		 */
		private List getEventDefinition(File element)
		{

			List events = new ArrayList();
			URI fileURI2 = URIAdapterUtil.encodePlatformResourceURI(element.getFullPath().toString());

			try
			{
				ResourceSet resourceSet = parentObject.eResource().getResourceSet();
				Resource resource = resourceSet.getResource(fileURI2, true);
				if ((element.getFileExtension().equals("cbe"))) //$NON-NLS-1$
				{
					DocumentRoot root = (DocumentRoot) resource.getContents().get(0);
					if (root.getEventDefinitionList() != null)
					{
						events = root.getEventDefinitionList().getEventDefinition();
					}
				}
				else if ((element.getFileExtension().equals("xsd")) //$NON-NLS-1$
						|| (element.getFileExtension().equals("wsdl"))) //$NON-NLS-1$
				{
					// xsd elements, plus xsd types for schema files
					boolean includeTypes = true;
					List schemas = new ArrayList();
					// For a WSDL file, only the schemas embedded in its types section are scanned,
					// and only their element declarations are taken.
					if ("wsdl".equals(element.getFileExtension())) //$NON-NLS-1$
					{
						includeTypes = false;
						EObject def = resource.getContents().isEmpty() ? null : (EObject) resource.getContents()
								.get(0);
						if (def != null && def instanceof Definition)
						{
							Types types = ((Definition) def).getETypes();
							if (types != null && types.getSchemas() != null)
							{
								schemas.addAll(((Definition) def).getETypes().getSchemas());
							}
						}
					}
					else
					{
						schemas.add((XSDSchema) resource.getContents().get(0));
					}

					Iterator iter = schemas.iterator();
					while (iter.hasNext())
					{
						XSDSchema schema = (XSDSchema) iter.next();
						Iterator it = schema.getElementDeclarations().iterator();
						while (it.hasNext())
						{
							XSDElementDeclaration ele = (XSDElementDeclaration) it.next();
							// Only global declarations that belong to this schema are kept, which
							// leaves out those pulled in from other schemas.
							if ((ele.isGlobal())
									&& (ele.getSchema().equals(schema)))
							{
								events.add(ele);
							}
						}

						if (includeTypes)
						{
							it = schema.getTypeDefinitions().iterator();
							while (it.hasNext())
							{
								XSDTypeDefinition def = (XSDTypeDefinition) it.next();
								// Types are also filtered to those owned by this schema.
								if (def.getSchema().equals(schema))
								{
									events.add(def);
								}
							}
						}
					}
				}
			}
			catch (Exception e)
			{

			}
			return events;
		}

		/**
		 * Dispatches on the node's runtime type, and branch order matters: ContextType covers both
		 * monitoring and KPI contexts before the more specific checks. Every result has the hidden
		 * elements removed, so they never appear at any depth. Callers include hasChildren, so the
		 * cost here is paid for each visible node.
		 */
		public Object[] getChildren(Object element)
		{
			ArrayList children = new ArrayList();
			if (element instanceof ContextType)
			{
				if ((element instanceof MonitoringContextType) && recur)// for child
																		// monitor
																		// contexts
				{
					children.addAll(((MonitoringContextType) element).getMonitoringContext());
				}

				// Adds one group of children per requested code, in the order the codes were
				// given, after any nested contexts.
				for (int i = 0; i < elementTypes.length; i++)
				{
					children.addAll(getChildrenForType((ContextType) element, elementTypes[i]));
				}
			}
			else if (element instanceof MonitorDetailsModelType)
			{
				children.addAll(((MonitorDetailsModelType) element).getMonitoringContext());
			}
			else if (element instanceof MonitorType)
			{
				// A request for KPI contexts alone (the single code 16) shows only the monitor's
				// KPI contexts and skips monitoring contexts.
				if (elementTypes.length == 1 && elementTypes[0] == 16)
				{
					// if element types contains a single KPI context, get just KPI
					// contexts.
					if (((MonitorType) element).getKpiModel() != null)
					{
						children.addAll(((MonitorType) element).getKpiModel().getKpiContext());
					}
				}
				else
				{
					children.addAll(((MonitorType) element).getMonitorDetailsModel().getMonitoringContext());
					// KPI contexts are listed after the monitoring contexts only when
					// includeKpiContext is set.
					if (includeKpiContext && ((MonitorType) element).getKpiModel() != null)
					{
						children.addAll(((MonitorType) element).getKpiModel().getKpiContext());
					}
				}
			}
			else if (element instanceof ImportEventRoot)
			{
				children.addAll(getExternalEvents((ImportEventRoot) element));
			}
			else if (element instanceof DimensionalModelType)
			{
				for (int i = 0; i < elementTypes.length; i++)
				{
					// Cubes are listed only when code 9 is requested.
					if (elementTypes[i] == 9)
					{
						children.addAll(((DimensionalModelType) element).getCube());
					}
				}
			}
			else if (element instanceof CubeType)
			{
				for (int i = 0; i < elementTypes.length; i++)
				{
					// Code 10 lists a cube's measures, code 11 its dimensions; both are added when
					// both codes are present.
					if (elementTypes[i] == 10)
					{
						children.addAll(((CubeType) element).getMeasure());
					}
					else if (elementTypes[i] == 11)
					{
						children.addAll(((CubeType) element).getDimension());
					}
				}
			}
			else if (element instanceof DimensionType)
			{
				// Dimension attributes appear only when the first code is 11.
				if (elementTypes.length > 0
						&& elementTypes[0] == 11)
				{
					children.addAll(((DimensionType) element).getAttribute());
				}
			}
			else if (element instanceof ReportType)
			{
				if (elementTypes.length > 0)
				{
					int elementType = elementTypes[0];
				}
			}
			else if (element instanceof File)
			{
				children.addAll(getEventDefinition((File) element));
			}
			else if (element instanceof IFolder)
			{
				// Folders and files with no event definitions anywhere below them are dropped.
				// This check loads every file in the subtree.
				List eventDefs = getEventDefinition((IFolder) element);
				Iterator it = eventDefs.iterator();
				while (it.hasNext())
				{
					Object obj = it.next();
					if (!isEmptyEventContainer(obj))
					{
						children.add(obj);
					}
				}
			}
			else if (element.equals("XML Catalog")) //$NON-NLS-1$
			{
				// Catalogs are located on first expansion; the user catalog is listed before the
				// system catalog.
				this.initCatalog();
				this.xmlCatalogInited = true;
				children.add(this.userCatalog);
				children.add(this.systemCatalog);
			}
			else if (element instanceof ICatalog)
			{
				children.addAll(this.getChildrenHelper((ICatalog) element));
			}
			else if (element instanceof INextCatalog)
			{
				// A reference to another catalog expands into that catalog's entries and further
				// references.
				children.addAll(this.getChildrenHelper(((INextCatalog) element).getReferencedCatalog()));
			}
			else if (element instanceof ICatalogEntry)
			{
				// A catalog entry expands into the declarations of the schema it points to.
				children.addAll(this.getXMLSchemaTypeDefinitions((ICatalogEntry) element));
			}


			children.removeAll(hiddenElements);
			return children.toArray();
		}

		/**
		 * Collects the children of one context for a single type code. Code 0 gives non-key
		 * metrics, 1 key metrics, 2 counters, 3 stopwatches, 4 triggers, 5 inbound events, 6
		 * outbound events and 7 the KPIs of a KPI context. Code 12 gives metrics typed date or
		 * dateTime and code 17 all other metrics. Any other code yields an empty list.
		 */
		private List getChildrenForType(ContextType element, int eType)
		{
			ArrayList children = new ArrayList();
			Iterator it = null;
			MetricType metric = null;

			switch (eType)
			{
			case 0:
				it = ((MonitoringContextType) element).getMetric().iterator();
				while (it.hasNext())
				{
					metric = (MetricType) it.next();
					if (!metric.isIsPartOfKey())
					{
						children.add(metric);
					}
				}
				break;
			case 1:
				// key metrics are not offered for time or non-time metric selection
				if (!(elementTypes[0] == 12 || 
						elementTypes[0] == 17))
				{
					it = ((MonitoringContextType) element).getMetric().iterator();
					while (it.hasNext())
					{
						metric = (MetricType) it.next();
						if (metric.isIsPartOfKey())
						{
							children.add(metric);
						}
					}
				}
				break;
			case 5:
				it = element.getInboundEvent().iterator();
				while (it.hasNext())
				{
					children.add(it.next());
				}
				break;
			case 6:
				it = element.getOutboundEvent().iterator();
				while (it.hasNext())
				{
					children.add(it.next());
				}
				break;
			case 4:
				it = element.getTrigger().iterator();
				while (it.hasNext())
				{
					children.add(it.next());
				}
				break;
			case 2:
				it = ((MonitoringContextType) element).getCounter().iterator();
				while (it.hasNext())
				{
					children.add(it.next());
				}
				break;
			case 3:
				it = ((MonitoringContextType) element).getStopwatch().iterator();
				while (it.hasNext())
				{
					children.add(it.next());
				}
				break;
			case 7:
				if (element instanceof KPIContextType)
				{
					it = ((KPIContextType) element).getKpi().iterator();
					while (it.hasNext())
					{
						children.add(it.next());
					}
				}
				break;
			case 12:

				it = ((MonitoringContextType) element).getMetric().iterator();
				while (it.hasNext())
				{
					metric = (MetricType) it.next();
					// Compares only the local part of the metric's type QName, so the namespace
					// plays no role in the date test.
					String type = ((QName) metric.getType()).getLocalPart();
					if (type.equals("date") || type.equals("dateTime"))//$NON-NLS-1$ //$NON-NLS-2$
					{
						children.add(metric);
					}
				}
				break;
			case 17:

				it = ((MonitoringContextType) element).getMetric().iterator();
				while (it.hasNext())
				{
					metric = (MetricType) it.next();
					String type = ((QName) metric.getType()).getLocalPart();
					if (!type.equals("date") && !type.equals("dateTime"))//$NON-NLS-1$ //$NON-NLS-2$
					{
						children.add(metric);
					}
				}
				break;

			}

			return children;
		}

		/**
		 * Lists the .xsd entries of a catalog, sorted by key with the locale collator, followed by
		 * its references to other catalogs in catalog order. An entry is hidden when a hidden
		 * ImportType without a location has a namespace equal to the entry's key.
		 */
		private List getChildrenHelper(ICatalog catalog)
		{
			List hiddenURIList = new ArrayList();
			Iterator it = hiddenElements.iterator();
			while (it.hasNext())
			{
				Object o = it.next();
				if (o instanceof ImportType && ((ImportType) o).getLocation() == null)
				{
					hiddenURIList.add(((ImportType) o).getNamespace());
				}
			}

			ICatalogEntry[] entries = catalog.getCatalogEntries();
			List list = new ArrayList();
			for (ICatalogEntry entry : entries)
			{
				// Entries whose URI does not end in .xsd are never shown.
				if (entry.getURI().endsWith(".xsd"))//$NON-NLS-1$
				{
					if (!hiddenURIList.contains(entry.getKey()))
						list.add(entry);
				}
			}

			ICatalogEntry[] mapResults = new ICatalogEntry[list.size()];
			list.toArray(mapResults);
			// The comparator returns 0 for anything that is not a catalog entry; the array holds
			// only entries, so this case does not arise here.
			if (mapResults.length > 0)
			{
				Arrays.sort(mapResults, new Comparator() {
					public int compare(Object o1, Object o2)
					{
						int result = 0;
						if (o1 instanceof ICatalogEntry && (o2 instanceof ICatalogEntry))
						{
							ICatalogEntry c1 = (ICatalogEntry) o1;
							ICatalogEntry c2 = (ICatalogEntry) o2;
							result = Collator.getInstance().compare(c1.getKey(), c2.getKey());
						}
						return result;
					}
				});
			}

			List ret = new ArrayList();
			ret.addAll(Arrays.asList(mapResults));
			ret.addAll(Arrays.asList(catalog.getNextCatalogs()));

			return ret;
		}

		/**
		 * Returns all element declarations and then all type definitions of the schema named by a
		 * catalog entry. Unlike schema files in the workspace, these are not filtered to global or
		 * owned declarations. URIs beginning with http: and targets that do not exist give an
		 * empty list.
		 */
		private List getXMLSchemaTypeDefinitions(ICatalogEntry entry)
		{
			List result = new ArrayList();
			String uri = entry.getURI();
			URI uri2 = URI.createURI(uri);

			// Don't parse the XML Schema file directly using URL.
			if (uri.startsWith("http:"))//$NON-NLS-1$
			{
				return result;
			}

			if (URIAdapterUtil.exists(uri2))
			{
				// Loads through the shared resource set, so the parsed schema stays cached and any
				// change made below also shows in later loads from the same URI.
				XSDSchema schema = (XSDSchema) parentObject.eResource().getResourceSet()
						.getResource(uri2, true).getContents().get(0);

				List elementeList = schema.getElementDeclarations();
				List typeList = schema.getTypeDefinitions();
				// For entries of type 4, every element and type whose target namespace differs
				// from the entry key is given the key as its namespace in the loaded model. This
				// changes the labels that getText builds.
				if (entry.getEntryType() == 4)
				{
					String ns = entry.getKey();
					Iterator i = elementeList.iterator();
					while (i.hasNext())
					{
						XSDElementDeclaration ele = (XSDElementDeclaration) i.next();
						if (!ns.equals(ele.getTargetNamespace()))
						{
							// Change the element's target namespace to the catalog key
							ele.setTargetNamespace(ns);
						}
					}

					i = typeList.iterator();
					while (i.hasNext())
					{
						XSDTypeDefinition type = (XSDTypeDefinition) i.next();
						if (!ns.equals(type.getTargetNamespace()))
						{
							// Change the type's target namespace to the catalog key
							type.setTargetNamespace(ns);
						}
					}
				}

				// 1. Get the element definitions in this file.
				result.addAll(elementeList);

				// 2. Add all the types.
				result.addAll(typeList);

			}
			return result;
		}

		/**
		 * Returning null means the viewer cannot work out the ancestors of an element by itself.
		 */
		public Object getParent(Object element)
		{
			// Only used to locate an element based on the model object. So here can
			// return null.
			return null;
		}

		/**
		 * Computes the full child list just to answer yes or no, so for file and folder nodes this
		 * loads files.
		 */
		public boolean hasChildren(Object element)
		{

			if (getChildren(element).length > 0)
			{
				return true;
			}
			return false;
		}

		/**
		 * A list input gives its items as top-level nodes, and a context input shows that
		 * context's children directly. Any other input leaves the tree empty.
		 */
		public Object[] getElements(Object element)
		{
			if (element instanceof List)
			{
				return ((List) element).toArray();
			}
			else if (element instanceof ContextType)
			{
				return getChildren(element);
			}
			return new Object[0];
		}

		/**
		 * A file is empty when it yields no event definitions. A folder is empty unless at least
		 * one member, checked recursively, is not; the search stops at the first non-empty member.
		 * A folder with no qualifying members, or any other kind of object, counts as empty.
		 */
		private boolean isEmptyEventContainer(Object element)
		{
			boolean flag = true;
			if (element instanceof File)
			{
				List list = getEventDefinition((File) element);
				flag = list.isEmpty();
			}
			else if (element instanceof IFolder)
			{
				List list = getEventDefinition((IFolder) element);
				Iterator it = list.iterator();
				while (it.hasNext())
				{
					Object obj = it.next();
					flag = isEmptyEventContainer(obj);
					if (!flag)
						break;
				}
			}
			return flag;
		}

		// Returns the model's prefix for the given namespace, or null if there is none.
		private String getPrefixOfQName(String ns)
		{
			if (ns == null)
			{
				return null;
			}

			Iterator it = prefixMap.keySet().iterator();

			while (it.hasNext())
			{
				String k = (String) it.next();
				String v = (String) prefixMap.get(k);

				if (v.equals(ns))
				{
					return k;
				}
			}

			return null;
		}

		/**
		 * Finds the user and system catalogs among the catalogs referenced by the default XML
		 * catalog, matching them by id. A catalog that is not found stays null.
		 */
		private void initCatalog()
		{
			if (this.xmlCatalogInited)
				return;
			INextCatalog[] catalogs = XMLCorePlugin.getDefault().getDefaultXMLCatalog()
					.getNextCatalogs();
			for (int i = 0; i < catalogs.length; i++)
			{
				ICatalog referencedCatalog = catalogs[i].getReferencedCatalog();
				if (referencedCatalog != null)
				{
					if ("system_catalog".equals(referencedCatalog.getId())) //$NON-NLS-1$
					{
						this.systemCatalog = referencedCatalog;
					}
					else if ("user_catalog".equals(referencedCatalog.getId())) //$NON-NLS-1$
					{
						this.userCatalog = referencedCatalog;
					}
				}
			}
		}
	}

	public SelectElementDialog(Shell shell, BeFormToolkit toolkit, EObject parent, int eType, boolean isMulti)
	{
		// Wraps the single code in an array and delegates.
		this(shell, toolkit, parent, new int[] { eType }, isMulti);
	}

	/**
	 * Creates the dialog with the toolkit that is used to create its widgets.
	 * @param shell
	 * @param toolKit
	 * @param parent
	 * @param eTypes
	 * @param isMulti
	 */
	public SelectElementDialog(Shell shell, BeFormToolkit toolKit, EObject parent, int[] eTypes,
			boolean isMulti)
	{
		super(shell);
		// Null codes are rejected at once because getTypeName and the providers index into the
		// array.
		if (eTypes == null)
		{
			throw new IllegalArgumentException("eTypes may not be null!"); //$NON-NLS-1$
		}
		// Mirrors the plugin's right-to-left setting and makes the shell resizable.
		int rightToLeft = EditorPlugin.isRIGHTTOLEFT() ? SWT.RIGHT_TO_LEFT : SWT.NULL;
		setShellStyle(getShellStyle() | rightToLeft | SWT.RESIZE);
		parentObject = parent;
		elementTypes = eTypes;
		this.toolKit = toolKit;
		getTypeName();
	}

	/**
	 * A time metric selection also offers key metrics.
	 * @param shell
	 * @param toolKit
	 * @param parent
	 * @param eType
	 */
	public SelectElementDialog(Shell shell, BeFormToolkit toolKit, EObject parent, int eType)
	{
		super(shell);
		int rightToLeft = EditorPlugin.isRIGHTTOLEFT() ? SWT.RIGHT_TO_LEFT : SWT.NULL;
		setShellStyle(getShellStyle() | rightToLeft | SWT.RESIZE);
		this.parentObject = parent;
		this.elementTypes = new int[] { eType };
		// A request for code 12 becomes {12, 1}, so the New combo offers a second entry whose
		// create action makes a key metric limited to dateTime and date.
		if (eType == 12)
			elementTypes = new int[] {12, 1};
		
		this.toolKit = toolKit;
		getTypeName();
	}

	public SelectElementDialog(Shell shell, BeFormToolkit toolKit, EObject parent, int[] eTypes2)
	{
		super(shell);
		int rightToLeft = EditorPlugin.isRIGHTTOLEFT() ? SWT.RIGHT_TO_LEFT : SWT.NULL;
		setShellStyle(getShellStyle() | rightToLeft | SWT.RESIZE);
		this.parentObject = parent;
		this.elementTypes = eTypes2;
		this.toolKit = toolKit;
		getTypeName();
	}

	/**
	 * Fills typeNames in step with elementTypes for the New combo. Codes 0, 12 and 17 share the
	 * metric label. Codes without a case, such as 15, leave a null entry.
	 */
	private void getTypeName()
	{
		this.typeNames = new String[this.elementTypes.length];
		for (int i = 0; i < this.elementTypes.length; i++)
		{
			switch (this.elementTypes[i])
			{
			case 0:
				this.typeNames[i] = Messages.getString("Selection.metric"); //$NON-NLS-1$
				break;
			case 1:
				this.typeNames[i] = Messages.getString("Selection.key"); //$NON-NLS-1$
				break;
			case 2:
				this.typeNames[i] = Messages.getString("Selection.counter"); //$NON-NLS-1$
				break;
			case 3:
				this.typeNames[i] = Messages.getString("Selection.stopwatch"); //$NON-NLS-1$
				break;
			case 4:
				this.typeNames[i] = Messages.getString("Selection.trigger"); //$NON-NLS-1$
				break;
			case 5:
				this.typeNames[i] = Messages.getString("Selection.inboundEvent"); //$NON-NLS-1$
				break;
			case 6:
				this.typeNames[i] = Messages.getString("Selection.outboundEvent"); //$NON-NLS-1$
				break;
			case 7:
				this.typeNames[i] = Messages.getString("Selection.kpi"); //$NON-NLS-1$
				break;
			case 8:
				this.typeNames[i] = Messages.getString("CreateBMMElementMenu.event"); //$NON-NLS-1$
				break;
			case 9:
				this.typeNames[i] = Messages.getString("Cube"); //$NON-NLS-1$
				break;
			case 10:
				this.typeNames[i] = Messages.getString("Aggregated_Measure"); //$NON-NLS-1$
				break;
			case 11:
				this.typeNames[i] = Messages.getString("Dimensions"); //$NON-NLS-1$
				break;
			case 12:
				this.typeNames[i] = Messages.getString("Selection.metric"); //$NON-NLS-1$
				break;
			case 13:
				this.typeNames[i] = Messages.getString("Selection.monitoringContext"); //$NON-NLS-1$
				break;
			case 16:
				this.typeNames[i] = Messages.getString("Selection.kpiContext"); //$NON-NLS-1$
				break;
			case 17:
				this.typeNames[i] = Messages.getString("Selection.metric"); //$NON-NLS-1$
				break;
			case 21:
				this.typeNames[i] = Messages.getString("Report"); //$NON-NLS-1$
				break;
			}
		}
	}

	/**
	 * Builds the area in a fixed order: the subclass hook above the tree, the tree with its
	 * providers, the input, the sorter, the listeners, the optional New row, the hook below the
	 * tree and the help context. The tree's multi-selection style is fixed when the tree is
	 * created, so isMulti must be set before this runs.
	 */
	protected Control createDialogArea(Composite parent)
	{
		setTitleImage(EditorPlugin.getDefault().getImage("dialog_wizard")); //$NON-NLS-1$
		Composite container = toolKit.createComposite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.marginHeight = 10;
		gl.marginWidth = 10;
		container.setLayout(gl);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Dialog area at the top
		Composite composite = toolKit.createComposite(container, SWT.NONE);
		gl = new GridLayout();
		gl.marginHeight = 10;
		gl.marginWidth = 10;
		composite.setLayout(gl);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		createAdditionWidget(toolKit, composite);
		int flag = this.isMulti ? SWT.MULTI : SWT.NONE;

		modelTree = toolKit.createTree(composite, flag);

		GridData gd = new GridData(GridData.FILL_BOTH);
		// The small width hint lets the tree take its width from the fill layout, not from its
		// content.
		gd.widthHint = 100;
		gd.heightHint = this.dialogAreaHeight;
		if (this.isIdentTree)
		{
			gd.horizontalIndent = this.treeHorizontalIdent;
		}
		modelTree.setLayoutData(gd);

		treeViewer = new TreeViewer(modelTree);
		DialogContentLabelProvider provider = new DialogContentLabelProvider();
		treeViewer.setContentProvider(provider);
		treeViewer.setLabelProvider(provider);
		List input = new ArrayList();

		// When event or schema selection is requested (code 8 or 15), the roots are the project
		// nodes. The parent object is added in front only when other codes are requested as well,
		// and the XML Catalog root is added last when the first code is 15.
		if (displayImportEvent())
		{
			if (this.elementTypes.length != 1)
				input.add(parentObject);
			input.addAll(getProjectEventRoots());
			// offer the XML catalog for XML types
			if (this.elementTypes[0] == 15)
			{
				input.add("XML Catalog"); //$NON-NLS-1$
			}
		}
		else if (this.elementTypes.length == 0 && preSelectedItem != null && !(parentObject instanceof MonitorType))
		{
			// show the monitor details model that contains the preselected item
			input.add(getMonitoringModel());
		}
		else if (parentObject != null)
		{
			input.add(parentObject);
		}

		// The input is a list, so getElements turns each of its items into a top-level node.
		treeViewer.setInput(input);

		BeModelTreeSorter sorter = new BeModelTreeSorter(new ElementNodeCollator());
		treeViewer.setSorter(sorter);

		modelTree.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e)
			{
				// Keeps the stored selection and the button states in step with every click.
				selectionChanged();
			}
		});
		modelTree.addMouseListener(new MouseAdapter() {

			public void mouseDoubleClick(MouseEvent mouseevent)
			{
				// The selection is refreshed first, so OK is pressed only when this node is valid;
				// double-clicking a folder just selects it.
				selectionChanged();
				Button okButton = getButton(IDialogConstants.OK_ID);
				if (okButton.isEnabled())
				{
					okPressed();
				}
			}
		});
		toolKit.paintBordersFor(composite);
		// The New button is left out when turned off or when any requested code is 8 or 15. It
		// starts disabled until selectionChanged enables it.
		if (this.createNewButton)
		{
			boolean showNewButton = true;
			for (int i = 0; i < this.elementTypes.length; i++)
			{
				if (this.elementTypes[i] == 8)
				{
					showNewButton = false;
					break;
				}
				else if(this.elementTypes[i] == 15){
					showNewButton = false;
					break;
				}
			}
			if (showNewButton)
			{

				Composite comNew = toolKit.createComposite(composite);
				GridLayout newLayout = new GridLayout();
				newLayout.numColumns = 2;
				comNew.setLayout(newLayout);
				comNew.setLayoutData(new GridData());
				this.newButton = toolKit.createButton(comNew, Messages.getString("NEW_BUTTON"), SWT.NONE); //$NON-NLS-1$
				this.newButton.setEnabled(false);
				this.newButton.addSelectionListener(new SelectionAdapter() {

					public void widgetSelected(SelectionEvent e)
					{
						// With one code the combo does not exist, so index 0 is used. With several
						// codes the combo index picks the code; for {12, 1}, choosing the second
						// item passes 1.
						int index = 0;
						if (elementTypes.length > 1)
						{
							index = typeCombo.getSelectionIndex();
						}
						if (elementTypes.length > 0)
							createNewElement(elementTypes[index]);
					}
				});
				if (this.elementTypes.length > 1)
				{
					this.typeCombo = toolKit.createCombo(comNew, SWT.NONE);
					this.typeCombo.setItems(typeNames);
					this.typeCombo.select(0);
				}

				toolKit.paintBordersFor(comNew);
			}
		}

		// hook for subclasses to add widgets below the tree
		createAdditionWidgetUnderTree(toolKit, composite);

		if (dialogMessages != null)
		{
			// The help context is attached to the parent composite, which covers the whole dialog
			// area.
			PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, dialogMessages.getContextId());
		}
		return parent;
	}

	/**
	 * Creates an element of the given code inside the first selected object through the editor's
	 * create action, then refreshes and selects it. The selection must lie inside a MonitorType,
	 * because the loop climbs containers until it finds one. While the action runs, the master
	 * section among the monitor's adapters has its own selection handling switched off, and it is
	 * switched back on afterwards.
	 */
	private void createNewElement(int eType)
	{
		EObject eObj = (EObject) this.selectedElement.getFirstElement();
		EObject opModel = eObj;
		// get the MonitoringOM
		AbstractMasterTreeAction action = null;
		while (!(opModel instanceof MonitorType))
			opModel = opModel.eContainer();
		BmMasterPartSection section = null;
		if (opModel instanceof MonitorType)
		{
			Iterator item = opModel.eAdapters().iterator();
			while (item.hasNext())
			{
				Object obj = item.next();
				if (obj instanceof BmMasterPartSection)
				{
					section = (BmMasterPartSection) obj;
					section.setDoSelection(false);
				}
			}
		}
		switch (eType)
		{
		case 0:
			action = new CreateMetricAction(section, false);
			break;

		case 1:
			// Key metrics follow the first code: for 12 they are limited to date types, for 17 to
			// the non-date types, otherwise they are unrestricted.
			if (this.elementTypes[0] == 12)
			{
				action = new CreateMetricAction(section, true, new String[] { "dateTime", "date" }); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else if (this.elementTypes[0] == 17)
			{
				action = new CreateMetricAction(section, true, new String[] { "string", "integer", "decimal", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						"time", "duration", "boolean" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			else
			{
				action = new CreateMetricAction(section, true);
			}
			break;
		case 2:
			action = new CreateCounterAction(section);
			break;
		case 3:
			action = new CreateStopwatchAction(section);
			break;
		case 4:
			action = new CreateTriggerAction(section);
			break;
		case 5:
			action = new CreateInboundEventAction(section);
			break;
		case 6:
			action = new CreateOutboundEventAction(section);
			break;
		case 7:
			action = new CreateKPIAction(section);
			break;
		case 9:
			action = new CreateCubeAction(section);
			break;
		case 10:
			action = new CreateMeasureAction(section);
			break;
		case 11:
			// Code 11 creates a dimension when a cube is selected and a dimension attribute when a
			// dimension is selected; any other selection leaves the action null.
			if (eObj instanceof CubeType)
			{
				action = new CreateDimensionAction(section);
			}
			else if (eObj instanceof DimensionType)
			{
				action = new CreateDimensionAttributeAction(section);
			}
			break;
		case 12:
			action = new CreateMetricAction(section, false, new String[] { "dateTime", "date" }); //$NON-NLS-1$ //$NON-NLS-2$
			break;
		case 13:
			action = new CreateMCAction(section);
			break;
		case 16:
			action = new CreateKPIContextAction(section);
			break;
		case 17:
			action = new CreateMetricAction(section, false, new String[] { "string", "integer", "decimal", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					"time", "duration", "boolean" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			break;

		case 21:
			action = new CreateReportAction(section);
			break;
		}

		// Codes without an action, such as 8 or 15, only restore the section's selection handling.
		if (action == null)
		{
			if (section != null)
			{
				section.setDoSelection(true);
			}
			return;
		}
		action.setSelectedModel(eObj);
		action.setModelAccessor(modelAccessor);
		action.run();
		// refresh the tree and select the new element
		refreshNewElement(action);

		section.setDoSelection(true);
	}

	/**
	 * Refreshes the tree after a create action and selects the new element. With no new element
	 * the whole tree is refreshed. A KPI context added to the KPI model is shown under the monitor
	 * root, so the whole tree is refreshed and expanded to level 2. Otherwise only the new
	 * element's container is refreshed and expanded one level. selectionChanged is called
	 * afterwards because setting the selection from code does not raise the widget's selection
	 * event.
	 */
	private void refreshNewElement(AbstractMasterTreeAction action)
	{
		NamedElementType elem = action.getNewValue();
		if (elem == null)
		{
			this.treeViewer.refresh();
		}
		else if ((elem instanceof KPIContextType)
				&& (elem.eContainer() instanceof KPIModelType))
		{
			this.treeViewer.refresh();
			this.treeViewer.expandToLevel(2);
			this.treeViewer.setSelection(new StructuredSelection(elem), true);
			selectionChanged();
		}
		else
		{
			// in other condition, refresh and expand the elem's container
			this.treeViewer.refresh(elem.eContainer());
			this.treeViewer.expandToLevel(elem.eContainer(), 1);
			this.treeViewer.setSelection(new StructuredSelection(elem), true);
			selectionChanged();
		}
	}

	/**
	 * return the monitor details model of the monitor that contains the preselected item
	 * @return
	 */
	private EObject getMonitoringModel()
	{
		EObject obj = null;
		if (preSelectedItem instanceof EObject)
		{
			obj = (EObject)preSelectedItem;
			while (obj != null && !(obj instanceof MonitorType))
			{
				obj = obj.eContainer();
			}
		}
		return (obj instanceof MonitorType) ? ((MonitorType) obj).getMonitorDetailsModel() : null;
	}
	/**
	 * the method for users to override
	 * for example, a search box.
	 * @param toolKit - create widgets by toolkit
	 * @param parent - the parent of the widget we will create
	 */
	protected void createAdditionWidget(BeFormToolkit toolKit, Composite parent)
	{
	}

	/**
	 * the method for users to override
	 * for example, a widget under the tree
	 * @param toolKit2 - create widgets by toolkit
	 * @param composite - the parent of the widget we will create
	 */
	protected void createAdditionWidgetUnderTree(BeFormToolkit toolKit2, Composite composite)
	{
	}

	/**
	 * True when any requested code is 8 or 15, the codes that turn on project event roots.
	 */
	private boolean displayImportEvent()
	{
		for (int i = 0; i < this.elementTypes.length; i++)
		{
			if (this.elementTypes[i] == 8
					|| this.elementTypes[i] == 15)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Stores the current selection and updates the OK and New buttons.
	 */
	protected void selectionChanged()
	{
		// The selection is stored even when there is no OK button, so getSelectedElement works for
		// dialogs whose buttons were never created.
		IStructuredSelection selection = (IStructuredSelection) treeViewer.getSelection();
		this.selectedElement = selection;

		// NOTE: For dialogs that don't call create() (and therefore have a
		// null OK button),
		// then the selection is ready to use right now. For dialogs that have an OK
		// button,
		// we need to disable the button if there's no selection, or the selection isn't
		// valid.
		Button okButton = getButton(IDialogConstants.OK_ID);
		if (okButton != null)
		{
			// If the selection is not valid for the purpose of this dialog,
			// disable the OK button so that the user doesn't make an invalid
			// selection.
			okButton.setEnabled(!selection.isEmpty() && isValid(selection));
		}

		Object obj = selection.getFirstElement();
		// A monitor or details model may receive a new element only when the first code is 13 or
		// 16.
		if (((obj instanceof MonitorDetailsModelType) || (obj instanceof MonitorType))
				&& (this.elementTypes.length > 0 && (this.elementTypes[0] == 13
						|| this.elementTypes[0] == 16)))
		{
			if (newButton != null)
			{
				newButton.setEnabled(true);
			}

		}
		else if ((obj instanceof MonitoringContextType) || (obj instanceof KPIContextType)
				|| (obj instanceof DimensionalModelType)
				|| ((obj instanceof DimensionType)
					&& (this.elementTypes.length > 0 && (this.elementTypes[0] == 11))))
				
		{

			if (newButton != null)
			{
				newButton.setEnabled(true);
			}

		}
		else
		{

			// let subclasses decide
			if (enableNewButton(obj))
			{
				if (newButton != null)
				{
					newButton.setEnabled(true);
				}
			}
			else
			{
				if (newButton != null)
				{
					newButton.setEnabled(false);
				}
			}

		}
	}

	/**
	 * the method for users to override
	 * to check if the newbutton is enabled.
	 * @param obj - selected object, it contains some information to
	 * judge if new button is enabled or not.
	 * @default - false.
	 */
	protected boolean enableNewButton(Object obj)
	{
		// Default: New stays disabled for selections not covered by the fixed rules.
		return false;
	}
	
	/**
	 * Accepts the selection only when it is non-empty and every selected object passes the check
	 * below.
	 */
	protected boolean isValid(IStructuredSelection selections)
	{
		if (selections.isEmpty())
		{
			return false;
		}

		// All selected objects must be "valid" - once we find one that isn't
		// we know we don't have a valid selection.
		Iterator it = selections.toList().iterator();
		while (it.hasNext())
		{
			Object selectedObj = it.next();
			// An object passes if it is a KPI context and the first code is 16. Otherwise it must
			// pass every check: not a project node, details model, file or folder; not a
			// monitoring context unless the first code is 13; a KPI context only when
			// includeKpiContext is set; not of the same class as parentObject; not disabled. For
			// example, with a monitoring context as parent and first code 13, another monitoring
			// context still fails the class check.
			if (((selectedObj instanceof KPIContextType) && this.elementTypes.length > 0
					&& this.elementTypes[0] == 16)
					|| ((!(selectedObj instanceof ImportEventRoot))
					&& (!(selectedObj instanceof MonitorDetailsModelType))
					&& !((selectedObj instanceof MonitoringContextType) && (this.elementTypes.length > 0 && this.elementTypes[0] != 13))
					&& (!(selectedObj instanceof File))
					&& (!(selectedObj instanceof IFolder))
					// KPI contexts are only valid when they are included
					&& ((this.includeKpiContext) || !(selectedObj instanceof KPIContextType))

					&& ((this.parentObject == null) || (!this.parentObject
							.getClass().equals(selectedObj.getClass())))
					&& (!this.disabledElements.contains(selectedObj))))
			{
				// valid object
			}
			else
			{
				return false;
			}
		}
		return true;
	}

	// return list of all tree items whose element data is contained in list
	// 'data'
	// we need to do this to set font of disabled items.
	private List getTreeItems(TreeItem[] treeItems, List data)
	{
		List items = new ArrayList();
		for (int i = 0; i < treeItems.length; i++)
		{
			if (data.contains(treeItems[i].getData()))
			{
				items.add(treeItems[i]);
			}

			List subItems = getTreeItems(treeItems[i].getItems(), data);
			items.addAll(subItems);
		}
		return items;
	}

	/**
	 * Builds the dialog, then applies the messages, expands the tree, reveals the preselected
	 * item, greys disabled items and sets OK for the current selection.
	 */
	public void create()
	{
		super.create();

		if (dialogMessages != null)
		{
			getShell().setText(dialogMessages.getMessage(DialogMessages.title));
			setTitle(dialogMessages.getMessage(DialogMessages.header));
			setMessage(dialogMessages.getMessage(DialogMessages.desc));
		}

		Button okButton = getButton(IDialogConstants.OK_ID);
		if (this.treeViewer != null)
		{
			this.treeViewer.expandToLevel(this.expandLevel);
			if (this.preSelectedItem != null)
			{
				// force to expand tree to reveal the selected node
				this.treeViewer.expandAll();
				this.treeViewer.collapseAll();
				this.treeViewer.expandToLevel(this.preSelectedItem, 1);
				this.treeViewer.setSelection(new StructuredSelection(preSelectedItem));
				// Setting the selection from code raises no selection event, so the stored
				// selection is set here directly; otherwise getSelectedElement would return null
				// unless the user clicked.
				this.setSelectedElement(new StructuredSelection(preSelectedItem));
			}
			if (!disabledElements.isEmpty())
			{
				// show disabled tree items in grey
				List items = getTreeItems(modelTree.getItems(), disabledElements);
				Iterator itrItem = items.iterator();
				while (itrItem.hasNext())
				{
					TreeItem item = (TreeItem) itrItem.next();
					item.setForeground(ColorConstants.lightGray);
				}
			}
		}
		// Without a preselected item the selection is empty and OK starts disabled.
		if (okButton != null)
		{
			// enable the OK button only for a valid selection
			StructuredSelection selection = (StructuredSelection) this.treeViewer
					.getSelection();
			okButton.setEnabled(isValid(selection));
		}
	}

	public Object getSelectedElement()
	{
		// In single mode an object is returned only when exactly one element is selected. In multi
		// mode an array is returned for one or more. Every other case returns null.
		if ((selectedElement != null) && (selectedElement.size() == 1) && (!isMulti))
			return selectedElement.getFirstElement();
		else if ((selectedElement != null) && (selectedElement.size() >= 1) && (isMulti))
			return selectedElement.toArray();
		return null;
	}

	public void setSelectedElement(IStructuredSelection selectedElement)
	{
		this.selectedElement = selectedElement;
	}

	public EObject getParentObject()
	{
		return parentObject;
	}

	public void setPreSelectedItems(Object preSelectedItems)
	{
		this.preSelectedItem = preSelectedItems;
	}

	public Object getPreSelectedItems()
	{
		return this.preSelectedItem;
	}

	public List getHiddenElements()
	{
		return hiddenElements;
	}

	/**
	 * Keeps the caller's list itself, not a copy, and it is read on every child request, so later
	 * changes to it show on the next refresh.
	 */
	public void setHiddenElements(List hiddenElements)
	{
		this.hiddenElements = hiddenElements;
	}

	/**
	 * Keeps the caller's list itself; it is read by isValid and by create for greying.
	 */
	public void setDisabledElements(List disabledElements)
	{
		this.disabledElements = disabledElements;
	}

	public TreeViewer getTreeViewer()
	{
		return treeViewer;
	}

	/**
	 * Must be set before the tree is expanded; it decides whether nested monitoring contexts
	 * appear.
	 */
	public void setRecur(boolean recur)
	{
		this.recur = recur;
	}

	/**
	 * Also caches the document's namespace prefix map, which the label provider needs for XSD
	 * element labels, so this must be called before such labels are built.
	 */
	public void setModelAccessor(NamedElementModelAccessor modelAccessor)
	{
		this.modelAccessor = modelAccessor;
		this.prefixMap = modelAccessor.getEditingDomain().getDocumentRoot().getXMLNSPrefixMap();
	}

	public void setParentSection(Section parentSection)
	{
		this.parentSection = parentSection;
	}

	/**
	 * Builds one project node for each open referenced project that ProjectUtils accepts and that
	 * is not the current project, followed by the current project. If the references cannot be
	 * read, the error is logged and the nodes gathered so far are returned, without the current
	 * project.
	 */
	private List getProjectEventRoots()
	{
		List projectEventRootList = new ArrayList();

		// The current project comes from the workspace file behind the parent object's resource.
		String currentProjectName = URIAdapterUtil.toIFile(parentObject.eResource().getURI()).getProject()
				.getName();
		IProject currentProject = ResourcesPlugin.getWorkspace().getRoot().getProject(currentProjectName);

		try
		{
			IProject[] referredProjects = currentProject.getReferencedProjects();

			for (int i = 0; i < referredProjects.length; i++)
			{
				if (referredProjects[i].isOpen())
				{
					if (ProjectUtils.isValidReference(currentProject,
							referredProjects[i]))
					{
						if (!currentProject.equals(referredProjects[i]))
						{
							String referredProjectName = referredProjects[i].getName();
							ImportEventRoot eventRoot = new ImportEventRoot(referredProjectName);
							projectEventRootList.add(eventRoot);
						}
					}
				}
			}
			ImportEventRoot current = new ImportEventRoot(currentProjectName);
			projectEventRootList.add(current);
		}
		catch (CoreException e)
		{
			EditorPlugin.getDefault().getLog().log(e.getStatus());
		}

		return projectEventRootList;
	}

	public void setDialogMessages(DialogMessages dialogMessages)
	{
		this.dialogMessages = dialogMessages;
	}

	// Whether KPI contexts are shown under the monitor and may be selected.
	public boolean getIncludeKpiContext()
	{
		return includeKpiContext;
	}

	// Sets whether KPI contexts are shown under the monitor and may be selected.
	public void setIncludeKpiContext(boolean includeKpiContextBoolean)
	{
		// Read both by getChildren for the monitor root and by isValid, so tree content and
		// selection rules change together.
		this.includeKpiContext = includeKpiContextBoolean;
	}

	/**
	 * Read only in createDialogArea, so it must be set before the dialog is created.
	 */
	public void setCreateNewButton(boolean createNewButton)
	{
		this.createNewButton = createNewButton;
	}

	// public accessor for set of acceptable object
	// eTypes
	public int[] getElementTypes()
	{
		// Returns the live array; changing it alters the dialog's behaviour.
		return this.elementTypes;
	}
	
	/**
	 * The level create expands the tree to before any preselection.
	 */
	public void setExpandLevel(int expandLevel)
	{
		this.expandLevel = expandLevel;
	}

}
