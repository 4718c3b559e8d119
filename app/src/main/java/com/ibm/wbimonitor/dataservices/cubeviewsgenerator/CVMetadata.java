/*
 * Turns in-memory lists of cube models and cubes into an OLAP metadata XML document and a small
 * import request XML document, writing both into one output directory. createMetaDataDocument
 * builds a DOM through buildMetaDataDocument, whose generateTheCVMetaData runs the generate
 * methods in a fixed order, each appending one kind of element for every model or cube under the
 * root; writeMetaDataDocument then serializes it to a file named by modelName.
 * createMetaDataTransferDocument follows the same build-then-write path for import_model.xml. The
 * hadErrors flag is set while hierarchy level numbers are checked and sorted, and is never cleared
 * after construction; while it is set, neither document is written, and each error is also
 * appended to the caller's consoleErrors list. Failures surface as CVMetadataException carrying a
 * numeric error code and the cause's text.
 */
package com.ibm.wbimonitor.dataservices.cubeviewsgenerator;

import com.ibm.wbimonitor.dataservices.schemagenerator.GeneratorError;
import com.ibm.wbimonitor.dataservices.schemagenerator.messages.Messages;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Generates an OLAP metadata document describing the cube models, cubes
 * and their component objects, and an import request document.
 */
public class CVMetadata {

	static private final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2005.";
	/**
	 * This logger is bound to the message resource bundle and is passed to
	 * GeneratorError.logHelper together with message keys such as CWMSC3014.
	 */
	static private Logger logger =
		Logger.getLogger("com.ibm.wbimonitor.dataservices.cubeviewsgenerator.CVMetadata", "com.ibm.wbimonitor.dataservices.schemagenerator.messages.messages");
	
	/**
	 * Untyped lists read by generateTheCVMetaData, which casts their elements to CubeModel and
	 * Cube. Cube j is paired with model j when cube hierarchies are generated, so the model list
	 * needs at least as many entries as the cube list.
	 */
	ArrayList cubeModelArray;
	ArrayList cubeArray;
	
	String Schema;   
	String CreateTime; 
	String Creator;    
	String factTableName;

	/**
	 * Stream for the file currently being written. Both write methods share it, and each resets it
	 * to null before opening its own file, so concurrent writes on one instance would overwrite
	 * each other's handle.
	 */
	FileOutputStream cvFile1; 
	/**
	 * Directory that receives both output files; modelName is the metadata file's name inside it.
	 */
	String  outputDirLocation;
	String modelName;
	
	/**
	 * Caller-owned list; the cube-hierarchy level-number checks append GeneratorError entries to
	 * it and never remove any.
	 */
	ArrayList consoleErrors;
	
	/**
	 * hadErrors starts false in the constructor and can only become true afterwards; once it is
	 * set, neither create method writes its document.
	 */
	boolean hadWarnings;
	boolean hadErrors;
	
   /**
	 * Constructor
	 */
	public CVMetadata(String outputDirectoryLocation, ArrayList cubeModelArray, 
			ArrayList cubeArray, String Schema, 
			String modelName, ArrayList consoleErrors)
	{
		logger.log(Level.FINER, "CVMetadata constructor invoked.");
		logger.log(Level.FINER, "outputDirectoryLocation = " + outputDirectoryLocation);
		hadErrors = false;
		hadWarnings = false;
		this.outputDirLocation = outputDirectoryLocation;
		this.cubeModelArray = cubeModelArray;
		this.cubeArray = cubeArray;
		this.Creator = "WBI";
		this.Schema = Schema;
		this.modelName = modelName;
		this.consoleErrors = consoleErrors;
		// The timestamp is captured once, at construction; each generated element's createTime
		// comes from its own model object's getCreateTime, not from this field.
		CreateTime = createTimestamp();
	}
	
	/**
	 * Builds the full metadata DOM and, unless generation flagged an error, writes it to the model
	 * file. A parser configuration failure becomes error code 1; serialization and file failures
	 * from the write step arrive as codes 2 and 3.
	 */
	public void createMetaDataDocument() throws CVMetadataException{
		logger.log(Level.FINER, "createMetaDataDocument entry.");
		Document metaDataDoc;
		DocumentBuilderFactory dbf =
			DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		
		// Only ParserConfigurationException is caught. A runtime exception from a generate method,
		// such as a missing reference, propagates out unchanged, and no file is written because
		// the DOM exists only in memory.
		try {
			// Using factory get an instance of document builder
			db = dbf.newDocumentBuilder();
	
			// create an instance of DOM
			metaDataDoc = db.newDocument();
			buildMetaDataDocument(metaDataDoc);
			
		} catch(ParserConfigurationException pce) {
			// The exception is recorded through FFDCFilter, logged with the CWMSC3004 text, and
			// rethrown as CVMetadataException code 1 with the cause's text as its reason.
			FFDCFilter.processException(pce,
					"com.ibm.wbimonitor.dataservices.cubeviewsgenerator.CVMetadata.createMetaDataDocument", "106", this);
			logger.log(Level.SEVERE, Messages.getString("CWMSC3004"));
			logger.log(Level.FINEST, "Exception occurred in method createMetaDataDocument.  Exception = " + pce.toString() );
			CVMetadataException ex = new CVMetadataException(Messages.getString("CWMSC3004"));
			ex.setErrorCode(1);
			ex.setErrorReason(pce.toString());
			throw ex;
		}
		// hadErrors is read after the build because the level-number checks set it during
		// generation. A cube hierarchy with conflicting level numbers therefore yields no file,
		// only entries in consoleErrors.
		if(hadErrors == false){
			writeMetaDataDocument(metaDataDoc);
		}
		logger.log(Level.FINER, "createMetaDataDocument exit.");
	}
	/**
	 * Creates the import request document and writes it to the
	 * output directory.
	 * 
	 * @throws CVMetadataException in case of an error
	 */
	public void createMetaDataTransferDocument() throws CVMetadataException{
		logger.log(Level.FINER, "createMetaDataTransferDocument entry.");
		Document metaDataDoc;
		DocumentBuilderFactory dbf =
			DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		
		try {
			// Using factory get an instance of document builder
			db = dbf.newDocumentBuilder();
	
			// create an instance of DOM
			metaDataDoc = db.newDocument();
			buildMetaDataTransferDocument(metaDataDoc);
			
		} catch(ParserConfigurationException pce) {
			// Code 4 is also used for a serialization failure in writeMetaDataTransferDocument,
			// and code 5 means the file could not be opened or written.
			FFDCFilter.processException(pce,
					"com.ibm.wbimonitor.dataservices.cubeviewsgenerator.CVMetadata.createMetaDataTransferDocument", "151", this);
			logger.log(Level.SEVERE, Messages.getString("CWMSC3016"));
			logger.log(Level.FINEST, "Exception occurred in method createMetaDataTransferDocument.  Exception = " + pce.toString() );
			CVMetadataException ex = new CVMetadataException(Messages.getString("CWMSC3016"));
			ex.setErrorCode(4);
			ex.setErrorReason(pce.toString());
			throw ex;
		}
		// This reads the same instance-wide flag, so if createMetaDataDocument ran first on this
		// instance and hit a level-number error, the import request is not written either.
		if(hadErrors == false){
			writeMetaDataTransferDocument(metaDataDoc);
		}
		logger.log(Level.FINER, "createMetaDataTransferDocument exit.");
	}
	
