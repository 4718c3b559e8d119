package com.ibm.wbimonitor.xml.gen.wid.wizard.bpel;

import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.gen.wid.resource.MessageKeys;
import com.ibm.wbimonitor.xml.gen.wid.util.ZipNode;
import com.ibm.wbit.cei.model.mon.DocumentRoot;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A BpelProvider that provides a BpelProcess based on
 * the BPEL files contained in an EAR file.
 */
public class EarBpelProvider extends BpelProvider {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
	private BpelBpelProvider fBpelBpelProvider;
	private boolean fHasBpelChild = false;
	
	/**
	 * The root node tree. Child class nodes
	 * will be fChildren of this node.
	 */
	private ZipNode fRootZipNode;
	
	private ZipNode fSelectedNode;

	/**
	 * The input process should actually be the selected node.  If the selected node is not 
	 * a valid input process, a null value is returned.
	 */
	public com.ibm.wbit.bpel.Process getBpelProcess() {
		if (fSelectedNode != null && fSelectedNode.fType==3) {
			try {
				return loadBpelProcess(new ByteArrayInputStream(fSelectedNode.fBytes), null);
			} catch (IOException e) {
				Logger.log(4, MessageKeys.getString("OMG0001E", new String[] {fSelectedNode.fName} ), e); //$NON-NLS-1$
			}
		}
		
		return null;
	}
	
	/**
	 * The ZipNode with the mon file should be the sibling of the selected node.
	 */
	public DocumentRoot getMonDocRoot() {
		if (fSelectedNode!=null && fSelectedNode.fType==3) {
			ZipNode monZipNode = null;
			String monFileName = fSelectedNode.fName;
			//remove .bpel
			monFileName = monFileName.substring(0, monFileName.lastIndexOf('.')); 
			monFileName = monFileName + "_bpel.mon";			 //$NON-NLS-1$
			try {				
				for (Iterator it = fSelectedNode.fParent.fChildren.iterator(); it.hasNext();) {
					monZipNode = (ZipNode) it.next();
					if (monZipNode.fName.equalsIgnoreCase(monFileName)) {						
						return loadMonFile(new ByteArrayInputStream(monZipNode.fBytes));
					}
				}				
			} catch (IOException e) {
				Logger.log(4, MessageKeys.getString("OMG0013E", new String[] {monFileName}), e); //$NON-NLS-1$
			}
		}
		
		return null;
	}

	public BpelBpelProvider createBpelProvider() {
		// A single BpelBpelProvider is reused. Each call replaces its process and mon root, and
		// both can be null when nothing suitable is selected.
		com.ibm.wbit.bpel.Process bpelProcess = getBpelProcess();
		
		// Create the BPEL provider if needed.
		if (fBpelBpelProvider == null ) {
			fBpelBpelProvider = new BpelBpelProvider();
		}
		fBpelBpelProvider.setBpelProcess( bpelProcess );
		fBpelBpelProvider.setMonDocumentRoot( getMonDocRoot() );
		
		return fBpelBpelProvider;
	}
	
	public boolean isValid() {
		// True only when at least one .bpel entry was found, including entries inside nested
		// archives.
		return fHasBpelChild;
	}
	
	public void setSourceFile( File earFile ) {
		// Choosing the same path again (case-insensitive) only clears the selection. The archive
		// is not read again and the existing tree and flag are kept.
		if (getSourceFile() != null && earFile.getAbsolutePath().equalsIgnoreCase(getSourceFile().getAbsolutePath())) {			
			fSelectedNode = null;
			return;
		}
		// The flag is reset before parsing so that it reflects only this archive.
		fHasBpelChild = false;
		
		super.setSourceFile( earFile );
		FileInputStream fis = null;
		ZipInputStream zis = null;
		try {
			fis = new FileInputStream(earFile);
			zis = new ZipInputStream(fis);								
			fRootZipNode = createTreeModel(zis);			
			
		} catch (IOException e) {
			Logger.log(4, MessageKeys.getString("OMG0002E",  new String[] {earFile.getAbsolutePath()}), e); //$NON-NLS-1$
			// On a read failure both the source file and the tree are cleared, so later calls see
			// no archive.
			super.setSourceFile( null );
			fRootZipNode = null;			
		} finally {
			try {
				if (zis!=null) {
					zis.close();
				}
				if (fis!=null) {
					fis.close();
				}
			} catch (IOException innerIOE) {
				//Don't really, need to know if this doesn't close
				//the existing input streams.
			}			
		}			
	}

	public ZipNode getRootZipNode() {
		return fRootZipNode;		
	}
	
	public void setSelectedNode( ZipNode selectedNode ) {
		fSelectedNode = selectedNode;
	}
	
