/*
 * Holds the display state for one monitoring context's process diagram: a name copied from the
 * context when the object is built, the context itself, and a cached diagram string. getDiagram
 * fetches diagram XML from the repository handler that Util returns, keyed by the context's ID,
 * and caches the result in the diagram field. getDefaultDiagram builds a fixed visualization
 * document in memory and caches that in the same field. Because both methods and setDiagram write
 * that one field, whichever ran last decides what it holds. A non-null context must be supplied
 * before the constructor or getDiagram can succeed, since both dereference it.
 */
package com.ibm.wbimonitor.ute.services;

import com.ibm.wbimonitor.ute.services.exception.DataAccessException;

import java.util.logging.Logger;

/**
 * Instance state is plain and unsynchronized: the getters and setters read and write the fields
 * directly, and both diagram methods assign the shared diagram field as a side effect of returning
 * their string, so concurrent callers on one instance can see each other's results.
 */
public class MCProcess {
      public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
      /**
       * The logger is looked up by the fully qualified class name, so java.util.logging
       * configuration for that name controls its level and handlers.
       */
      private static Logger logger = Logger.getLogger(MCProcess.class.getName()); //$NON-NLS-1$
      private static final String clazz = "MCProcess";


      /**name of the MC Process instance
       * @uml.property  name="name"
       */
      private String name;

      /**the diagram for this MC Process
       * @uml.property  name="diagram"
       */
      private String diagram;
      
      private String sVGDiagram;
      
      /**monitoringt context that this object is associated with
       * @uml.property  name="monitoringContext"
       * @uml.associationEnd  
       */
      private MonitoringContext monitoringContext;

      /**
       * The constructor dereferences monitoringContext at once, so a null argument ends
       * construction with a NullPointerException rather than leaving a half-filled object.
       */
      public MCProcess(MonitoringContext monitoringContext) {
			super();
			this.monitoringContext = monitoringContext;
			// The name is a snapshot of the context's name at construction time; later calls to
			// setMonitoringContext or changes to the context do not refresh it, and setName can
			// make it differ from the context's name.
			this.name = monitoringContext.getName();
      }

      /**
       * Gets the name of this MC Process
       * @return Returns a java.lang.String
       * @uml.property  name="name"
       */
      public String getName() {
            // Returns the snapshot taken in the constructor or the last value passed to setName,
            // whichever came later; it does not consult the context.
            return name;
      }

      /**
       * Sets the name of this MC Process
       * @param aName
       * @uml.property  name="name"
       */
      public void setName(String aName) {
            // Only this object's copy changes; the associated MonitoringContext keeps its own
            // name, and a later constructor call is the only code shown that copies the context's
            // name again.
            this.name = aName;
      }
      
      /**
       * Get a reference to the MonitoringContext
       * @return com.ibm.wbimonitor.ute.services.MonitoringContext
       * @uml.property  name="monitoringContext"
       */
      public MonitoringContext getMonitoringContext() {
            // Returns the same reference that getDiagram uses to build its repository lookup key,
            // so callers that change the returned context affect later diagram fetches.
            return monitoringContext;
      }

      /**
       * Sets the MonitoringContext this MC Process is associated with
       * @param monitoringContext
       * @uml.property  name="monitoringContext"
       */
      public void setMonitoringContext(MonitoringContext monitoringContext) {
            // Swapping the context changes which ID the next getDiagram call looks up, but leaves
            // the name field as it was; passing null makes the next getDiagram throw a
            // NullPointerException when it asks the context for its ID.
            this.monitoringContext = monitoringContext;
      }
      
      /**
       * @return  the result of refreshing will be stored in the diagram attribute, which is of type String
       * @uml.property  name="diagram"
     * @throws DataAccessException 
       */
      public String getDiagram() throws DataAccessException {
          // The lookup key is the context's ID object's getId() value, passed along with the
          // literal 1L to the repository handler. If getProcessDiagram throws DataAccessException,
          // the assignment never runs, so the field keeps whatever the previous call or setDiagram
          // left there; on success its result, null included, replaces the cached value.
          diagram = Util.getRepositoryHandler().
        		  getProcessDiagram(getMonitoringContext().getMonitorContextID().getId(),1L);
          
          // Each call returns the freshly fetched string; the cached field is never used to skip a
          // repository round trip.
          return diagram;
      }
      