	/**
	 * Builds the metadata document for all cube models and cubes.
	 * 
	 * @param metaDataDoc The document that is built.
	 */
	public void buildMetaDataDocument(Document metaDataDoc){
		logger.log(Level.FINER, "buildMetaDataDocument entry.");		
		/*
		 * Create the top level element.
		 */
		Element metaDataEl = metaDataDoc.createElement("olap:metadata");
		// The prefixed root is created with createElement rather than a namespace-aware call, so
		// the namespace declarations exist only as ordinary xmlns attributes, which the serializer
		// writes out unchanged.
		metaDataEl.setAttribute("xmlns:olap", "http://www.ibm.com/olap");
		metaDataEl.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
		metaDataEl.setAttribute("xmlns:xsd", "http://www.w3.org/2001/XMLSchema");
		metaDataEl.setAttribute("version", "8.2.0.1.0");
		
		// Create a timestamped comment; it is not added to the document
		java.util.Date now = new java.util.Date();
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		String nowString = sdf.format(now);
		String copyright = "WBI Monitor V6.1 Programmatically generated schema on " + nowString + " ";
		Comment copyrightEl = metaDataDoc.createComment(copyright);
		// Indexes 0 to 4 select the five fixed licence lines in order. Each line becomes its own
		// DOM comment, and because generation starts only after this loop, these comments precede
		// every generated element.
		for (int i = 0; i <= 4; i++){
			String cpString = null;
			switch (i) {
			case 0:
				cpString = " Licensed Material - Property of IBM";
				break;
			case 1:
				cpString = " 5724-M24";
				break;
			case 2:
				cpString = " (c) Copyright IBM Corp. 2005. All rights reserved.";
				break;
			case 3:
				cpString = " US Government Users Restricted Rights - Use, duplication or";
				break;
			case 4:
				cpString = " disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
				break;
			}

		Comment cpr = metaDataDoc.createComment(cpString);
		metaDataEl.appendChild(cpr);

		}

		// Exactly one root is attached. All generated model elements go beneath it as siblings
		// that follow the five comments.
		metaDataDoc.appendChild(metaDataEl);
		/* Generate the Metadata Objects.
		 */
		generateTheCVMetaData(metaDataDoc, metaDataEl);
		logger.log(Level.FINER, "buildMetaDataDocument exit.");
	}
	
	/**
	 * Builds an import request document.
	 * 
	 * @param metaDataDoc The document that is built.
	 */
	public void buildMetaDataTransferDocument(Document metaDataDoc){
		logger.log(Level.FINER, "buildMetaDataTransferDocument entry.");		
		/*
		 * Create the top level element.
		 */
		Element requestEl = metaDataDoc.createElement("olap:request");
		// These are the same namespace attributes and version as the metadata root, so both files
		// declare the same olap prefix.
		requestEl.setAttribute("xmlns:olap", "http://www.ibm.com/olap");
		requestEl.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
		requestEl.setAttribute("xmlns:xsd", "http://www.w3.org/2001/XMLSchema");
		requestEl.setAttribute("version", "8.2.0.1.0");

		for (int i = 0; i <= 4; i++){
			String cpString = null;
			switch (i) {
			case 0:
				cpString = " Licensed Material - Property of IBM";
				break;
			case 1:
				cpString = " 5724-M24";
				break;
			case 2:
				cpString = " (c) Copyright IBM Corp. 2005. All rights reserved.";
				break;
			case 3:
				cpString = " US Government Users Restricted Rights - Use, duplication or";
				break;
			case 4:
				cpString = " disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
				break;
			}

		Comment cpr = metaDataDoc.createComment(cpString);
		requestEl.appendChild(cpr);

		}

		metaDataDoc.appendChild(requestEl);
		
		// After the licence comments the request holds a single import element; the cube models
		// and cubes are not consulted for this document.
		Element metaTransferEl = metaDataDoc.createElement("import");
		metaTransferEl.setAttribute("mode", "create new - ignore collisions");
		requestEl.appendChild(metaTransferEl);
		
		logger.log(Level.FINER, "buildMetaDataTransferDocument exit.");
	}
	/**
	 * Serializes the metadata document and writes it to the model file.
	 * 
	 * @param metaDataDoc The document to write.
	 */
	public void writeMetaDataDocument(Document metaDataDoc) throws CVMetadataException
	{	
		logger.log(Level.FINER, "writeMetaDataDocument entry.");		
		Writer out = null;
		String fName = null;

		// Serialize the document to a string.
		TransformerFactory transFactory;
		Transformer transformer;
		DOMSource source;
		transFactory = TransformerFactory.newInstance();
		String docString = null;

		// Serializing into a StringWriter first means a transform failure throws code 2 before any
		// file is opened, so an existing file at the target path stays untouched.
		try {
			transformer = transFactory.newTransformer();
			// The XML declaration is kept and the output is indented. setOutputProperty takes the
			// standard OutputKeys names as plain strings.
			transformer.setOutputProperty("omit-xml-declaration", "no");
			transformer.setOutputProperty("indent","yes");
			StringWriter sw = new StringWriter( );
			StreamResult xform = new StreamResult(sw);
			source = new DOMSource(metaDataDoc);
			transformer.transform(source, xform);
			docString = sw.toString();
			sw.close();
			logger.log(Level.FINEST, docString);
		} catch (Exception e) {
			FFDCFilter.processException(e,
					"com.ibm.wbimonitor.dataservices.cubeviewsgenerator.CVMetadata.writeMetaDataDocument", "187", this);
			logger.log(Level.SEVERE, Messages.getString("CWMSC3004"));
			logger.log(Level.FINEST, "Exception occurred in method writeMetaDataDocument.  Exception = " + e.toString() );
			CVMetadataException cvEx = new CVMetadataException(Messages.getString("CWMSC3004"));
			cvEx.setErrorCode(2);
			cvEx.setErrorReason(e.toString());
			throw cvEx;
		}
		
		// Everything OK.  Now write it out to a file.
		cvFile1 = null;
		try {
			// modelName is used as the file name exactly as given, with no extension added; for
			// example, directory out and name m.xml give out/m.xml where the separator is a slash.
			fName =
				outputDirLocation
					+ System.getProperty("file.separator")
					+ modelName;
			cvFile1 = new FileOutputStream(fName);
			// The text is encoded as UTF-8 explicitly, regardless of the platform default charset.
			out = new OutputStreamWriter(cvFile1, "UTF-8");
			out.write(docString);
			out.flush();
			out.close();
			cvFile1.close();
		} catch (Exception e) {
			// Any failure to open, encode or write the file, including a missing directory, lands
			// here. The raw stream is closed if it was opened, CWMSC3005 is logged with the path,
			// and the error is rethrown as code 3.
			FFDCFilter.processException(e,
					"com.ibm.wbimonitor.dataservices.cubeviewsgenerator.CVMetadata.writeMetaDataDocument", "204", this);
			if (cvFile1 != null) {
				try {
					cvFile1.close();
				} catch (IOException e2) {
				}
			}
			logger.log(Level.SEVERE, "File not found" + e.toString());
			logger.log(Level.SEVERE, Messages.getFormattedString("CWMSC3005", fName));
			CVMetadataException cvEx = new CVMetadataException(Messages.getString("CWMSC3004"));
			cvEx.setErrorCode(3);
			cvEx.setErrorReason(e.toString());
			throw cvEx;
		}
	}
	
