/*
 * Shows a resizable dialog that lets the user pick KPIs from an XML library bundled with the
 * plugin, and turns the picked ones into new KPI model objects. The library file is found by
 * locale and parsed into a tree of group and process nodes that hold KPI entries, and that tree
 * feeds a single-selection tree viewer. Selecting a tree node fills a checkbox table with every
 * KPI in that node's subtree. Checking a KPI sets its selected flag and bolds each ancestor item
 * that has a selected KPI below it. On OK, each selected entry becomes a KPIType, which callers
 * read through getKpis after the dialog closes.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.RangeTypeType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.xml.type.internal.QName;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * The KPI Library dialog.
 * 
 */
public class KPILibraryDialog extends TitleAreaDialog {
	
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2008, 2009."; //$NON-NLS-1$
    
    /**
     * Folder in the plugin bundle that holds the per-language copies of the library file;
     * getKPILibraryFile builds its search paths beneath it.
     */
    private static String KPI_LIBRARY_NL_FOLDER = "nl"; //$NON-NLS-1$
    private static String KPI_LIBRARY_FILE = "KPILibrary.xml"; //$NON-NLS-1$
    /**
     * Left-hand tree of groups and processes. It is created in createTreeComp, which must run
     * before addListeners and initializeDialog use it.
     */
    private TreeViewer fTreeViewer;
	/**
	 * Right-hand checkbox list. Its input is whichever tree node is selected, so its check marks
	 * are rebuilt from the Kpi.selected flags each time the input changes.
	 */
	private CheckboxTableViewer fTableViewer;
    
    /**
     * Icons from the plugin's image registry: this one labels every tree node, and kpiImage labels
     * every table row.
     */
    private Image image = EditorPlugin.getDefault()
            .getImage("biz_measures_container"); //$NON-NLS-1$
    private Image kpiImage = EditorPlugin.getDefault().getImage("KPI"); //$NON-NLS-1$
    
	/**
	 * The normal font is the shared JFace dialog font and is not disposed here. The bold font is
	 * built from it in the constructor and disposed in close.
	 */
	private Font fNormalFont;
	private Font fBoldFont;

	/**
	 * Filled by okPressed with one KPIType per selected entry; it stays empty if the dialog is
	 * cancelled or nothing is checked.
	 */
	private List<KPIType> fCreatedKPIs;
    /**
     * Group nodes keyed by the group's name attribute, so repeated group elements with the same
     * name merge into one tree node.
     */
    Map<String, KpiClassificationTreeNode> fGroupNameToNodeMap = new HashMap<String, KpiClassificationTreeNode>();
    
    /**
     * Process nodes keyed by process name alone, not by group. A process name that appears under
     * two groups is created once, under the first group seen, and later KPIs for it are added to
     * that node.
     */
    Map<String, KpiClassificationTreeNode> fProcessNameToNodeMap = new HashMap<String, KpiClassificationTreeNode>();

    /**
     * Every KPI entry parsed from the file, in file order; okPressed scans this flat list rather
     * than walking the tree.
     */
    List<Kpi> fKpiList = new ArrayList<Kpi>();
    
    private KPIContextType fKpiContext;
    
    /**
     * Handed in by the caller and returned by getCommand; nothing in this class adds to it.
     */
    private CompoundCommand fBatchCommand;
	/**
	 * Invisible root whose children are the group nodes. It is set in initializeDialog and again
	 * by the tree content provider's inputChanged.
	 */
	private KpiClassificationTreeNode fContentRoot = null;
    
    public KPILibraryDialog(Shell parentShell, KPIContextType kpiContext, CompoundCommand batchCommand) {
        super(parentShell);
        this.fKpiContext = kpiContext;
        setShellStyle(getShellStyle() | SWT.RESIZE);
        this.fBatchCommand = batchCommand;
		fNormalFont = JFaceResources.getDialogFont();
		// getFontData returns copies, so setting BOLD on them leaves the shared dialog font
		// unchanged. The new Font belongs to this dialog.
		FontData fontData[] = fNormalFont.getFontData();
		for (FontData savedFont : fontData) {
			savedFont.setStyle(SWT.BOLD);
		}
		fBoldFont = new Font(null, fontData);
        fCreatedKPIs = new ArrayList<KPIType>();
    }
    
