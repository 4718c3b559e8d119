package com.ibm.wbimonitor.deploy.editor.framework;

import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;

/**
 * Manages custom colors used by the editor.
 * 
 */
public class ColourManager implements ColourKeys
{
    public final static String COPYRIGHT = "(C) Copyright Example Systems 2006."; //$NON-NLS-1$

    /**
     * Stays null until initialize runs. A manager made with the constructor directly throws
     * NullPointerException from setColour and getColor.
     */
    private HashMap ivColors = null;
    private static ColourManager instance;
    

    /**
     * Creates and fills the shared manager on first use. There is no locking, so call it from one
     * thread only.
     */
    public static ColourManager instance()
    {
        if (instance== null)
        {
            instance = new ColourManager();
            instance.initialize();
        }
        
        return instance;
    }

    /**
     * The null check means a repeated call keeps the existing map and its colours.
     */
    private void initialize()
    {
        if (ivColors == null)
        {
            // A null device makes SWT use the current display, so this must run where a Display
            // exists.
            ivColors = new HashMap();

            // -----------------------------------------------------------------------------
            // Default colors for the known keys
            // -----------------------------------------------------------------------------
            setColour(COMPOSITE_COLOR_KEY, new Color(null, 244, 244, 244));
            setColour(CLIPPED_COMPOSITE_COLOR_KEY, new Color(null, 232, 232, 232));
            setColour(BORDER_COLOR_KEY, new Color(null, 105, 105, 105));
            setColour(SECTION_SEPARATOR_COLOR_KEY, new Color(null, 201, 201, 201));

            setColour(WIDGET_BACKGROUND_COLOR_KEY, new Color(null, 255, 255, 255));
            setColour(WIDGET_FOREGROUND_COLOR_KEY, new Color(null, 0, 0, 0));
            setColour(TREE_BACKGROUND_COLOR_KEY, new Color(null, 218, 227, 234));
            setColour(TREE_FOREGROUND_COLOR_KEY, new Color(null, 0, 0, 0));

            setColour(TOGGLE_COLOR_KEY, new Color(null, 128, 159, 184));
            setColour(TOGGLE_COLLAPSED_COLOR_KEY, new Color(null, 255, 0, 0));
            setColour(HYPERLINK_COLOR_KEY, new Color(null, 128, 159, 184));
            setColour(HYPERLINK_HOVER_COLOR_KEY, new Color(null, 255, 0, 0));
            setColour(TAB_SELECTED_COLOR_KEY, new Color(null, 128, 159, 184));
            setColour(TAB_DESELECTED_COLOR_KEY, new Color(null, 218, 227, 234));

            setColour(DISABLED_STATE_COLOR_KEY, new Color(null, 201, 201, 201)); 


        }
    }

    /**
     * Disposes every colour, including ones built from r,g,b keys, but leaves them in the map.
     * After this, getColor returns disposed colours for keys already present.
     */
    public void releaseResources()
    {
        Color c;
        String key;
        if (ivColors != null)
        {
            Iterator colorKeys = ivColors.keySet().iterator();
            while (colorKeys.hasNext())
            {
                key = (String) colorKeys.next();
                c = (Color) ivColors.get(key);
                if ((c != null) && (!c.isDisposed()))
                    c.dispose();
            }
        }
    }
    
    /**
     * Sets the color denoted by the key to the given color
     * 
     * @param colourKey
     * @param color
     */
    public void setColour(String colourKey, Color color)
    {
        // Replacing a key does not dispose the colour it held, and the caller still owns that old
        // colour.
        ivColors.put(colourKey,color);
    }
    
    /**
     * Returns the color denoted by the colourKey. If it can't be found, an attempt
     * to generate a color from the key is made.
     * 
     * @param colourKey
     * @return color
     */
    public Color getColor(String colourKey)
    {
        // Named keys are checked first. An r,g,b string is parsed only on its first request and
        // the Color is cached under that string. For example, getColor("255,0,0") creates red
        // once, and later calls return the same object.
        if (ivColors.containsKey(colourKey))
            return (Color)ivColors.get(colourKey);
        
        RGB rgb = getRGBFromColorKey(colourKey);
        if (rgb != null)
        {
            Color color = new Color(null,rgb);
            setColour(colourKey,color);
            return color;
        }
        
        return null;        
        
    }// getColor    
    
    /**
     * Gets an RGB from a string color key of the form int,int,int
     * Returns null if it can't be parsed
     * 
     * @param colourKey
     * @return rgb
     */
    public RGB getRGBFromColorKey(String colourKey)
    {
        // Ranges are not checked here. RGB throws for components outside 0-255, and the catch
        // turns that into null, as it does tokens like " 5" or "a". Empty tokens are skipped, so
        // "10,,20,30" parses as 10,20,30.
        int r,g,b;
        
        if (colourKey == null)
            return null;
        
        StringTokenizer st = new StringTokenizer(colourKey,",");
        if (st.countTokens() != 3)
            return null;
        
        try
        {
            r = new Integer(st.nextToken());
            g = new Integer(st.nextToken());
            b = new Integer(st.nextToken());            
            return new RGB(r,g,b);
        }
        catch (Throwable e)
        {
            return null;
        }
        
    }// getRGBFromColorKey

    
    
}// ColourManager