	/**
	 * Serializes the import request document and writes it to the
	 * import model file.
	 * 
	 * @param metaDataDoc The document to write.
	 */
	public void writeMetaDataTransferDocument(Document metaDataDoc) throws CVMetadataException
	{	
		logger.log(Level.FINER, "writeMetaDataTransferDocument entry.");		
		String fName = null;

		// Serialize the document to a string.
		TransformerFactory transFactory;
		Transformer transformer;
		DOMSource source;
		transFactory = TransformerFactory.newInstance();
		String docString = null;

		try {
			transformer = transFactory.newTransformer();
			transformer.setOutputProperty("omit-xml-declaration", "no");
			transformer.setOutputProperty("indent","yes");
			StringWriter sw = new StringWriter( );
			StreamResult xform = new StreamResult(sw);
			source = new DOMSource(metaDataDoc);
			transformer.transform(source, xform);
			docString = sw.toString();
			sw.close();
			logger.log(Level.FINEST, docString);
		} catch (Exception e) {
			FFDCFilter.processException(e,
					"com.ibm.wbimonitor.dataservices.cubeviewsgenerator.CVMetadata.writeMetaDataTransferDocument", "383", this);
			logger.log(Level.SEVERE, Messages.getString("CWMSC3016"));
			logger.log(Level.FINEST, "Exception occurred in method writeMetaDataTransferDocument.  Exception = " + e.toString() );
			CVMetadataException cvEx = new CVMetadataException(Messages.getString("CWMSC3016"));
			// Serialization failures for the import request use code 4, the same code as a builder
			// failure in createMetaDataTransferDocument.
			cvEx.setErrorCode(4);
			cvEx.setErrorReason(e.toString());
			throw cvEx;
		}
		
		// Everything OK.  Now write it out to a file.
		cvFile1 = null;
		try {
			// The name import_model.xml is fixed and the file goes in the same directory, so each
			// run overwrites the previous import request.
			fName =
				outputDirLocation
					+ System.getProperty("file.separator")
					+ "import_model.xml";
			// Only opening the file can throw here; FileNotFoundException becomes code 5.
			cvFile1 = new FileOutputStream(fName);
		} catch (FileNotFoundException e) {
			FFDCFilter.processException(e,
					"com.ibm.wbimonitor.dataservices.cubeviewsgenerator.CVMetadata.writeMetaDataTransferDocument", "402", this);
			logger.log(Level.SEVERE, "File not found" + e.toString());
			logger.log(Level.SEVERE, Messages.getFormattedString("CWMSC3005", fName));
			CVMetadataException cvEx = new CVMetadataException(Messages.getString("CWMSC3016"));
			cvEx.setErrorCode(5);
			cvEx.setErrorReason(e.toString());
			throw cvEx;
		}
		// PrintWriter never throws on write errors, and it encodes with the platform default
		// charset rather than the explicit UTF-8 of writeMetaDataDocument. Write failures are
		// detected afterwards through checkError.
		PrintWriter pw = new PrintWriter(cvFile1);
		pw.print(docString);
		pw.close();
		// checkError after close reports both write and close failures, because close records an
		// IOException in the same error flag. Such a failure maps to code 5, like a failed open.
		if (pw.checkError()) {
			logger.log(Level.SEVERE, Messages.getFormattedString("CWMSC3005", fName));
			CVMetadataException cvEx = new CVMetadataException(Messages.getString("CWMSC3016"));
			cvEx.setErrorCode(5);
			cvEx.setErrorReason("Error writing " + fName);
			throw cvEx;
		}
		logger.log(Level.FINER, "writeMetaDataTransferDocument exit.");
		// Closing the raw stream again after the PrintWriter has closed it has no further effect.
		// Any IOException goes only to FFDCFilter and is not rethrown.
		try {
			cvFile1.close();
		} catch (IOException e1) {
			FFDCFilter.processException(e1,
					"com.ibm.wbimonitor.dataservices.cubeviewsgenerator.CVMetadata.writeMetaDataDocument", "221", this);
		}

	}
	
	/**
	 * Emits one cubeModel element with a factsRef and then, for each DimensionInfo in order, a
	 * dimensionInfo element holding its dimensionRef and joinRef. No bypass flag is consulted, so
	 * the number of dimensionInfo elements always equals getNumberOfDimensionInfos.
	 */
	public void generateCubeModel(Document doc, CubeModel cubeModel, Element parentEl)
	{
		logger.log(Level.FINER, "generateCubeModel entry");

		Element el=null;
		Element childEl = null;

		el = doc.createElement("cubeModel");
		// The element is attached before its attributes are set; DOM nodes are live, so the
		// serialized result is the same.
		parentEl.appendChild(el);

		el.setAttribute("name", cubeModel.getName());         
		el.setAttribute("schema", cubeModel.getSchema());       
		el.setAttribute("businessName", cubeModel.getBusinessName());
		el.setAttribute("creator", cubeModel.getCreator());

		childEl = doc.createElement("factsRef");
		childEl.setAttribute("name", cubeModel.getFactsRef().getName());
		childEl.setAttribute("schema", cubeModel.getFactsRef().getSchema());
		el.appendChild(childEl);

		Element childEl2 = null;
		int cnt = cubeModel.getNumberOfDimensionInfos();
		for (int i = 0; i < cnt; i++) {
			DimensionInfo di = cubeModel.getDimensionInfo(i);
			DimensionRef dr = di.getDimensionRef();
			childEl = doc.createElement("dimensionInfo");
			childEl2 = doc.createElement("dimensionRef");
			childEl2.setAttribute("name", dr.getName());     
			childEl2.setAttribute("schema", dr.getSchema());   
			childEl.appendChild(childEl2);
			
			if(cnt > 0){
				childEl2 = doc.createElement("joinRef");
				// getJoinRef is dereferenced for every DimensionInfo, so each one needs a join
				// reference.
				childEl2.setAttribute("name", di.getJoinRef().getName());
				childEl2.setAttribute("schema", di.getJoinRef().getSchema());
				childEl.appendChild(childEl2);
			}
			el.appendChild(childEl);
		}
		logger.log(Level.FINER, "generateCubeModel exit");
	}
	
	/**
	 * Generates a metadata element for each attribute in a cube model.
	 * 
	 * @param doc The document being created.
	 * @param cubeModel The cube model construct for which to create the attribute.
	 * @param parentEl The node to which the attribute will be added.
	 */
	public void generateAttributes(Document doc, CubeModel cubeModel, Element parentEl)
	{
		logger.log(Level.FINER, "generateAttributes entry");

		Element el=null;
		Element el1=null;
		Element el2=null;
		Element el3=null;
		

		/*
		 * For each DimensionInfo, get the dimensionRef and retrieve the dimension that is referred to
		 * from it and then generate all of the attributes that are in the dimension ref
		 */
		int dimionsInfoCnt = cubeModel.getNumberOfDimensionInfos();
		
		for (int i = 0; i < dimionsInfoCnt; i++) {
			DimensionInfo di = cubeModel.getDimensionInfo(i);
			DimensionRef dimensionRef = di.getDimensionRef();
			// The dimension is reached through its reference even when the dimension itself is
			// bypassed; here only each attribute's own flag decides whether it is output.
			Dimension dimension = dimensionRef.getDimension();

			int attrCnt = dimension.getNumberOfAttributeRefs();

			for (int k = 0; k < attrCnt; k++) {

				AttributeRef anAttributeRef = dimension.getAttributeRef(k);
				Attribute anAttribute = anAttributeRef.getAttribute();
				// Bypassed attributes are left out here, but the attributeRef elements written by
				// generateDimensions still list every attribute reference of the dimension.
				if(anAttribute.isBByPassGeneration() == false) {
					el = doc.createElement("attribute");
					el.setAttribute("name", anAttribute.getName());
					el.setAttribute("schema", anAttribute.getSchema());
					el.setAttribute("businessName", anAttribute.getBusinessName());
					el.setAttribute("creator", anAttribute.getCreator());
					el.setAttribute("createTime", anAttribute.getCreateTime());
					// Each attribute element carries a datatype child and an sqlExpression child,
					// and the sqlExpression's column child names the source table column.
					DataType dt = anAttribute.getDataType();
					
					el1 = doc.createElement("datatype");
					el1.setAttribute("name", dt.getName());
					el1.setAttribute("schema", dt.getSchema());
					el1.setAttribute("length", dt.getLength());
					el1.setAttribute("scale", dt.getScale());
					el1.setAttribute("nullable", dt.getNullable());
					el.appendChild(el1);
		            
					SQLExpression sqlExp = anAttribute.getSqlExp();
					el2 = doc.createElement("sqlExpression");
					el2.setAttribute("template", sqlExp.getTemplateAttribute());
					el.appendChild(el2);

					el3 = doc.createElement("column");
					el3.setAttribute("name", sqlExp.getColumnName());
					el3.setAttribute("tableSchema", sqlExp.getTableSchema());
					el3.setAttribute("tableName", sqlExp.getTableName());
					el2.appendChild(el3);
					parentEl.appendChild(el);
				}
			}
		}
		
		/* Add the right-hand attribute of each dimension's join.
		 */
		for (int i = 0; i < dimionsInfoCnt; i++) {
			// This pass checks no bypass flag and adds one attribute element per DimensionInfo for
			// the right side of its join, after all dimension attributes. With two dimension
			// infos, two such elements follow the dimension attributes. Each DimensionInfo must
			// reach a Join with a right attribute reference.
			DimensionInfo di = cubeModel.getDimensionInfo(i);
		    RightAttributeRef anAttributeRef = di.getJoinRef().getJoin().getRightAttributeRef();
			Attribute anAttribute = anAttributeRef.getAttribute();
			
			el = doc.createElement("attribute");
			el.setAttribute("name", anAttribute.getName());
			el.setAttribute("schema", anAttribute.getSchema());
			el.setAttribute("businessName", anAttribute.getBusinessName());
			el.setAttribute("creator", anAttribute.getCreator());
			el.setAttribute("createTime", anAttribute.getCreateTime());
			DataType dt = anAttribute.getDataType();
			
			el1 = doc.createElement("datatype");
			el1.setAttribute("name", dt.getName());
			el1.setAttribute("schema", dt.getSchema());
			el1.setAttribute("length", dt.getLength());
			el1.setAttribute("scale", dt.getScale());
			el1.setAttribute("nullable", dt.getNullable());
			el.appendChild(el1);
            
			SQLExpression sqlExp = anAttribute.getSqlExp();
			el2 = doc.createElement("sqlExpression");
			el2.setAttribute("template", sqlExp.getTemplateAttribute());
			el.appendChild(el2);

			el3 = doc.createElement("column");
			el3.setAttribute("name", sqlExp.getColumnName());
			el3.setAttribute("tableSchema", sqlExp.getTableSchema());
			el3.setAttribute("tableName", sqlExp.getTableName());
			el2.appendChild(el3);
			parentEl.appendChild(el);
		}

		logger.log(Level.FINER, "generateAttributes exit");
	}
	
