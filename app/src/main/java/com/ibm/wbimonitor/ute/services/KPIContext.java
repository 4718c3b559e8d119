/*
 * Wraps a KpiContextBean and exposes two things from it: the context name, read straight from the
 * bean, and a process-diagram document, fetched from the repository by the bean's id. When the
 * repository returns null for that id, getProcessDiagram returns the fixed XML document built by
 * getDefaultDiagram, so a caller gets a non-null string unless an exception is thrown. That
 * default pairs named shape sets and colouring actions with an embedded SVG drawing, and the sets
 * point into the drawing by the numbers in its mm:id attributes. The bean, set only by the
 * constructor, is the one piece of state.
 */
package com.ibm.wbimonitor.ute.services;

import com.ibm.wbimonitor.repository.kpi.KpiContextBean;
import com.ibm.wbimonitor.ute.services.exception.DataAccessException;

/**
 * The bean reference is the only instance state; no method here replaces it after construction, so
 * an instance keeps answering for the same context for its whole life.
 */
public class KPIContext {
	public static final String COPYRIGHT
    = "(C) Copyright Sample Vendor 2005, 2006.";
    /**
     * Backing record for both lookups. It stays null when the no-argument constructor is used,
     * because no method in the class assigns it afterwards; getName tolerates that case, while
     * getProcessDiagram reads the id from it directly.
     */
    private KpiContextBean bean;
    
    /**
     * Leaves bean null; getName on such an instance returns null rather than a name.
     */
    public KPIContext() {
    }
    
    /**
     * Keeps the reference as passed, null included, with no copy, so later changes to the bean's
     * own fields show up in what getName returns.
     */
    public KPIContext(KpiContextBean bean) {
        this.bean = bean;
    }
    
    /**
     * Returns the bean's context name, or null when there is no bean; a null name held by the bean
     * also comes back as null, so the result alone cannot tell those two cases apart.
     */
    public String getName() {
        String name = null; 
        if(bean != null)
            name = bean.getKpiContextName();
        return name;
    }
    
    public void setName(String name) {}
    
    /**
     * Gets a repository handler, asks it for the diagram stored under this context's id, and
     * returns that string; only a null answer triggers the built-in default, so an empty string
     * from the repository is returned as it is. DataAccessException is declared and not caught
     * here, so any such failure reaches the caller. Nothing is cached: each call fetches a handler
     * and queries again, and each fallback rebuilds the whole default document.
     */
    public String getProcessDiagram() throws DataAccessException {
        String pd = null;
        // A handler is obtained from Util on every call; this method neither keeps it in a field
        // nor releases it.
        RepositoryHandler db = Util.getRepositoryHandler();
        
        // The lookup is keyed by the bean's KPI context id, so bean must be set before this method
        // is called; an instance made with the no-argument constructor has no id to pass.
        pd = db.getKpiContextProcessDiagram(bean.getKpiContextId());
        // Fall back to the built-in sample diagram when none is stored
        if(pd == null)
        	pd = getDefaultDiagram();
        
        // At this point pd holds either the repository's string or the freshly built default, and
        // cannot be null, because getDefaultDiagram always returns the result of toString.
        return pd;
    }

