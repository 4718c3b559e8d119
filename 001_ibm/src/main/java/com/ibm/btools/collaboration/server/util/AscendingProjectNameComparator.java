package com.ibm.btools.collaboration.server.util;

import com.ibm.btools.collaboration.model.comments.Comment;
import com.ibm.btools.collaboration.model.element.elementmodel.Element;
import com.ibm.btools.collaboration.server.collaborationmanager.treebuilder.NavigatorTreeBuilder;

import java.util.Comparator;
import java.util.Map;

/**
 * This class is used to provide a compare method definition for comparing two
 * comments on the project name of their corresponding root objects.
 * This capability could be useful in sorting two or more comments'
 * lists in ascending order of project name.
 * 
 */
public class AscendingProjectNameComparator implements Comparator
{
	static final String COPYRIGHT =
			"(c) Copyright Sample Vendor 2005.";
	
	/**
	 * Maps element ids to root ids. It is held by reference, so later changes made by the caller
	 * affect sorting.
	 */
	Map childToRootMap = null;
	 
    /**
     * The constructor takes as input the map from element ids to
     * the ids of their root objects.
     */
    public AscendingProjectNameComparator(Map map)
    {
    	childToRootMap = map; 
    }

    /**
     * compare() is the mechanism for comparing two comments on
     * the project name of the root corresponding to these objects. @param o1, @param o2 
     * are required to be Comments.
     * 
     * The project names are compared with String.compareTo().
     */
    public int compare(Object o1, Object o2)
    {    	    	
        Comment c1 = (Comment) o1;
        Comment c2 = (Comment) o2;
        // Both comments must also be Elements, since their ids are read through that cast.
        String correctC1Id = (String)childToRootMap.get(((Element)c1).getId()); 
        String correctC2Id = (String)childToRootMap.get(((Element)c2).getId()); 
        
        // The project name is looked up again on every comparison, so a sort of n comments makes
        // about n log n pairs of lookups.
        String c1ProjectName = NavigatorTreeBuilder.getNavigatorTreeBuilder().getProjectName(correctC1Id);
        String c2ProjectName = NavigatorTreeBuilder.getNavigatorTreeBuilder().getProjectName(correctC2Id);
	
        // The comparison is case-sensitive: "B" sorts before "a".
        return c1ProjectName.compareTo(c2ProjectName);
        
    }
}