	/**
	 * Writes one join element per DimensionInfo, in model order. Joins are reached only through
	 * DimensionInfo, so a model without dimension infos yields no joins.
	 */
	public void generateJoins(Document doc, CubeModel cubeModel, Element parentEl)
	{
		logger.log(Level.FINER, "generateJoins entry");

		Element el=null;
		Element el1=null;
		Element el2=null;

		
		/* Each join is made up of 1 attributeJoin and 2 attributeRefs.
		 * 
		 */
		int joinCnt = cubeModel.getNumberOfDimensionInfos();
		Join join;
		
		for (int i = 0; i < joinCnt; i++) {
			DimensionInfo di = cubeModel.getDimensionInfo(i);
			JoinRef jr = di.getJoinRef();
			join = jr.getJoin();
					
			el = doc.createElement("join");
			el.setAttribute("name", join.getName());
			el.setAttribute("schema", join.getSchema());
			el.setAttribute("businessName", join.getBusinessName());
			el.setAttribute("creator", join.getCreator());
			el.setAttribute("createTime", join.getCreateTime());
			el.setAttribute("type", join.getType());
			// type, cardinality and, below, operator are copied verbatim from the Join; no value
			// is checked here.
			el.setAttribute("cardinality", join.getCardinality());

			el1 = doc.createElement("attributeJoin");
			el1.setAttribute("operator", join.getOperator());
			el.appendChild(el1);

			el2 = doc.createElement("leftAttributeRef");
			el2.setAttribute("name", join.getLeftAttributeRef().getName());
			el2.setAttribute("schema", join.getLeftAttributeRef().getSchema());
			el1.appendChild(el2);
			
			el2 = doc.createElement("rightAttributeRef");
			el2.setAttribute("name", join.getRightAttributeRef().getName());
			el2.setAttribute("schema", join.getRightAttributeRef().getSchema());
			el1.appendChild(el2);
			parentEl.appendChild(el);
		}
		logger.log(Level.FINER, "generateJoins exit");
	}
	
	
	/**
	 * Emits a dimension element for each non-bypassed dimension of the model. It lists all of the
	 * dimension's attributeRefs and, if the dimension has a hierarchy, a hierarchyRef followed by
	 * that hierarchy's levelRefs as direct children of the dimension element.
	 */
	public void generateDimensions(Document doc, CubeModel cubeModel, Element parentEl)
	{
		logger.log(Level.FINER, "generateDimensions entry");

		Element el=null;
		Element el1=null;
		Element el2=null;
		Element el3=null;

		
		int dimensionsCnt = cubeModel.getNumberOfDimensionInfos();
		Dimension dimension;
		
		for (int i = 0; i < dimensionsCnt; i++) {
			DimensionInfo di = cubeModel.getDimensionInfo(i);
			DimensionRef dr = di.getDimensionRef();
			dimension = dr.getDimension();

			/* if the build in process for this dimension is to be bypassed,
			 * then don't add it to the metadata
			 */
			if(dimension.isBByPassGeneration() == false) {
				el = doc.createElement("dimension");
				el.setAttribute("name", dimension.getName());
				el.setAttribute("schema", dimension.getSchema());
				el.setAttribute("businessName", dimension.getBusinessName());
				el.setAttribute("creator", dimension.getCreator());
				el.setAttribute("createTime", dimension.getCreateTime());
				el.setAttribute("type", dimension.getType());

				/* Generate an attributeRef for each attribute.
				 */
				int aRefCnt = dimension.getNumberOfAttributeRefs();
				for (int k = 0 ; k < aRefCnt; k++) {
					AttributeRef aRef = dimension.getAttributeRef(k);
					el1 = doc.createElement("attributeRef");
					el1.setAttribute("name", aRef.getName());
					el1.setAttribute("schema", aRef.getSchema());
					el.appendChild(el1);
				}
		        
				// A null hierarchy reference is allowed: the dimension is still emitted, with
				// attributeRefs only.
				HierarchyRef hr = dimension.getHiearchyRef();
				if(hr != null) {
					el2 = doc.createElement("hierarchyRef");
					el2.setAttribute("name", dimension.getHiearchyRef().getName());        
					el2.setAttribute("schema", dimension.getHiearchyRef().getSchema());   
					el.appendChild(el2);

					/* Generate a levelref for each level in the hierarchy.
					 */
					Hierarchy h = hr.getHierarchy();
					int levelRefCnt = h.getNumberOfLevelRefs();
					
					// levelRefs are written in stored hierarchy order here, even where
					// generateHierarchies reorders them by level number. Levels are not filtered
					// by their bypass flag.
					for (int m = 0; m < levelRefCnt; m++ ) {
						LevelRef lr = h.getLevelRef(m);
						el3 = doc.createElement("levelRef");
						el3.setAttribute("name", lr.getName());
						el3.setAttribute("schema", lr.getSchema());
						el.appendChild(el3);
					}
				}		
				parentEl.appendChild(el);
			}
		}
		logger.log(Level.FINER, "generateDimensions exit");
	}
	
	/**
	 * Creates the metadata generation for each CubeDimension of the given cube.
	 * 
	 * @param doc 
	 * @param cube The cube for which the CubeDimension is being generated
	 * @param parentEl The parent node to which to attach this metadata object.
	 */
	public void generateCubeDimensions(Document doc, Cube cube, Element parentEl)
	{
		logger.log(Level.FINER, "generateCubeDimensions entry");
		Element el=null;
		Element el2=null;
				
		int dimensionsCnt = cube.getNumberOfCubeDimensionRefs();
		CubeDimension cubeDimension;
		
		// each time through this loop, we add a new CubeDimension to the metadata output
		for (int i = 0; i < dimensionsCnt; i++) {
			// the reference child entries
			CubeDimensionRef cubeDimensionRef = cube.getCubeDimensionRef(i);
			cubeDimension = cubeDimensionRef.getCubeDimension();
			DimensionRef dimRef = cubeDimension.getDimensionRef();
			CubeHierarchyRef cHierRef = cubeDimension.getCubeHierarchyRef();

			/* If generation has been disabled for this object,
			 * then don't put it into the metadata document.
			 */
			if(cubeDimension.isBByPassGeneration() == false) {
				// the CubeDimension node and its attributes
				el = doc.createElement("cubeDimension");
				// Bypassed cube dimensions produce nothing here, yet generateCubes still lists
				// every cube dimension ref, including bypassed ones.
				el.setAttribute("name", cubeDimension.getName());
				el.setAttribute("schema", cubeDimension.getSchema());
				el.setAttribute("businessName", cubeDimension.getBusinessName());
				el.setAttribute("creator", cubeDimension.getCreator());
				el.setAttribute("createTime", cubeDimension.getCreateTime());
		
				/* Generate the dimensionRef child entry
				 */
				el2 = doc.createElement("dimensionRef");
				el2.setAttribute("name", cubeDimensionRef.getName());     
				el2.setAttribute("schema", cubeDimensionRef.getSchema());   
				el.appendChild(el2);
		
				/* Generate the cubeHierarchyRef child entry
				 */
				el2 = doc.createElement("cubeHierarchyRef");
				el2.setAttribute("name", cHierRef.getName());     
				el2.setAttribute("schema", cHierRef.getSchema());   
				el.appendChild(el2);
				parentEl.appendChild(el);
			}
		}
		logger.log(Level.FINER, "generateCubeDimensions exit");
	}
	
