/*
 * Supplies the elements of a search result to a table viewer and limits how many rows it shows,
 * using the limit from the owning result page. inputChanged records the viewer and the search
 * result. getElements fills the table when input is set, and elementsChanged later adds, updates
 * or removes rows one element at a time. elementsChanged and clear rely on inputChanged having run
 * first, since they use the stored viewer and result without checks.
 */
package com.ibm.wbimonitor.xml.editor.search.ui;

import com.ibm.wbimonitor.xml.core.ui.search.MonitorObjectSearchResult;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

public class MonitorSearchResultTableContentProvider implements
		IStructuredContentProvider {

	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010.";

	private TableViewer viewer = null;
		private MonitorObjectSearchResult searchResult = null;
		private MonitorSearchResultPage monPage = null;

		/**
		 * The page is asked for the row limit on every call, so a changed limit applies to the
		 * next refresh.
		 */
		public MonitorSearchResultTableContentProvider(MonitorSearchResultPage page) {
			super();
			monPage = page;
			
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		public Object[] getElements(Object searchResult) {
			if (searchResult instanceof MonitorObjectSearchResult) 
			{
				int elementLimit = getElementLimit();				
				Object[] elements = ((MonitorObjectSearchResult) searchResult).getElements();
				// A limit of -1 means no limit. With a limit of 50 and 120 matches, only the first
				// 50 elements are returned.
				if (elementLimit != -1 && elements.length > elementLimit ) 
				{	
							Object[] pruned_elements = new Object[elementLimit];
							System.arraycopy(elements, 0, pruned_elements, 0, elementLimit);
							return pruned_elements;
				}
				else					
					return elements;
					}
			return new Object[0];
							}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose() {
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
		 *      java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(Viewer newViewer, Object oldInput,
				Object newInput) {
			// The viewer and result are kept only when their types match, so any other input
			// leaves the previous values in place.
			if (newViewer instanceof TableViewer) {
				viewer = (TableViewer) newViewer;
		}
			if (newInput instanceof MonitorObjectSearchResult) {
				searchResult = (MonitorObjectSearchResult) newInput;
			}
		}

    private int getElementLimit()
    {
        return monPage.getElementLimit();
    }

    
		private TableViewer getViewer() {
			return viewer;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.search.ui.ISearchResultViewPart#clear()
		 */
		public void clear() {
			// Refreshing re-reads getElements from the current input rather than emptying the
			// table directly.
			getViewer().refresh();
		}
		
		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.search.ui.ISearchResultViewPart#elementsChanged(java.lang.Object[])
		 */
		public void elementsChanged(Object[] objects) {
			TableViewer viewer = getViewer();
            int limit = getElementLimit();
            // add is true only when a limit applies; the name says nothing about whether the row
            // is added.
            boolean add = limit != -1;
			for (int i = 0; i < objects.length; i++) {				
				// An element with no matches left is removed from the table; one that still
				// matches is updated or added.
				if (searchResult.getMatchCount(objects[i]) > 0) 
                {
					if (viewer.testFindItem(objects[i]) != null)
						viewer.update(objects[i], null);
                    else {
                        // New rows stop once the table reaches the limit. With a limit of 100 and
                        // 100 rows, a new match is skipped, but an existing row is still updated.
                        if (!add || viewer.getTable().getItemCount() < limit)
                            viewer.add(objects[i]);
                    }
                }
				else
					viewer.remove(objects[i]);
			}
		}

	}
