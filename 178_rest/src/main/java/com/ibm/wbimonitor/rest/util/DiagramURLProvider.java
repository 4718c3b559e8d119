package com.ibm.wbimonitor.rest.util;

import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.rest.handlers.util.HandlerUtils;
import com.ibm.wbimonitor.xml.diagram.IURLProvider;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.logging.Logger;

public class DiagramURLProvider implements IURLProvider{

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

	
	/**
	 * Constants for different types of diagrams
	 */
	
	public static final int KPI_DIAGRAM = 0;
	public static final int MC_DIAGRAM = 1;
	public static final int INSTANCE_DIAGRAM = 2;
	
	/**
	 *  Trace string for class name
	 */
	private static final String CLASSNAME = DiagramURLProvider.class.getName();
	
	/** 
	 *  Logger 
	 */
	private static Logger logger = Logger.getLogger(CLASSNAME);
	
	String path;
	String queryString;
	int diagramType;
	
	public DiagramURLProvider(String path, String queryString, int diagramType){
		this.path = path;
		this.queryString = queryString;
		this.diagramType = diagramType;
	}
	
	public DiagramURLProvider(String path, int diagramType){
		this.path = path;
		this.queryString = null;
		this.diagramType = diagramType;
	}
	

	public String getURL(String nodeID) {
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getURL(String contextID)", "Entry: contextID=" + nodeID);
		}
		
		String id = HandlerUtils.convertReposIdToFeedId(nodeID);

		StringBuilder sb = new StringBuilder();
		
		String rawPath = path;
		String[] modURLParts = rawPath.split("/");

		/*
		 * URLs look as follows:
		 * 
		 * http://hostname:port/contextroot/model/repositorymodelid/kcs/kpicontextid/diagram
		 * http://hostname:port/contextroot/instances/model/repositorymodelid/kcs/kpicontextid/versions/version/instances/iiid/diagram
		 * http://hostname:port/contextroot/model/repositorymodelid/kcs/kpicontextid/mcs/repositorymcid/diagram
		 * 
		 * where repositorymodelid and repositorymcid are put out in feedid form (which has a ~ at the beginning for custom models)
		 */
		
		// KPI level: the first part following "kcs" is replaced with the node's id;
		// for an MDM node "kcs" is also changed into "mcs"
		