	/**
	 * Writes a single facts element for the model's fact table, with one measureRef per measure
	 * reference followed by one attributeRef per attribute reference, both in stored order. The
	 * loop bounds are re-read on each pass straight from the Facts object.
	 */
	public void generateFacts(Document doc, CubeModel cubeModel, Element parentEl)
	{
		
		logger.log(Level.FINER, "generateFacts entry");

		Element el=null;

		FactsRef factsRef = cubeModel.getFactsRef();
		Facts fact = factsRef.getFactTable();
		
		el = doc.createElement("facts");
		el.setAttribute("name", fact.getName());
		el.setAttribute("schema", fact.getSchema());
		el.setAttribute("businessName", fact.getBusinessName());
		el.setAttribute("creator", fact.getCreator());
		el.setAttribute("createTime", fact.getCreateTime());

		MeasureRef mRef;
		for(int i = 0; i < fact.getNumberOfMeasuresRefs(); i++ ){
			mRef = fact.getMeasureRef(i);
			Element el2 = doc.createElement("measureRef");
			el2.setAttribute("name", mRef.getName());
			el2.setAttribute("schema", mRef.getSchema());
			el.appendChild(el2);
		}
		
		AttributeRef aRef;
		for(int k = 0; k < fact.getNumberOfAttributeRefs(); k++ ){
			aRef = fact.getAttributeRef(k);
			Element el3 = doc.createElement("attributeRef");
			el3.setAttribute("name", aRef.getName());
			el3.setAttribute("schema", aRef.getSchema());
			el.appendChild(el3);
		}
		
		parentEl.appendChild(el);
		
		logger.log(Level.FINER, "generateFacts exit");
	}
	
	/**
	 * Writes one cubeFacts element per cube, listing all of its measureRefs unfiltered and then a
	 * factsRef to the underlying facts.
	 */
	public void generateCubeFacts(Document doc, Cube cube, Element parentEl)
	{
		logger.log(Level.FINER, "generateCubeFacts entry");

		Element el=null;
		Element el2=null;
		
		CubeFactsRef cubeFactRef = cube.getCubefactsref();
		CubeFacts cubeFact = cubeFactRef.getCubeFacts();
		MeasureRef measureRef;
		
		int measures = cubeFact.getNumberOfMeasuresRefs();
		

		el = doc.createElement("cubeFacts");
		el.setAttribute("name", cubeFact.getName());
		el.setAttribute("schema", cubeFact.getSchema());
		el.setAttribute("businessName", cubeFact.getBusinessName());
		el.setAttribute("creator", cubeFact.getCreator());
		el.setAttribute("createTime", cubeFact.getCreateTime());
		
		for(int m = 0; m < measures; m++) {
			measureRef = cubeFact.getMeasureRef(m);
			el2 = doc.createElement("measureRef");
			el2.setAttribute("name", measureRef.getName());
			el2.setAttribute("schema", measureRef.getSchema());
			el.appendChild(el2);
		}

		FactsRef fRef  = cubeFact.getFactsRef();
		el2 = doc.createElement("factsRef");
		el2.setAttribute("name", fRef.getName());
		el2.setAttribute("schema", fRef.getSchema());
		el.appendChild(el2);

		parentEl.appendChild(el);
		logger.log(Level.FINER, "generateCubeFacts exit");
	}
	
	/**
	 * Emits one measure element per measure reference on the model's fact table, so measures
	 * appear in the same order as the measureRef children that generateFacts writes. Each measure
	 * must supply a data type, an SQL expression and an aggregation.
	 */
	public void generateMeasures(Document doc, CubeModel cubeModel, Element parentEl)
	{
		logger.log(Level.FINER, "generateMeasures entry");

		Element el1=null;
		Element el2=null;
		Element el3=null;
		Element el4=null;
		
		FactsRef factsRef = cubeModel.getFactsRef();
		Facts fact = factsRef.getFactTable();
		Measure measure = null;

		for(int i = 0; i < fact.getNumberOfMeasuresRefs(); i++ ){
			MeasureRef mRef = fact.getMeasureRef(i);
			el1 = doc.createElement("measure");
			parentEl.appendChild(el1);

			measure = mRef.getMeasure();
			el1.setAttribute("name", measure.getName());
			el1.setAttribute("schema", measure.getSchema());
			el1.setAttribute("businessName", measure.getBusinessName());
			el1.setAttribute("creator", measure.getCreator());
			el1.setAttribute("createTime", measure.getCreateTime());

			DataType dt = measure.getDataType();

			el2 = doc.createElement("datatype");
			el2.setAttribute("name", dt.getName());
			el2.setAttribute("schema", dt.getSchema());
			el2.setAttribute("length", dt.getLength());
			el2.setAttribute("scale", dt.getScale());
			el2.setAttribute("nullable", dt.getNullable());
			el1.appendChild(el2);

			SQLExpression sqlExp = measure.getSQLExpression();
			el3 = doc.createElement("sqlExpression");
			el3.setAttribute("template", sqlExp.getTemplateAttribute());
			el1.appendChild(el3);

			el4 = doc.createElement("column");
			el4.setAttribute("name", sqlExp.getColumnName());
			el4.setAttribute("tableSchema", sqlExp.getTableSchema());
			el4.setAttribute("tableName", sqlExp.getTableName());
			el3.appendChild(el4);

			Aggregation agg = measure.getAggregation();

			// el3 is reused here. The sqlExpression element is already attached, so the
			// aggregation element becomes its following sibling under measure, not its child.
			el3 = doc.createElement("aggregation");
			el3.setAttribute("function", agg.getAggregationType());
			el1.appendChild(el3);
		}
		logger.log(Level.FINER, "generateMeasures exit");
	}
	
	
	/**
	 * Writes the cube element with a cubeModelRef, a cubeFactsRef, one cubeDimensionRef per cube
	 * dimension reference, and a closing optimizationSlice.
	 */
	public void generateCubes(Document doc, Cube cube, Element parentEl)
	{
		logger.log(Level.FINER, "generateCubes entry");

		Element el=null;
		Element el1=null;
		
		el = doc.createElement("cube");
		el.setAttribute("name", cube.getName());         
		el.setAttribute("schema", cube.getSchema());       
		el.setAttribute("businessName", cube.getBusinessName());
		el.setAttribute("creator", cube.getCreator());
		el.setAttribute("createTime", cube.getCreateTime());

		CubeModelRef cubeModelRef = cube.getCubemodelref();
		el1 = doc.createElement("cubeModelRef");
		el1.setAttribute("name", cubeModelRef.getName());
		el1.setAttribute("schema", cubeModelRef.getSchema());
		el.appendChild(el1);

		CubeFactsRef cubeFactsRef = cube.getCubefactsref();
		el1 = doc.createElement("cubeFactsRef");
		el1.setAttribute("name", cubeFactsRef.getName());
		el1.setAttribute("schema", cubeFactsRef.getSchema());
		el.appendChild(el1);

		int cubeDimRefCnt =  cube.getNumberOfCubeDimensionRefs();

		// Every cube dimension ref is listed here, whatever its bypass flag.
		for(int i = 0; i < cubeDimRefCnt; i++) {
			CubeDimensionRef cubeDimensionRef = cube.getCubeDimensionRef(i);
			el1 = doc.createElement("cubeDimensionRef");
			el1.setAttribute("name", cubeDimensionRef.getName());
			el1.setAttribute("schema", cubeDimensionRef.getSchema());
			el.appendChild(el1);
		}
			
		OptimizationSlice slice = cube.getOptimizationSlice();
		el1 = doc.createElement("optimizationSlice");
		el1.setAttribute("type", slice.getType() );
		int CD_Cnt = cube.getNumberOfCubeDimensionRefs();
		
		// The slice gets one optimizationLevel per cube dimension, pairing its cubeDimensionRef
		// with that dimension's cubeHierarchyRef and an empty anyLevel element; three cube
		// dimensions give three levels. Every cube dimension therefore needs a non-null cube
		// hierarchy reference.
		for( int j = 0; j < CD_Cnt; j++) {
			//Add the optimizationLevel element to the slice
			Element elSlice = doc.createElement("optimizationLevel");
			el1.appendChild(elSlice);
			
			// Add the cubeDimensionRef to the optimizationLevel
			CubeDimensionRef cubeDimRef = cube.getCubeDimensionRef(j);
			Element elSliceCDR = doc.createElement("cubeDimensionRef");
			elSliceCDR.setAttribute("name", cubeDimRef.getName());
			elSliceCDR.setAttribute("schema", cubeDimRef.getSchema());
			elSlice.appendChild(elSliceCDR);
			
			// Add the cubeHierarchyRef to the optimizationLevel
			CubeDimension cd = cubeDimRef.getCubeDimension(); 
			CubeHierarchyRef cubeHRef = cd.getCubeHierarchyRef();
			Element elSliceCHR = doc.createElement("cubeHierarchyRef");
			elSliceCHR.setAttribute("name", cubeHRef.getName());
			elSliceCHR.setAttribute("schema", cubeHRef.getSchema());
			elSlice.appendChild(elSliceCHR);

			Element elAny = doc.createElement("anyLevel");
			
			elSlice.appendChild(elAny);
		}
		// The slice is attached last, so it follows all cubeDimensionRef children of the cube.
		el.appendChild(el1);

		parentEl.appendChild(el);
		
		logger.log(Level.FINER, "generateCubes exit");
	}
	