    protected Control createDialogArea(Composite parent) {
        setTitle(Messages.getString("KpiLibrary.dialogTitle")); //$NON-NLS-1$
        setMessage(Messages.getString("KpiLibrary.dialogDescription")); //$NON-NLS-1$
        setTitleImage(EditorPlugin.getDefault().getImage("wizban")); //$NON-NLS-1$

        // The left pane holds the tree and the right pane holds the KPI table; they are added in
        // that order, which matches the weights set below.
        SashForm sash = new SashForm(parent, SWT.HORIZONTAL);
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        // Preferred size for the sash area; the shell style includes RESIZE, so the user can
        // change it.
        gd.widthHint = 1000;
        gd.heightHint = 600;
        sash.setLayoutData(gd);


		createTreeComp(sash);

        // KPIs
        Composite kpiComp = new Composite(sash, SWT.NONE);
        GridLayout parentLayout = new GridLayout();
        parentLayout.marginHeight = 5;
        parentLayout.marginWidth = 5;
        kpiComp.setLayout(parentLayout);
        kpiComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));


        Label line = new Label(kpiComp, SWT.NONE);
        GridData gd1 = new GridData(SWT.FILL, SWT.CENTER, true, false);
        gd1.heightHint = 2;
        line.setLayoutData(gd1);
        // Textual label
        Label kpiListTitle = new Label(kpiComp, SWT.NONE);
        kpiListTitle.setText(Messages.getString("KpiLibrary.kpiListTitle")); //$NON-NLS-1$
        kpiListTitle.setFont(JFaceResources.getBannerFont());
        // KPI list
        Table kpiTable = new Table(kpiComp, SWT.CHECK | SWT.BORDER);
        kpiTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        kpiTable.setHeaderVisible(false);
        kpiTable.setLinesVisible(false);
        TableLayout layout = new TableLayout();
        kpiTable.setLayout(layout);
        TableColumn column = new TableColumn(kpiTable, SWT.NONE);
        // A single resizable column takes the whole table width; headers are hidden, so only the
        // KPI icon and name show.
        ColumnWeightData cwd = new ColumnWeightData(1, true);
        layout.addColumnData(cwd);
        this.fTableViewer = new CheckboxTableViewer(kpiTable);
        KpiTableProvider kpiTableProvider = new KpiTableProvider();
		fTableViewer.setContentProvider(kpiTableProvider);
		fTableViewer.setLabelProvider(kpiTableProvider);
        // The default ViewerComparator sorts rows by label text, which is the KPI name, not by
        // file order.
        fTableViewer.setComparator(new ViewerComparator());

        // Gives 35 percent of the width to the tree and 65 percent to the table.
        sash.setWeights(new int[] {35, 65});
        
        // Listeners are added before initializeDialog sets the tree input, and both viewers must
        // already exist because the listeners reference them.
        addListeners();
        initializeDialog();

        PlatformUI.getWorkbench().getHelpSystem()
                  .setHelp(parent, "com.ibm.wbpm.wid.tkit.csh.kpi_library_helpid"); //$NON-NLS-1$

        // Returns the parent composite rather than the sash.
        return parent;
    }

	private void addListeners() {
		fTreeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// The tree is created with SWT.SINGLE, so the first element is the whole
				// selection.
				KpiClassificationTreeNode node = (KpiClassificationTreeNode)((IStructuredSelection)event.getSelection()).getFirstElement();
				fTableViewer.setInput(node);
				// The table does not keep check marks across inputs, so they are rebuilt from the
				// selected flags of every KPI in the node's subtree.
				fTableViewer.setCheckedElements(getSelectedKpis(node).toArray());
			}
		});
		
		fTableViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				Kpi kpi = (Kpi)event.getElement();
				// The flag on the Kpi object is the source of truth; table check marks, tree fonts
				// and okPressed all read it.
				kpi.selected = event.getChecked();
				fTreeViewer.isExpandable(kpi.parent);
				
                // Select the checked element in the table
                StructuredSelection structuredSelection =
                        new StructuredSelection(kpi);
                fTableViewer.setSelection(structuredSelection, true);				

				// Loop through this node and all its parents
				KpiClassificationTreeNode currNode = kpi.parent;
				while (currNode != null) {
					// Get the corresponding tree item for the node
					TreeItem item = findTreeItemForElement(currNode);
					
					if (item != null) {
						// Now set the font for the item
						if (getSelectedKpis(currNode).size() > 0) {
							item.setFont(fBoldFont);
						} else {
							item.setFont(fNormalFont);
						}
						fTreeViewer.refresh(currNode);
					}
					currNode = currNode.getParent();
				}
			}

			// Breadth-first search over the SWT items. The children of each non-matching item are
			// appended to the list while it is being walked, and the index loop then reaches them.
			// Only items the tree currently holds are searched; null means none of them carries
			// the element.
			private TreeItem findTreeItemForElement(Object element) {
                List<TreeItem> list = 
                    new ArrayList<TreeItem>(Arrays.asList(fTreeViewer.getTree().getItems()));
				for (int i = 0; i < list.size(); i++) {
					if (element.equals(list.get(i).getData())) {
						return list.get(i);
					} else {
						list.addAll(Arrays.asList(list.get(i).getItems()));
					}
				}
				return null;
			}
		});
	}

	/**
	 * Collects the node's own KPIs plus those of all descendants through getAllKPIs, then keeps
	 * only the ones flagged selected. Working on a copy means the node's own list is never
	 * changed.
	 */
	private List<Kpi> getSelectedKpis(KpiClassificationTreeNode currNode) {
		List<Kpi> kpis = new ArrayList<Kpi>(currNode.getKpis());
		
		getAllKPIs(currNode, kpis);
		List<Kpi> selected = new ArrayList<Kpi>();
		for (Kpi kpi : kpis) {
			if (kpi.selected) {
				selected.add(kpi);
			}
		}
		return selected;
	}

	/**
	 * Depth-first: appends each child's KPIs, then recurses into that child, giving a pre-order
	 * walk after whatever the caller put in the list first. The caller supplies and owns the list.
	 */
	private void getAllKPIs(KpiClassificationTreeNode currNode,
			List<Kpi> kpis) {
		for (KpiClassificationTreeNode child : currNode.getChildren()) {
			kpis.addAll(child.getKpis());
			getAllKPIs(child, kpis);
		}
	}

    /**
     * One library entry. code is the id attribute as a plain decimal string, description is the
     * formatted id tag, and selected tracks the checkbox.
     */
    private class Kpi {
		public String code;
		public String name;
		public String description;
		public KpiClassificationTreeNode parent;
		public boolean selected = false;
		
		public Kpi (KpiClassificationTreeNode parent,  String name, String description, String code){
			// Registers itself with its parent node, so creating the object is enough to place it
			// in the tree; a null parent leaves it detached.
			this.parent = parent;
			if (parent != null) {
				parent.getKpis().add(this);
			}
			this.name 		= name;
			this.code 		= code;
			this.description = description;
		}
    }
    
    /**
     * Tree node for a group or a process. The constructor wires it into its parent's child list,
     * so the tree is built purely by construction.
     */
    private class KpiClassificationTreeNode {
        private List<Kpi> fKpis = 
            new ArrayList<Kpi>();
        private List<KpiClassificationTreeNode> fChildren = 
            new ArrayList<KpiClassificationTreeNode>();
        private KpiClassificationTreeNode fParent;
        private String fName;

        public KpiClassificationTreeNode(KpiClassificationTreeNode parent, String name) {
            fParent = parent;
            if (parent != null) {
                parent.getChildren().add(this);
            }
            fName = name;
        }
        
        public String getName() {
            return fName;
        }
        
        public KpiClassificationTreeNode getParent() {
            return fParent;
        }
        
        /**
         * Returns the live list, not a copy; Kpi's constructor appends to it directly.
         */
        public List<Kpi> getKpis() {
            return fKpis;
        }
        
        public List<KpiClassificationTreeNode> getChildren() {
            return fChildren;
        }
    }

    /**
     * Loads the KPI library file and builds the group, process and KPI tree.
     */
    private void initializeDialog() {
        getShell().setText(Messages.getString("KpiLibrary.dialogTitle")); //$NON-NLS-1$
        // The root's name is empty. It never shows because the content provider starts at its
        // children.
        fContentRoot = new KpiClassificationTreeNode(null, ""); //$NON-NLS-1$
        KpiClassificationTreeNode currGroupNode = null;
        KpiClassificationTreeNode currProcessNode = null;
        int currentRowIndex = 0;
        String currentGroup = null;
        String currentProcess = null;
        
        // Grouping is off, so an id such as 12345 is formatted as "12345" rather than with a
        // locale separator, as in "12,345".
        NumberFormat kpiIdFormat = NumberFormat.getInstance();
        kpiIdFormat.setGroupingUsed(false);

        try {
            URL url = getKPILibraryFile();
            // If no library file exists in any searched location, this return skips setInput, and
            // the tree gets no input.
            if (url == null) {
                return;
            }
            
            InputStream input = url.openStream();
            DocumentBuilderFactory factory = 
                DocumentBuilderFactory.newInstance();
            // Turns off resolution of external general and parameter entities, so the parser does
            // not fetch content that the document refers to.
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(input);
            Element rootElement = document.getDocumentElement();
            // The expected nesting is root, then group elements, then process elements, then KPI
            // elements. Element names are not checked, only depth. Text and comment nodes between
            // them are skipped by the instanceof tests.
            for (int g = 0; g < rootElement.getChildNodes().getLength(); g++) {
                Node groupNode = rootElement.getChildNodes().item(g);
                if (groupNode instanceof Element) {
                    Element groupElement = (Element) groupNode;
                    // Under DOM rules a missing name attribute yields the empty string, so unnamed
                    // groups all share one node keyed by "".
                    currentGroup = groupElement.getAttribute("name"); //$NON-NLS-1$
                    currGroupNode = fGroupNameToNodeMap.get(currentGroup);
                    if (currGroupNode == null) {
                        currGroupNode = new KpiClassificationTreeNode(fContentRoot, currentGroup);
                        fGroupNameToNodeMap.put(currentGroup, currGroupNode);
                    }
                    for (int p = 0; p < groupNode.getChildNodes().getLength(); p++) {
                        Node processNode = groupNode.getChildNodes().item(p);
                        if (processNode instanceof Element) {
                            Element processElement = (Element) processNode;
                            currentProcess = processElement.getAttribute("name"); //$NON-NLS-1$
                            currProcessNode = fProcessNameToNodeMap.get(currentProcess);
                            if (currProcessNode == null) {
                                currProcessNode = new KpiClassificationTreeNode(currGroupNode, currentProcess);
                                fProcessNameToNodeMap.put(currentProcess, currProcessNode);
                            }
                            for (int k = 0; k < processNode.getChildNodes().getLength(); k++) {
                                Node kpiNode = processNode.getChildNodes().item(k);
                                if (kpiNode instanceof Element) {
                                    Element kpiElement = (Element) kpiNode;
                                    // The id must be an integer after trimming. A non-numeric or
                                    // missing id throws NumberFormatException, which none of the
                                    // catch clauses below handle, so it propagates out of this
                                    // method.
                                    int code = Integer.parseInt(kpiElement.getAttribute("id").trim()); //$NON-NLS-1$
                                    String name = kpiElement.getAttribute("name"); //$NON-NLS-1$
                                    // Substitutes the id, formatted without grouping, into the
                                    // KpiLibrary.APQCIdTag message.
                                    String desc = MessageFormat.format(Messages.getString("KpiLibrary.APQCIdTag"), kpiIdFormat.format(code)); //$NON-NLS-1$
                                    // The Kpi constructor attaches the entry to the current
                                    // process node, and the same object also goes into the flat
                                    // list that okPressed reads.
                                    fKpiList.add(new Kpi(currProcessNode, name, desc, Integer.toString(code)));
                                }
                            }
                        }
                    }
                }
            }
            input.close();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Also runs after a parse or I/O error is caught, so the tree then shows whatever groups
        // were built before the failure.
        fTreeViewer.setInput(fContentRoot);
    }
    
    /**
     * Utility to return correct path to library file depending upon the default
     * locale.
     * 
     * @return The location where the library file can be found.
     */
    private URL getKPILibraryFile() {
        // Search order, from most to least specific: nl/<language>/<country>/KPILibrary.xml, then
        // nl/<language>/KPILibrary.xml, then KPILibrary.xml at the bundle root. Example: with
        // locale en_US and a slash separator, the first path tried is nl/en/US/KPILibrary.xml. The
        // first hit wins, and the result is null if none is found.
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String filePath = new StringBuilder(KPI_LIBRARY_NL_FOLDER)
                            .append(File.separator)
                            .append(language)
                            .toString();
        String pathWithCountry = new StringBuilder(filePath)
                                    .append(File.separator)
                                    .append(country)
                                    .toString();
        String absPath = new StringBuilder(pathWithCountry)
                            .append(File.separator)
                            .append(KPI_LIBRARY_FILE)
                            .toString();
        // FileLocator.find looks the path up inside the plugin bundle and returns null, rather
        // than throwing, when nothing is there.
        URL url = FileLocator.find(EditorPlugin.getDefault().getBundle(),
                                   new Path(absPath), null);
        if (url == null) {
            // Now, look for the file without a country
            absPath = new StringBuilder(filePath)
                          .append(File.separator)
                          .append(KPI_LIBRARY_FILE)
                          .toString();
            url = FileLocator.find(EditorPlugin.getDefault().getBundle(),
                                   new Path(absPath), null);
        }
        if (url == null) {
            // If that didn't work, see if the file is placed directly under
            // the root
            absPath = KPI_LIBRARY_FILE;
            url = FileLocator.find(EditorPlugin.getDefault().getBundle(), 
                                   new Path(absPath), null);
        }
        return url;
    }
    
    /**
     * Builds only the language-level folder path from the default locale, for example nl/fr for a
     * French locale.
     */
    private String getFilePath() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        return new StringBuilder(KPI_LIBRARY_NL_FOLDER)
                   .append(File.separator)
                   .append(language)
                   .toString();
    }

    /**
     * Returns the cell's text for string cells and an empty string for every other cell type, so
     * callers never get null.
     */
    private String getStringValue(HSSFCell cell) {
        String value = ""; //$NON-NLS-1$
        if (cell.getCellType() == HSSFCell.CELL_TYPE_STRING) {
            value = cell.getRichStringCellValue().getString();
        }
        return value;
    }

    /**
     * Returns null for non-numeric cells. Numeric values are truncated toward zero, so 3.9 becomes
     * 3 and -3.9 becomes -3.
     */
    private Integer getIntegerValue(HSSFCell cell) {
        Integer value = null;
        if (cell.getCellType() == HSSFCell.CELL_TYPE_NUMERIC) {
            value = new Integer((new Double(cell.getNumericCellValue())).intValue());
        }
        return value;
    }
	/**
	 * Builds the left pane: a spacer line, a title in the banner font, and a bordered
	 * single-selection tree wrapped by fTreeViewer. One provider object serves as both the label
	 * and the content provider.
	 */
	private void createTreeComp(Composite comp) {
		Composite compContainer= new Composite(comp, SWT.NONE);
		GridLayout grid= new GridLayout();
		grid.marginWidth= 5;
		grid.marginHeight= 5;
		compContainer.setLayout(grid);
		GridData gridData= new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		compContainer.setLayoutData(gridData);
		
		Label line = new Label(compContainer, SWT.NONE);
		GridData gd1 = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd1.heightHint = 2;
		line.setLayoutData(gd1);
		
		// Textual label
		Label kpiTreeTitle = new Label(compContainer, SWT.NONE);
		kpiTreeTitle.setText(Messages.getString("KpiLibrary.categoryTreeTitle")); //$NON-NLS-1$
		kpiTreeTitle.setFont(JFaceResources.getBannerFont());

		// Single selection tree
		Tree tree = new Tree(compContainer, SWT.SINGLE|SWT.BORDER);
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		fTreeViewer = new TreeViewer(tree);
		// Replaces the layout data set just above with FILL_BOTH, so the tree grows in both
		// directions.
		gridData= new GridData(GridData.FILL_BOTH);
		fTreeViewer.getTree().setLayoutData(gridData);
		KpiTreeProvider kpiTreeProvider = new KpiTreeProvider();
		fTreeViewer.setLabelProvider(kpiTreeProvider);
		fTreeViewer.setContentProvider(kpiTreeProvider);
	}
	
	/**
	 * Returns the command passed to the constructor, unchanged.
	 */
	public CompoundCommand getCommand() {
		return fBatchCommand;
	}

	@Override
	public boolean close() {
		boolean closed = super.close();
		// The bold font is disposed only after a successful close. The isDisposed check keeps a
		// second close from disposing it twice, and the shared normal font is left alone.
		if (closed && fBoldFont != null && !fBoldFont.isDisposed()) {
			fBoldFont.dispose();
		}
		return closed;
	}
	
    // Private class which takes content of the tree and load the contents in to it
    private class KpiTreeProvider implements ILabelProvider, ITreeContentProvider {
        
        /**
         * Ignores its argument and uses fContentRoot, which inputChanged keeps equal to the viewer
         * input, so the top level shows the group nodes.
         */
        public Object[] getElements(Object inputElement) {
            List<KpiClassificationTreeNode> list = new ArrayList<KpiClassificationTreeNode>();
            list = fContentRoot.getChildren();
            return list.toArray();
       }	
		public void dispose() {
		}
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        	// Called when setInput runs; stores the new root for getElements.
        	fContentRoot = (KpiClassificationTreeNode)newInput;
        }

        public Object[] getChildren(Object parentElement) {
            KpiClassificationTreeNode node = (KpiClassificationTreeNode) parentElement;
            // Copies the child list, so the viewer gets its own array.
            List<KpiClassificationTreeNode> list = new ArrayList<KpiClassificationTreeNode>(node.getChildren());
            return list.toArray();
        }

        public Object getParent(Object element) {
            return ((KpiClassificationTreeNode) element).getParent();
        }

        /**
         * A node is expandable only when it has child nodes. Process nodes, which hold only KPIs,
         * show no expander.
         */
        public boolean hasChildren(Object element) {
            if (getChildren(element).length > 0) {
                return true;
            }
            return false;
        }
        
        public Image getImage(Object element) {
          return image ;
        }

        public String getText(Object element) {
            KpiClassificationTreeNode node = (KpiClassificationTreeNode) element;
            return node.getName();
        }

        public void addListener(ILabelProviderListener listener) {
        }

        public void removeListener(ILabelProviderListener listener) {
        }


        public boolean isLabelProperty(Object element, String property) {
            return false;
        }
    }
    
    /**
     * Supplies both table content and labels. The input is a tree node, and the rows are all KPIs
     * in its subtree.
     */
    private class KpiTableProvider implements IStructuredContentProvider, ITableLabelProvider, ILabelProvider {
		
        public Object[] getElements(Object inputElement) {
            KpiClassificationTreeNode node = (KpiClassificationTreeNode) inputElement;
            // Selecting a group shows the KPIs of all its processes; selecting a process shows
            // only its own.
            List<Kpi> list = new ArrayList<Kpi>(node.getKpis());
            getAllKPIs(node, list);
           return list.toArray();
       }	
		public void dispose() {
		}
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        }

		public void addListener(ILabelProviderListener listener) {
			//  no need to add listeners to static Kpi lists
		}

		public void removeListener(ILabelProviderListener listener) {
			//  no need to remove listeners from static Kpi lists
		}
        
        public Image getImage(Object element) {
          return getColumnImage(element, 0);
        }

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		/**
		 * The same icon is returned for every row and column; the table has one column.
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			return kpiImage;
		}

		public String getColumnText(Object element, int columnIndex) {
            return ((Kpi)element).name;
		}

		public String getText(Object element) {
            return getColumnText(element, 0);
		}
    }

	/**
	 * Builds a button bar aligned to the end of its parent, with margins and spacing converted
	 * from dialog units to pixels for the current font. The buttons themselves come from
	 * createButtonsForButtonBar.
	 */
	protected Control dialogCreateButtonBar(Composite parent) {
		Composite bar = new Composite(parent, SWT.NULL);
		// create a layout with spacing and margins appropriate for the font
		// size.
		GridLayout layout = new GridLayout();
		layout.numColumns = 0; // this is incremented by createButton
		layout.makeColumnsEqualWidth = true;
		layout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		layout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		layout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
		bar.setLayout(layout);
		GridData data = new GridData(SWT.END, SWT.CENTER, false, false);
		bar.setLayoutData(data);
		bar.setFont(parent.getFont());
		// Add the buttons to the button bar.
		createButtonsForButtonBar(bar);
		return bar;
	}

	@Override
	protected void okPressed() {
		// Walks the flat list in file order, so KPI objects are created in that order, whatever
		// the table's sorted view shows.
		for (Kpi kpi : fKpiList) {
			if (kpi.selected) {
		        KPIType kpiInstance = MmFactory.eINSTANCE.createKPIType();
		        kpiInstance.setDisplayName(kpi.name);
		        String[] baseName = new String[1];
                // The first element of the returned array becomes the new KPI's id. The KPI name,
                // the context and the new object are passed in, with an empty second argument.
                baseName = ControllerHelper.getValidMonitorId(
                          kpi.name,
                          "", //$NON-NLS-1$
                          fKpiContext,
                          kpiInstance);
                          
		        kpiInstance.setId(baseName[0]);
		        // Every created KPI is typed as xsd decimal with an actual-value range type.
		        kpiInstance.setType(new QName("http://www.w3.org/2001/XMLSchema-datatypes","decimal", "xsd")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		        kpiInstance.setRangeType(RangeTypeType.ACTUAL_VALUE_LITERAL);
		        // Builds the description from code, the plain integer string, so no locale
		        // grouping applies here.
		        kpiInstance.setDescription(MessageFormat.format(Messages.getString("KpiLibrary.APQCIdTag"), kpi.code)); //$NON-NLS-1$
		        fCreatedKPIs.add(kpiInstance);
			}
		}
		// The superclass closes the dialog with the OK return code after the list is filled, so
		// callers can then read getKpis.
		super.okPressed();
	}

	/**
	 * Returns the live list built by okPressed; it is empty unless OK was pressed with at least
	 * one KPI checked.
	 */
	public List<KPIType> getKpis() {
		return fCreatedKPIs;
	}
}