    /**
     * Builds the fallback document by appending fragments strictly in document order: the
     * visualization root, a shapeSets list, an actions list, and an svgDocument element holding a
     * complete SVG drawing. It takes no input, so every call yields the same text. Because each
     * element's start and end tags sit in separate appends, any insertion must keep the tags
     * balanced and correctly nested, or the result stops being well-formed XML. The method is
     * protected, so a subclass that overrides it changes what getProcessDiagram falls back to.
     */
    protected String getDefaultDiagram() {
        // The buffer is local to one call, so each call starts empty and no other thread ever sees
        // it.
        StringBuffer buf = new StringBuffer();
        // Root element, closed by the final append before toString; its context attribute is a
        // fixed literal, so the default carries the same value whatever KPI context asked for it.
        buf.append("<visualization context=\"mc1\">");
        // Each shapeSet has an id and a shapes element with space-separated numbers; each of those
        // numbers appears as an mm:id attribute on an element of the SVG below, which is how a set
        // is tied to drawn elements. Example: the order-entry set lists 16 17 18, found on its
        // right connector outline at x 189, its left connector outline at x 77, and its outer box
        // outline polygon.
        buf.append("<shapeSets>");
        // The first four sets have an empty shapes element, so no drawn element belongs to them;
        // the two TargetConnector sets share a display name and differ only in id, the second
        // carrying a ":2" suffix, and references elsewhere match by id.
        buf.append("<shapeSet displayName=\"TargetConnector\" id=\"Input\"><shapes /></shapeSet>");
        buf.append("<shapeSet displayName=\"TargetConnector\" id=\"Input:2\"><shapes /></shapeSet>");
        // The input and output criterion containers are likewise empty; their ids contain spaces,
        // which is allowed because ids are matched here only as attribute text.
        buf.append("<shapeSet displayName=\"Input Set Container\" id=\"Input Criterion\"><shapes /></shapeSet>");
        buf.append("<shapeSet displayName=\"Output Set Container\" id=\"Output Criterion\"><shapes /></shapeSet>");
        // First of six process-node sets, one per boxed node in the drawing; each lists two
        // connector rectangle outlines and the box's outer outline polygon. Order inside a list is
        // not sorted, as the next set (15 13 14) shows, so a reader of these lists should not rely
        // on ascending order.
        buf.append("<shapeSet displayName=\"Reusable ProcessNode\" id=\"Order Entry Application (Portal)\">");
        buf.append("<shapes>16 17 18</shapes>");
        buf.append("</shapeSet>");
        // Order-processing node: 15 is the outline polygon of the box at x 279, while 13 and 14
        // are the connector outlines at x 372 and x 260 on either side of it.
        buf.append("<shapeSet displayName=\"Reusable ProcessNode\" id=\"Order Processing (WebSphere)\">");
        buf.append("<shapes>15 13 14</shapes>");
        buf.append("</shapeSet>");
        // Fulfillment node: 12 is the outline polygon of the box at x 462, y 119, and 11 and 10
        // are its connector outlines at x 443 and x 555.
        buf.append("<shapeSet displayName=\"Reusable ProcessNode\" id=\"Order Fulfillment (SAP)\">");
        buf.append("<shapes>11 12 10</shapes>");
        buf.append("</shapeSet>");
        // Shipping node: 9 is the outline of the box at x 455, which is 121 wide instead of the 92
        // used by the other boxes; 7 and 8 are the connector outlines at x 577 and x 436.
        buf.append("<shapeSet displayName=\"Reusable ProcessNode\" id=\"Order Shipping (External - UPS)\">");
        buf.append("<shapes>7 9 8</shapes>");
        buf.append("</shapeSet>");
        // Billing node: 6 is the outline of the box at x 660, and 4 and 5 are the connector
        // outlines at x 753 and x 641. The first setColor action below refers to this set by its
        // id, so renaming the id here breaks that link.
        buf.append("<shapeSet displayName=\"Reusable ProcessNode\" id=\"Billing (JD Edwards)\">");
        buf.append("<shapes>4 5 6</shapes>");
        buf.append("</shapeSet>");
        // Call-center node: 3 is the outline of the box at y 320, lower than the y 164 and nearby
        // row of the other boxes, and 1 and 2 are its connector outlines at x 280 and x 168.
        buf.append("<shapeSet displayName=\"Reusable ProcessNode\" id=\"Call Center (Seibel)\">");
        buf.append("<shapes>2 1 3</shapes>");
        buf.append("</shapeSet>");
        // Link-node sets carry fixed opaque ids and list three numbers each: the mm:id of a
        // connecting path, of the clipPath bounding it, and of the path inside that clipPath.
        // Example for this set: 22 is the path from (20,248) to (79,197), 23 is clipPath66, and 24
        // is the path inside it.
        buf.append("<shapeSet displayName=\"LinkNode (Order Handling to Order Entry Application (Portal))\" id=\"CEF-5f9dc97dc89fe9db01981d57614237ab\">");
        buf.append("<shapes>23 24 22</shapes>");
        buf.append("</shapeSet>");
        // 19 is the arrow path along y 197 from x 203 to x 262; 20 is clipPath64 and 21 the
        // rectangle path inside it.
        buf.append("<shapeSet displayName=\"LinkNode (Order Entry Application (Portal) to Order Processing (WebSphere))\" id=\"CEF-9569caae37262d88625729154222cc58\">");
        buf.append("<shapes>19 21 20</shapes>");
        buf.append("</shapeSet>");
        // 25 is the path from (386,197) up to (445,152), 26 is clipPath68 and 27 its inner path;
        // the list order 26 25 27 again shows that entries are not sorted.
        buf.append("<shapeSet displayName=\"LinkNode (Order Processing (WebSphere) to Order Fulfillment (SAP))\" id=\"CEF-5b0695513fb2c152d6bd22f8bfe48a48\">");
        buf.append("<shapes>26 25 27</shapes>");
        buf.append("</shapeSet>");
        // 28 is the path from (386,222) down to (438,276); 29 is clipPath70 and 30 the path inside
        // it.
        buf.append("<shapeSet displayName=\"LinkNode (Order Processing (WebSphere) to Order Shipping (External - UPS))\" id=\"CEF-5fb27188dda41c6f6e57b0dc2f6a3d0a\">");
        buf.append("<shapes>30 28 29</shapes>");
        buf.append("</shapeSet>");
        // 31 is the path from (569,152) to (643,197); 32 is clipPath72 and 33 its inner path.
        buf.append("<shapeSet displayName=\"LinkNode (Order Fulfillment (SAP) to Billing (JD Edwards))\" id=\"CEF-9dc37e5bbfe1bb0f71950e8d4c9bf1aa\">");
        buf.append("<shapes>32 33 31</shapes>");
        buf.append("</shapeSet>");
        // 34 is the path from (591,276) up to (643,222); 35 is clipPath74 and 36 its inner path.
        buf.append("<shapeSet displayName=\"LinkNode (Order Shipping (External - UPS) to Billing (JD Edwards))\" id=\"CEF-13dec103d527cb6b53ca3a2f017d3bc2\">");
        buf.append("<shapes>34 36 35</shapes>");
        buf.append("</shapeSet>");
        // 37 is the path from the frame's left connector at (20,273) down to (170,353), at the
        // call-center node's left connector; 38 is clipPath76 and 39 its inner path. The second
        // setColor action refers to this set by its opaque id.
        buf.append("<shapeSet displayName=\"LinkNode (Order Handling to Call Center (Seibel))\" id=\"CEF-951e2f6cc424701fcd10fba9a43a2754\">");
        buf.append("<shapes>38 37 39</shapes>");
        buf.append("</shapeSet>");
        // Every shapeSet opened above is closed before this tag, so a new set has to be inserted,
        // open tag through close tag, before this append.
        buf.append("</shapeSets>");
        // Each setColor applies its colours to the referenced shape sets when the condition holds.
        // A ">" is legal inside an XML attribute value. A "<" is not, and would have to be written
        // as &lt; or the document would fail to parse.
        buf.append("<actions>");
        // Sets both outline and fill by colour name for the set whose id matches the ref below;
        // the condition is plain attribute text comparing myMetric with 5000, and this class never
        // evaluates it.
        buf.append("<setColor outlineColor=\"red\" fillColor=\"blue\" condition=\"myMetric > 5000\">");
        // A ref must equal a shapeSet id exactly, spaces and parentheses included, so changing an
        // id above without changing this string leaves the ref with no matching set.
        buf.append("<shapeSet ref=\"Billing (JD Edwards)\"/>");
        buf.append("</setColor>");
        // Sets only the outline colour, as a hex RGB value, with no fillColor attribute; its
        // condition text is the same as the first action's.
        buf.append("<setColor outlineColor=\"#00FF00\" condition=\"myMetric > 5000\">");
        // Points at the last link-node set by its opaque id, the path running into the call-center
        // node.
        buf.append("<shapeSet ref=\"CEF-951e2f6cc424701fcd10fba9a43a2754\"/>");
        buf.append("</setColor>");
        // The spaces after the closing tag add only whitespace between elements to the output.
        buf.append("</actions>        ");
        // The drawing sits inside svgDocument as child markup, not escaped text, so it has to be
        // well-formed XML together with the surrounding wrapper.
        buf.append("<svgDocument>");
        // Declares three namespaces: the default SVG one, xlink for the xlink:href attribute on
        // each image element, and the mm prefix used by every mm:id attribute; without a
        // declaration, those prefixed attributes are unbound and a namespace-aware parser rejects
        // the document. The canvas is 1041 by 523, the same size as clipPath1. Presentation
        // attributes set here, such as black fill and stroke, font size 12 and stroke width 1, are
        // inherited by every element below unless overridden.
        buf.append("<svg xmlns:mm=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/1.0/mm\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns=\"http://www.w3.org/2000/svg\" color-interpolation=\"auto\" color-rendering=\"auto\" fill=\"black\" fill-opacity=\"1\" font-family=\"'sansserif'\" font-size=\"12\" font-style=\"normal\" font-weight=\"normal\" height=\"523\" image-rendering=\"auto\" shape-rendering=\"auto\" stroke=\"black\" stroke-dasharray=\"none\" stroke-dashoffset=\"0\" stroke-linecap=\"square\" stroke-linejoin=\"miter\" stroke-miterlimit=\"10\" stroke-opacity=\"1\" stroke-width=\"1\" text-rendering=\"auto\" width=\"1041\">");
        // An XML comment inside the SVG; it draws nothing and can be removed without changing the
        // picture.
        buf.append("<!--Generated by the Batik Graphics2D SVG Generator-->");
        // An empty defs element; nothing in the drawing refers to the genericDefs id.
        buf.append("<defs id=\"genericDefs\" />");
        // A translate of 0,0 leaves coordinates unchanged, so every x and y below is measured from
        // the top-left corner of the canvas.
        buf.append("<g transform=\"translate(0,0)\">");
        // All gradients and clip paths are defined here and used later through url(#id); an id
        // named in a fill or clip-path attribute must exist in this block for the reference to
        // resolve.
        buf.append("<defs id=\"defs1\">");
        // Vertical gradient: x1 equals x2, so the colour changes only along y, running from white
        // at y 320 to the second stop's colour at y 413, which are the top and bottom of the
        // call-center box (rect at y 320, height 93). With userSpaceOnUse these are absolute
        // canvas coordinates, so moving that box means editing these values as well.
        buf.append("<linearGradient gradientUnits=\"userSpaceOnUse\" id=\"linearGradient1\" spreadMethod=\"pad\" x1=\"187\" x2=\"187\" y1=\"320\" y2=\"413\">");
        buf.append("<stop offset=\"0%\" stop-color=\"white\" stop-opacity=\"1\" />");
        buf.append("<stop offset=\"100%\" stop-color=\"rgb(249,215,151)\" stop-opacity=\"1\" />");
        buf.append("</linearGradient>");
        // Same two stops, spanning y 164 to 257 for the billing box drawn at y 164 with height 93.
        buf.append("<linearGradient gradientUnits=\"userSpaceOnUse\" id=\"linearGradient2\" spreadMethod=\"pad\" x1=\"660\" x2=\"660\" y1=\"164\" y2=\"257\">");
        buf.append("<stop offset=\"0%\" stop-color=\"white\" stop-opacity=\"1\" />");
        buf.append("<stop offset=\"100%\" stop-color=\"rgb(249,215,151)\" stop-opacity=\"1\" />");
        buf.append("</linearGradient>");
        // Spans y 243 to 336 for the shipping box at x 455.
        buf.append("<linearGradient gradientUnits=\"userSpaceOnUse\" id=\"linearGradient3\" spreadMethod=\"pad\" x1=\"455\" x2=\"455\" y1=\"243\" y2=\"336\">");
        buf.append("<stop offset=\"0%\" stop-color=\"white\" stop-opacity=\"1\" />");
        buf.append("<stop offset=\"100%\" stop-color=\"rgb(249,215,151)\" stop-opacity=\"1\" />");
        buf.append("</linearGradient>");
        // Spans y 119 to 212 for the fulfillment box at x 462.
        buf.append("<linearGradient gradientUnits=\"userSpaceOnUse\" id=\"linearGradient4\" spreadMethod=\"pad\" x1=\"462\" x2=\"462\" y1=\"119\" y2=\"212\">");
        buf.append("<stop offset=\"0%\" stop-color=\"white\" stop-opacity=\"1\" />");
        buf.append("<stop offset=\"100%\" stop-color=\"rgb(249,215,151)\" stop-opacity=\"1\" />");
        buf.append("</linearGradient>");
        // Spans y 164 to 257 for the order-processing box at x 279.
        buf.append("<linearGradient gradientUnits=\"userSpaceOnUse\" id=\"linearGradient5\" spreadMethod=\"pad\" x1=\"279\" x2=\"279\" y1=\"164\" y2=\"257\">");
        buf.append("<stop offset=\"0%\" stop-color=\"white\" stop-opacity=\"1\" />");
        buf.append("<stop offset=\"100%\" stop-color=\"rgb(249,215,151)\" stop-opacity=\"1\" />");
        buf.append("</linearGradient>");
        // Spans y 164 to 257 for the order-entry box at x 96; the six gradients differ only in
        // position, one per node box.
        buf.append("<linearGradient gradientUnits=\"userSpaceOnUse\" id=\"linearGradient6\" spreadMethod=\"pad\" x1=\"96\" x2=\"96\" y1=\"164\" y2=\"257\">");
        buf.append("<stop offset=\"0%\" stop-color=\"white\" stop-opacity=\"1\" />");
        buf.append("<stop offset=\"100%\" stop-color=\"rgb(249,215,151)\" stop-opacity=\"1\" />");
        buf.append("</linearGradient>");
        // Each clip path is one closed rectangle written as M, four L points returning to the
        // start, and Z; an element that uses it is painted only inside that rectangle.
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath1\">");
        // Covers the whole 1041 by 523 canvas and is used only by the outer frame polygon.
        buf.append("<path d=\"M0 0 L1041 0 L1041 523 L0 523 L0 0 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath2\">");
        // Start of the pattern repeated for every node connector: an 18 by 70 clip for the
        // connector body (here x 280 to 298, y 330 to 400), a 1 by 13 clip for its empty text, and
        // two 11 by 25 clips for the icon cells inside it. This one serves the call-center node's
        // right connector.
        buf.append("<path d=\"M280 330 L298 330 L298 400 L280 400 L280 330 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath3\">");
        // One unit wide (x 288 to 289), used only by an empty text element, so nothing is visible
        // through it.
        buf.append("<path d=\"M288 340 L289 340 L289 353 L288 353 L288 340 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath4\">");
        // The call-center node's left connector body, x 168 to 186, y 330 to 400.
        buf.append("<path d=\"M168 330 L186 330 L186 400 L168 400 L168 330 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath5\">");
        buf.append("<path d=\"M176 340 L177 340 L177 353 L176 353 L176 340 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath6\">");
        // Lower icon cell of the right connector, x 283 to 294, y 366 to 391; clipPath7 spans y
        // 341 to 366, so the two cells stack with a shared edge and no overlap.
        buf.append("<path d=\"M283 366 L294 366 L294 391 L283 391 L283 366 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath7\">");
        buf.append("<path d=\"M283 341 L294 341 L294 366 L283 366 L283 341 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath8\">");
        buf.append("<path d=\"M171 366 L182 366 L182 391 L171 391 L171 366 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath9\">");
        buf.append("<path d=\"M171 341 L182 341 L182 366 L171 366 L171 341 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath10\">");
        // Clip for the call-center box, x 187 to 279 and y 320 to 413, 92 by 93; its gradient
        // rect, both outlines, corner triangle, icon and label lines all use it, so nothing in
        // that node can spill outside the box.
        buf.append("<path d=\"M187 320 L279 320 L279 413 L187 413 L187 320 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath11\">");
        // Clips for the upper row of nodes begin here, in the same order as for the call-center
        // node: two connector bodies, two text clips, four icon cells, then the box; this block is
        // for the billing node.
        buf.append("<path d=\"M753 174 L771 174 L771 244 L753 244 L753 174 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath12\">");
        buf.append("<path d=\"M761 184 L762 184 L762 197 L761 197 L761 184 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath13\">");
        buf.append("<path d=\"M641 174 L659 174 L659 244 L641 244 L641 174 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath14\">");
        buf.append("<path d=\"M649 184 L650 184 L650 197 L649 197 L649 184 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath15\">");
        buf.append("<path d=\"M756 210 L767 210 L767 235 L756 235 L756 210 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath16\">");
        buf.append("<path d=\"M756 185 L767 185 L767 210 L756 210 L756 185 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath17\">");
        buf.append("<path d=\"M644 210 L655 210 L655 235 L644 235 L644 210 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath18\">");
        buf.append("<path d=\"M644 185 L655 185 L655 210 L644 210 L644 185 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath19\">");
        // Billing box clip, x 660 to 752, y 164 to 257.
        buf.append("<path d=\"M660 164 L752 164 L752 257 L660 257 L660 164 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath20\">");
        // Shipping node block: connector bodies at x 577 and x 436, with the icon cells following.
        buf.append("<path d=\"M577 253 L595 253 L595 323 L577 323 L577 253 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath21\">");
        buf.append("<path d=\"M585 263 L586 263 L586 276 L585 276 L585 263 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath22\">");
        buf.append("<path d=\"M436 253 L454 253 L454 323 L436 323 L436 253 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath23\">");
        buf.append("<path d=\"M444 263 L445 263 L445 276 L444 276 L444 263 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath24\">");
        buf.append("<path d=\"M439 289 L450 289 L450 314 L439 314 L439 289 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath25\">");
        buf.append("<path d=\"M439 264 L450 264 L450 289 L439 289 L439 264 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath26\">");
        buf.append("<path d=\"M580 289 L591 289 L591 314 L580 314 L580 289 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath27\">");
        buf.append("<path d=\"M580 264 L591 264 L591 289 L580 289 L580 264 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath28\">");
        // The shipping box clip is 121 wide (455 to 576) instead of 92, matching its wider rect
        // and outline.
        buf.append("<path d=\"M455 243 L576 243 L576 336 L455 336 L455 243 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath29\">");
        // Fulfillment node block, with connectors at x 555 and x 443, higher up at y 129 to 199.
        buf.append("<path d=\"M555 129 L573 129 L573 199 L555 199 L555 129 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath30\">");
        buf.append("<path d=\"M563 139 L564 139 L564 152 L563 152 L563 139 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath31\">");
        buf.append("<path d=\"M443 129 L461 129 L461 199 L443 199 L443 129 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath32\">");
        buf.append("<path d=\"M451 139 L452 139 L452 152 L451 152 L451 139 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath33\">");
        buf.append("<path d=\"M446 165 L457 165 L457 190 L446 190 L446 165 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath34\">");
        buf.append("<path d=\"M446 140 L457 140 L457 165 L446 165 L446 140 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath35\">");
        buf.append("<path d=\"M558 165 L569 165 L569 190 L558 190 L558 165 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath36\">");
        buf.append("<path d=\"M558 140 L569 140 L569 165 L558 165 L558 140 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath37\">");
        // Fulfillment box clip, x 462 to 554, y 119 to 212.
        buf.append("<path d=\"M462 119 L554 119 L554 212 L462 212 L462 119 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath38\">");
        // Order-processing node block, with connectors at x 372 and x 260.
        buf.append("<path d=\"M372 174 L390 174 L390 244 L372 244 L372 174 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath39\">");
        buf.append("<path d=\"M380 184 L381 184 L381 197 L380 197 L380 184 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath40\">");
        buf.append("<path d=\"M260 174 L278 174 L278 244 L260 244 L260 174 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath41\">");
        buf.append("<path d=\"M268 184 L269 184 L269 197 L268 197 L268 184 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath42\">");
        buf.append("<path d=\"M375 210 L386 210 L386 235 L375 235 L375 210 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath43\">");
        buf.append("<path d=\"M375 185 L386 185 L386 210 L375 210 L375 185 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath44\">");
        buf.append("<path d=\"M263 210 L274 210 L274 235 L263 235 L263 210 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath45\">");
        buf.append("<path d=\"M263 185 L274 185 L274 210 L263 210 L263 185 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath46\">");
        // Order-processing box clip, x 279 to 371, y 164 to 257.
        buf.append("<path d=\"M279 164 L371 164 L371 257 L279 257 L279 164 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath47\">");
        // Order-entry node block, with connectors at x 189 and x 77.
        buf.append("<path d=\"M189 174 L207 174 L207 244 L189 244 L189 174 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath48\">");
        buf.append("<path d=\"M197 184 L198 184 L198 197 L197 197 L197 184 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath49\">");
        buf.append("<path d=\"M77 174 L95 174 L95 244 L77 244 L77 174 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath50\">");
        buf.append("<path d=\"M85 184 L86 184 L86 197 L85 197 L85 184 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath51\">");
        buf.append("<path d=\"M192 210 L203 210 L203 235 L192 235 L192 210 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath52\">");
        buf.append("<path d=\"M192 185 L203 185 L203 210 L192 210 L192 185 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath53\">");
        buf.append("<path d=\"M80 210 L91 210 L91 235 L80 235 L80 210 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath54\">");
        buf.append("<path d=\"M80 185 L91 185 L91 210 L80 210 L80 185 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath55\">");
        // Order-entry box clip, x 96 to 188, y 164 to 257.
        buf.append("<path d=\"M96 164 L188 164 L188 257 L96 257 L96 164 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath56\">");
        // Body clip for the frame's right-edge connector: 18 by 50, shorter than the 70 used for
        // node connectors, with no icon-cell clips after it.
        buf.append("<path d=\"M1018 235 L1036 235 L1036 285 L1018 285 L1018 235 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath57\">");
        buf.append("<path d=\"M1026 235 L1027 235 L1027 248 L1026 248 L1026 235 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath58\">");
        // Frame's left-edge connector at x 6, followed by its text clip, its two icon cells
        // (clipPath60 and clipPath62), and two clips starting at x 4 that its white lines use.
        buf.append("<path d=\"M6 225 L24 225 L24 295 L6 295 L6 225 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath59\">");
        buf.append("<path d=\"M14 235 L15 235 L15 248 L14 248 L14 235 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath60\">");
        buf.append("<path d=\"M9 261 L20 261 L20 286 L9 286 L9 261 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath61\">");
        buf.append("<path d=\"M4 261 L20 261 L20 286 L4 286 L4 261 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath62\">");
        buf.append("<path d=\"M9 236 L20 236 L20 261 L9 261 L9 236 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath63\">");
        buf.append("<path d=\"M4 236 L20 236 L20 261 L4 261 L4 236 Z\" />");
        buf.append("</clipPath>");
        // From here clips come in pairs, one pair per link: a clip around the link path, carrying
        // the mm:id values that the link-node sets list, then a small 8 by 7 clip around its
        // arrowhead. Example: clipPath64 spans x 203 to 263, y 181 to 201, around the arrow along
        // y 197.
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath64\" mm:id=\"20\">");
        buf.append("<path d=\"M203 181 L263 181 L263 201 L203 201 L203 181 Z\" mm:id=\"21\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath65\">");
        // Arrowhead clip x 255 to 263, y 194 to 201, enclosing the triangle whose tip is at
        // (262,197).
        buf.append("<path d=\"M255 194 L263 194 L263 201 L255 201 L255 194 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath66\" mm:id=\"23\">");
        // Clip for path 22, x 20 to 80 and y 194 to 249, tall enough for that path's climb from y
        // 248 up to y 197.
        buf.append("<path d=\"M20 194 L80 194 L80 249 L20 249 L20 194 Z\" mm:id=\"24\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath67\">");
        buf.append("<path d=\"M72 194 L80 194 L80 201 L72 201 L72 194 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath68\" mm:id=\"26\">");
        // Clip for path 25, x 386 to 446, y 149 to 198, around its rise from y 197 to y 152.
        buf.append("<path d=\"M386 149 L446 149 L446 198 L386 198 L386 149 Z\" mm:id=\"27\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath69\">");
        buf.append("<path d=\"M438 149 L446 149 L446 156 L438 156 L438 149 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath70\" mm:id=\"29\">");
        // Clip for path 28, x 386 to 439, y 206 to 280, around its drop from y 222 to y 276.
        buf.append("<path d=\"M386 206 L439 206 L439 280 L386 280 L386 206 Z\" mm:id=\"30\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath71\">");
        buf.append("<path d=\"M431 273 L439 273 L439 280 L431 280 L431 273 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath72\" mm:id=\"32\">");
        buf.append("<path d=\"M569 136 L644 136 L644 201 L569 201 L569 136 Z\" mm:id=\"33\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath73\">");
        buf.append("<path d=\"M636 194 L644 194 L644 201 L636 201 L636 194 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath74\" mm:id=\"35\">");
        buf.append("<path d=\"M591 219 L644 219 L644 277 L591 277 L591 219 Z\" mm:id=\"36\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath75\">");
        buf.append("<path d=\"M636 219 L644 219 L644 226 L636 226 L636 219 Z\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath76\" mm:id=\"38\">");
        // Clip for path 37, x 20 to 171 and y 257 to 357, large because that path runs from the
        // frame's left connector down to the call-center node.
        buf.append("<path d=\"M20 257 L171 257 L171 357 L20 357 L20 257 Z\" mm:id=\"39\" />");
        buf.append("</clipPath>");
        buf.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath77\">");
        buf.append("<path d=\"M163 350 L171 350 L171 357 L163 357 L163 350 Z\" />");
        buf.append("</clipPath>");
        // Ends the defs; every url(#...) reference in the groups below points at an id defined
        // above.
        buf.append("</defs>");
        // First drawing group, holding the outer frame and the call-center node; its stroke width
        // of 2 is a default that most children override with 1 or 4.
        buf.append("<g stroke-linecap=\"butt\" stroke-miterlimit=\"1\" stroke-width=\"2\" text-rendering=\"optimizeLegibility\">");
        // Outer frame: down the left side, along the bottom, up the right side to y 40, then a
        // diagonal to (1001,25) that cuts the top-right corner before the shape closes back to the
        // start.
        buf.append("<polygon clip-path=\"url(#clipPath1)\" fill=\"none\" points=\" 25 25 25 498 1016 498 1016 40 1001 25\" />");
        // Each connector is two layers: a white 18 by 70 rounded background, then an unfilled 17
        // by 52 outline 10 units lower carrying mm:id 1. The background is appended first, so the
        // outline is painted over it.
        buf.append("<rect clip-path=\"url(#clipPath2)\" fill=\"white\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"280\" y=\"330\" />");
        buf.append("<rect clip-path=\"url(#clipPath2)\" fill=\"none\" height=\"52\" mm:id=\"1\" rx=\"4\" ry=\"4\" stroke-width=\"1\" width=\"17\" x=\"280\" y=\"340\" />");
        // Empty text at the top of the connector; with no characters it draws nothing.
        buf.append("<text clip-path=\"url(#clipPath3)\" stroke=\"none\" stroke-width=\"0\" x=\"288\" xml:space=\"preserve\" y=\"352\"></text>");
        buf.append("<rect clip-path=\"url(#clipPath4)\" fill=\"white\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" stroke-width=\"0\" width=\"18\" x=\"168\" y=\"330\" />");
        buf.append("<rect clip-path=\"url(#clipPath4)\" fill=\"none\" height=\"52\" mm:id=\"2\" rx=\"4\" ry=\"4\" stroke-width=\"1\" width=\"17\" x=\"168\" y=\"340\" />");
        buf.append("<text clip-path=\"url(#clipPath5)\" stroke=\"none\" stroke-width=\"0\" x=\"176\" xml:space=\"preserve\" y=\"352\"></text>");
        // Each icon cell is drawn in four steps: a light background rect, a filled six-point
        // chevron, the same chevron outlined at width 1, then thick white lines over the cell's
        // top and bottom edges. The lines come last so they cover the rect's edges; this chevron
        // spans x 283 to 293, y 373 to 383.
        buf.append("<rect clip-path=\"url(#clipPath6)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"0\" width=\"11\" x=\"283\" y=\"366\" />");
        buf.append("<polygon clip-path=\"url(#clipPath6)\" fill=\"rgb(183,195,204)\" points=\" 283 373 287 378 283 383 289 383 293 378 289 373\" stroke=\"none\" stroke-width=\"0\" />");
        buf.append("<polygon clip-path=\"url(#clipPath6)\" fill=\"none\" points=\" 283 373 287 378 283 383 289 383 293 378 289 373\" stroke-width=\"1\" />");
        // A width-4 stroke centred on y 366 covers y 364 to 368, but clipPath6 starts at y 366, so
        // only the lower half inside the cell is painted.
        buf.append("<line clip-path=\"url(#clipPath6)\" fill=\"none\" stroke=\"white\" stroke-width=\"4\" x1=\"283\" x2=\"294\" y1=\"366\" y2=\"366\" />");
        buf.append("<line clip-path=\"url(#clipPath6)\" fill=\"none\" stroke=\"white\" stroke-width=\"4\" x1=\"282\" x2=\"294\" y1=\"391\" y2=\"391\" />");
        buf.append("<rect clip-path=\"url(#clipPath7)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"283\" y=\"341\" />");
        buf.append("<polygon clip-path=\"url(#clipPath7)\" fill=\"rgb(183,195,204)\" points=\" 283 348 287 353 283 358 289 358 293 353 289 348\" stroke=\"none\" stroke-width=\"4\" />");
        buf.append("<polygon clip-path=\"url(#clipPath7)\" fill=\"none\" points=\" 283 348 287 353 283 358 289 358 293 353 289 348\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath7)\" fill=\"none\" stroke=\"white\" stroke-width=\"4\" x1=\"283\" x2=\"294\" y1=\"341\" y2=\"341\" />");
        buf.append("<line clip-path=\"url(#clipPath7)\" fill=\"none\" stroke=\"white\" stroke-width=\"4\" x1=\"282\" x2=\"294\" y1=\"366\" y2=\"366\" />");
        buf.append("<rect clip-path=\"url(#clipPath8)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"171\" y=\"366\" />");
        buf.append("<polygon clip-path=\"url(#clipPath8)\" fill=\"rgb(183,195,204)\" points=\" 171 373 175 378 171 383 177 383 181 378 177 373\" stroke=\"none\" stroke-width=\"4\" />");
        buf.append("<polygon clip-path=\"url(#clipPath8)\" fill=\"none\" points=\" 171 373 175 378 171 383 177 383 181 378 177 373\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath8)\" fill=\"none\" stroke=\"white\" stroke-width=\"4\" x1=\"171\" x2=\"182\" y1=\"366\" y2=\"366\" />");
        buf.append("<line clip-path=\"url(#clipPath8)\" fill=\"none\" stroke=\"white\" stroke-width=\"4\" x1=\"170\" x2=\"182\" y1=\"391\" y2=\"391\" />");
        buf.append("<rect clip-path=\"url(#clipPath9)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"171\" y=\"341\" />");
        buf.append("<polygon clip-path=\"url(#clipPath9)\" fill=\"rgb(183,195,204)\" points=\" 171 348 175 353 171 358 177 358 181 353 177 348\" stroke=\"none\" stroke-width=\"4\" />");
        buf.append("<polygon clip-path=\"url(#clipPath9)\" fill=\"none\" points=\" 171 348 175 353 171 358 177 358 181 353 177 348\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath9)\" fill=\"none\" stroke=\"white\" stroke-width=\"4\" x1=\"171\" x2=\"182\" y1=\"341\" y2=\"341\" />");
        buf.append("<line clip-path=\"url(#clipPath9)\" fill=\"none\" stroke=\"white\" stroke-width=\"4\" x1=\"170\" x2=\"182\" y1=\"366\" y2=\"366\" />");
        // Node box layers in paint order: gradient-filled 92 by 93 rect, outer outline with mm:id
        // 3 whose top-right corner is cut from (268,320) to (278,330), and an inner outline inset
        // by 2 to 3 units.
        buf.append("<rect clip-path=\"url(#clipPath10)\" fill=\"url(#linearGradient1)\" height=\"93\" stroke=\"none\" stroke-width=\"0\" width=\"92\" x=\"187\" y=\"320\" />");
        buf.append("<polygon clip-path=\"url(#clipPath10)\" fill=\"none\" mm:id=\"3\" points=\" 187 320 187 412 278 412 278 330 268 320\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath10)\" fill=\"none\" points=\" 190 322 190 410 276 410 276 332 266 322\" stroke-width=\"1\" />");
        // White triangle (271,320), (279,320), (279,328), painted over the gradient at the cut
        // corner so the rect's square corner does not show past the outline.
        buf.append("<polygon clip-path=\"url(#clipPath10)\" fill=\"white\" points=\" 271 320 279 320 279 328\" stroke=\"none\" stroke-width=\"1\" />");
        // A 16 by 16 PNG icon embedded as a data URI, so the drawing needs no external image file;
        // preserveAspectRatio none stretches it to exactly that box.
        buf.append("<image clip-path=\"url(#clipPath10)\" fill=\"white\" height=\"16\" preserveAspectRatio=\"none\" stroke=\"white\" stroke-width=\"1\" width=\"16\" x=\"225\" xlink:href=\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAABN0lEQVR42p1SLZODMBDdDfyAypNIJLISiTyJREYikZVIJBKJrKxEIisrkSeRGNjLEpIDbsrd8GYW8ib7nYewQvN0iP9hMCLs8CiRuhdZ7vkIkSQU1qFxSFYEbHzeJ+DgJHOsmWTCBKd3FRzhbHw2SdJC0DURvxIaiDX5uGhj3FQnJrCtJhwGdRjI2swVXP5E4YiPVnVR60JFrOa76j20q5mLfLLFfJ+vd41xRU4EZ3E06zu4/3X0CqDwglAlhIZXsbNd4lEwOzc9bXhSj4BHIjHO5aczL6xstI8MheXuWiQGVT7aSoknoF8qx4EWKPNXB/A1HOyABXSHCebn77d3L8XrboIuBZwTWJEsYF6k01xOvT1JD5XAEG7PHx0MmR7f/Usk7FhkRDJYOskBz4lEqowSzovsHb4BcHqqJwWAsiwAAAAASUVORK5CYII=\" y=\"328\" />");
        // The label is split over two text elements at y 357 and 370, 13 units apart; each line
        // has its own x so each can be centred on its own.
        buf.append("<text clip-path=\"url(#clipPath10)\" font-family=\"'Tahoma'\" font-size=\"10\" stroke=\"none\" stroke-width=\"0\" x=\"206\" xml:space=\"preserve\" y=\"357\">Call Center</text>");
        buf.append("<text clip-path=\"url(#clipPath10)\" font-family=\"'Tahoma'\" font-size=\"10\" stroke=\"none\" stroke-width=\"0\" x=\"214\" xml:space=\"preserve\" y=\"370\">(Seibel)</text>");
        // Ends the first group; the elements that follow take their defaults from the next group
        // instead.
        buf.append("</g>");
        // Second group: fill and stroke default to white here, so a rect without a fill attribute
        // is white, and every outline or label that must be black sets stroke or fill black
        // itself. Changing this group's fill or stroke would recolour every element below that
        // lacks its own value.
        buf.append("<g fill=\"white\" font-family=\"'Tahoma'\" font-size=\"10\" stroke=\"white\" stroke-linecap=\"butt\" stroke-miterlimit=\"1\" stroke-width=\"0\" text-rendering=\"optimizeLegibility\">");
        // No fill attribute, so this connector background inherits white from the group, matching
        // the explicit fill white used in the first group.
        buf.append("<rect clip-path=\"url(#clipPath11)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"753\" y=\"174\" />");
        // Outline with mm:id 4 for the billing node's right connector; its black stroke is set
        // here because the group default is white.
        buf.append("<rect clip-path=\"url(#clipPath11)\" fill=\"none\" height=\"52\" mm:id=\"4\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"753\" y=\"184\" />");
        buf.append("<text clip-path=\"url(#clipPath12)\" fill=\"black\" stroke=\"none\" x=\"761\" xml:space=\"preserve\" y=\"194\"></text>");
        buf.append("<rect clip-path=\"url(#clipPath13)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"641\" y=\"174\" />");
        buf.append("<rect clip-path=\"url(#clipPath13)\" fill=\"none\" height=\"52\" mm:id=\"5\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"641\" y=\"184\" />");
        buf.append("<text clip-path=\"url(#clipPath14)\" fill=\"black\" stroke=\"none\" x=\"649\" xml:space=\"preserve\" y=\"194\"></text>");
        // The lines in this cell carry no stroke colour and so draw in the group's white, the same
        // colour the first group writes out explicitly.
        buf.append("<rect clip-path=\"url(#clipPath15)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" width=\"11\" x=\"756\" y=\"210\" />");
        buf.append("<polygon clip-path=\"url(#clipPath15)\" fill=\"rgb(183,195,204)\" points=\" 756 217 760 222 756 227 762 227 766 222 762 217\" stroke=\"none\" />");
        buf.append("<polygon clip-path=\"url(#clipPath15)\" fill=\"none\" points=\" 756 217 760 222 756 227 762 227 766 222 762 217\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath15)\" fill=\"none\" stroke-width=\"4\" x1=\"756\" x2=\"767\" y1=\"210\" y2=\"210\" />");
        buf.append("<line clip-path=\"url(#clipPath15)\" fill=\"none\" stroke-width=\"4\" x1=\"755\" x2=\"767\" y1=\"235\" y2=\"235\" />");
        buf.append("<rect clip-path=\"url(#clipPath16)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"756\" y=\"185\" />");
        buf.append("<polygon clip-path=\"url(#clipPath16)\" fill=\"rgb(183,195,204)\" points=\" 756 192 760 197 756 202 762 202 766 197 762 192\" stroke=\"none\" stroke-width=\"4\" />");
        buf.append("<polygon clip-path=\"url(#clipPath16)\" fill=\"none\" points=\" 756 192 760 197 756 202 762 202 766 197 762 192\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath16)\" fill=\"none\" stroke-width=\"4\" x1=\"756\" x2=\"767\" y1=\"185\" y2=\"185\" />");
        buf.append("<line clip-path=\"url(#clipPath16)\" fill=\"none\" stroke-width=\"4\" x1=\"755\" x2=\"767\" y1=\"210\" y2=\"210\" />");
        buf.append("<rect clip-path=\"url(#clipPath17)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"644\" y=\"210\" />");
        buf.append("<polygon clip-path=\"url(#clipPath17)\" fill=\"rgb(183,195,204)\" points=\" 644 217 648 222 644 227 650 227 654 222 650 217\" stroke=\"none\" stroke-width=\"4\" />");
        buf.append("<polygon clip-path=\"url(#clipPath17)\" fill=\"none\" points=\" 644 217 648 222 644 227 650 227 654 222 650 217\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath17)\" fill=\"none\" stroke-width=\"4\" x1=\"644\" x2=\"655\" y1=\"210\" y2=\"210\" />");
        buf.append("<line clip-path=\"url(#clipPath17)\" fill=\"none\" stroke-width=\"4\" x1=\"643\" x2=\"655\" y1=\"235\" y2=\"235\" />");
        buf.append("<rect clip-path=\"url(#clipPath18)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"644\" y=\"185\" />");
        buf.append("<polygon clip-path=\"url(#clipPath18)\" fill=\"rgb(183,195,204)\" points=\" 644 192 648 197 644 202 650 202 654 197 650 192\" stroke=\"none\" stroke-width=\"4\" />");
        buf.append("<polygon clip-path=\"url(#clipPath18)\" fill=\"none\" points=\" 644 192 648 197 644 202 650 202 654 197 650 192\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath18)\" fill=\"none\" stroke-width=\"4\" x1=\"644\" x2=\"655\" y1=\"185\" y2=\"185\" />");
        buf.append("<line clip-path=\"url(#clipPath18)\" fill=\"none\" stroke-width=\"4\" x1=\"643\" x2=\"655\" y1=\"210\" y2=\"210\" />");
        // Billing box: gradient rect, then outline with mm:id 6, then inner outline, with black
        // stroke set on each because of the group's white default.
        buf.append("<rect clip-path=\"url(#clipPath19)\" fill=\"url(#linearGradient2)\" height=\"93\" stroke=\"none\" width=\"92\" x=\"660\" y=\"164\" />");
        buf.append("<polygon clip-path=\"url(#clipPath19)\" fill=\"none\" mm:id=\"6\" points=\" 660 164 660 256 751 256 751 174 741 164\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath19)\" fill=\"none\" points=\" 663 166 663 254 749 254 749 176 739 166\" stroke=\"black\" stroke-width=\"1\" />");
        // The corner triangle has no fill attribute and takes white from the group.
        buf.append("<polygon clip-path=\"url(#clipPath19)\" points=\" 744 164 752 164 752 172\" stroke=\"none\" stroke-width=\"1\" />");
        buf.append("<image clip-path=\"url(#clipPath19)\" height=\"16\" preserveAspectRatio=\"none\" stroke-width=\"1\" width=\"16\" x=\"698\" xlink:href=\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAABN0lEQVR42p1SLZODMBDdDfyAypNIJLISiTyJREYikZVIJBKJrKxEIisrkSeRGNjLEpIDbsrd8GYW8ib7nYewQvN0iP9hMCLs8CiRuhdZ7vkIkSQU1qFxSFYEbHzeJ+DgJHOsmWTCBKd3FRzhbHw2SdJC0DURvxIaiDX5uGhj3FQnJrCtJhwGdRjI2swVXP5E4YiPVnVR60JFrOa76j20q5mLfLLFfJ+vd41xRU4EZ3E06zu4/3X0CqDwglAlhIZXsbNd4lEwOzc9bXhSj4BHIjHO5aczL6xstI8MheXuWiQGVT7aSoknoF8qx4EWKPNXB/A1HOyABXSHCebn77d3L8XrboIuBZwTWJEsYF6k01xOvT1JD5XAEG7PHx0MmR7f/Usk7FhkRDJYOskBz4lEqowSzovsHb4BcHqqJwWAsiwAAAAASUVORK5CYII=\" y=\"172\" />");
        buf.append("<text clip-path=\"url(#clipPath19)\" fill=\"black\" stroke=\"none\" x=\"683\" xml:space=\"preserve\" y=\"201\">Billing (JD></text>");
        buf.append("<text clip-path=\"url(#clipPath19)\" fill=\"black\" stroke=\"none\" x=\"683\" xml:space=\"preserve\" y=\"214\">Edwards)</text>");
        buf.append("<rect clip-path=\"url(#clipPath20)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"577\" y=\"253\" />");
        buf.append("<rect clip-path=\"url(#clipPath20)\" fill=\"none\" height=\"52\" mm:id=\"7\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"577\" y=\"263\" />");
        buf.append("<text clip-path=\"url(#clipPath21)\" fill=\"black\" stroke=\"none\" x=\"585\" xml:space=\"preserve\" y=\"273\"></text>");
        buf.append("<rect clip-path=\"url(#clipPath22)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"436\" y=\"253\" />");
        buf.append("<rect clip-path=\"url(#clipPath22)\" fill=\"none\" height=\"52\" mm:id=\"8\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"436\" y=\"263\" />");
        buf.append("<text clip-path=\"url(#clipPath23)\" fill=\"black\" stroke=\"none\" x=\"444\" xml:space=\"preserve\" y=\"273\"></text>");
        buf.append("<rect clip-path=\"url(#clipPath24)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" width=\"11\" x=\"439\" y=\"289\" />");
        buf.append("<polygon clip-path=\"url(#clipPath24)\" fill=\"rgb(183,195,204)\" points=\" 439 296 443 301 439 306 445 306 449 301 445 296\" stroke=\"none\" />");
        buf.append("<polygon clip-path=\"url(#clipPath24)\" fill=\"none\" points=\" 439 296 443 301 439 306 445 306 449 301 445 296\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath24)\" fill=\"none\" stroke-width=\"4\" x1=\"439\" x2=\"450\" y1=\"289\" y2=\"289\" />");
        buf.append("<line clip-path=\"url(#clipPath24)\" fill=\"none\" stroke-width=\"4\" x1=\"438\" x2=\"450\" y1=\"314\" y2=\"314\" />");
        buf.append("<rect clip-path=\"url(#clipPath25)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"439\" y=\"264\" />");
        buf.append("<polygon clip-path=\"url(#clipPath25)\" fill=\"rgb(183,195,204)\" points=\" 439 271 443 276 439 281 445 281 449 276 445 271\" stroke=\"none\" stroke-width=\"4\" />");
        buf.append("<polygon clip-path=\"url(#clipPath25)\" fill=\"none\" points=\" 439 271 443 276 439 281 445 281 449 276 445 271\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath25)\" fill=\"none\" stroke-width=\"4\" x1=\"439\" x2=\"450\" y1=\"264\" y2=\"264\" />");
        buf.append("<line clip-path=\"url(#clipPath25)\" fill=\"none\" stroke-width=\"4\" x1=\"438\" x2=\"450\" y1=\"289\" y2=\"289\" />");
        buf.append("<rect clip-path=\"url(#clipPath26)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"580\" y=\"289\" />");
        buf.append("<polygon clip-path=\"url(#clipPath26)\" fill=\"rgb(183,195,204)\" points=\" 580 296 584 301 580 306 586 306 590 301 586 296\" stroke=\"none\" stroke-width=\"4\" />");
        buf.append("<polygon clip-path=\"url(#clipPath26)\" fill=\"none\" points=\" 580 296 584 301 580 306 586 306 590 301 586 296\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath26)\" fill=\"none\" stroke-width=\"4\" x1=\"580\" x2=\"591\" y1=\"289\" y2=\"289\" />");
        buf.append("<line clip-path=\"url(#clipPath26)\" fill=\"none\" stroke-width=\"4\" x1=\"579\" x2=\"591\" y1=\"314\" y2=\"314\" />");
        buf.append("<rect clip-path=\"url(#clipPath27)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"580\" y=\"264\" />");
        buf.append("<polygon clip-path=\"url(#clipPath27)\" fill=\"rgb(183,195,204)\" points=\" 580 271 584 276 580 281 586 281 590 276 586 271\" stroke=\"none\" stroke-width=\"4\" />");
        buf.append("<polygon clip-path=\"url(#clipPath27)\" fill=\"none\" points=\" 580 271 584 276 580 281 586 281 590 276 586 271\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath27)\" fill=\"none\" stroke-width=\"4\" x1=\"580\" x2=\"591\" y1=\"264\" y2=\"264\" />");
        buf.append("<line clip-path=\"url(#clipPath27)\" fill=\"none\" stroke-width=\"4\" x1=\"579\" x2=\"591\" y1=\"289\" y2=\"289\" />");
        // Shipping box, 121 wide; its outline runs to x 575 with the cut corner starting at x 565,
        // 10 units in, as on the other boxes.
        buf.append("<rect clip-path=\"url(#clipPath28)\" fill=\"url(#linearGradient3)\" height=\"93\" stroke=\"none\" width=\"121\" x=\"455\" y=\"243\" />");
        buf.append("<polygon clip-path=\"url(#clipPath28)\" fill=\"none\" mm:id=\"9\" points=\" 455 243 455 335 575 335 575 253 565 243\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath28)\" fill=\"none\" points=\" 458 245 458 333 573 333 573 255 563 245\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath28)\" points=\" 568 243 576 243 576 251\" stroke=\"none\" stroke-width=\"1\" />");
        buf.append("<image clip-path=\"url(#clipPath28)\" height=\"16\" preserveAspectRatio=\"none\" stroke-width=\"1\" width=\"16\" x=\"507\" xlink:href=\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAABN0lEQVR42p1SLZODMBDdDfyAypNIJLISiTyJREYikZVIJBKJrKxEIisrkSeRGNjLEpIDbsrd8GYW8ib7nYewQvN0iP9hMCLs8CiRuhdZ7vkIkSQU1qFxSFYEbHzeJ+DgJHOsmWTCBKd3FRzhbHw2SdJC0DURvxIaiDX5uGhj3FQnJrCtJhwGdRjI2swVXP5E4YiPVnVR60JFrOa76j20q5mLfLLFfJ+vd41xRU4EZ3E06zu4/3X0CqDwglAlhIZXsbNd4lEwOzc9bXhSj4BHIjHO5aczL6xstI8MheXuWiQGVT7aSoknoF8qx4EWKPNXB/A1HOyABXSHCebn77d3L8XrboIuBZwTWJEsYF6k01xOvT1JD5XAEG7PHx0MmR7f/Usk7FhkRDJYOskBz4lEqowSzovsHb4BcHqqJwWAsiwAAAAASUVORK5CYII=\" y=\"251\" />");
        // Two label lines at y 280 and 293; their x values, 479 and 476, are set per line so each
        // is placed independently.
        buf.append("<text clip-path=\"url(#clipPath28)\" fill=\"black\" stroke=\"none\" x=\"479\" xml:space=\"preserve\" y=\"280\">Order Shipping</text>");
        buf.append("<text clip-path=\"url(#clipPath28)\" fill=\"black\" stroke=\"none\" x=\"476\" xml:space=\"preserve\" y=\"293\">(External - UPS)</text>");
        buf.append("<rect clip-path=\"url(#clipPath29)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"555\" y=\"129\" />");
        buf.append("<rect clip-path=\"url(#clipPath29)\" fill=\"none\" height=\"52\" mm:id=\"10\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"555\" y=\"139\" />");
        buf.append("<text clip-path=\"url(#clipPath30)\" fill=\"black\" stroke=\"none\" x=\"563\" xml:space=\"preserve\" y=\"149\"></text>");
        buf.append("<rect clip-path=\"url(#clipPath31)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"443\" y=\"129\" />");
        buf.append("<rect clip-path=\"url(#clipPath31)\" fill=\"none\" height=\"52\" mm:id=\"11\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"443\" y=\"139\" />");
        buf.append("<text clip-path=\"url(#clipPath32)\" fill=\"black\" stroke=\"none\" x=\"451\" xml:space=\"preserve\" y=\"149\"></text>");
        buf.append("<rect clip-path=\"url(#clipPath33)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" width=\"11\" x=\"446\" y=\"165\" />");
        buf.append("<polygon clip-path=\"url(#clipPath33)\" fill=\"rgb(183,195,204)\" points=\" 446 172 450 177 446 182 452 182 456 177 452 172\" stroke=\"none\" />");
        buf.append("<polygon clip-path=\"url(#clipPath33)\" fill=\"none\" points=\" 446 172 450 177 446 182 452 182 456 177 452 172\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath33)\" fill=\"none\" stroke-width=\"4\" x1=\"446\" x2=\"457\" y1=\"165\" y2=\"165\" />");
        buf.append("<line clip-path=\"url(#clipPath33)\" fill=\"none\" stroke-width=\"4\" x1=\"445\" x2=\"457\" y1=\"190\" y2=\"190\" />");
        buf.append("<rect clip-path=\"url(#clipPath34)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"446\" y=\"140\" />");
        buf.append("<polygon clip-path=\"url(#clipPath34)\" fill=\"rgb(183,195,204)\" points=\" 446 147 450 152 446 157 452 157 456 152 452 147\" stroke=\"none\" stroke-width=\"4\" />");
        buf.append("<polygon clip-path=\"url(#clipPath34)\" fill=\"none\" points=\" 446 147 450 152 446 157 452 157 456 152 452 147\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath34)\" fill=\"none\" stroke-width=\"4\" x1=\"446\" x2=\"457\" y1=\"140\" y2=\"140\" />");
        buf.append("<line clip-path=\"url(#clipPath34)\" fill=\"none\" stroke-width=\"4\" x1=\"445\" x2=\"457\" y1=\"165\" y2=\"165\" />");
        buf.append("<rect clip-path=\"url(#clipPath35)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"558\" y=\"165\" />");
        buf.append("<polygon clip-path=\"url(#clipPath35)\" fill=\"rgb(183,195,204)\" points=\" 558 172 562 177 558 182 564 182 568 177 564 172\" stroke=\"none\" stroke-width=\"4\" />");
        buf.append("<polygon clip-path=\"url(#clipPath35)\" fill=\"none\" points=\" 558 172 562 177 558 182 564 182 568 177 564 172\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath35)\" fill=\"none\" stroke-width=\"4\" x1=\"558\" x2=\"569\" y1=\"165\" y2=\"165\" />");
        buf.append("<line clip-path=\"url(#clipPath35)\" fill=\"none\" stroke-width=\"4\" x1=\"557\" x2=\"569\" y1=\"190\" y2=\"190\" />");
        buf.append("<rect clip-path=\"url(#clipPath36)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"558\" y=\"140\" />");
        buf.append("<polygon clip-path=\"url(#clipPath36)\" fill=\"rgb(183,195,204)\" points=\" 558 147 562 152 558 157 564 157 568 152 564 147\" stroke=\"none\" stroke-width=\"4\" />");
        buf.append("<polygon clip-path=\"url(#clipPath36)\" fill=\"none\" points=\" 558 147 562 152 558 157 564 157 568 152 564 147\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath36)\" fill=\"none\" stroke-width=\"4\" x1=\"558\" x2=\"569\" y1=\"140\" y2=\"140\" />");
        buf.append("<line clip-path=\"url(#clipPath36)\" fill=\"none\" stroke-width=\"4\" x1=\"557\" x2=\"569\" y1=\"165\" y2=\"165\" />");
        // Fulfillment box at y 119, higher than the others in its row; outline with mm:id 12.
        buf.append("<rect clip-path=\"url(#clipPath37)\" fill=\"url(#linearGradient4)\" height=\"93\" stroke=\"none\" width=\"92\" x=\"462\" y=\"119\" />");
        buf.append("<polygon clip-path=\"url(#clipPath37)\" fill=\"none\" mm:id=\"12\" points=\" 462 119 462 211 553 211 553 129 543 119\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath37)\" fill=\"none\" points=\" 465 121 465 209 551 209 551 131 541 121\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath37)\" points=\" 546 119 554 119 554 127\" stroke=\"none\" stroke-width=\"1\" />");
        buf.append("<image clip-path=\"url(#clipPath37)\" height=\"16\" preserveAspectRatio=\"none\" stroke-width=\"1\" width=\"16\" x=\"500\" xlink:href=\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAABN0lEQVR42p1SLZODMBDdDfyAypNIJLISiTyJREYikZVIJBKJrKxEIisrkSeRGNjLEpIDbsrd8GYW8ib7nYewQvN0iP9hMCLs8CiRuhdZ7vkIkSQU1qFxSFYEbHzeJ+DgJHOsmWTCBKd3FRzhbHw2SdJC0DURvxIaiDX5uGhj3FQnJrCtJhwGdRjI2swVXP5E4YiPVnVR60JFrOa76j20q5mLfLLFfJ+vd41xRU4EZ3E06zu4/3X0CqDwglAlhIZXsbNd4lEwOzc9bXhSj4BHIjHO5aczL6xstI8MheXuWiQGVT7aSoknoF8qx4EWKPNXB/A1HOyABXSHCebn77d3L8XrboIuBZwTWJEsYF6k01xOvT1JD5XAEG7PHx0MmR7f/Usk7FhkRDJYOskBz4lEqowSzovsHb4BcHqqJwWAsiwAAAAASUVORK5CYII=\" y=\"127\" />");
        // Three label lines at y 156, 169 and 182, 13 units apart, one per word group of the
        // node's label.
        buf.append("<text clip-path=\"url(#clipPath37)\" fill=\"black\" stroke=\"none\" x=\"493\" xml:space=\"preserve\" y=\"156\">Order</text>");
        buf.append("<text clip-path=\"url(#clipPath37)\" fill=\"black\" stroke=\"none\" x=\"483\" xml:space=\"preserve\" y=\"169\">Fulfillment</text>");
        buf.append("<text clip-path=\"url(#clipPath37)\" fill=\"black\" stroke=\"none\" x=\"494\" xml:space=\"preserve\" y=\"182\">(SAP)</text>");
        buf.append("<rect clip-path=\"url(#clipPath38)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"372\" y=\"174\" />");
        buf.append("<rect clip-path=\"url(#clipPath38)\" fill=\"none\" height=\"52\" mm:id=\"13\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"372\" y=\"184\" />");
        buf.append("<text clip-path=\"url(#clipPath39)\" fill=\"black\" stroke=\"none\" x=\"380\" xml:space=\"preserve\" y=\"194\"></text>");
        buf.append("<rect clip-path=\"url(#clipPath40)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"260\" y=\"174\" />");
        buf.append("<rect clip-path=\"url(#clipPath40)\" fill=\"none\" height=\"52\" mm:id=\"14\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"260\" y=\"184\" />");
        buf.append("<text clip-path=\"url(#clipPath41)\" fill=\"black\" stroke=\"none\" x=\"268\" xml:space=\"preserve\" y=\"194\"></text>");
        buf.append("<rect clip-path=\"url(#clipPath42)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" width=\"11\" x=\"375\" y=\"210\" />");
        buf.append("<polygon clip-path=\"url(#clipPath42)\" fill=\"rgb(183,195,204)\" points=\" 375 217 379 222 375 227 381 227 385 222 381 217\" stroke=\"none\" />");
        buf.append("<polygon clip-path=\"url(#clipPath42)\" fill=\"none\" points=\" 375 217 379 222 375 227 381 227 385 222 381 217\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath42)\" fill=\"none\" stroke-width=\"4\" x1=\"375\" x2=\"386\" y1=\"210\" y2=\"210\" />");
        buf.append("<line clip-path=\"url(#clipPath42)\" fill=\"none\" stroke-width=\"4\" x1=\"374\" x2=\"386\" y1=\"235\" y2=\"235\" />");
        buf.append("<rect clip-path=\"url(#clipPath43)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"375\" y=\"185\" />");
        buf.append("<polygon clip-path=\"url(#clipPath43)\" fill=\"rgb(183,195,204)\" points=\" 375 192 379 197 375 202 381 202 385 197 381 192\" stroke=\"none\" stroke-width=\"4\" />");
        buf.append("<polygon clip-path=\"url(#clipPath43)\" fill=\"none\" points=\" 375 192 379 197 375 202 381 202 385 197 381 192\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath43)\" fill=\"none\" stroke-width=\"4\" x1=\"375\" x2=\"386\" y1=\"185\" y2=\"185\" />");
        buf.append("<line clip-path=\"url(#clipPath43)\" fill=\"none\" stroke-width=\"4\" x1=\"374\" x2=\"386\" y1=\"210\" y2=\"210\" />");
        buf.append("<rect clip-path=\"url(#clipPath44)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"263\" y=\"210\" />");
        buf.append("<polygon clip-path=\"url(#clipPath44)\" fill=\"rgb(183,195,204)\" points=\" 263 217 267 222 263 227 269 227 273 222 269 217\" stroke=\"none\" stroke-width=\"4\" />");
        buf.append("<polygon clip-path=\"url(#clipPath44)\" fill=\"none\" points=\" 263 217 267 222 263 227 269 227 273 222 269 217\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath44)\" fill=\"none\" stroke-width=\"4\" x1=\"263\" x2=\"274\" y1=\"210\" y2=\"210\" />");
        buf.append("<line clip-path=\"url(#clipPath44)\" fill=\"none\" stroke-width=\"4\" x1=\"262\" x2=\"274\" y1=\"235\" y2=\"235\" />");
        buf.append("<rect clip-path=\"url(#clipPath45)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"263\" y=\"185\" />");
        buf.append("<polygon clip-path=\"url(#clipPath45)\" fill=\"rgb(183,195,204)\" points=\" 263 192 267 197 263 202 269 202 273 197 269 192\" stroke=\"none\" stroke-width=\"4\" />");
        buf.append("<polygon clip-path=\"url(#clipPath45)\" fill=\"none\" points=\" 263 192 267 197 263 202 269 202 273 197 269 192\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath45)\" fill=\"none\" stroke-width=\"4\" x1=\"263\" x2=\"274\" y1=\"185\" y2=\"185\" />");
        buf.append("<line clip-path=\"url(#clipPath45)\" fill=\"none\" stroke-width=\"4\" x1=\"262\" x2=\"274\" y1=\"210\" y2=\"210\" />");
        // Order-processing box: gradient rect, outline with mm:id 15, and inner outline.
        buf.append("<rect clip-path=\"url(#clipPath46)\" fill=\"url(#linearGradient5)\" height=\"93\" stroke=\"none\" width=\"92\" x=\"279\" y=\"164\" />");
        buf.append("<polygon clip-path=\"url(#clipPath46)\" fill=\"none\" mm:id=\"15\" points=\" 279 164 279 256 370 256 370 174 360 164\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath46)\" fill=\"none\" points=\" 282 166 282 254 368 254 368 176 358 166\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath46)\" points=\" 363 164 371 164 371 172\" stroke=\"none\" stroke-width=\"1\" />");
        buf.append("<image clip-path=\"url(#clipPath46)\" height=\"16\" preserveAspectRatio=\"none\" stroke-width=\"1\" width=\"16\" x=\"317\" xlink:href=\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAABN0lEQVR42p1SLZODMBDdDfyAypNIJLISiTyJREYikZVIJBKJrKxEIisrkSeRGNjLEpIDbsrd8GYW8ib7nYewQvN0iP9hMCLs8CiRuhdZ7vkIkSQU1qFxSFYEbHzeJ+DgJHOsmWTCBKd3FRzhbHw2SdJC0DURvxIaiDX5uGhj3FQnJrCtJhwGdRjI2swVXP5E4YiPVnVR60JFrOa76j20q5mLfLLFfJ+vd41xRU4EZ3E06zu4/3X0CqDwglAlhIZXsbNd4lEwOzc9bXhSj4BHIjHO5aczL6xstI8MheXuWiQGVT7aSoknoF8qx4EWKPNXB/A1HOyABXSHCebn77d3L8XrboIuBZwTWJEsYF6k01xOvT1JD5XAEG7PHx0MmR7f/Usk7FhkRDJYOskBz4lEqowSzovsHb4BcHqqJwWAsiwAAAAASUVORK5CYII=\" y=\"172\" />");
        buf.append("<text clip-path=\"url(#clipPath46)\" fill=\"black\" stroke=\"none\" x=\"310\" xml:space=\"preserve\" y=\"201\">Order</text>");
        buf.append("<text clip-path=\"url(#clipPath46)\" fill=\"black\" stroke=\"none\" x=\"299\" xml:space=\"preserve\" y=\"214\">Processing</text>");
        buf.append("<text clip-path=\"url(#clipPath46)\" fill=\"black\" stroke=\"none\" x=\"292\" xml:space=\"preserve\" y=\"227\">(WebSphere)</text>");
        buf.append("<rect clip-path=\"url(#clipPath47)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"189\" y=\"174\" />");
        buf.append("<rect clip-path=\"url(#clipPath47)\" fill=\"none\" height=\"52\" mm:id=\"16\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"189\" y=\"184\" />");
        buf.append("<text clip-path=\"url(#clipPath48)\" fill=\"black\" stroke=\"none\" x=\"197\" xml:space=\"preserve\" y=\"194\"></text>");
        buf.append("<rect clip-path=\"url(#clipPath49)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"77\" y=\"174\" />");
        buf.append("<rect clip-path=\"url(#clipPath49)\" fill=\"none\" height=\"52\" mm:id=\"17\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"77\" y=\"184\" />");
        buf.append("<text clip-path=\"url(#clipPath50)\" fill=\"black\" stroke=\"none\" x=\"85\" xml:space=\"preserve\" y=\"194\"></text>");
        buf.append("<rect clip-path=\"url(#clipPath51)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" width=\"11\" x=\"192\" y=\"210\" />");
        buf.append("<polygon clip-path=\"url(#clipPath51)\" fill=\"rgb(183,195,204)\" points=\" 192 217 196 222 192 227 198 227 202 222 198 217\" stroke=\"none\" />");
        buf.append("<polygon clip-path=\"url(#clipPath51)\" fill=\"none\" points=\" 192 217 196 222 192 227 198 227 202 222 198 217\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath51)\" fill=\"none\" stroke-width=\"4\" x1=\"192\" x2=\"203\" y1=\"210\" y2=\"210\" />");
        buf.append("<line clip-path=\"url(#clipPath51)\" fill=\"none\" stroke-width=\"4\" x1=\"191\" x2=\"203\" y1=\"235\" y2=\"235\" />");
        buf.append("<rect clip-path=\"url(#clipPath52)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"192\" y=\"185\" />");
        buf.append("<polygon clip-path=\"url(#clipPath52)\" fill=\"rgb(183,195,204)\" points=\" 192 192 196 197 192 202 198 202 202 197 198 192\" stroke=\"none\" stroke-width=\"4\" />");
        buf.append("<polygon clip-path=\"url(#clipPath52)\" fill=\"none\" points=\" 192 192 196 197 192 202 198 202 202 197 198 192\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath52)\" fill=\"none\" stroke-width=\"4\" x1=\"192\" x2=\"203\" y1=\"185\" y2=\"185\" />");
        buf.append("<line clip-path=\"url(#clipPath52)\" fill=\"none\" stroke-width=\"4\" x1=\"191\" x2=\"203\" y1=\"210\" y2=\"210\" />");
        buf.append("<rect clip-path=\"url(#clipPath53)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"80\" y=\"210\" />");
        buf.append("<polygon clip-path=\"url(#clipPath53)\" fill=\"rgb(183,195,204)\" points=\" 80 217 84 222 80 227 86 227 90 222 86 217\" stroke=\"none\" stroke-width=\"4\" />");
        buf.append("<polygon clip-path=\"url(#clipPath53)\" fill=\"none\" points=\" 80 217 84 222 80 227 86 227 90 222 86 217\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath53)\" fill=\"none\" stroke-width=\"4\" x1=\"80\" x2=\"91\" y1=\"210\" y2=\"210\" />");
        buf.append("<line clip-path=\"url(#clipPath53)\" fill=\"none\" stroke-width=\"4\" x1=\"79\" x2=\"91\" y1=\"235\" y2=\"235\" />");
        buf.append("<rect clip-path=\"url(#clipPath54)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"80\" y=\"185\" />");
        buf.append("<polygon clip-path=\"url(#clipPath54)\" fill=\"rgb(183,195,204)\" points=\" 80 192 84 197 80 202 86 202 90 197 86 192\" stroke=\"none\" stroke-width=\"4\" />");
        buf.append("<polygon clip-path=\"url(#clipPath54)\" fill=\"none\" points=\" 80 192 84 197 80 202 86 202 90 197 86 192\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath54)\" fill=\"none\" stroke-width=\"4\" x1=\"80\" x2=\"91\" y1=\"185\" y2=\"185\" />");
        buf.append("<line clip-path=\"url(#clipPath54)\" fill=\"none\" stroke-width=\"4\" x1=\"79\" x2=\"91\" y1=\"210\" y2=\"210\" />");
        // Order-entry box: gradient rect, outline with mm:id 18, and inner outline.
        buf.append("<rect clip-path=\"url(#clipPath55)\" fill=\"url(#linearGradient6)\" height=\"93\" stroke=\"none\" width=\"92\" x=\"96\" y=\"164\" />");
        buf.append("<polygon clip-path=\"url(#clipPath55)\" fill=\"none\" mm:id=\"18\" points=\" 96 164 96 256 187 256 187 174 177 164\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath55)\" fill=\"none\" points=\" 99 166 99 254 185 254 185 176 175 166\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath55)\" points=\" 180 164 188 164 188 172\" stroke=\"none\" stroke-width=\"1\" />");
        buf.append("<image clip-path=\"url(#clipPath55)\" height=\"16\" preserveAspectRatio=\"none\" stroke-width=\"1\" width=\"16\" x=\"134\" xlink:href=\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAABN0lEQVR42p1SLZODMBDdDfyAypNIJLISiTyJREYikZVIJBKJrKxEIisrkSeRGNjLEpIDbsrd8GYW8ib7nYewQvN0iP9hMCLs8CiRuhdZ7vkIkSQU1qFxSFYEbHzeJ+DgJHOsmWTCBKd3FRzhbHw2SdJC0DURvxIaiDX5uGhj3FQnJrCtJhwGdRjI2swVXP5E4YiPVnVR60JFrOa76j20q5mLfLLFfJ+vd41xRU4EZ3E06zu4/3X0CqDwglAlhIZXsbNd4lEwOzc9bXhSj4BHIjHO5aczL6xstI8MheXuWiQGVT7aSoknoF8qx4EWKPNXB/A1HOyABXSHCebn77d3L8XrboIuBZwTWJEsYF6k01xOvT1JD5XAEG7PHx0MmR7f/Usk7FhkRDJYOskBz4lEqowSzovsHb4BcHqqJwWAsiwAAAAASUVORK5CYII=\" y=\"172\" />");
        buf.append("<text clip-path=\"url(#clipPath55)\" fill=\"black\" stroke=\"none\" x=\"113\" xml:space=\"preserve\" y=\"201\">Order Entry</text>");
        buf.append("<text clip-path=\"url(#clipPath55)\" fill=\"black\" stroke=\"none\" x=\"115\" xml:space=\"preserve\" y=\"214\">Application</text>");
        buf.append("<text clip-path=\"url(#clipPath55)\" fill=\"black\" stroke=\"none\" x=\"123\" xml:space=\"preserve\" y=\"227\">(Portal)</text>");
        // Frame's right connector: 50 tall with a 32-tall outline and no mm:id, so no shape set
        // lists it.
        buf.append("<rect clip-path=\"url(#clipPath56)\" height=\"50\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"1018\" y=\"235\" />");
        buf.append("<rect clip-path=\"url(#clipPath56)\" fill=\"none\" height=\"32\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"1018\" y=\"245\" />");
        buf.append("<text clip-path=\"url(#clipPath57)\" fill=\"black\" stroke=\"none\" x=\"1026\" xml:space=\"preserve\" y=\"245\"></text>");
        // Frame's left connector at x 6; its outline also has no mm:id, so no shape set lists it
        // either.
        buf.append("<rect clip-path=\"url(#clipPath58)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"6\" y=\"225\" />");
        buf.append("<rect clip-path=\"url(#clipPath58)\" fill=\"none\" height=\"52\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"6\" y=\"235\" />");
        buf.append("<text clip-path=\"url(#clipPath59)\" fill=\"black\" stroke=\"none\" x=\"14\" xml:space=\"preserve\" y=\"245\"></text>");
        buf.append("<rect clip-path=\"url(#clipPath60)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" width=\"11\" x=\"9\" y=\"261\" />");
        buf.append("<polygon clip-path=\"url(#clipPath60)\" fill=\"rgb(183,195,204)\" points=\" 9 268 13 273 9 278 15 278 19 273 15 268\" stroke=\"none\" />");
        buf.append("<polygon clip-path=\"url(#clipPath60)\" fill=\"none\" points=\" 9 268 13 273 9 278 15 278 19 273 15 268\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath61)\" fill=\"none\" stroke-width=\"4\" x1=\"9\" x2=\"20\" y1=\"261\" y2=\"261\" />");
        buf.append("<line clip-path=\"url(#clipPath61)\" fill=\"none\" stroke-width=\"4\" x1=\"9\" x2=\"20\" y1=\"286\" y2=\"286\" />");
        buf.append("<rect clip-path=\"url(#clipPath62)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"9\" y=\"236\" />");
        buf.append("<polygon clip-path=\"url(#clipPath62)\" fill=\"rgb(183,195,204)\" points=\" 9 243 13 248 9 253 15 253 19 248 15 243\" stroke=\"none\" stroke-width=\"4\" />");
        buf.append("<polygon clip-path=\"url(#clipPath62)\" fill=\"none\" points=\" 9 243 13 248 9 253 15 253 19 248 15 243\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<line clip-path=\"url(#clipPath63)\" fill=\"none\" stroke-width=\"4\" x1=\"9\" x2=\"20\" y1=\"236\" y2=\"236\" />");
        buf.append("<line clip-path=\"url(#clipPath63)\" fill=\"none\" stroke-width=\"4\" x1=\"9\" x2=\"20\" y1=\"261\" y2=\"261\" />");
        // Each link is a path carrying an mm:id, followed by an arrowhead drawn twice under its
        // own small clip, first filled and then outlined. Path 19 runs along y 197 from x 203 to x
        // 262, and the arrowhead tip sits at that end point.
        buf.append("<path clip-path=\"url(#clipPath64)\" d=\"M203 197 L228 197 L228 197 L262 197\" fill=\"none\" mm:id=\"19\" stroke=\"black\" stroke-width=\"1\" />");
        // The triangle's tip is (262,197) and its base at x 255 spans y 194 to 200, so the head is
        // 7 long and 6 high; every arrowhead below uses the same offsets from its tip.
        buf.append("<polygon clip-path=\"url(#clipPath65)\" fill=\"black\" points=\" 262 197 255 200 255 194\" stroke=\"none\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath65)\" fill=\"none\" points=\" 262 197 255 200 255 194\" stroke=\"black\" stroke-width=\"1\" />");
        // Path 22 goes right from (20,248) to x 48, up to y 197, then right to x 79, ending at the
        // order-entry box's left connector at x 77.
        buf.append("<path clip-path=\"url(#clipPath66)\" d=\"M20 248 L48 248 L48 197 L79 197\" fill=\"none\" mm:id=\"22\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath67)\" fill=\"black\" points=\" 79 197 72 200 72 194\" stroke=\"none\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath67)\" fill=\"none\" points=\" 79 197 72 200 72 194\" stroke=\"black\" stroke-width=\"1\" />");
        // Path 25 goes from the order-processing right connector at x 386 up to y 152, ending at
        // the fulfillment left connector at x 443.
        buf.append("<path clip-path=\"url(#clipPath68)\" d=\"M386 197 L414 197 L414 152 L445 152\" fill=\"none\" mm:id=\"25\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath69)\" fill=\"black\" points=\" 445 152 438 155 438 149\" stroke=\"none\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath69)\" fill=\"none\" points=\" 445 152 438 155 438 149\" stroke=\"black\" stroke-width=\"1\" />");
        // Path 28 goes from (386,222) down to y 276, ending at the shipping left connector at x
        // 436.
        buf.append("<path clip-path=\"url(#clipPath70)\" d=\"M386 222 L408 222 L408 276 L438 276\" fill=\"none\" mm:id=\"28\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath71)\" fill=\"black\" points=\" 438 276 431 279 431 273\" stroke=\"none\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath71)\" fill=\"none\" points=\" 438 276 431 279 431 273\" stroke=\"black\" stroke-width=\"1\" />");
        // Path 31 goes from the fulfillment right connector at (569,152) to the billing left
        // connector at (643,197).
        buf.append("<path clip-path=\"url(#clipPath72)\" d=\"M569 152 L606 152 L606 197 L643 197\" fill=\"none\" mm:id=\"31\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath73)\" fill=\"black\" points=\" 643 197 636 200 636 194\" stroke=\"none\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath73)\" fill=\"none\" points=\" 643 197 636 200 636 194\" stroke=\"black\" stroke-width=\"1\" />");
        // Path 34 goes from the shipping right connector at (591,276) up to y 222, so the billing
        // left connector receives two arrows, at y 197 and y 222.
        buf.append("<path clip-path=\"url(#clipPath74)\" d=\"M591 276 L612 276 L612 222 L643 222\" fill=\"none\" mm:id=\"34\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath75)\" fill=\"black\" points=\" 643 222 636 225 636 219\" stroke=\"none\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath75)\" fill=\"none\" points=\" 643 222 636 225 636 219\" stroke=\"black\" stroke-width=\"1\" />");
        // Path 37 goes from the frame's left connector at y 273 to x 90, down to y 353, then right
        // to x 170 at the call-center left connector.
        buf.append("<path clip-path=\"url(#clipPath76)\" d=\"M20 273 L90 273 L90 353 L170 353\" fill=\"none\" mm:id=\"37\" stroke=\"black\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath77)\" fill=\"black\" points=\" 170 353 163 356 163 350\" stroke=\"none\" stroke-width=\"1\" />");
        buf.append("<polygon clip-path=\"url(#clipPath77)\" fill=\"none\" points=\" 170 353 163 356 163 350\" stroke=\"black\" stroke-width=\"1\" />");
        // Closes the second group, then the translate group; the closing tags that follow unwind
        // svg, svgDocument and visualization in reverse order of opening.
        buf.append("</g>");
        buf.append("</g>");
        buf.append("</svg>");
        buf.append("</svgDocument>");
        buf.append("</visualization>");
        // Returns the assembled document; nothing is cached, so every call repeats the full build.
        return buf.toString();
    }
}