	/**
	 * Emits a level element for each non-bypassed level of each non-bypassed hierarchy in the
	 * model, in stored hierarchy order, each with levelKeyRef and defaultAttributeRef children.
	 * Both references must exist on every emitted level, because their names are read
	 * unconditionally.
	 */
	public void generateLevels(Document doc, CubeModel cubeModel, Element parentEl)
	 {
	  logger.log(Level.FINER, "generateLevels entry");
	  
	  Element el1=null;
	  Element el2=null;
	  
	  HierarchyRef hr;
	  Hierarchy h;
	  LevelRef lr;
	  com.ibm.wbimonitor.dataservices.cubeviewsgenerator.Level level;
	  LevelKeyRef levelKeyRef;
	  DefaultAttributeRef defaultAttributeRef;
	  
	  int dimensionsCnt = cubeModel.getNumberOfDimensionInfos();
	  
	  for (int i = 0; i < dimensionsCnt; i++) {
	   DimensionInfo di = cubeModel.getDimensionInfo(i);
	   DimensionRef dr = di.getDimensionRef();
	   Dimension d = dr.getDimension();
	   hr = d.getHiearchyRef();
	   
	   // Dimensions without a hierarchy are skipped.
	   if (hr != null){
	    h = hr.getHierarchy();
	    /* If generation has been disabled for this object,
	     * then don't put it into the metadata document.
	     */
	    if(h.isBByPassGeneration() == false) {
		    /* Generate a level for each level in the hierarchy.
		     */
		    int levelRefCnt = h.getNumberOfLevelRefs();
		    
		    for (int m = 0; m < levelRefCnt; m++ ) {
		     lr = h.getLevelRef(m);
		     level = lr.getLevel();
		     /* Skip levels for which generation is bypassed.
		      */
		     if(level.isBByPassGeneration() == false) {
			     levelKeyRef =  level.getLevelKeyRef();
			     defaultAttributeRef = level.getDefaultAttributeRef();
			     
			     el1 = doc.createElement("level");
			     el1.setAttribute("name", level.getName());         
			     el1.setAttribute("schema", level.getSchema());
			     el1.setAttribute("businessName", level.getBusinessName());
			     el1.setAttribute("creator", level.getCreator());
			     el1.setAttribute("createTime", level.getCreateTime());
			     // funcDep and funcDepName carry the level's functional dependency values
			     // unchanged.
			     el1.setAttribute("funcDep", level.getFunctionalDependency());
			     el1.setAttribute("funcDepName", level.getFunctionalDepdendencyName());
		
			     el2 = doc.createElement("levelKeyRef");
			     el2.setAttribute("name", levelKeyRef.getName());
			     el2.setAttribute("schema" , levelKeyRef.getSchema());
			     el1.appendChild(el2);
			     el2 = doc.createElement("defaultAttributeRef");
			     
			     el2.setAttribute("name" , defaultAttributeRef.getName());
			     el2.setAttribute("schema", defaultAttributeRef.getSchema());
			     
			     el1.appendChild(el2);
			     
			     parentEl.appendChild(el1); 
		     }
		    }
	    }
	   }
	  }
	  logger.log(Level.FINER, "generateLevels exit");
	 }
	
	/**
	 * Emits a cubeLevel element with a levelRef child for each non-bypassed cube level, walking
	 * cube dimensions and then their levels in stored order. Each cube dimension must have a cube
	 * hierarchy reference, since it is dereferenced without a null check; only each cube level's
	 * own bypass flag is consulted.
	 */
	public void generateCubeLevels(Document doc, Cube cube, Element parentEl)
	{
		logger.log(Level.FINER, "generateCubeLevels entry");

		Element el1=null;
		Element el2=null;

		CubeHierarchyRef cubeHRef;
		CubeHierarchy cubeH;
		CubeLevelRef cubeLR;
		CubeLevel cubeL;
		LevelRef lr;

		int dimensionCnt = cube.getNumberOfCubeDimensionRefs();
		
		for(int i = 0; i < dimensionCnt; i++) {
			CubeDimensionRef cubeDimensionRef = cube.getCubeDimensionRef(i);
			CubeDimension cubeDimension = cubeDimensionRef.getCubeDimension();
			DimensionRef dimensionRef = cubeDimension.getDimensionRef();
			cubeHRef = cubeDimension.getCubeHierarchyRef();
			cubeH = cubeHRef.getCubeHierarchy();

			int clrCnt = cubeH.getNumberOfCubeLevelRefs();
			for(int m = 0; m < clrCnt; m++) {
				cubeLR = cubeH.getCubeLevelRef(m);
				cubeL = cubeLR.getCubeLevel();	
				lr = cubeL.getLevelref();

				// Skip cube levels that are not generated.
				if(cubeL.isBByPassGeneration() == false) {
					el1 = doc.createElement("cubeLevel");
					el1.setAttribute("name", cubeL.getName());
					el1.setAttribute("schema", cubeL.getSchema());
					el1.setAttribute("businessName", cubeL.getBusinessName());
					el1.setAttribute("creator", cubeL.getCreator());
					el1.setAttribute("createTime", cubeL.getCreateTime());

					el2 = doc.createElement("levelRef");
					el2.setAttribute("name", lr.getName());
					el2.setAttribute("schema", lr.getSchema());
					el1.appendChild(el2);

					parentEl.appendChild(el1);
				}
			}
		}
		logger.log(Level.FINER, "generateLevels exit");
	}