		if (this.diagramType == KPI_DIAGRAM) {
			
			boolean mdm = false;
			
			if (nodeID.indexOf("/MDM/") != -1) {
				mdm = true;
			}
			
			boolean replace = false;
			boolean found = false;
			
			for (int i=0; i<modURLParts.length; i++) {
				
				
				if (replace) {
					
					modURLParts[i] = id;
					
					replace = false;
					
				}
				
				if (modURLParts[i].equalsIgnoreCase("kcs") && !found) {
					
					if (mdm) {
						modURLParts[i] = "mcs";
					}
					
					replace = true;
					
					found = true;

				}
				
				sb.append(modURLParts[i]);
				sb.append("/");
				
			}
			
		// MC level: the first part following "mcs" is replaced with the node's id;
		// for a KM node "mcs" is also changed into "kcs"

		} else if (this.diagramType == MC_DIAGRAM) {
			
			boolean mdm = false;
			
			if (nodeID.indexOf("/KM/") != -1) {
				mdm = true;
			}

			boolean replace = false;
			boolean found = false;
			
			for (int i=0; i<modURLParts.length; i++) {
				
				
				if (replace) {
					
					modURLParts[i] = id;
					
					replace = false;
					
				}
				
				if (modURLParts[i].equalsIgnoreCase("mcs") && !found) {
					
					if (mdm) {
						modURLParts[i] = "kcs";
					}
					
					replace = true;
					
					found = true;

				}
				
				sb.append(modURLParts[i]);
				sb.append("/");
				
			}
			
		// Instance level: the first part following "mcs" is replaced with the node's id;
		// for a KM node "mcs" becomes "kcs" and the URL ends with the diagram of that id.
		// Otherwise the instance id following "instances" is replaced with the first child
		// instance (sorted by MCIID) of the node's metric cube, looked up in the repository, e.g.
		//		 .../contextroot/models/1234/versions/2/mcs/5678/instances/9012/diagram
		//       .../contextroot/models/SampleModel/versions/2/mcs/NestedCube/instances/7/diagram

		} else if (this.diagramType == INSTANCE_DIAGRAM) {
			
			boolean mdm = false;
			
			if (nodeID.indexOf("/KM/") != -1) {
				mdm = true;
			}

			boolean replace = false;
			boolean found = false;
			boolean foundInstance = false;
			boolean foundInstances = false;
			
			String reposModelId = null;
			String reposMcId = null;
			long versionStart = 0L;
			
			for (int i=0; i<modURLParts.length; i++) {
				
				
				if (replace) {
					
					modURLParts[i] = id;
					
					replace = false;
					
					if (mdm) {
						sb.append(modURLParts[i]);
						sb.append("/diagram");
						break;
					}
					
				}
				
				if (foundInstance) {
					
					try {
					
						RepositoryAccess ra = new RepositoryAccess();
						
						if (reposModelId != null) {
							
							SortedMap<String, SortedSet<Long>> child = null;
							
							// get instances of the right child metric cube context on the parent instance
							List<String> sort = new ArrayList<String>();
							
							List<List> sortList = new ArrayList<List>();
							
							sort.add(0, "MCIID");
							sort.add(1, "asc");
							
							sortList.add(sort);
							
							long iiid = Long.parseLong(modURLParts[i]);
							
							child = ra.getChildInstanceData("/"+reposModelId, HandlerUtils.convertURIIdToReposId(reposModelId, reposMcId), versionStart, iiid);

							boolean foundChild = false;
							
							if (child != null && !child.isEmpty()) {
								
								Iterator iter = child.keySet().iterator();
								
								while (iter.hasNext()) {
									
									String mcId = (String)iter.next();
									
									String childId = HandlerUtils.convertReposIdToFeedId(mcId);
									
									if (childId.equals(id)) {
										
										SortedSet<Long> childInst = child.get(mcId);
										
										if (childInst != null && !childInst.isEmpty()) {
											modURLParts[i] = childInst.first().toString();
											foundInstance = false;
											foundChild = true;
										}
										
									}

								}
								
							}
							
							if (!foundChild) {
								
								return path;
								
							}
							
						}
						
					} catch (SQLException e) {

						if (logger.isLoggable(WsLevel.SEVERE)) {
							logger.logp(WsLevel.SEVERE, CLASSNAME, "getURL(String contextID)", null, e);
						}
						
						return path;
						
					}  catch (DataAccessException e) {

						if (logger.isLoggable(WsLevel.SEVERE)) {
							logger.logp(WsLevel.SEVERE, CLASSNAME, "getURL(String contextID)", null, e);
						}
						
						return path;
						
					}
					
					
					
				}
				
				if (modURLParts[i].equalsIgnoreCase("mcs") && !found) {
					
					if (mdm) {
						modURLParts[i] = "kcs";
					}
					
					replace = true;
					
					found = true;
					
					reposMcId = modURLParts[i+1];

				}
				
				if (modURLParts[i].equalsIgnoreCase("instances") && !foundInstances) {
					
					// the next part is the parent instance id, which is replaced
					// by the id of the matching child instance
					foundInstance = true;
					
					foundInstances = true;

				}
				
				if (modURLParts[i].equalsIgnoreCase("models")) {
					reposModelId = modURLParts[i+1];
				}

				if (modURLParts[i].equalsIgnoreCase("versions")) {
					versionStart = new Long(modURLParts[i+1]);
				}

				
				sb.append(modURLParts[i]);
				sb.append("/");
				
			}

		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getURL(String contextID)", "Exit: retVal=" + sb.toString());
		}
		return sb.toString();
	}

}