      /**
       * Returns a hardcoded default diagram
       */
      protected String getDefaultDiagram() {
          // Builds the document piece by piece in one StringBuffer. The root element holds three
          // sections in this order: shapeSets, actions and svgDocument. Each shapeSet's shapes
          // list holds numbers that match mm:id attributes on elements of the embedded SVG, so the
          // shapeSets, the actions and the drawing only stay consistent if ids and mm:id values
          // are edited together.
          StringBuffer diagramXML = new StringBuffer();
          // The context attribute is a fixed literal; neither this object's name nor its
          // monitoring context's ID is written into the default document.
          diagramXML.append("<visualization context=\"mc1\">");
          diagramXML.append("<shapeSets>");
          // These two connector sets and the two criterion containers that follow carry empty
          // shapes elements, so they name no element of the drawing below.
          diagramXML.append("<shapeSet displayName=\"TargetConnector\" id=\"Input\">");
          diagramXML.append("<shapes />");
          diagramXML.append("</shapeSet>");
          diagramXML.append("<shapeSet displayName=\"TargetConnector\" id=\"Input:2\">");
          diagramXML.append("<shapes />");
          diagramXML.append("</shapeSet>");
          diagramXML.append("<shapeSet displayName=\"Input Set Container\" id=\"Input Criterion\">");
          diagramXML.append("<shapes />");
          diagramXML.append("</shapeSet>");
          diagramXML.append("<shapeSet displayName=\"Output Set Container\" id=\"Output Criterion\">");
          diagramXML.append("<shapes />");
          diagramXML.append("</shapeSet>");
          // Each process-node set lists three mm:id values: two port rectangles and the node body
          // outline. Example: 16 is the port outline at x=189 and 17 the port outline at x=77,
          // both 52 px tall, and 18 is the body polygon starting at (96,164) whose label reads
          // Order Entry Application. The list order is kept as written and is not sorted.
          diagramXML.append("<shapeSet displayName=\"Reusable ProcessNode\" id=\"Order Entry Application (Portal)\">");
          diagramXML.append("<shapes>16 17 18</shapes>");
          diagramXML.append("</shapeSet>");
          // Here 13 and 14 are the port outlines at x=372 and x=260, and 15 is the body polygon at
          // (279,164), whose three label lines sit at y=201, 214 and 227.
          diagramXML.append("<shapeSet displayName=\"Reusable ProcessNode\" id=\"Order Processing (WebSphere)\">");
          diagramXML.append("<shapes>15 13 14</shapes>");
          diagramXML.append("</shapeSet>");
          // 10 and 11 are the port outlines at x=555 and x=443, and 12 is the body polygon at
          // (462,119), the only main-row node placed higher than y=164.
          diagramXML.append("<shapeSet displayName=\"Reusable ProcessNode\" id=\"Order Fulfillment (SAP)\">");
          diagramXML.append("<shapes>11 12 10</shapes>");
          diagramXML.append("</shapeSet>");
          // 7 and 8 are the port outlines at x=577 and x=436; 9 is the body polygon at (455,243),
          // which is 121 px wide instead of the 92 px used by the other bodies.
          diagramXML.append("<shapeSet displayName=\"Reusable ProcessNode\" id=\"Order Shipping (External - UPS)\">");
          diagramXML.append("<shapes>7 9 8</shapes>");
          diagramXML.append("</shapeSet>");
          // 4 and 5 are the port outlines at x=753 and x=641, and 6 is the body polygon at
          // (660,164). This id is the one the first setColor action refers to, so renaming it
          // means renaming that ref as well.
          diagramXML.append("<shapeSet displayName=\"Reusable ProcessNode\" id=\"Billing (JD Edwards)\">");
          diagramXML.append("<shapes>4 5 6</shapes>");
          diagramXML.append("</shapeSet>");
          // 1 and 2 are the port outlines at x=280 and x=168, and 3 is the body polygon at
          // (187,320). All three are drawn in the first drawing group, not the second group that
          // holds the other nodes.
          diagramXML.append("<shapeSet displayName=\"Reusable ProcessNode\" id=\"Call Center (Seibel)\">");
          diagramXML.append("<shapes>2 1 3</shapes>");
          diagramXML.append("</shapeSet>");
          // Each link set lists three mm:id values: the connector path, the clipPath that bounds
          // it, and that clipPath's inner path. Here 22 is the connector from (20,248) to
          // (79,197), 23 is clipPath66 spanning x 20 to 80 and y 194 to 249, and 24 is the
          // rectangle path inside it.
          diagramXML.append("<shapeSet displayName=\"LinkNode (Order Handling to Order Entry Application (Portal))\" id=\"CEF-5f9dc97dc89fe9db01981d57614237ab\">");
          diagramXML.append("<shapes>23 24 22</shapes>");
          diagramXML.append("</shapeSet>");
          // 19 is the straight connector along y=197 from x=203 to x=262, running from the right
          // port of the node at x=96 into the left port of the node at x=279; 20 and 21 are
          // clipPath64 and its path.
          diagramXML.append("<shapeSet displayName=\"LinkNode (Order Entry Application (Portal) to Order Processing (WebSphere))\" id=\"CEF-9569caae37262d88625729154222cc58\">");
          diagramXML.append("<shapes>19 21 20</shapes>");
          diagramXML.append("</shapeSet>");
          // 25 is the connector from (386,197) to (445,152), ending at the left port of the node
          // at x=462; 26 and 27 are clipPath68 and its path.
          diagramXML.append("<shapeSet displayName=\"LinkNode (Order Processing (WebSphere) to Order Fulfillment (SAP))\" id=\"CEF-5b0695513fb2c152d6bd22f8bfe48a48\">");
          diagramXML.append("<shapes>26 25 27</shapes>");
          diagramXML.append("</shapeSet>");
          // 28 is the connector from (386,222) to (438,276), ending at the left port of the
          // 121-wide node; 29 and 30 are clipPath70 and its path.
          diagramXML.append("<shapeSet displayName=\"LinkNode (Order Processing (WebSphere) to Order Shipping (External - UPS))\" id=\"CEF-5fb27188dda41c6f6e57b0dc2f6a3d0a\">");
          diagramXML.append("<shapes>30 28 29</shapes>");
          diagramXML.append("</shapeSet>");
          // 31 is the connector from (569,152) to (643,197); 32 and 33 are clipPath72 and its
          // path. It ends on the upper icon of the left port at x=641.
          diagramXML.append("<shapeSet displayName=\"LinkNode (Order Fulfillment (SAP) to Billing (JD Edwards))\" id=\"CEF-9dc37e5bbfe1bb0f71950e8d4c9bf1aa\">");
          diagramXML.append("<shapes>32 33 31</shapes>");
          diagramXML.append("</shapeSet>");
          // 34 is the connector from (591,276) to (643,222), which ends on the lower icon of the
          // same port at x=641; 35 and 36 are clipPath74 and its path.
          diagramXML.append("<shapeSet displayName=\"LinkNode (Order Shipping (External - UPS) to Billing (JD Edwards))\" id=\"CEF-13dec103d527cb6b53ca3a2f017d3bc2\">");
          diagramXML.append("<shapes>34 36 35</shapes>");
          diagramXML.append("</shapeSet>");
          // 37 is the connector from (20,273) down to (170,353), ending at the left port of the
          // node at (187,320); 38 and 39 are clipPath76 and its path. The second setColor action
          // refers to this id.
          diagramXML.append("<shapeSet displayName=\"LinkNode (Order Handling to Call Center (Seibel))\" id=\"CEF-951e2f6cc424701fcd10fba9a43a2754\">");
          diagramXML.append("<shapes>38 37 39</shapes>");
          diagramXML.append("</shapeSet>");
          // The shapeSets section closes before actions opens, so every id an action refers to is
          // already declared earlier in the document.
          diagramXML.append("</shapeSets>");
          // Each setColor action applies to the shapeSets named by ref, and a ref must equal a
          // shapeSet id character for character. The condition sits inside an attribute value. A
          // raw '>' is legal there in XML, but a '<' or '&' would have to be written as &lt; or
          // &amp;.
          diagramXML.append("<actions>");
          // Sets both outline and fill on the shapes listed for the billing node set, which are
          // mm:id 4, 5 and 6. The metric name and the threshold in the condition are literals
          // carried through as text.
          diagramXML.append("<setColor outlineColor=\"red\" fillColor=\"blue\" condition=\"myMetric > 5000\">");
          diagramXML.append("<shapeSet ref=\"Billing (JD Edwards)\"/>");
          diagramXML.append("</setColor>");
          // This action gives only an outline colour, written as a hex triple, and no fill colour.
          // Its ref points at the link set whose shapes are mm:id 37, 38 and 39.
          diagramXML.append("<setColor outlineColor=\"#00FF00\" condition=\"myMetric > 5000\">");
          diagramXML.append("<shapeSet ref=\"CEF-951e2f6cc424701fcd10fba9a43a2754\"/>");
          diagramXML.append("</setColor>");
          diagramXML.append("</actions>        ");
          // The drawing is embedded inline as a complete svg element rather than referenced from
          // elsewhere, so the shapes lists above can point at mm:id values inside it.
          diagramXML.append("<svgDocument>");
          // The root svg sets the 1041 by 523 canvas and the defaults that unstyled children
          // inherit: black fill and stroke, stroke width 1, font size 12. It also declares the mm
          // and xlink prefixes used later by the mm:id attributes and image hrefs; without these
          // declarations the document would not be namespace-well-formed.
          diagramXML.append("<svg xmlns:mm=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/1.0/mm\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" xmlns=\"http://www.w3.org/2000/svg\" color-interpolation=\"auto\" color-rendering=\"auto\" fill=\"black\" fill-opacity=\"1\" font-family=\"'sansserif'\" font-size=\"12\" font-style=\"normal\" font-weight=\"normal\" height=\"523\" image-rendering=\"auto\" shape-rendering=\"auto\" stroke=\"black\" stroke-dasharray=\"none\" stroke-dashoffset=\"0\" stroke-linecap=\"square\" stroke-linejoin=\"miter\" stroke-miterlimit=\"10\" stroke-opacity=\"1\" stroke-width=\"1\" text-rendering=\"auto\" width=\"1041\">");
          diagramXML.append("<!--Generated by the Batik Graphics2D SVG Generator-->");
          diagramXML.append("<defs id=\"genericDefs\" />");
          // translate(0,0) moves nothing, so every coordinate below is an absolute canvas pixel,
          // which is what lets the clip rectangles and the shapes line up by their raw numbers.
          diagramXML.append("<g transform=\"translate(0,0)\">");
          // Holds six gradients followed by 77 clip paths. Every shape below refers to one of them
          // through url(#id), so an id renamed here must also be renamed in its url references.
          diagramXML.append("<defs id=\"defs1\">");
          // x1 equals x2, so the gradient runs vertically, white at the top to a light orange at
          // the bottom. With userSpaceOnUse, y1=320 and y2=413 are canvas coordinates matching the
          // 93 px tall body at (187,320).
          diagramXML.append("<linearGradient gradientUnits=\"userSpaceOnUse\" id=\"linearGradient1\" spreadMethod=\"pad\" x1=\"187\" x2=\"187\" y1=\"320\" y2=\"413\">");
          diagramXML.append("<stop offset=\"0%\" stop-color=\"white\" stop-opacity=\"1\" />");
          diagramXML.append("<stop offset=\"100%\" stop-color=\"rgb(249,215,151)\" stop-opacity=\"1\" />");
          diagramXML.append("</linearGradient>");
          // Spans y 164 to 257 for the body at x=660, with the same two stops as the first
          // gradient.
          diagramXML.append("<linearGradient gradientUnits=\"userSpaceOnUse\" id=\"linearGradient2\" spreadMethod=\"pad\" x1=\"660\" x2=\"660\" y1=\"164\" y2=\"257\">");
          diagramXML.append("<stop offset=\"0%\" stop-color=\"white\" stop-opacity=\"1\" />");
          diagramXML.append("<stop offset=\"100%\" stop-color=\"rgb(249,215,151)\" stop-opacity=\"1\" />");
          diagramXML.append("</linearGradient>");
          // Spans y 243 to 336 for the 121-wide body at x=455.
          diagramXML.append("<linearGradient gradientUnits=\"userSpaceOnUse\" id=\"linearGradient3\" spreadMethod=\"pad\" x1=\"455\" x2=\"455\" y1=\"243\" y2=\"336\">");
          diagramXML.append("<stop offset=\"0%\" stop-color=\"white\" stop-opacity=\"1\" />");
          diagramXML.append("<stop offset=\"100%\" stop-color=\"rgb(249,215,151)\" stop-opacity=\"1\" />");
          diagramXML.append("</linearGradient>");
          // Spans y 119 to 212 for the body at x=462.
          diagramXML.append("<linearGradient gradientUnits=\"userSpaceOnUse\" id=\"linearGradient4\" spreadMethod=\"pad\" x1=\"462\" x2=\"462\" y1=\"119\" y2=\"212\">");
          diagramXML.append("<stop offset=\"0%\" stop-color=\"white\" stop-opacity=\"1\" />");
          diagramXML.append("<stop offset=\"100%\" stop-color=\"rgb(249,215,151)\" stop-opacity=\"1\" />");
          diagramXML.append("</linearGradient>");
          // Spans y 164 to 257 for the body at x=279.
          diagramXML.append("<linearGradient gradientUnits=\"userSpaceOnUse\" id=\"linearGradient5\" spreadMethod=\"pad\" x1=\"279\" x2=\"279\" y1=\"164\" y2=\"257\">");
          diagramXML.append("<stop offset=\"0%\" stop-color=\"white\" stop-opacity=\"1\" />");
          diagramXML.append("<stop offset=\"100%\" stop-color=\"rgb(249,215,151)\" stop-opacity=\"1\" />");
          diagramXML.append("</linearGradient>");
          // Spans y 164 to 257 for the body at x=96.
          diagramXML.append("<linearGradient gradientUnits=\"userSpaceOnUse\" id=\"linearGradient6\" spreadMethod=\"pad\" x1=\"96\" x2=\"96\" y1=\"164\" y2=\"257\">");
          diagramXML.append("<stop offset=\"0%\" stop-color=\"white\" stop-opacity=\"1\" />");
          diagramXML.append("<stop offset=\"100%\" stop-color=\"rgb(249,215,151)\" stop-opacity=\"1\" />");
          diagramXML.append("</linearGradient>");
          // clipPath1 covers the whole 1041 by 523 canvas; only the outer frame polygon uses it.
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath1\">");
          diagramXML.append("<path d=\"M0 0 L1041 0 L1041 523 L0 523 L0 0 Z\" />");
          diagramXML.append("</clipPath>");
          // Each port uses one clip exactly the size of its 18 by 70 backing rectangle (here x 280
          // to 298, y 330 to 400) and one 1 by 13 strip for its empty text element.
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath2\">");
          diagramXML.append("<path d=\"M280 330 L298 330 L298 400 L280 400 L280 330 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath3\">");
          diagramXML.append("<path d=\"M288 340 L289 340 L289 353 L288 353 L288 340 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath4\">");
          diagramXML.append("<path d=\"M168 330 L186 330 L186 400 L168 400 L168 330 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath5\">");
          diagramXML.append("<path d=\"M176 340 L177 340 L177 353 L176 353 L176 340 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath6\">");
          // Each port has two 11 by 25 icon clips stacked vertically; this one spans y 366 to 391
          // and the next spans y 341 to 366, so the two icons meet at y=366 without overlap.
          diagramXML.append("<path d=\"M283 366 L294 366 L294 391 L283 391 L283 366 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath7\">");
          diagramXML.append("<path d=\"M283 341 L294 341 L294 366 L283 366 L283 341 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath8\">");
          diagramXML.append("<path d=\"M171 366 L182 366 L182 391 L171 391 L171 366 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath9\">");
          diagramXML.append("<path d=\"M171 341 L182 341 L182 366 L171 366 L171 341 Z\" />");
          diagramXML.append("</clipPath>");
          // clipPath10 matches the 92 by 93 body at (187,320), so the body's gradient, outlines,
          // image and labels are all cut to that box.
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath10\">");
          diagramXML.append("<path d=\"M187 320 L279 320 L279 413 L187 413 L187 320 Z\" />");
          diagramXML.append("</clipPath>");
          // clipPath11 through clipPath19 repeat the port-and-body pattern for the node at x=660,
          // with ports at x=753 and x=641.
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath11\">");
          diagramXML.append("<path d=\"M753 174 L771 174 L771 244 L753 244 L753 174 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath12\">");
          diagramXML.append("<path d=\"M761 184 L762 184 L762 197 L761 197 L761 184 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath13\">");
          diagramXML.append("<path d=\"M641 174 L659 174 L659 244 L641 244 L641 174 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath14\">");
          diagramXML.append("<path d=\"M649 184 L650 184 L650 197 L649 197 L649 184 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath15\">");
          diagramXML.append("<path d=\"M756 210 L767 210 L767 235 L756 235 L756 210 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath16\">");
          diagramXML.append("<path d=\"M756 185 L767 185 L767 210 L756 210 L756 185 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath17\">");
          diagramXML.append("<path d=\"M644 210 L655 210 L655 235 L644 235 L644 210 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath18\">");
          diagramXML.append("<path d=\"M644 185 L655 185 L655 210 L644 210 L644 185 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath19\">");
          diagramXML.append("<path d=\"M660 164 L752 164 L752 257 L660 257 L660 164 Z\" />");
          diagramXML.append("</clipPath>");
          // clipPath20 through clipPath28 cover the node at x=455; its body clip is 121 px wide
          // (455 to 576), matching its wider rectangle.
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath20\">");
          diagramXML.append("<path d=\"M577 253 L595 253 L595 323 L577 323 L577 253 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath21\">");
          diagramXML.append("<path d=\"M585 263 L586 263 L586 276 L585 276 L585 263 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath22\">");
          diagramXML.append("<path d=\"M436 253 L454 253 L454 323 L436 323 L436 253 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath23\">");
          diagramXML.append("<path d=\"M444 263 L445 263 L445 276 L444 276 L444 263 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath24\">");
          diagramXML.append("<path d=\"M439 289 L450 289 L450 314 L439 314 L439 289 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath25\">");
          diagramXML.append("<path d=\"M439 264 L450 264 L450 289 L439 289 L439 264 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath26\">");
          diagramXML.append("<path d=\"M580 289 L591 289 L591 314 L580 314 L580 289 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath27\">");
          diagramXML.append("<path d=\"M580 264 L591 264 L591 289 L580 289 L580 264 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath28\">");
          diagramXML.append("<path d=\"M455 243 L576 243 L576 336 L455 336 L455 243 Z\" />");
          diagramXML.append("</clipPath>");
          // clipPath29 through clipPath37 cover the node at x=462, whose ports sit at x=555 and
          // x=443 and whose body spans y 119 to 212.
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath29\">");
          diagramXML.append("<path d=\"M555 129 L573 129 L573 199 L555 199 L555 129 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath30\">");
          diagramXML.append("<path d=\"M563 139 L564 139 L564 152 L563 152 L563 139 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath31\">");
          diagramXML.append("<path d=\"M443 129 L461 129 L461 199 L443 199 L443 129 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath32\">");
          diagramXML.append("<path d=\"M451 139 L452 139 L452 152 L451 152 L451 139 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath33\">");
          diagramXML.append("<path d=\"M446 165 L457 165 L457 190 L446 190 L446 165 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath34\">");
          diagramXML.append("<path d=\"M446 140 L457 140 L457 165 L446 165 L446 140 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath35\">");
          diagramXML.append("<path d=\"M558 165 L569 165 L569 190 L558 190 L558 165 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath36\">");
          diagramXML.append("<path d=\"M558 140 L569 140 L569 165 L558 165 L558 140 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath37\">");
          diagramXML.append("<path d=\"M462 119 L554 119 L554 212 L462 212 L462 119 Z\" />");
          diagramXML.append("</clipPath>");
          // clipPath38 through clipPath46 cover the node at x=279, with ports at x=372 and x=260.
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath38\">");
          diagramXML.append("<path d=\"M372 174 L390 174 L390 244 L372 244 L372 174 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath39\">");
          diagramXML.append("<path d=\"M380 184 L381 184 L381 197 L380 197 L380 184 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath40\">");
          diagramXML.append("<path d=\"M260 174 L278 174 L278 244 L260 244 L260 174 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath41\">");
          diagramXML.append("<path d=\"M268 184 L269 184 L269 197 L268 197 L268 184 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath42\">");
          diagramXML.append("<path d=\"M375 210 L386 210 L386 235 L375 235 L375 210 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath43\">");
          diagramXML.append("<path d=\"M375 185 L386 185 L386 210 L375 210 L375 185 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath44\">");
          diagramXML.append("<path d=\"M263 210 L274 210 L274 235 L263 235 L263 210 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath45\">");
          diagramXML.append("<path d=\"M263 185 L274 185 L274 210 L263 210 L263 185 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath46\">");
          diagramXML.append("<path d=\"M279 164 L371 164 L371 257 L279 257 L279 164 Z\" />");
          diagramXML.append("</clipPath>");
          // clipPath47 through clipPath55 cover the node at x=96, with ports at x=189 and x=77.
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath47\">");
          diagramXML.append("<path d=\"M189 174 L207 174 L207 244 L189 244 L189 174 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath48\">");
          diagramXML.append("<path d=\"M197 184 L198 184 L198 197 L197 197 L197 184 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath49\">");
          diagramXML.append("<path d=\"M77 174 L95 174 L95 244 L77 244 L77 174 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath50\">");
          diagramXML.append("<path d=\"M85 184 L86 184 L86 197 L85 197 L85 184 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath51\">");
          diagramXML.append("<path d=\"M192 210 L203 210 L203 235 L192 235 L192 210 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath52\">");
          diagramXML.append("<path d=\"M192 185 L203 185 L203 210 L192 210 L192 185 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath53\">");
          diagramXML.append("<path d=\"M80 210 L91 210 L91 235 L80 235 L80 210 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath54\">");
          diagramXML.append("<path d=\"M80 185 L91 185 L91 210 L80 210 L80 185 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath55\">");
          diagramXML.append("<path d=\"M96 164 L188 164 L188 257 L96 257 L96 164 Z\" />");
          diagramXML.append("</clipPath>");
          // clipPath56 and clipPath57 cover the port on the right edge of the frame at x=1018; it
          // is 50 px tall rather than the 70 px used by the node ports.
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath56\">");
          diagramXML.append("<path d=\"M1018 235 L1036 235 L1036 285 L1018 285 L1018 235 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath57\">");
          diagramXML.append("<path d=\"M1026 235 L1027 235 L1027 248 L1026 248 L1026 235 Z\" />");
          diagramXML.append("</clipPath>");
          // clipPath58 to clipPath63 cover the port on the left edge of the frame. clipPath61 and
          // clipPath63 start at x=4, five pixels left of clipPath60 and clipPath62, and only the
          // white icon lines use them.
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath58\">");
          diagramXML.append("<path d=\"M6 225 L24 225 L24 295 L6 295 L6 225 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath59\">");
          diagramXML.append("<path d=\"M14 235 L15 235 L15 248 L14 248 L14 235 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath60\">");
          diagramXML.append("<path d=\"M9 261 L20 261 L20 286 L9 286 L9 261 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath61\">");
          diagramXML.append("<path d=\"M4 261 L20 261 L20 286 L4 286 L4 261 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath62\">");
          diagramXML.append("<path d=\"M9 236 L20 236 L20 261 L9 261 L9 236 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath63\">");
          diagramXML.append("<path d=\"M4 236 L20 236 L20 261 L4 261 L4 236 Z\" />");
          diagramXML.append("</clipPath>");
          // Clip paths for connectors carry mm:id values, and so does their inner path, which is
          // how each link set counts three shapes. This box spans x 203 to 263 and y 181 to 201
          // around the straight connector at y=197.
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath64\" mm:id=\"20\">");
          diagramXML.append("<path d=\"M203 181 L263 181 L263 201 L203 201 L203 181 Z\" mm:id=\"21\" />");
          diagramXML.append("</clipPath>");
          // Each connector is followed by a small clip around its arrowhead; here 255 to 263 by
          // 194 to 201 surrounds the triangle whose tip is at (262,197).
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath65\">");
          diagramXML.append("<path d=\"M255 194 L263 194 L263 201 L255 201 L255 194 Z\" />");
          diagramXML.append("</clipPath>");
          // The box spans x 20 to 80 and y 194 to 249, enclosing the connector that leaves the
          // left frame port at y=248 and turns up to y=197.
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath66\" mm:id=\"23\">");
          diagramXML.append("<path d=\"M20 194 L80 194 L80 249 L20 249 L20 194 Z\" mm:id=\"24\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath67\">");
          diagramXML.append("<path d=\"M72 194 L80 194 L80 201 L72 201 L72 194 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath68\" mm:id=\"26\">");
          diagramXML.append("<path d=\"M386 149 L446 149 L446 198 L386 198 L386 149 Z\" mm:id=\"27\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath69\">");
          diagramXML.append("<path d=\"M438 149 L446 149 L446 156 L438 156 L438 149 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath70\" mm:id=\"29\">");
          diagramXML.append("<path d=\"M386 206 L439 206 L439 280 L386 280 L386 206 Z\" mm:id=\"30\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath71\">");
          diagramXML.append("<path d=\"M431 273 L439 273 L439 280 L431 280 L431 273 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath72\" mm:id=\"32\">");
          diagramXML.append("<path d=\"M569 136 L644 136 L644 201 L569 201 L569 136 Z\" mm:id=\"33\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath73\">");
          diagramXML.append("<path d=\"M636 194 L644 194 L644 201 L636 201 L636 194 Z\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath74\" mm:id=\"35\">");
          diagramXML.append("<path d=\"M591 219 L644 219 L644 277 L591 277 L591 219 Z\" mm:id=\"36\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath75\">");
          diagramXML.append("<path d=\"M636 219 L644 219 L644 226 L636 226 L636 219 Z\" />");
          diagramXML.append("</clipPath>");
          // The box spans x 20 to 171 and y 257 to 357, enclosing the connector that runs from
          // (20,273) down to (170,353).
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath76\" mm:id=\"38\">");
          diagramXML.append("<path d=\"M20 257 L171 257 L171 357 L20 357 L20 257 Z\" mm:id=\"39\" />");
          diagramXML.append("</clipPath>");
          diagramXML.append("<clipPath clipPathUnits=\"userSpaceOnUse\" id=\"clipPath77\">");
          diagramXML.append("<path d=\"M163 350 L171 350 L171 357 L163 357 L163 350 Z\" />");
          diagramXML.append("</clipPath>");
          // End of definitions; everything after this line draws shapes and only refers to the ids
          // defined above.
          diagramXML.append("</defs>");
          // This group inherits the root's black fill and stroke and overrides only caps, miter
          // limit, stroke width and text rendering, so its elements that must be white state fill
          // or stroke white themselves.
          diagramXML.append("<g stroke-linecap=\"butt\" stroke-miterlimit=\"1\" stroke-width=\"2\" text-rendering=\"optimizeLegibility\">");
          // The frame polygon has five points: the step from (1001,25) to (1016,40) cuts a 15 by
          // 15 corner off the top right. With fill none it draws only the 2 px outline inherited
          // from the group.
          diagramXML.append("<polygon clip-path=\"url(#clipPath1)\" fill=\"none\" points=\" 25 25 25 498 1016 498 1016 40 1001 25\" />");
          // Each port is drawn as a white 18 by 70 backing rectangle, then a 17 by 52 outline that
          // starts 10 px lower (y 340 instead of 330) and carries the mm:id the shapes lists refer
          // to.
          diagramXML.append("<rect clip-path=\"url(#clipPath2)\" fill=\"white\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"280\" y=\"330\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath2)\" fill=\"none\" height=\"52\" mm:id=\"1\" rx=\"4\" ry=\"4\" stroke-width=\"1\" width=\"17\" x=\"280\" y=\"340\" />");
          // The port text element is empty and clipped to a 1 by 13 strip, so nothing is drawn;
          // xml:space preserve keeps any whitespace that might be put there.
          diagramXML.append("<text clip-path=\"url(#clipPath3)\" stroke=\"none\" stroke-width=\"0\" x=\"288\" xml:space=\"preserve\" y=\"352\"></text>");
          diagramXML.append("<rect clip-path=\"url(#clipPath4)\" fill=\"white\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" stroke-width=\"0\" width=\"18\" x=\"168\" y=\"330\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath4)\" fill=\"none\" height=\"52\" mm:id=\"2\" rx=\"4\" ry=\"4\" stroke-width=\"1\" width=\"17\" x=\"168\" y=\"340\" />");
          diagramXML.append("<text clip-path=\"url(#clipPath5)\" stroke=\"none\" stroke-width=\"0\" x=\"176\" xml:space=\"preserve\" y=\"352\"></text>");
          // Each icon is four layers: a light blue 11 by 25 rectangle, a grey filled chevron, the
          // same chevron outlined at width 1, then two 4 px white lines at its top and bottom
          // edges. The chevron points step 283, 287, 283, 289, 293, 289 in x across 373 to 383 in
          // y, giving a shape 10 px wide pointing right.
          diagramXML.append("<rect clip-path=\"url(#clipPath6)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"0\" width=\"11\" x=\"283\" y=\"366\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath6)\" fill=\"rgb(183,195,204)\" points=\" 283 373 287 378 283 383 289 383 293 378 289 373\" stroke=\"none\" stroke-width=\"0\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath6)\" fill=\"none\" points=\" 283 373 287 378 283 383 289 383 293 378 289 373\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath6)\" fill=\"none\" stroke=\"white\" stroke-width=\"4\" x1=\"283\" x2=\"294\" y1=\"366\" y2=\"366\" />");
          // The bottom line starts at x=282, one pixel left of the top line, but clipPath6 starts
          // at x=283, so both lines show the same drawn width.
          diagramXML.append("<line clip-path=\"url(#clipPath6)\" fill=\"none\" stroke=\"white\" stroke-width=\"4\" x1=\"282\" x2=\"294\" y1=\"391\" y2=\"391\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath7)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"283\" y=\"341\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath7)\" fill=\"rgb(183,195,204)\" points=\" 283 348 287 353 283 358 289 358 293 353 289 348\" stroke=\"none\" stroke-width=\"4\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath7)\" fill=\"none\" points=\" 283 348 287 353 283 358 289 358 293 353 289 348\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath7)\" fill=\"none\" stroke=\"white\" stroke-width=\"4\" x1=\"283\" x2=\"294\" y1=\"341\" y2=\"341\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath7)\" fill=\"none\" stroke=\"white\" stroke-width=\"4\" x1=\"282\" x2=\"294\" y1=\"366\" y2=\"366\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath8)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"171\" y=\"366\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath8)\" fill=\"rgb(183,195,204)\" points=\" 171 373 175 378 171 383 177 383 181 378 177 373\" stroke=\"none\" stroke-width=\"4\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath8)\" fill=\"none\" points=\" 171 373 175 378 171 383 177 383 181 378 177 373\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath8)\" fill=\"none\" stroke=\"white\" stroke-width=\"4\" x1=\"171\" x2=\"182\" y1=\"366\" y2=\"366\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath8)\" fill=\"none\" stroke=\"white\" stroke-width=\"4\" x1=\"170\" x2=\"182\" y1=\"391\" y2=\"391\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath9)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"171\" y=\"341\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath9)\" fill=\"rgb(183,195,204)\" points=\" 171 348 175 353 171 358 177 358 181 353 177 348\" stroke=\"none\" stroke-width=\"4\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath9)\" fill=\"none\" points=\" 171 348 175 353 171 358 177 358 181 353 177 348\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath9)\" fill=\"none\" stroke=\"white\" stroke-width=\"4\" x1=\"171\" x2=\"182\" y1=\"341\" y2=\"341\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath9)\" fill=\"none\" stroke=\"white\" stroke-width=\"4\" x1=\"170\" x2=\"182\" y1=\"366\" y2=\"366\" />");
          // The body is a gradient rectangle 92 by 93, an outline polygon with mm:id 3 whose
          // corner is cut from (268,320) to (278,330), a second outline inset by 3 px horizontally
          // and 2 px vertically for a double border, and a white triangle from (271,320) to
          // (279,328) that paints over the gradient beyond the cut corner.
          diagramXML.append("<rect clip-path=\"url(#clipPath10)\" fill=\"url(#linearGradient1)\" height=\"93\" stroke=\"none\" stroke-width=\"0\" width=\"92\" x=\"187\" y=\"320\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath10)\" fill=\"none\" mm:id=\"3\" points=\" 187 320 187 412 278 412 278 330 268 320\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath10)\" fill=\"none\" points=\" 190 322 190 410 276 410 276 332 266 322\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath10)\" fill=\"white\" points=\" 271 320 279 320 279 328\" stroke=\"none\" stroke-width=\"1\" />");
          // The 16 px icon is centred in the body: x = 187 + (92 - 16) / 2 = 225, and y = 320 + 8
          // = 328. The image data is an inline base64 data URI, so nothing is fetched to draw it.
          diagramXML.append("<image clip-path=\"url(#clipPath10)\" fill=\"white\" height=\"16\" preserveAspectRatio=\"none\" stroke=\"white\" stroke-width=\"1\" width=\"16\" x=\"225\" xlink:href=\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAABN0lEQVR42p1SLZODMBDdDfyAypNIJLISiTyJREYikZVIJBKJrKxEIisrkSeRGNjLEpIDbsrd8GYW8ib7nYewQvN0iP9hMCLs8CiRuhdZ7vkIkSQU1qFxSFYEbHzeJ+DgJHOsmWTCBKd3FRzhbHw2SdJC0DURvxIaiDX5uGhj3FQnJrCtJhwGdRjI2swVXP5E4YiPVnVR60JFrOa76j20q5mLfLLFfJ+vd41xRU4EZ3E06zu4/3X0CqDwglAlhIZXsbNd4lEwOzc9bXhSj4BHIjHO5aczL6xstI8MheXuWiQGVT7aSoknoF8qx4EWKPNXB/A1HOyABXSHCebn77d3L8XrboIuBZwTWJEsYF6k01xOvT1JD5XAEG7PHx0MmR7f/Usk7FhkRDJYOskBz4lEqowSzovsHb4BcHqqJwWAsiwAAAAASUVORK5CYII=\" y=\"328\" />");
          // Labels set their font here because this group has no font of its own; the two lines
          // sit 13 px apart, at y=357 and y=370.
          diagramXML.append("<text clip-path=\"url(#clipPath10)\" font-family=\"'Tahoma'\" font-size=\"10\" stroke=\"none\" stroke-width=\"0\" x=\"206\" xml:space=\"preserve\" y=\"357\">Call Center</text>");
          diagramXML.append("<text clip-path=\"url(#clipPath10)\" font-family=\"'Tahoma'\" font-size=\"10\" stroke=\"none\" stroke-width=\"0\" x=\"214\" xml:space=\"preserve\" y=\"370\">(Seibel)</text>");
          diagramXML.append("</g>");
          // The second group sets white fill and stroke, stroke width 0 and a 10 px font as
          // defaults for every remaining element. Backing rectangles and corner triangles that
          // give no fill therefore come out white, while outlines and text set black explicitly.
          diagramXML.append("<g fill=\"white\" font-family=\"'Tahoma'\" font-size=\"10\" stroke=\"white\" stroke-linecap=\"butt\" stroke-miterlimit=\"1\" stroke-width=\"0\" text-rendering=\"optimizeLegibility\">");
          // Ports of the node at x=660: the one at x=753 is on its right side and the one at x=641
          // on its left; the connectors that reach this node end at x=643, on the left port.
          diagramXML.append("<rect clip-path=\"url(#clipPath11)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"753\" y=\"174\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath11)\" fill=\"none\" height=\"52\" mm:id=\"4\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"753\" y=\"184\" />");
          diagramXML.append("<text clip-path=\"url(#clipPath12)\" fill=\"black\" stroke=\"none\" x=\"761\" xml:space=\"preserve\" y=\"194\"></text>");
          diagramXML.append("<rect clip-path=\"url(#clipPath13)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"641\" y=\"174\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath13)\" fill=\"none\" height=\"52\" mm:id=\"5\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"641\" y=\"184\" />");
          diagramXML.append("<text clip-path=\"url(#clipPath14)\" fill=\"black\" stroke=\"none\" x=\"649\" xml:space=\"preserve\" y=\"194\"></text>");
          diagramXML.append("<rect clip-path=\"url(#clipPath15)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" width=\"11\" x=\"756\" y=\"210\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath15)\" fill=\"rgb(183,195,204)\" points=\" 756 217 760 222 756 227 762 227 766 222 762 217\" stroke=\"none\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath15)\" fill=\"none\" points=\" 756 217 760 222 756 227 762 227 766 222 762 217\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath15)\" fill=\"none\" stroke-width=\"4\" x1=\"756\" x2=\"767\" y1=\"210\" y2=\"210\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath15)\" fill=\"none\" stroke-width=\"4\" x1=\"755\" x2=\"767\" y1=\"235\" y2=\"235\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath16)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"756\" y=\"185\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath16)\" fill=\"rgb(183,195,204)\" points=\" 756 192 760 197 756 202 762 202 766 197 762 192\" stroke=\"none\" stroke-width=\"4\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath16)\" fill=\"none\" points=\" 756 192 760 197 756 202 762 202 766 197 762 192\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath16)\" fill=\"none\" stroke-width=\"4\" x1=\"756\" x2=\"767\" y1=\"185\" y2=\"185\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath16)\" fill=\"none\" stroke-width=\"4\" x1=\"755\" x2=\"767\" y1=\"210\" y2=\"210\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath17)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"644\" y=\"210\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath17)\" fill=\"rgb(183,195,204)\" points=\" 644 217 648 222 644 227 650 227 654 222 650 217\" stroke=\"none\" stroke-width=\"4\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath17)\" fill=\"none\" points=\" 644 217 648 222 644 227 650 227 654 222 650 217\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath17)\" fill=\"none\" stroke-width=\"4\" x1=\"644\" x2=\"655\" y1=\"210\" y2=\"210\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath17)\" fill=\"none\" stroke-width=\"4\" x1=\"643\" x2=\"655\" y1=\"235\" y2=\"235\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath18)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"644\" y=\"185\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath18)\" fill=\"rgb(183,195,204)\" points=\" 644 192 648 197 644 202 650 202 654 197 650 192\" stroke=\"none\" stroke-width=\"4\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath18)\" fill=\"none\" points=\" 644 192 648 197 644 202 650 202 654 197 650 192\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath18)\" fill=\"none\" stroke-width=\"4\" x1=\"644\" x2=\"655\" y1=\"185\" y2=\"185\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath18)\" fill=\"none\" stroke-width=\"4\" x1=\"643\" x2=\"655\" y1=\"210\" y2=\"210\" />");
          // The body at (660,164) repeats the same construction as the one at (187,320), shifted
          // by its own coordinates, with linearGradient2 and clipPath19.
          diagramXML.append("<rect clip-path=\"url(#clipPath19)\" fill=\"url(#linearGradient2)\" height=\"93\" stroke=\"none\" width=\"92\" x=\"660\" y=\"164\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath19)\" fill=\"none\" mm:id=\"6\" points=\" 660 164 660 256 751 256 751 174 741 164\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath19)\" fill=\"none\" points=\" 663 166 663 254 749 254 749 176 739 166\" stroke=\"black\" stroke-width=\"1\" />");
          // This corner triangle names no fill, so it gets the group's white fill, which covers
          // the gradient above the cut corner.
          diagramXML.append("<polygon clip-path=\"url(#clipPath19)\" points=\" 744 164 752 164 752 172\" stroke=\"none\" stroke-width=\"1\" />");
          // Centred the same way: 660 + (92 - 16) / 2 = 698, and 164 + 8 = 172.
          diagramXML.append("<image clip-path=\"url(#clipPath19)\" height=\"16\" preserveAspectRatio=\"none\" stroke-width=\"1\" width=\"16\" x=\"698\" xlink:href=\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAABN0lEQVR42p1SLZODMBDdDfyAypNIJLISiTyJREYikZVIJBKJrKxEIisrkSeRGNjLEpIDbsrd8GYW8ib7nYewQvN0iP9hMCLs8CiRuhdZ7vkIkSQU1qFxSFYEbHzeJ+DgJHOsmWTCBKd3FRzhbHw2SdJC0DURvxIaiDX5uGhj3FQnJrCtJhwGdRjI2swVXP5E4YiPVnVR60JFrOa76j20q5mLfLLFfJ+vd41xRU4EZ3E06zu4/3X0CqDwglAlhIZXsbNd4lEwOzc9bXhSj4BHIjHO5aczL6xstI8MheXuWiQGVT7aSoknoF8qx4EWKPNXB/A1HOyABXSHCebn77d3L8XrboIuBZwTWJEsYF6k01xOvT1JD5XAEG7PHx0MmR7f/Usk7FhkRDJYOskBz4lEqowSzovsHb4BcHqqJwWAsiwAAAAASUVORK5CYII=\" y=\"172\" />");
          diagramXML.append("<text clip-path=\"url(#clipPath19)\" fill=\"black\" stroke=\"none\" x=\"683\" xml:space=\"preserve\" y=\"201\">Billing (JD></text>");
          diagramXML.append("<text clip-path=\"url(#clipPath19)\" fill=\"black\" stroke=\"none\" x=\"683\" xml:space=\"preserve\" y=\"214\">Edwards)</text>");
          // Ports of the 121-wide node: x=577 on its right side and x=436 on its left, where the
          // connector from (386,222) ends.
          diagramXML.append("<rect clip-path=\"url(#clipPath20)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"577\" y=\"253\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath20)\" fill=\"none\" height=\"52\" mm:id=\"7\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"577\" y=\"263\" />");
          // The opening and closing tags are appended in separate calls; because the appends join
          // with nothing between them, the result is the same empty text element as a single
          // append.
          diagramXML.append("<text clip-path=\"url(#clipPath21)\" fill=\"black\" stroke=\"none\" x=\"585\" xml:space=\"preserve\" y=\"273\">");
          diagramXML.append("</text>");
          diagramXML.append("<rect clip-path=\"url(#clipPath22)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"436\" y=\"253\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath22)\" fill=\"none\" height=\"52\" mm:id=\"8\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"436\" y=\"263\" />");
          diagramXML.append("<text clip-path=\"url(#clipPath23)\" fill=\"black\" stroke=\"none\" x=\"444\" xml:space=\"preserve\" y=\"273\">");
          diagramXML.append("</text>");
          diagramXML.append("<rect clip-path=\"url(#clipPath24)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" width=\"11\" x=\"439\" y=\"289\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath24)\" fill=\"rgb(183,195,204)\" points=\" 439 296 443 301 439 306 445 306 449 301 445 296\" stroke=\"none\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath24)\" fill=\"none\" points=\" 439 296 443 301 439 306 445 306 449 301 445 296\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath24)\" fill=\"none\" stroke-width=\"4\" x1=\"439\" x2=\"450\" y1=\"289\" y2=\"289\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath24)\" fill=\"none\" stroke-width=\"4\" x1=\"438\" x2=\"450\" y1=\"314\" y2=\"314\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath25)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"439\" y=\"264\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath25)\" fill=\"rgb(183,195,204)\" points=\" 439 271 443 276 439 281 445 281 449 276 445 271\" stroke=\"none\" stroke-width=\"4\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath25)\" fill=\"none\" points=\" 439 271 443 276 439 281 445 281 449 276 445 271\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath25)\" fill=\"none\" stroke-width=\"4\" x1=\"439\" x2=\"450\" y1=\"264\" y2=\"264\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath25)\" fill=\"none\" stroke-width=\"4\" x1=\"438\" x2=\"450\" y1=\"289\" y2=\"289\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath26)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"580\" y=\"289\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath26)\" fill=\"rgb(183,195,204)\" points=\" 580 296 584 301 580 306 586 306 590 301 586 296\" stroke=\"none\" stroke-width=\"4\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath26)\" fill=\"none\" points=\" 580 296 584 301 580 306 586 306 590 301 586 296\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath26)\" fill=\"none\" stroke-width=\"4\" x1=\"580\" x2=\"591\" y1=\"289\" y2=\"289\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath26)\" fill=\"none\" stroke-width=\"4\" x1=\"579\" x2=\"591\" y1=\"314\" y2=\"314\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath27)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"580\" y=\"264\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath27)\" fill=\"rgb(183,195,204)\" points=\" 580 271 584 276 580 281 586 281 590 276 586 271\" stroke=\"none\" stroke-width=\"4\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath27)\" fill=\"none\" points=\" 580 271 584 276 580 281 586 281 590 276 586 271\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath27)\" fill=\"none\" stroke-width=\"4\" x1=\"580\" x2=\"591\" y1=\"264\" y2=\"264\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath27)\" fill=\"none\" stroke-width=\"4\" x1=\"579\" x2=\"591\" y1=\"289\" y2=\"289\" />");
          // The wider body uses width 121, so its icon is at 455 + (121 - 16) / 2 = 507.5, written
          // as 507, and y = 243 + 8 = 251.
          diagramXML.append("<rect clip-path=\"url(#clipPath28)\" fill=\"url(#linearGradient3)\" height=\"93\" stroke=\"none\" width=\"121\" x=\"455\" y=\"243\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath28)\" fill=\"none\" mm:id=\"9\" points=\" 455 243 455 335 575 335 575 253 565 243\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath28)\" fill=\"none\" points=\" 458 245 458 333 573 333 573 255 563 245\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath28)\" points=\" 568 243 576 243 576 251\" stroke=\"none\" stroke-width=\"1\" />");
          diagramXML.append("<image clip-path=\"url(#clipPath28)\" height=\"16\" preserveAspectRatio=\"none\" stroke-width=\"1\" width=\"16\" x=\"507\" xlink:href=\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAABN0lEQVR42p1SLZODMBDdDfyAypNIJLISiTyJREYikZVIJBKJrKxEIisrkSeRGNjLEpIDbsrd8GYW8ib7nYewQvN0iP9hMCLs8CiRuhdZ7vkIkSQU1qFxSFYEbHzeJ+DgJHOsmWTCBKd3FRzhbHw2SdJC0DURvxIaiDX5uGhj3FQnJrCtJhwGdRjI2swVXP5E4YiPVnVR60JFrOa76j20q5mLfLLFfJ+vd41xRU4EZ3E06zu4/3X0CqDwglAlhIZXsbNd4lEwOzc9bXhSj4BHIjHO5aczL6xstI8MheXuWiQGVT7aSoknoF8qx4EWKPNXB/A1HOyABXSHCebn77d3L8XrboIuBZwTWJEsYF6k01xOvT1JD5XAEG7PHx0MmR7f/Usk7FhkRDJYOskBz4lEqowSzovsHb4BcHqqJwWAsiwAAAAASUVORK5CYII=\" y=\"251\" />");
          // The label's text and closing tag are split across appends; since nothing is inserted
          // between appends, no newline or space enters the preserved text.
          diagramXML.append("<text clip-path=\"url(#clipPath28)\" fill=\"black\" stroke=\"none\" x=\"479\" xml:space=\"preserve\" y=\"280\">Order Shipping");
          diagramXML.append("</text>");
          diagramXML.append("<text clip-path=\"url(#clipPath28)\" fill=\"black\" stroke=\"none\" x=\"476\" xml:space=\"preserve\" y=\"293\">");
          diagramXML.append("(External - UPS)");
          diagramXML.append("</text>");
          // Ports of the node at x=462: x=555 on its right side, where the connector toward x=641
          // starts at (569,152), and x=443 on its left, where the connector from (386,197) ends.
          diagramXML.append("<rect clip-path=\"url(#clipPath29)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"555\" y=\"129\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath29)\" fill=\"none\" height=\"52\" mm:id=\"10\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"555\" y=\"139\" />");
          diagramXML.append("<text clip-path=\"url(#clipPath30)\" fill=\"black\" stroke=\"none\" x=\"563\" xml:space=\"preserve\" y=\"149\">");
          diagramXML.append("</text>");
          diagramXML.append("<rect clip-path=\"url(#clipPath31)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"443\" y=\"129\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath31)\" fill=\"none\" height=\"52\" mm:id=\"11\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"443\" y=\"139\" />");
          diagramXML.append("<text clip-path=\"url(#clipPath32)\" fill=\"black\" stroke=\"none\" x=\"451\" xml:space=\"preserve\" y=\"149\">");
          diagramXML.append("</text>");
          diagramXML.append("<rect clip-path=\"url(#clipPath33)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" width=\"11\" x=\"446\" y=\"165\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath33)\" fill=\"rgb(183,195,204)\" points=\" 446 172 450 177 446 182 452 182 456 177 452 172\" stroke=\"none\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath33)\" fill=\"none\" points=\" 446 172 450 177 446 182 452 182 456 177 452 172\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath33)\" fill=\"none\" stroke-width=\"4\" x1=\"446\" x2=\"457\" y1=\"165\" y2=\"165\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath33)\" fill=\"none\" stroke-width=\"4\" x1=\"445\" x2=\"457\" y1=\"190\" y2=\"190\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath34)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"446\" y=\"140\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath34)\" fill=\"rgb(183,195,204)\" points=\" 446 147 450 152 446 157 452 157 456 152 452 147\" stroke=\"none\" stroke-width=\"4\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath34)\" fill=\"none\" points=\" 446 147 450 152 446 157 452 157 456 152 452 147\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath34)\" fill=\"none\" stroke-width=\"4\" x1=\"446\" x2=\"457\" y1=\"140\" y2=\"140\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath34)\" fill=\"none\" stroke-width=\"4\" x1=\"445\" x2=\"457\" y1=\"165\" y2=\"165\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath35)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"558\" y=\"165\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath35)\" fill=\"rgb(183,195,204)\" points=\" 558 172 562 177 558 182 564 182 568 177 564 172\" stroke=\"none\" stroke-width=\"4\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath35)\" fill=\"none\" points=\" 558 172 562 177 558 182 564 182 568 177 564 172\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath35)\" fill=\"none\" stroke-width=\"4\" x1=\"558\" x2=\"569\" y1=\"165\" y2=\"165\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath35)\" fill=\"none\" stroke-width=\"4\" x1=\"557\" x2=\"569\" y1=\"190\" y2=\"190\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath36)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"558\" y=\"140\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath36)\" fill=\"rgb(183,195,204)\" points=\" 558 147 562 152 558 157 564 157 568 152 564 147\" stroke=\"none\" stroke-width=\"4\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath36)\" fill=\"none\" points=\" 558 147 562 152 558 157 564 157 568 152 564 147\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath36)\" fill=\"none\" stroke-width=\"4\" x1=\"558\" x2=\"569\" y1=\"140\" y2=\"140\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath36)\" fill=\"none\" stroke-width=\"4\" x1=\"557\" x2=\"569\" y1=\"165\" y2=\"165\" />");
          // This body sits at (462,119) and has three label lines at y=156, 169 and 182; its icon
          // is at 462 + 38 = 500.
          diagramXML.append("<rect clip-path=\"url(#clipPath37)\" fill=\"url(#linearGradient4)\" height=\"93\" stroke=\"none\" width=\"92\" x=\"462\" y=\"119\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath37)\" fill=\"none\" mm:id=\"12\" points=\" 462 119 462 211 553 211 553 129 543 119\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath37)\" fill=\"none\" points=\" 465 121 465 209 551 209 551 131 541 121\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath37)\" points=\" 546 119 554 119 554 127\" stroke=\"none\" stroke-width=\"1\" />");
          diagramXML.append("<image clip-path=\"url(#clipPath37)\" height=\"16\" preserveAspectRatio=\"none\" stroke-width=\"1\" width=\"16\" x=\"500\" xlink:href=\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAABN0lEQVR42p1SLZODMBDdDfyAypNIJLISiTyJREYikZVIJBKJrKxEIisrkSeRGNjLEpIDbsrd8GYW8ib7nYewQvN0iP9hMCLs8CiRuhdZ7vkIkSQU1qFxSFYEbHzeJ+DgJHOsmWTCBKd3FRzhbHw2SdJC0DURvxIaiDX5uGhj3FQnJrCtJhwGdRjI2swVXP5E4YiPVnVR60JFrOa76j20q5mLfLLFfJ+vd41xRU4EZ3E06zu4/3X0CqDwglAlhIZXsbNd4lEwOzc9bXhSj4BHIjHO5aczL6xstI8MheXuWiQGVT7aSoknoF8qx4EWKPNXB/A1HOyABXSHCebn77d3L8XrboIuBZwTWJEsYF6k01xOvT1JD5XAEG7PHx0MmR7f/Usk7FhkRDJYOskBz4lEqowSzovsHb4BcHqqJwWAsiwAAAAASUVORK5CYII=\" y=\"127\" />");
          diagramXML.append("<text clip-path=\"url(#clipPath37)\" fill=\"black\" stroke=\"none\" x=\"493\" xml:space=\"preserve\" y=\"156\">Order</text>");
          diagramXML.append("<text clip-path=\"url(#clipPath37)\" fill=\"black\" stroke=\"none\" x=\"483\" xml:space=\"preserve\" y=\"169\">Fulfillment</text>");
          diagramXML.append("<text clip-path=\"url(#clipPath37)\" fill=\"black\" stroke=\"none\" x=\"494\" xml:space=\"preserve\" y=\"182\">(SAP)</text>");
          // Ports of the node at x=279: x=372 on its right, where two connectors start at y=197
          // and y=222, and x=260 on its left, where the straight connector from x=203 ends.
          diagramXML.append("<rect clip-path=\"url(#clipPath38)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"372\" y=\"174\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath38)\" fill=\"none\" height=\"52\" mm:id=\"13\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"372\" y=\"184\" />");
          diagramXML.append("<text clip-path=\"url(#clipPath39)\" fill=\"black\" stroke=\"none\" x=\"380\" xml:space=\"preserve\" y=\"194\"></text>");
          diagramXML.append("<rect clip-path=\"url(#clipPath40)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"260\" y=\"174\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath40)\" fill=\"none\" height=\"52\" mm:id=\"14\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"260\" y=\"184\" />");
          diagramXML.append("<text clip-path=\"url(#clipPath41)\" fill=\"black\" stroke=\"none\" x=\"268\" xml:space=\"preserve\" y=\"194\"></text>");
          diagramXML.append("<rect clip-path=\"url(#clipPath42)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" width=\"11\" x=\"375\" y=\"210\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath42)\" fill=\"rgb(183,195,204)\" points=\" 375 217 379 222 375 227 381 227 385 222 381 217\" stroke=\"none\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath42)\" fill=\"none\" points=\" 375 217 379 222 375 227 381 227 385 222 381 217\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath42)\" fill=\"none\" stroke-width=\"4\" x1=\"375\" x2=\"386\" y1=\"210\" y2=\"210\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath42)\" fill=\"none\" stroke-width=\"4\" x1=\"374\" x2=\"386\" y1=\"235\" y2=\"235\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath43)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"375\" y=\"185\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath43)\" fill=\"rgb(183,195,204)\" points=\" 375 192 379 197 375 202 381 202 385 197 381 192\" stroke=\"none\" stroke-width=\"4\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath43)\" fill=\"none\" points=\" 375 192 379 197 375 202 381 202 385 197 381 192\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath43)\" fill=\"none\" stroke-width=\"4\" x1=\"375\" x2=\"386\" y1=\"185\" y2=\"185\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath43)\" fill=\"none\" stroke-width=\"4\" x1=\"374\" x2=\"386\" y1=\"210\" y2=\"210\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath44)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"263\" y=\"210\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath44)\" fill=\"rgb(183,195,204)\" points=\" 263 217 267 222 263 227 269 227 273 222 269 217\" stroke=\"none\" stroke-width=\"4\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath44)\" fill=\"none\" points=\" 263 217 267 222 263 227 269 227 273 222 269 217\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath44)\" fill=\"none\" stroke-width=\"4\" x1=\"263\" x2=\"274\" y1=\"210\" y2=\"210\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath44)\" fill=\"none\" stroke-width=\"4\" x1=\"262\" x2=\"274\" y1=\"235\" y2=\"235\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath45)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"263\" y=\"185\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath45)\" fill=\"rgb(183,195,204)\" points=\" 263 192 267 197 263 202 269 202 273 197 269 192\" stroke=\"none\" stroke-width=\"4\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath45)\" fill=\"none\" points=\" 263 192 267 197 263 202 269 202 273 197 269 192\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath45)\" fill=\"none\" stroke-width=\"4\" x1=\"263\" x2=\"274\" y1=\"185\" y2=\"185\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath45)\" fill=\"none\" stroke-width=\"4\" x1=\"262\" x2=\"274\" y1=\"210\" y2=\"210\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath46)\" fill=\"url(#linearGradient5)\" height=\"93\" stroke=\"none\" width=\"92\" x=\"279\" y=\"164\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath46)\" fill=\"none\" mm:id=\"15\" points=\" 279 164 279 256 370 256 370 174 360 164\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath46)\" fill=\"none\" points=\" 282 166 282 254 368 254 368 176 358 166\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath46)\" points=\" 363 164 371 164 371 172\" stroke=\"none\" stroke-width=\"1\" />");
          diagramXML.append("<image clip-path=\"url(#clipPath46)\" height=\"16\" preserveAspectRatio=\"none\" stroke-width=\"1\" width=\"16\" x=\"317\" xlink:href=\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAABN0lEQVR42p1SLZODMBDdDfyAypNIJLISiTyJREYikZVIJBKJrKxEIisrkSeRGNjLEpIDbsrd8GYW8ib7nYewQvN0iP9hMCLs8CiRuhdZ7vkIkSQU1qFxSFYEbHzeJ+DgJHOsmWTCBKd3FRzhbHw2SdJC0DURvxIaiDX5uGhj3FQnJrCtJhwGdRjI2swVXP5E4YiPVnVR60JFrOa76j20q5mLfLLFfJ+vd41xRU4EZ3E06zu4/3X0CqDwglAlhIZXsbNd4lEwOzc9bXhSj4BHIjHO5aczL6xstI8MheXuWiQGVT7aSoknoF8qx4EWKPNXB/A1HOyABXSHCebn77d3L8XrboIuBZwTWJEsYF6k01xOvT1JD5XAEG7PHx0MmR7f/Usk7FhkRDJYOskBz4lEqowSzovsHb4BcHqqJwWAsiwAAAAASUVORK5CYII=\" y=\"172\" />");
          diagramXML.append("<text clip-path=\"url(#clipPath46)\" fill=\"black\" stroke=\"none\" x=\"310\" xml:space=\"preserve\" y=\"201\">Order");
          diagramXML.append("</text>");
          diagramXML.append("<text clip-path=\"url(#clipPath46)\" fill=\"black\" stroke=\"none\" x=\"299\" xml:space=\"preserve\" y=\"214\">");
          diagramXML.append("Processing");
          diagramXML.append("</text>");
          diagramXML.append("<text clip-path=\"url(#clipPath46)\" fill=\"black\" stroke=\"none\" x=\"292\" xml:space=\"preserve\" y=\"227\">");
          diagramXML.append("(WebSphere)");
          diagramXML.append("</text>");
          // Ports of the node at x=96: x=189 on its right, where the straight connector starts at
          // (203,197), and x=77 on its left, where the connector from the left frame port ends.
          diagramXML.append("<rect clip-path=\"url(#clipPath47)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"189\" y=\"174\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath47)\" fill=\"none\" height=\"52\" mm:id=\"16\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"189\" y=\"184\" />");
          diagramXML.append("<text clip-path=\"url(#clipPath48)\" fill=\"black\" stroke=\"none\" x=\"197\" xml:space=\"preserve\" y=\"194\">");
          diagramXML.append("</text>");
          diagramXML.append("<rect clip-path=\"url(#clipPath49)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"77\" y=\"174\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath49)\" fill=\"none\" height=\"52\" mm:id=\"17\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"77\" y=\"184\" />");
          diagramXML.append("<text clip-path=\"url(#clipPath50)\" fill=\"black\" stroke=\"none\" x=\"85\" xml:space=\"preserve\" y=\"194\">");
          diagramXML.append("</text>");
          diagramXML.append("<rect clip-path=\"url(#clipPath51)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" width=\"11\" x=\"192\" y=\"210\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath51)\" fill=\"rgb(183,195,204)\" points=\" 192 217 196 222 192 227 198 227 202 222 198 217\" stroke=\"none\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath51)\" fill=\"none\" points=\" 192 217 196 222 192 227 198 227 202 222 198 217\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath51)\" fill=\"none\" stroke-width=\"4\" x1=\"192\" x2=\"203\" y1=\"210\" y2=\"210\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath51)\" fill=\"none\" stroke-width=\"4\" x1=\"191\" x2=\"203\" y1=\"235\" y2=\"235\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath52)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"192\" y=\"185\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath52)\" fill=\"rgb(183,195,204)\" points=\" 192 192 196 197 192 202 198 202 202 197 198 192\" stroke=\"none\" stroke-width=\"4\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath52)\" fill=\"none\" points=\" 192 192 196 197 192 202 198 202 202 197 198 192\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath52)\" fill=\"none\" stroke-width=\"4\" x1=\"192\" x2=\"203\" y1=\"185\" y2=\"185\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath52)\" fill=\"none\" stroke-width=\"4\" x1=\"191\" x2=\"203\" y1=\"210\" y2=\"210\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath53)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"80\" y=\"210\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath53)\" fill=\"rgb(183,195,204)\" points=\" 80 217 84 222 80 227 86 227 90 222 86 217\" stroke=\"none\" stroke-width=\"4\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath53)\" fill=\"none\" points=\" 80 217 84 222 80 227 86 227 90 222 86 217\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath53)\" fill=\"none\" stroke-width=\"4\" x1=\"80\" x2=\"91\" y1=\"210\" y2=\"210\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath53)\" fill=\"none\" stroke-width=\"4\" x1=\"79\" x2=\"91\" y1=\"235\" y2=\"235\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath54)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"80\" y=\"185\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath54)\" fill=\"rgb(183,195,204)\" points=\" 80 192 84 197 80 202 86 202 90 197 86 192\" stroke=\"none\" stroke-width=\"4\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath54)\" fill=\"none\" points=\" 80 192 84 197 80 202 86 202 90 197 86 192\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath54)\" fill=\"none\" stroke-width=\"4\" x1=\"80\" x2=\"91\" y1=\"185\" y2=\"185\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath54)\" fill=\"none\" stroke-width=\"4\" x1=\"79\" x2=\"91\" y1=\"210\" y2=\"210\" />");
          // The body at (96,164) uses linearGradient6 and clipPath55; its icon is at 96 + 38 =
          // 134.
          diagramXML.append("<rect clip-path=\"url(#clipPath55)\" fill=\"url(#linearGradient6)\" height=\"93\" stroke=\"none\" width=\"92\" x=\"96\" y=\"164\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath55)\" fill=\"none\" mm:id=\"18\" points=\" 96 164 96 256 187 256 187 174 177 164\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath55)\" fill=\"none\" points=\" 99 166 99 254 185 254 185 176 175 166\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath55)\" points=\" 180 164 188 164 188 172\" stroke=\"none\" stroke-width=\"1\" />");
          diagramXML.append("<image clip-path=\"url(#clipPath55)\" height=\"16\" preserveAspectRatio=\"none\" stroke-width=\"1\" width=\"16\" x=\"134\" xlink:href=\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAABN0lEQVR42p1SLZODMBDdDfyAypNIJLISiTyJREYikZVIJBKJrKxEIisrkSeRGNjLEpIDbsrd8GYW8ib7nYewQvN0iP9hMCLs8CiRuhdZ7vkIkSQU1qFxSFYEbHzeJ+DgJHOsmWTCBKd3FRzhbHw2SdJC0DURvxIaiDX5uGhj3FQnJrCtJhwGdRjI2swVXP5E4YiPVnVR60JFrOa76j20q5mLfLLFfJ+vd41xRU4EZ3E06zu4/3X0CqDwglAlhIZXsbNd4lEwOzc9bXhSj4BHIjHO5aczL6xstI8MheXuWiQGVT7aSoknoF8qx4EWKPNXB/A1HOyABXSHCebn77d3L8XrboIuBZwTWJEsYF6k01xOvT1JD5XAEG7PHx0MmR7f/Usk7FhkRDJYOskBz4lEqowSzovsHb4BcHqqJwWAsiwAAAAASUVORK5CYII=\" y=\"172\" />");
          diagramXML.append("<text clip-path=\"url(#clipPath55)\" fill=\"black\" stroke=\"none\" x=\"113\" xml:space=\"preserve\" y=\"201\">Order Entry</text>");
          diagramXML.append("<text clip-path=\"url(#clipPath55)\" fill=\"black\" stroke=\"none\" x=\"115\" xml:space=\"preserve\" y=\"214\">");
          diagramXML.append("Application");
          diagramXML.append("</text>");
          diagramXML.append("<text clip-path=\"url(#clipPath55)\" fill=\"black\" stroke=\"none\" x=\"123\" xml:space=\"preserve\" y=\"227\">");
          diagramXML.append("(Portal)");
          diagramXML.append("</text>");
          // The right frame port is 18 by 50 with a 32 px outline and no mm:id, so no shapeSet
          // lists it and no action can select it by shape number.
          diagramXML.append("<rect clip-path=\"url(#clipPath56)\" height=\"50\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"1018\" y=\"235\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath56)\" fill=\"none\" height=\"32\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"1018\" y=\"245\" />");
          diagramXML.append("<text clip-path=\"url(#clipPath57)\" fill=\"black\" stroke=\"none\" x=\"1026\" xml:space=\"preserve\" y=\"245\">");
          diagramXML.append("</text>");
          // The left frame port also has no mm:id. Its two icons centre their chevrons on y=248
          // and y=273, the same y values at which two connectors leave it at x=20.
          diagramXML.append("<rect clip-path=\"url(#clipPath58)\" height=\"70\" rx=\"4\" ry=\"4\" stroke=\"none\" width=\"18\" x=\"6\" y=\"225\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath58)\" fill=\"none\" height=\"52\" rx=\"4\" ry=\"4\" stroke=\"black\" stroke-width=\"1\" width=\"17\" x=\"6\" y=\"235\" />");
          diagramXML.append("<text clip-path=\"url(#clipPath59)\" fill=\"black\" stroke=\"none\" x=\"14\" xml:space=\"preserve\" y=\"245\">");
          diagramXML.append("</text>");
          diagramXML.append("<rect clip-path=\"url(#clipPath60)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" width=\"11\" x=\"9\" y=\"261\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath60)\" fill=\"rgb(183,195,204)\" points=\" 9 268 13 273 9 278 15 278 19 273 15 268\" stroke=\"none\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath60)\" fill=\"none\" points=\" 9 268 13 273 9 278 15 278 19 273 15 268\" stroke=\"black\" stroke-width=\"1\" />");
          // These lines use the wider clipPath61 rather than clipPath60, so they are cut to x 4 to
          // 20 instead of 9 to 20.
          diagramXML.append("<line clip-path=\"url(#clipPath61)\" fill=\"none\" stroke-width=\"4\" x1=\"9\" x2=\"20\" y1=\"261\" y2=\"261\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath61)\" fill=\"none\" stroke-width=\"4\" x1=\"9\" x2=\"20\" y1=\"286\" y2=\"286\" />");
          diagramXML.append("<rect clip-path=\"url(#clipPath62)\" fill=\"rgb(224,234,240)\" height=\"25\" stroke=\"none\" stroke-width=\"4\" width=\"11\" x=\"9\" y=\"236\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath62)\" fill=\"rgb(183,195,204)\" points=\" 9 243 13 248 9 253 15 253 19 248 15 243\" stroke=\"none\" stroke-width=\"4\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath62)\" fill=\"none\" points=\" 9 243 13 248 9 253 15 253 19 248 15 243\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath63)\" fill=\"none\" stroke-width=\"4\" x1=\"9\" x2=\"20\" y1=\"236\" y2=\"236\" />");
          diagramXML.append("<line clip-path=\"url(#clipPath63)\" fill=\"none\" stroke-width=\"4\" x1=\"9\" x2=\"20\" y1=\"261\" y2=\"261\" />");
          // Connector 19 repeats the point (228,197), so one of its segments has zero length and
          // the drawn line is straight. Its arrowhead is a filled black triangle with its tip at
          // (262,197) and its base at x=255 from y 194 to 200, drawn again as an outline.
          diagramXML.append("<path clip-path=\"url(#clipPath64)\" d=\"M203 197 L228 197 L228 197 L262 197\" fill=\"none\" mm:id=\"19\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath65)\" fill=\"black\" points=\" 262 197 255 200 255 194\" stroke=\"none\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath65)\" fill=\"none\" points=\" 262 197 255 200 255 194\" stroke=\"black\" stroke-width=\"1\" />");
          // Connector 22 routes at right angles: right to x=48, up to y=197, then right to the tip
          // at (79,197), which sits inside the port spanning x 77 to 95.
          diagramXML.append("<path clip-path=\"url(#clipPath66)\" d=\"M20 248 L48 248 L48 197 L79 197\" fill=\"none\" mm:id=\"22\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath67)\" fill=\"black\" points=\" 79 197 72 200 72 194\" stroke=\"none\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath67)\" fill=\"none\" points=\" 79 197 72 200 72 194\" stroke=\"black\" stroke-width=\"1\" />");
          // Connector 25 runs right to x=414, up to y=152, then right to its tip at (445,152),
          // inside the port at x=443.
          diagramXML.append("<path clip-path=\"url(#clipPath68)\" d=\"M386 197 L414 197 L414 152 L445 152\" fill=\"none\" mm:id=\"25\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath69)\" fill=\"black\" points=\" 445 152 438 155 438 149\" stroke=\"none\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath69)\" fill=\"none\" points=\" 445 152 438 155 438 149\" stroke=\"black\" stroke-width=\"1\" />");
          // Connector 28 leaves the lower icon of the port at x=372 at y=222, turns at x=408 and
          // ends at (438,276) on the port at x=436.
          diagramXML.append("<path clip-path=\"url(#clipPath70)\" d=\"M386 222 L408 222 L408 276 L438 276\" fill=\"none\" mm:id=\"28\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath71)\" fill=\"black\" points=\" 438 276 431 279 431 273\" stroke=\"none\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath71)\" fill=\"none\" points=\" 438 276 431 279 431 273\" stroke=\"black\" stroke-width=\"1\" />");
          // Connector 31 turns at x=606 and ends on the upper icon of the port at x=641, at y=197.
          diagramXML.append("<path clip-path=\"url(#clipPath72)\" d=\"M569 152 L606 152 L606 197 L643 197\" fill=\"none\" mm:id=\"31\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath73)\" fill=\"black\" points=\" 643 197 636 200 636 194\" stroke=\"none\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath73)\" fill=\"none\" points=\" 643 197 636 200 636 194\" stroke=\"black\" stroke-width=\"1\" />");
          // Connector 34 starts on the right port at x=577 at y=276, turns at x=612 and ends on
          // the lower icon of the port at x=641, at y=222.
          diagramXML.append("<path clip-path=\"url(#clipPath74)\" d=\"M591 276 L612 276 L612 222 L643 222\" fill=\"none\" mm:id=\"34\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath75)\" fill=\"black\" points=\" 643 222 636 225 636 219\" stroke=\"none\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath75)\" fill=\"none\" points=\" 643 222 636 225 636 219\" stroke=\"black\" stroke-width=\"1\" />");
          // Connector 37 is the longest route: from (20,273) right to x=90, down to y=353, then
          // right to (170,353), inside the port spanning x 168 to 186.
          diagramXML.append("<path clip-path=\"url(#clipPath76)\" d=\"M20 273 L90 273 L90 353 L170 353\" fill=\"none\" mm:id=\"37\" stroke=\"black\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath77)\" fill=\"black\" points=\" 170 353 163 356 163 350\" stroke=\"none\" stroke-width=\"1\" />");
          diagramXML.append("<polygon clip-path=\"url(#clipPath77)\" fill=\"none\" points=\" 170 353 163 356 163 350\" stroke=\"black\" stroke-width=\"1\" />");
          // Closes the second drawing group; the next append closes the translate group.
          diagramXML.append("</g>");
          diagramXML.append("</g>");
          // The closing tags must mirror the opening order: svg, then svgDocument, then the root
          // visualization element.
          diagramXML.append("</svg>");
          diagramXML.append("</svgDocument>");
          diagramXML.append("</visualization>");
                    
          // Caching the built string replaces any value left by getDiagram or setDiagram, so a
          // later getter-free read of the field sees the default document.
          diagram = diagramXML.toString();

          // Returns the same string just stored; each call rebuilds it from scratch rather than
          // reusing the cached field.
          return diagram;
    }

      /**
       * @param diagram A String which contains the diagram XML
       * @uml.property  name="diagram"
       */
      public void setDiagram(String diagram) {
            // Stores the string as given, null included; the next call to getDiagram or
            // getDefaultDiagram overwrites it.
            this.diagram = diagram;
      }

}