	/**
	 * Emits one hierarchy element for each non-bypassed hierarchy of the model's dimensions, with
	 * levelRef children either in stored order or reordered by level number. Dimensions without a
	 * hierarchy are skipped.
	 */
	public void generateHierarchies(Document doc, CubeModel cubeModel, Element parentEl)
	{
		logger.log(Level.FINER, "generateHierarchies entry");

		Element el2=null;
		Element el3=null;
		
		
		int dimensionsCnt = cubeModel.getNumberOfDimensionInfos();
		LevelRef anar;
		ArrayList<LevelRef> sortedLevelRefList;
		HierarchyRef hr;
		Hierarchy h;
		
		
		for (int i = 0; i < dimensionsCnt; i++) {
			DimensionInfo di = cubeModel.getDimensionInfo(i);
			DimensionRef dr = di.getDimensionRef();
			Dimension d = dr.getDimension();
			hr = d.getHiearchyRef();
		
			// Handle situation where dimensions have no hierarchies
			if(hr != null) {
				h = hr.getHierarchy();
				int levelRefCnt = h.getNumberOfLevelRefs();
				
				/* If generation has been disabled for this object,
				 * then don't put it into the metadata document.
				 */
				if(h.isBByPassGeneration() == false) {
					el2 = doc.createElement("hierarchy");
					el2.setAttribute("name", h.getName());        
					el2.setAttribute("schema", h.getSchema());   
					el2.setAttribute("businessName", h.getBusinessName());
					el2.setAttribute("creator", h.getCreator());
					el2.setAttribute("createTime", h.getCreateTime());
					el2.setAttribute("type", h.getType());
					el2.setAttribute("deployment", h.getDeployment());
		        
					// Check to see if we have to change the sort order based on
					// the given Granularity Levels
					if (isGranularityLevelsDefined(h) == false) {
						// No Granularity levels specified.  Write them out in the usual order.
						for (int m = 0; m < levelRefCnt; m++) {
							anar = h.getLevelRef(m);
							el3 = doc.createElement("levelRef");
							el3.setAttribute("name", anar.getName());
							el3.setAttribute("schema", anar.getSchema());
							el2.appendChild(el3);
						}
					} else {
						// Granularity Levels have been specified, so we need to recalculate
						// the sort order using the Granularity Levels as the order.
						sortedLevelRefList = sortLevels(h);
						// sortLevels returns a list the same size as the hierarchy's level refs,
						// so levelRefCnt indexes it safely.
						for (int m = 0; m < levelRefCnt; m++) {
							anar = sortedLevelRefList.get(m);
							el3 = doc.createElement("levelRef");
							el3.setAttribute("name", anar.getName());
							el3.setAttribute("schema", anar.getSchema());
							el2.appendChild(el3);
						}
					}
					parentEl.appendChild(el2);
				}
			}
		}

		logger.log(Level.FINER, "generateHierarchies exit");

	}

	/**
	 * Emits one cubeHierarchy element per cube dimension whose cube hierarchy is not bypassed,
	 * with its cubeLevelRef children followed by a hierarchyRef to the model hierarchy. While this
	 * runs, the CubeHierarchy overload of isGranularityLevelsDefined and, when it returns true,
	 * sortCubeLevels can each add a CWMSC3014 error and set hadErrors, so one bad hierarchy can be
	 * reported twice.
	 */
	public void generateCubeHierarchies(Document doc, Cube cube, Element parentEl, CubeModel cubeModel)
	{
		logger.log(Level.FINER, "generateCubeHierarchies entry");

		Element el1=null;
		Element el2=null;
		Element el3=null;
		
		int dimensionsCnt = cube.getNumberOfCubeDimensionRefs();
		CubeDimensionRef cdr;
		CubeDimension cd;
		DimensionRef dr;
		CubeHierarchyRef cubeHRef;
		CubeHierarchy cubeH;
				
		HierarchyRef hr = null;
		CubeLevelRef clr;
		ArrayList<CubeLevelRef> sortedCubeLevelRefList;
		int levelRefCnt;
		
		for (int i = 0; i < dimensionsCnt; i++) {
			cdr = cube.getCubeDimensionRef(i);
			cd = cdr.getCubeDimension();
			dr = cd.getDimensionRef();
			cubeHRef = cd.getCubeHierarchyRef();
			cubeH = cubeHRef.getCubeHierarchy();
			
			/* If generation has been disabled for this object,
			 * then don't put it into the metadata document.
			 */
			if(cubeH.isBByPassGeneration() == false) {
				levelRefCnt = cubeH.getNumberOfCubeLevelRefs();

				el2 = doc.createElement("cubeHierarchy");
				el2.setAttribute("name", cubeH.getName());
				el2.setAttribute("schema", cubeH.getSchema());      
				el2.setAttribute("businessName", cubeH.getBusinessName());
				el2.setAttribute("creator", cubeH.getCreator());
				el2.setAttribute("createTime", cubeH.getCreateTime());
		
				// Check to see if we have to change the sort order based on
				// the given Granularity Levels
				if (isGranularityLevelsDefined(cubeH) == false) {
					// No Granularity levels specified.  Write them out in the usual order.
					for (int j = 0; j < levelRefCnt; j++) {
						clr = cubeH.getCubeLevelRef(j);
						hr = cubeHRef.getHierarchyRef();
						LevelRef anar = clr.getCubeLevel().getLevelref();
						el3 = doc.createElement("cubeLevelRef");
						el3.setAttribute("name", clr.getName());
						el3.setAttribute("schema", clr.getSchema());
						el2.appendChild(el3);
					}
				} else {
					// Granularity Levels have been specified, so we need to recalculate
					// the sort order using the Granularity Levels as the order.
					sortedCubeLevelRefList = sortCubeLevels(cubeH);
					for (int j = 0; j < levelRefCnt; j++) {
						clr = sortedCubeLevelRefList.get(j);
						hr = cubeHRef.getHierarchyRef();
						el3 = doc.createElement("cubeLevelRef");
						el3.setAttribute("name", clr.getName());
						el3.setAttribute("schema", clr.getSchema());
						el2.appendChild(el3);
					}
				}
				// hierarchyRef is appended after all cubeLevelRef children, so it is always the
				// last child of cubeHierarchy.
				hr = cubeHRef.getHierarchyRef();
				el1 = doc.createElement("hierarchyRef");
				el1.setAttribute("name", hr.getName());
				el1.setAttribute("schema", hr.getSchema());
				el2.appendChild(el1);
				parentEl.appendChild(el2);
			}
		}
		logger.log(Level.FINER, "generateCubeHierarchies exit");
	}

	/**
	 * This method creates a timestamp of the current local time that can be used to populate
	 * the creation time for metadata objects.
	 * 
	 * @return The current date and time as a String
	 */
	public String createTimestamp(){
		
		// The pattern has no zone designator, so the string shows local wall-clock time to the
		// second: four-digit year, month, day, the letter T, then hours, minutes and seconds.
		java.util.Date now = new java.util.Date();
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		String nowString = sdf.format(now);
		return nowString;
	}
	
	/**
	 * Fills the root in a fixed sequence of passes. Each pass runs one generator over every model
	 * or every cube before the next kind starts, so the document groups all attributes, then
	 * joins, levels, cube levels, hierarchies, cube hierarchies, dimensions, cube dimensions,
	 * measures, facts, cube facts, cube models and finally cubes. An empty list simply leaves its
	 * passes without output.
	 */
	public void generateTheCVMetaData(Document doc, Element parentEl){
		logger.log(Level.FINER, "generateTheCVMetaData entry.");
		int numberOfModels =  cubeModelArray.size();
		int numberOfCubes = cubeArray.size();
		
		for(int j=0; j<numberOfModels; j++) { // Process Attributes
			generateAttributes(doc, (CubeModel) cubeModelArray.get(j), parentEl);
		}
		
		for(int j=0; j<numberOfModels; j++){ //Process Joins
			generateJoins(doc, (CubeModel) cubeModelArray.get(j), parentEl);
		}
		
		for(int j=0; j<numberOfModels; j++){ //Process Levels
			generateLevels(doc, (CubeModel) cubeModelArray.get(j), parentEl);
		}

		for(int j=0; j<numberOfCubes; j++){ //Process CubeLevels
			generateCubeLevels(doc, (Cube) cubeArray.get(j), parentEl);
		}
		
		for(int j=0; j<numberOfModels; j++){ //Process Hierarchies
			generateHierarchies(doc, (CubeModel) cubeModelArray.get(j), parentEl);
		}
		
		for(int j=0; j<numberOfCubes; j++){ //Process CubeHierarchies
			// need both a cube and cubemodel.
			generateCubeHierarchies(doc, (Cube) cubeArray.get(j), parentEl, (CubeModel) cubeModelArray.get(j));
		}
		
		for(int j=0; j<numberOfModels; j++){ //Process Dimensions
			generateDimensions(doc, (CubeModel) cubeModelArray.get(j), parentEl);
		}

		for(int j=0; j<numberOfCubes; j++){ //Process CubeDimensions
			generateCubeDimensions(doc, (Cube) cubeArray.get(j), parentEl);
		}

		for(int j=0; j<numberOfModels; j++){ //Process Measures
			generateMeasures(doc, (CubeModel) cubeModelArray.get(j), parentEl);
		}
		
		for(int j=0; j<numberOfModels; j++){ //Process Facts
			generateFacts(doc, (CubeModel) cubeModelArray.get(j), parentEl);
		}

		for(int j=0; j<numberOfCubes; j++){ //Process CubeFacts
			generateCubeFacts(doc, (Cube) cubeArray.get(j), parentEl);
		}
		
		for(int j=0; j<numberOfModels; j++){ //Process CubeModels
			generateCubeModel(doc, (CubeModel) cubeModelArray.get(j), parentEl);
		}
		
		for(int j=0; j<numberOfCubes; j++){ //Process Cubes
			generateCubes(doc, (Cube) cubeArray.get(j), parentEl);
		}
		logger.log(Level.FINER, "generateTheCVMetaData exit.");
	}

