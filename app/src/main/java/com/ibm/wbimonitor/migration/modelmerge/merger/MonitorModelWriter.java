package com.ibm.wbimonitor.migration.modelmerge.merger;

import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The monitor model the mapping writes: a monitor with its details model, which the merger fills
 * with monitoring contexts, written out as a .mm file.
 */
public class MonitorModelWriter {

	private final Document document;
	private final Element detailsModel;

	/**
	 * Starts a monitor model of that name with an empty details model.
	 */
	public MonitorModelWriter(String modelName) throws ParserConfigurationException {
		document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		String id = NCNameConverter.stringToNcname(modelName);
		Element monitor = document.createElement("mm:monitor"); //$NON-NLS-1$
		monitor.setAttribute("xmlns:mm", MmPackage.eNS_URI); //$NON-NLS-1$
		monitor.setAttribute("xmlns:xsd", "http://www.w3.org/2001/XMLSchema"); //$NON-NLS-1$ //$NON-NLS-2$
		monitor.setAttribute("id", id); //$NON-NLS-1$
		monitor.setAttribute("displayName", modelName); //$NON-NLS-1$
		document.appendChild(monitor);
		detailsModel = document.createElement("monitorDetailsModel"); //$NON-NLS-1$
		detailsModel.setAttribute("id", id + "_MDM"); //$NON-NLS-1$ //$NON-NLS-2$
		detailsModel.setAttribute("displayName", modelName); //$NON-NLS-1$
		monitor.appendChild(detailsModel);
	}

	public Document getDocument() {
		return document;
	}

	public Element getDetailsModel() {
		return detailsModel;
	}

	/**
	 * Writes the model to the file, indented.
	 */
	public void write(File file) throws TransformerException {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
		transformer.transform(new DOMSource(document), new StreamResult(file));
	}
}
