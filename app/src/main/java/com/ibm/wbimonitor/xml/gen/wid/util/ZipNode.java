/*
 * Tree node for an archive entry that holds its name, bytes, children and parent. Its kind is
 * derived from the name when the node is built.
 */
package com.ibm.wbimonitor.xml.gen.wid.util;

import java.util.ArrayList;
import java.util.List;

public class ZipNode {
  public static final String COPYRIGHT =     "(C) Copyright Acme Software 2006."; //$NON-NLS-1$
  
  public static final int JAR_NODE = 1;
  
  public static final int FOLDER_NODE = 2;
  
  public static final int BPEL_NODE = 3;
  
  public static final int ROOT_NODE = 4;
  
  public byte[] fBytes;
  
  public String fName;
  
  public List fChildren = new ArrayList();
  
  public ZipNode fParent;
  
  public int fType = 0;
  
  public ZipNode(String name, byte[] bytes){
    this.fBytes = bytes;
    this.fName = name;
    
    // A null or empty name means root. Otherwise the lowercased name's suffix decides, with no dot
    // required: "Proc.BPEL" is a BPEL node, "lib.jar" a JAR node, and anything else a folder.
    if (fName != null && !fName.equals("")){
      if (fName.toLowerCase().endsWith(Constants.BPEL_EXT)){
        fType = BPEL_NODE;
      }else if(fName.toLowerCase().endsWith(Constants.JAR_EXT)){
        fType = JAR_NODE;
      } else{
        fType = FOLDER_NODE;
      }
    }else{
      fType = ROOT_NODE;
    }
  }
}