	/**
	 * Scans all level refs and returns true if any has a non-zero level number. For numbers 0,2,0
	 * it returns true; for all zeros, or for no refs, it returns false. Unlike the CubeHierarchy
	 * overload, it reports no errors.
	 */
	public boolean isGranularityLevelsDefined(Hierarchy hier) {
		boolean flag = false;
		LevelRef lRef = null;
		int lRefCnt;
		logger.log(Level.FINER, "isGranularityLevelsDefined entry.");
		lRefCnt = hier.getNumberOfLevelRefs();
		
		for(int i = 0; i < lRefCnt; i++) {
			lRef = hier.getLevelRef(i);
			if(lRef.getLevelNumber() != 0) {
				logger.log(Level.FINER, "detected non zero level number value = " + lRef.getLevelNumber());
				flag = true;
			}
		}
		logger.log(Level.FINER, "isGranularityLevelsDefined exit.");
		return flag;
	}
	
	/**
	 * Applies the same test through each cube level's level ref, and also counts zero level
	 * numbers. The first zero only sets flag2; every later zero adds a CWMSC3014 error to
	 * consoleErrors and sets hadErrors. For 0,2,0 it returns true and records one error; for 0,0,0
	 * it returns false and records two.
	 */
	public boolean isGranularityLevelsDefined(CubeHierarchy cubeHier) {
		boolean flag = false;
		CubeLevelRef clRef = null;
		boolean flag2 = false;
		
		int cRefCnt;
		logger.log(Level.FINER, "isGranularityLevelsDefined entry (CubeHierarchy).");

		cRefCnt = cubeHier.getNumberOfCubeLevelRefs();

		for(int i = 0; i < cRefCnt; i++){
			clRef = cubeHier.getCubeLevelRef(i);
			if(clRef.getCubeLevel().getLevelref().getLevelNumber() != 0) {
				logger.log(Level.FINER, "detected non zero level number value = " + clRef.getCubeLevel().getLevelref().getLevelNumber());
				flag = true;
			}else{
				// More than one level without a level number is an error
				if(flag2 == true) {
					consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, 
							"com.ibm.wbimonitor.dataservices.cubeviewsgenerator.CVMetadata", "isGranularityLevelsDefined", "CWMSC3014", cubeHier.getBusinessName()));
					hadErrors = true;
				}
				flag2 = true;
			}
		}
		logger.log(Level.FINER, "isGranularityLevelsDefined exit.");
		return flag;
	}
	
	/**
	 * Stable insertion sort by level number into a new list; the hierarchy itself is not changed.
	 * For numbers 3,1,2 the list grows as [3], then 1 goes to index 0 giving [1,3], then 2 stops
	 * before 3 giving [1,2,3]. Equal numbers keep their arrival order because the comparison is
	 * strict.
	 */
	public ArrayList sortLevels(Hierarchy hier) {
		LevelRef anar = null;
		LevelRef oldar = null;
		int newIndex = 0;
		int lRefCnt = 0;
		logger.log(Level.FINER, "sortLevels entry.");

		lRefCnt = hier.getNumberOfLevelRefs();
		ArrayList<LevelRef> sortedArray = new ArrayList<LevelRef>(lRefCnt);

		for(int i = 0; i < lRefCnt; i++){
			// Insert before the first entry with a higher level number, else at the end
		    newIndex = sortedArray.size();
			anar = hier.getLevelRef(i);
			// This logs at INFO, so each level's name and number reach the normal log every time a
			// hierarchy is sorted.
			logger.log(Level.INFO, "Name = " + anar.getName() + "  Granularity Level = " +
	  		anar.getLevelNumber());
			for(int j = 0; j < sortedArray.size(); j++){
				oldar = sortedArray.get(j);

				if(anar.getLevelNumber() < oldar.getLevelNumber()){
					newIndex = j;
					break;
				}
			}
			sortedArray.add(newIndex, anar);
		}
		logger.log(Level.FINER, "sortLevels exit.");
		return sortedArray;
	}

	/**
	 * Performs the same stable insertion sort over cube level refs, keyed by each cube level's
	 * level ref number, and adds a duplicate check. The first time the scan meets an equal number
	 * before finding a larger one, it records CWMSC3014 and sets hadErrors. For 2,1,2 the list
	 * grows as [2], then [1,2]; the last 2 passes 1, matches 2, reports, and is appended, giving
	 * [1,2,2].
	 */
	public ArrayList sortCubeLevels(CubeHierarchy cubeHier) {
		CubeLevelRef anar = null;
		CubeLevelRef oldar = null;
		int newIndex = 0;
		int lRefCnt = 0;
		boolean error = false;
		logger.log(Level.FINER, "sortCubeLevels entry.");

		lRefCnt = cubeHier.getNumberOfCubeLevelRefs();
		ArrayList<CubeLevelRef> sortedArray = new ArrayList<CubeLevelRef>(lRefCnt);

		for(int i = 0; i < lRefCnt; i++){
			// Insert before the first entry with a higher level number, else at the end
		    newIndex = sortedArray.size();
			anar = cubeHier.getCubeLevelRef(i);
	  		logger.log(Level.INFO, "Name = " + anar.getName() + "  Granularity Level = " +
	  				anar.getCubeLevel().getLevelref().getLevelNumber());
				for(int j = 0; j < sortedArray.size(); j++){
					oldar = sortedArray.get(j);
	
					// Both sides are reached through getCubeLevel().getLevelref(), so every cube
					// level ref must resolve to a cube level that has a level ref.
					if(anar.getCubeLevel().getLevelref().getLevelNumber() < oldar.getCubeLevel().getLevelref().getLevelNumber()){
						newIndex = j;
						break;
					}else if((anar.getCubeLevel().getLevelref().getLevelNumber() == oldar.getCubeLevel().getLevelref().getLevelNumber()) && error == false){
						// Duplicate level numbers are reported once
						error = true;
						consoleErrors.add(GeneratorError.logHelper(logger, Level.SEVERE, 
								"com.ibm.wbimonitor.dataservices.cubeviewsgenerator.CVMetadata", "sortCubeLevels", "CWMSC3014", cubeHier.getBusinessName()));
						hadErrors = true;
					}
				}
				sortedArray.add(newIndex, anar);
		}
		logger.log(Level.FINER, "sortCubeLevels exit.");
		return sortedArray;

	}

	/**
	 * Lets callers tell whether output was withheld: true after any level-number error since
	 * construction.
	 */
	public boolean isHadErrors() {
		return hadErrors;
	}

	public boolean isHadWarnings() {
		return hadWarnings;
	}

	public static void main(String[] args) {
	}
}
