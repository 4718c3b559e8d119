/*
 * Plain string keys that ColourManager maps to Color objects, for ColourManager and WidgetFactory,
 * which implement this interface to use the names unqualified. ColourManager gives each key a
 * default colour when it is created. Lookups match the exact string, and an unknown key of the
 * form "r,g,b" is parsed into a new colour instead.
 */
package com.ibm.wbimonitor.deploy.editor.framework;

/**
 * Common interface for the known color keys.  Provides constants only.
 * 
 */
public interface ColourKeys
{
      

  public final static String COPYRIGHT                          = "(C) Copyright Example Systems 2006."; //$NON-NLS-1$
  /**
   * Defaults to light grey (244,244,244), and the clipped variant to a darker (232,232,232).
   */
  public final static String COMPOSITE_COLOR_KEY                = "CompositeColor"; //$NON-NLS-1$
  public final static String CLIPPED_COMPOSITE_COLOR_KEY        = "ClippedCompositeColor"; //$NON-NLS-1$
  public final static String BORDER_COLOR_KEY                   = "BorderColor"; //$NON-NLS-1$
  public final static String SECTION_SEPARATOR_COLOR_KEY        = "SectionSeparator"; //$NON-NLS-1$
  /**
   * WidgetFactory reads these two keys for the background and text colour of labels, buttons,
   * combos and text fields.
   */
  public final static String WIDGET_BACKGROUND_COLOR_KEY        = "Background"; //$NON-NLS-1$
  public final static String WIDGET_FOREGROUND_COLOR_KEY        = "Foregound"; //$NON-NLS-1$
  public final static String TREE_BACKGROUND_COLOR_KEY          = "TreeBackground"; //$NON-NLS-1$
  public final static String TREE_FOREGROUND_COLOR_KEY          = "TreeForeground"; //$NON-NLS-1$      
  /**
   * Toggle, hyperlink and selected tab share the default (128,159,184), and collapsed toggle and
   * hyperlink hover share red (255,0,0).
   */
  public final static String TOGGLE_COLOR_KEY                   = "Toggle"; //$NON-NLS-1$
  public final static String TOGGLE_COLLAPSED_COLOR_KEY         = "ToggleCollapsed"; //$NON-NLS-1$
  public final static String HYPERLINK_COLOR_KEY                = "Hyperlink"; //$NON-NLS-1$
  public final static String HYPERLINK_HOVER_COLOR_KEY          = "HyperlinkHover"; //$NON-NLS-1$
  public final static String TAB_SELECTED_COLOR_KEY             = "TabSelected"; //$NON-NLS-1$ 
  public final static String TAB_DESELECTED_COLOR_KEY           = "TabDeselected"; //$NON-NLS-1$
  public final static String DISABLED_STATE_COLOR_KEY           = "DisabledState"; //$NON-NLS-1$  

}