	private ZipNode createTreeModel( ZipInputStream zipInputStream ) throws IOException {
		ZipEntry ze = null;
		ZipNode root = new ZipNode( null, null );
		ZipNode parent = root;
		ZipNode child = null;
		
		try {
			while ( (ze = zipInputStream.getNextEntry()) != null ) {
				mapFolderStructure( parent, zipInputStream, ze, ze.getName() );
				// mapChildNode reads bytes only for .bpel and mon entries. For nested archives the
				// stream is still at the entry data, so the bytes can be read below.
				child = mapChildNode( parent, zipInputStream, ze, ze.getName() );
				if ((ze.getName().toLowerCase().endsWith("ear") || ze.getName().toLowerCase().endsWith("jar") || ze.getName().toLowerCase().endsWith("zip"))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					// recurse through all the nested ear files
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					int b=0;
					while ( (b = zipInputStream.read()) != -1) {
						baos.write(b);
					}
					ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
					ZipInputStream subZipInputStream = new ZipInputStream(bais);
					ZipNode subTree = createTreeModel(subZipInputStream);
					// The nested archive's top-level nodes are attached under the archive entry's
					// own node.
					child.fChildren.addAll( subTree.fChildren );
				}
			}
		
		} catch (IOException e) {
			// A partly read archive counts as having no BPEL, even if a .bpel entry was already
			// seen.
			fHasBpelChild = false;
			throw e;
		}
		
		return root;
	}	

	/**
	 * Creates folder nodes, matched by name case-insensitively, for every path segment before the
	 * last '/'. The last segment is left for mapChildNode. For example, "a/b/x.bpel" ensures nodes
	 * a and a/b exist.
	 */
	private void mapFolderStructure( ZipNode parent, ZipInputStream zis, ZipEntry zipEntry, String path ) {
		if ( path == null || path.length() == 0 ) {
			return;
		}
		
		// Remove any substring before a '/', for example "/folder/bpels.bpel".
		// If the '/' is the first char, remove it.
		if (path.charAt(0) == '/' && path.length() > 1) {
			path = path.substring( 1 );
		}
		int index = -1;
		if ( (index = path.indexOf( '/' )) != -1 ) {
			for ( int i = 0; i < parent.fChildren.size();i++ ) {
				if ( path.substring( 0, index ).equalsIgnoreCase( ((ZipNode)parent.fChildren.get( i )).fName ) ) {
					mapFolderStructure( (ZipNode)parent.fChildren.get(i), zis, zipEntry, path.substring( index+1 ) );
					return;
				}
			}
			
			ZipNode child = new ZipNode( path.substring( 0,index ), null );
			child.fParent = parent;
			parent.fChildren.add( child );
			
			mapFolderStructure(child, zis, zipEntry, path.substring( index+1 ));
		}
	}
	
	
	/*
	 * Creates a node for the path and returns it,
	 * and adds it to the parent path's children.
	 */
	private ZipNode mapChildNode( ZipNode parent, ZipInputStream zis, ZipEntry zipEntry, String path ) {
		if ( path == null || path.length() == 0 ) {
			return null;
		}
		// Remove any substring before a '/', for example "/folder/bpels.bpel".
		// If the '/' is the first char, remove it.
		if (path.charAt(0) == '/' && path.length() > 1) {
			path = path.substring( 1 );
		}
		int index = -1;
		if ( (index = path.indexOf( '/' )) != -1 ) {
			for ( int i = 0; i < parent.fChildren.size();i++ ) {
				if ( path.substring( 0, index ).equalsIgnoreCase( ((ZipNode)parent.fChildren.get( i )).fName ) ) {
					return mapChildNode((ZipNode)parent.fChildren.get(i), zis, zipEntry, path.substring( index+1 ));
				}
			}
			
			// This is an error condition.
			return null;
		} else {
			int b = -1;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				// Only .bpel entries and names ending in "mon" keep their bytes. Every other leaf
				// gets an empty byte array.
				if ( path.toLowerCase().endsWith( ".bpel" ) ) {
					while ( (b = zis.read()) != -1 ) {
						baos.write( b );
					}
					fHasBpelChild = true;
				} else if (path.toLowerCase().endsWith( "mon" ) ) { //$NON-NLS-1$
					while ( (b = zis.read()) != -1 ) {
						baos.write( b );
					}
				}
			} catch (IOException e) {
				Logger.log(4, "An error occurred while processing EAR file.", e); //$NON-NLS-1$
				return null;
			}
			
			// The leaf is added only when reading succeeded.
			ZipNode child = new ZipNode( path, baos.toByteArray() );
			child.fParent = parent;
			parent.fChildren.add( child );
			return child;
		}
	}
	
	
	
	public boolean hasBpelChild() {
		return fHasBpelChild;
	}
	
	
}
