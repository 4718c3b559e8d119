package com.ibm.btools.collaboration.server.util;

import com.ibm.btools.collaboration.model.comments.Comment;
import com.ibm.btools.collaboration.model.element.elementmodel.Element;
import com.ibm.btools.collaboration.server.collaborationmanager.treebuilder.NavigatorTreeBuilder;

import java.util.Comparator;
import java.util.Map;

/** This comparator does the comparison based on project name. This is considered the major sorting parameter in Review, Main and Browsing navigation
 */
public class DescendingProjectNameComparator implements Comparator{
    static final String COPYRIGHT = "(c) Copyright IBM Corporation 2005.";
    
    // Map from a child element ID to its root element ID.
    Map childToRootMap = null;
    
    /**
     * Constructor
     * @param roots map from child element IDs to root element IDs
     */    
    public DescendingProjectNameComparator(Map roots) {
    	this.childToRootMap = roots;
	}
    
    /** Compares two comments according to descending project name
     * @param a first comment
     * @param b second comment
     * @return negative value if the project name of a is greater than that of b, 0 if equal, positive integer if it is less
     */
    public int compare(Object a, Object b) {
      	
        // Both arguments must be Comment objects that are also Elements, or these casts throw
        // ClassCastException.
        Comment c1fromA = (Comment)a;
        Comment c2fromB = (Comment)b;
        
        // Comments are compared by the project of their root element, so the map must hold a root
        // ID for every comment ID.
        String correctC1Id = (String)childToRootMap.get(((Element)c1fromA).getId());
        String correctC2Id = (String)childToRootMap.get(((Element)c2fromB).getId());
        
        String proj_nameA = null;
        String proj_nameB = null;
          
        // A null project name for the first comment makes the compareTo below throw
        // NullPointerException.
        proj_nameA = NavigatorTreeBuilder.getNavigatorTreeBuilder().getProjectName(correctC1Id);    
        proj_nameB = NavigatorTreeBuilder.getNavigatorTreeBuilder().getProjectName(correctC2Id);   

        // Arguments are swapped to reverse natural order: "Beta".compareTo("Alpha") is positive,
        // so "Beta" sorts before "Alpha".
        return proj_nameB.compareTo(proj_nameA);
   }

}
