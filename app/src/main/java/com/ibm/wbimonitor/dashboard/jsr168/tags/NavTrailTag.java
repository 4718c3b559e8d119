package com.ibm.wbimonitor.dashboard.jsr168.tags;

import java.util.Stack;

import javax.servlet.jsp.tagext.TagSupport;

/**
 * Custom tag for use in displaying Navigation history trail.
 * Sends HTML for list of links.
 * Last item in List is non-clickable.
 */
public class NavTrailTag extends TagSupport
{    
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


    private Stack items;
    private String action;
    
    /**
     * SKIP_BODY means the tag body is never evaluated. Exceptions are printed and swallowed so the
     * rest of the page still renders.
     */
    public int doStartTag()
    {         
        try {
            Stack items = getItems();
            // A null or empty stack renders nothing.
            if (items != null && items.size() > 0)
                displayURLTrail(items);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return SKIP_BODY;
    }
   
    public Stack getItems() {
        return items;
    }
    
    public void setItems(Stack items) {
        this.items = items;
    }    
    
    
    /**
     * Creates the user navigation history from the items on the stack.
     * This method works by rendering each item on the history stack as a
     * clickable hyperlink except the last item in the list.  The last item
     * in the list is rendered as plain (non-clickable) text.
     * 
     * @param items Stack containing list of current NavTrailItem items.
     */
    public void displayURLTrail(Stack items)
    {
        NavTrailItem item;
        int lastIndex = items.size() - 1;
        
        // last item is last element (top of stack)
        for (int i=0; i <= lastIndex; i++)
        {
            item = (NavTrailItem) items.get(i);

            boolean asText = false;
            if (i == lastIndex)
               asText = true;
            
            item.render(pageContext, asText);
        }
    }
    
 

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
