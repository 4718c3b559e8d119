package com.ibm.wbimonitor.repository;

import com.ibm.wbimonitor.dataservices.omutil.Constants;
import com.ibm.wbimonitor.dataservices.omutil.OMUtilities;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.ServiceUnavailableException;
import javax.sql.DataSource;

/**
 * This class performs various mapping functions which transform OM objects
 * into names which are used as persistent identifiers within the database.
 * In particular, it is responsible for name shortening and uniqueness.
 */
public class NameMapper{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

	/* Database contexts */
	public static final String DBTYPE_STATE = "state";
	public static final String DBTYPE_RUNTIME = "runtime";
	public static final String DBTYPE_DATAMART = "datamart";
	
	/* Contexts with which an object is being considered */
	public static final String CONTEXT_DEFAULT = "default";
	public static final String CONTEXT_GMT	  = "GMT";
	public static final String CONTEXT_TIMER1	  = "timer1";
	public static final String CONTEXT_TIMER2	  = "timer2";
	public static final String CONTEXT_TIMER3	  = "timer3";
	public static final String CONTEXT_DIMENSIONTABLE = "dimensiontable";
	public static final String CONTEXT_DIMENSIONSK = "dimensionsk";
	public static final String CONTEXT_DIMENSIONID = "dimensionid";
	public static final String CONTEXT_DIMENSIONSEQUENCE = "dimensionsequence";

	public static final String CONTEXT_CUBENAME       = "cubename";
	public static final String CONTEXT_NONREPEATINGSITUATION = "nonrepeatingsituation";
	public static final String CONTEXT_ONTIMESITUATION = "ontimesituation";
	public static final String CONTEXT_SPNAME          = "spname";


	public static final String CONTEXT_TIMER1_MILLIS  = "timer1_millis";
	public static final String CONTEXT_ONTIMESITUATION_MILLIS = "ontimesituation_millis";
	public static final String CONTEXT_TIMESTAMP_METRIC_MILLIS = "timestamp_metric_millis";

	/**
	 * The repository constructors open conn, and it stays open until releaseDBConnection or
	 * finalize. When conn is null, every mapping lives only in the two hashtables, and nothing is
	 * read from or written to the repository.
	 */
	DataSource reposDS;
	Connection conn;
	String schema;
	Hashtable mappings;
	/**
	 * Names created by this instance are keyed as persistentName+mcuid. This is the form
	 * makeUnique looks up when there is no connection.
	 */
	Hashtable inverseMappings;
	String model_id;

	/**
	 * Default Constructor:
	 *  this constuctor is for when no persistent mapping support is required, that is
	 *   the Meta Data to database interface.
	 */
	public NameMapper(){
		// With conn null, schema stays null. It is read only when building SQL, which this
		// instance never does.
		this.model_id = "internal";
		reposDS = null;
		mappings = new Hashtable();
		inverseMappings = new Hashtable();
		conn=null;
	}

	/**
	 * Constructor for the NameMapper class
	 * @param model_id the id of the model whose names are to be mapped
	 */
	public NameMapper(String model_id) throws SQLException,NamingException {
		// The schema defaults to REPOS. The monitor.repository.schema system property overrides it
		// and is read once per instance.
		schema = "REPOS";
		String schemaProp = System.getProperty("monitor.repository.schema");
		if (schemaProp != null){
		  schema = schemaProp;
		}

		/* Look up the datasource */
		InitialContext ctx;
		// Only ServiceUnavailableException falls back to the local DB2 URL with a null user and
		// password. Any other NamingException from the lookup propagates to the caller.
		try {
			ctx = new InitialContext();
			reposDS = (DataSource) ctx.lookup(Constants.REPOS_DATASOURCE);
		} catch (ServiceUnavailableException ne) {
			// If data source can't be found, create one using default connect string
			reposDS = new DBDataSource("jdbc:db2:repos",null,null);
		}
		this.model_id = model_id;
		mappings = new Hashtable();
		inverseMappings = new Hashtable();

		/* Establish a connection which will be closed by the
		 *  releaseDBConnection method
		 */
		conn = reposDS.getConnection();
	}

	/**
	 * Constructor for the NameMapper class
	 * @param model_id the id of the model whose names are to be mapped
	 */
	public NameMapper(String model_id, DataSource reposDS) throws SQLException,NamingException {
		schema = "REPOS";
	    String schemaProp = System.getProperty("monitor.repository.schema");
	    if (schemaProp != null){
          schema = schemaProp;
        }
		this.reposDS = reposDS;
		this.model_id = model_id;
		mappings = new Hashtable();
		inverseMappings = new Hashtable();

		/* Establish a connection which will be closed by the
		 *  releaseDBConnection method
		 */
		conn = this.reposDS.getConnection();
	}

	/**
	 * Make sure we close the connection if our object is garbage collected.
	 */
	protected void finalize() throws Throwable{
		try{
			releaseDBConnection();
		}finally{
			super.finalize();
		}
	}

	/**
	 * Returns a persistent name appropriate to qualify the OM object in the
	 * indicated context.
	 *
	 * ASSUMPTION: object ids are unique within a mcu.
	 */
	public String getPersistentName(NamedElementType namedElt, String dbType, String contextName)
		throws SQLException {
		String prefix = "";
		String persistentName = null;
		String elementIdentifier = null;

		/* Determine the MCUID of the element. */
		String mcuid = null;

		// The MCUID picks the namespace a name must be unique in. All contexts and all dimension
		// roles share "MCTABLE", cube names share "CUBENAME", and every other element uses its
		// container's id.
		if ((namedElt instanceof ContextType && !CONTEXT_CUBENAME.equals(contextName))
		     || CONTEXT_DIMENSIONSK.equals(contextName)
		     || CONTEXT_DIMENSIONTABLE.equals(contextName)
		     || CONTEXT_DIMENSIONID.equals(contextName)
		     || CONTEXT_DIMENSIONSEQUENCE.equals(contextName)) {

			/* Monitoring contexts have the special MCUID of 'MCTABLE'.
			 * ASSUMPTION: no OM object has  this id.
			 * This special id is included because
			 * identifiers are unique only within a MCU.
			 * Monitoring context are common to all MCUs.
			 * Similarly, spname is common to all MCUs.
			 */
			mcuid = "MCTABLE";
		}else if (CONTEXT_CUBENAME.equals(contextName)){
			mcuid = "CUBENAME";
		}else{
			ContextType m;
			/* Get the MCU of all ordinary objects */
			m = (ContextType) namedElt.eContainer();
			mcuid = OMUtilities.getID(m);
		}

		/* Produce a name which is unique within its context.
		 * Since MCs are unique only within the mcu, the concatenation of their
		 * MCU with their id must be submitted to the namemapping table
		 * to obtain a unique name.
		 * Note assumption that ids are unique within a MCU, and that they are
		 * never reused. Otherwise, there is need to incorporate a version indicator
		 * into the element identifier string.
		 */
		// In the following, only concatenate metric data type when the model element
		// is a BaseMetricType.
		if (CONTEXT_DIMENSIONTABLE.equals(contextName)
				|| CONTEXT_DIMENSIONSK.equals(contextName)
				|| CONTEXT_DIMENSIONID.equals(contextName)
				|| CONTEXT_DIMENSIONSEQUENCE.equals(contextName)){
			// Dimension roles apply only to metrics. Contexts and triggers get null, and any other
			// element that is not a BaseMetricType raises ClassCastException at the cast below.
			if (namedElt instanceof ContextType || namedElt instanceof TriggerType){
				return null;
			}
			elementIdentifier = OMUtilities.getMetricDimensionGroupID((BaseMetricType)namedElt);
		}else if (CONTEXT_CUBENAME.equals(contextName) && !(namedElt instanceof ContextType)){
			// Only contexts have cube names; other elements get null before any lookup or insert.
			return null;
		}else{
		  String dataType = "";
		  if (namedElt instanceof BaseMetricType){
			  dataType = OMUtilities.getMetricDataType((BaseMetricType)namedElt);
		  }
		  elementIdentifier = OMUtilities.getID(namedElt)+dataType;
		}

		// The parts are joined with no separator. For example, model "M1", MCUID "MC9" and element
		// id "x1" give "M1MC9x1". The ElementIdentifier column stores this whole key, not
		// elementIdentifier alone.
		String elementKey=model_id+mcuid+elementIdentifier;

		/* Fetch name for object from the repository. */
		persistentName =(String) mappings.get(elementKey);

		// The cache is checked first. The repository is queried only on a miss, and only when a
		// connection exists.
		if (persistentName==null && conn != null){
		  PreparedStatement st = conn.prepareStatement("select PersistentName"
				  				           +" from "+schema+".dbmapping"
										   +" where model_id=?"
										   +" and MCUID=?"
				                           +" and ElementIdentifier=?");
		  st.setString(1, model_id);
		  st.setString(2, mcuid);
		  st.setString(3, elementKey);
		  ResultSet res = st.executeQuery();

		  // If several rows match, the last one read wins.
		  while (res.next() ){
			persistentName =res.getString(1);
		    mappings.put(elementKey,persistentName);
		    inverseMappings.put(persistentName,elementKey);
		  }
		  st.close();
		}

		// A name is created and persisted even if the prefix step below returns null for this
		// context and dbType.
		if (persistentName==null){
		  /* If there is no known mapping for this element, create it.
		   */
		  String unversioned_name = null;

		  /* The names stored in the OMs can be really long,
		   * so shorten them and take steps to make them unique within the
		   * MCU.
		   */
		  if (CONTEXT_DIMENSIONTABLE.equals(contextName)
				  || CONTEXT_DIMENSIONSK.equals(contextName)
				  || CONTEXT_DIMENSIONID.equals(contextName)
				  || CONTEXT_DIMENSIONSEQUENCE.equals(contextName)){
			unversioned_name = OMUtilities.getMetricDimensionGroupDisplayName((BaseMetricType)namedElt);
		  }else if (CONTEXT_CUBENAME.equals(contextName) && namedElt instanceof MonitoringContextType){
			unversioned_name = OMUtilities.getCubeName((MonitoringContextType)namedElt);
		  }else{
			unversioned_name = namedElt.getId();
		  }

		  // Cube names skip trimString, so they keep all their characters and may be up to 128
		  // long. Other names are reduced to letters, digits and underscore, capped at 20 for
		  // situations and 26 otherwise. In the state database a clash throws; elsewhere it gets a
		  // numeric suffix.
		  if (CONTEXT_CUBENAME.equals(contextName)){
			 persistentName= makeUnique(unversioned_name,mcuid,128,DBTYPE_STATE.equals(dbType));
			} else if (CONTEXT_ONTIMESITUATION_MILLIS.equals(contextName)
					|| CONTEXT_ONTIMESITUATION.equals(contextName)
					|| CONTEXT_NONREPEATINGSITUATION.equals(contextName)){
			  unversioned_name = trimString(unversioned_name,20);
		      // Only an empty id trims to an empty string; "null" stands in so that makeUnique
		      // always gets a non-empty name.
		      if (unversioned_name.equals("")){
				  unversioned_name = "null";
			  }
		      // With a four-character prefix such as "OTM_", a situation name is at most 24
		      // characters. Other names, capped at 26, reach 30 with "CTX_" or "T1M_".
		      persistentName=makeUnique(unversioned_name,mcuid,20,DBTYPE_STATE.equals(dbType));
		  } else {
			unversioned_name = trimString(unversioned_name,26);
            if (unversioned_name.equals("")){
			  unversioned_name = "null";
		    }
			persistentName=makeUnique(unversioned_name,mcuid,26,
				                      DBTYPE_STATE.equals(dbType));
		  }

		  /* Add the new name to our tables. */
		  mappings.put(elementKey,persistentName );
		  // The MCUID is appended so that makeUnique can detect clashes per MCUID when there is no
		  // connection.
		  inverseMappings.put(persistentName+mcuid,elementKey);

		  if (conn != null){
		    PreparedStatement st = conn.prepareStatement("insert into "
				             +schema+".dbmapping"
				             +" values (?,?,?,?)");
		    st.setString(1, model_id);
		    st.setString(2, mcuid);
		    st.setString(3, elementKey);
		    st.setString(4, persistentName);
		    st.executeUpdate();
            st.close();
		  }
		}

		/* Add prefix to the persistent name to indicate the role; return
		 * a null value if this object should not be present in the indicated context.
		 */
		boolean created = false;
		// The stored name has no prefix. The prefix is chosen on each call from the element type,
		// context and dbType, so one element can appear under several prefixes. Dimension ids and
		// cube names are returned bare.
		if (CONTEXT_DIMENSIONID.equals(contextName)
			|| CONTEXT_CUBENAME.equals(contextName)){
			created=true;
		}else if (namedElt instanceof ContextType){
			// A context in the default role with a dbType other than the three known ones gets
			// null.
			if (CONTEXT_DEFAULT.equals(contextName)){
				if (DBTYPE_STATE.equals(dbType)){
				  created=true;
				  prefix = "CTX_";
				}else if (DBTYPE_RUNTIME.equals(dbType)){
				  created=true;
				  prefix = "CTR_";
				}else if (DBTYPE_DATAMART.equals(dbType)){
				  created=true;
				  prefix = "FCT_";
				}
			}else if (CONTEXT_SPNAME.equals(contextName)){
				created=true;
				prefix = "SP_";
			}
		}else if (CONTEXT_DIMENSIONTABLE.equals(contextName) && DBTYPE_DATAMART.equals(dbType)){
				  created=true;
				  prefix="DIM_";
		} else if (CONTEXT_DIMENSIONSK.equals(contextName) && DBTYPE_DATAMART.equals(dbType)){
				  created=true;
				  prefix="SK_";
		} else if (CONTEXT_DIMENSIONSEQUENCE.equals(contextName) && DBTYPE_DATAMART.equals(dbType)){
				  created=true;
				  prefix="SEQ_";
		} else if ((namedElt instanceof TriggerType)
				   && CONTEXT_NONREPEATINGSITUATION.equals(contextName) && DBTYPE_STATE.equals(dbType)){
		  prefix = "NRS_";
		  created=true;
		}else if ((namedElt instanceof TriggerType)
				   && CONTEXT_ONTIMESITUATION.equals(contextName) && DBTYPE_STATE.equals(dbType)){
		  created=true;
		  prefix = "OTS_";
		}else if ((namedElt instanceof TriggerType)
				   && CONTEXT_ONTIMESITUATION_MILLIS.equals(contextName) && DBTYPE_STATE.equals(dbType)){
		  created=true;
		  prefix = "OTM_";
		} else if ((namedElt instanceof CounterType) && CONTEXT_DEFAULT.equals(contextName)){
		    created=true;
			prefix = "C_";
		}else if (namedElt instanceof MetricType){
			// In the GMT context, metrics get a name only for the datamart; in the default
			// context, for every dbType.
			if ( CONTEXT_GMT.equals(contextName) && DBTYPE_DATAMART.equals(dbType) ){
			 created=true;
  			 prefix = "M_";
  		    }else if ( CONTEXT_DEFAULT.equals(contextName)) {
				created=true;
				prefix = "M_";
			}else if (CONTEXT_TIMESTAMP_METRIC_MILLIS.equals(contextName)) {
				created=true;
				prefix = "MMS_";
			}
		}else if (namedElt instanceof StopwatchType){
		    // Stopwatches get T1_ in the default context only for runtime and datamart. The timer
		    // contexts apply only to the state database.
		    if (CONTEXT_DEFAULT.equals(contextName)
		    		&& (DBTYPE_RUNTIME.equals(dbType)
		    			|| DBTYPE_DATAMART.equals(dbType))){
			  created=true;
			  prefix = "T1_";
		    }else if (DBTYPE_STATE.equals(dbType) && CONTEXT_TIMER1.equals(contextName)){
			  created=true;
			  prefix = "T1_";
			}else if (DBTYPE_STATE.equals(dbType) && CONTEXT_TIMER1_MILLIS.equals(contextName)){
			  created=true;
			  prefix = "T1M_";
			}else if (DBTYPE_STATE.equals(dbType) && CONTEXT_TIMER2.equals(contextName)){
			  created=true;
			  prefix = "T2_";
			}else if (DBTYPE_STATE.equals(dbType) && CONTEXT_TIMER3.equals(contextName)){
			  created=true;
			  prefix = "T3_";
			}
		}

		if (created){
			return prefix+persistentName;
		}
		return null;
	}

	/**
	 * Clear all mappings
	 */

	public void purgeOMMappings() throws SQLException{
		// Deletes only this model's rows. The caches are reset even without a connection.
		if (conn!=null){
				PreparedStatement st = conn.prepareStatement("delete from "
	  		             +schema+".dbmapping"
	  		             +" where model_id=?");
				st.setString(1, model_id);
				st.executeUpdate();

				st.close();
				}
		    	mappings = new Hashtable();
		    	inverseMappings = new Hashtable();

	}

	/**
	 * Release the database connection against which we have been executing queries and updates.
	 */
	public void releaseDBConnection() throws SQLException{
		if (conn != null){
			conn.close();
		}
	}

	/**
	 * Change a string to use alphabet, number, and "_";
	 */
	private String trimString(String input, int maxlength){
		// Keeps A-Z, digits and underscore (95) of the upper-cased input, in order. It then
		// appends one hash character per UTF-8 byte of everything else. For example, "Order-Total"
		// gives "ORDERTOTAL" plus one character for "-".
		String output=null;

		//Separate capitol alphabets and numbers from OMNAME
		String upperInput = input.toUpperCase();
		StringBuffer invalid_character = new StringBuffer("");
		StringBuffer valid_character = new StringBuffer("");
		int i = 0;
		for (i = 0;i<upperInput.length();i++){
			char in = upperInput.charAt(i);
			if ((in >= 'A' && in <='Z') || (in==95) || (in >= '0' && in <='9')){
				valid_character.append(upperInput.charAt(i));
			}else{
				invalid_character.append(upperInput.charAt(i));
			}
		}

		//Compute hash value from invalid_charcter
		StringBuffer hashedValue = null;
		try {
			hashedValue = valid_character.append(computeHash(invalid_character.toString().getBytes("UTF-8")));
		} catch (UnsupportedEncodingException ex) {
		}

        // While the name is too long, the last vowel or underscore is dropped, one per pass,
        // working from the end so the start of the name survives. For example, with a limit of 5,
        // "ABCDE_F" becomes "ABCDEF" and then "ABCDF". Anything still too long once nothing more
        // can be dropped is cut to maxlength.
        if (hashedValue.length()>maxlength) {
    		boolean repeat = true;
            while (repeat){
                StringBuffer thisHashedValue = new StringBuffer(hashedValue.toString());
                hashedValue.reverse();
                // Remove vowels at the end
                hashedValue = trimmer("[AEIOUaeiou_]",hashedValue.toString(),false);
                hashedValue.reverse();
                // Stop trimming if the repeated trimming had no effect on the
                // string or the length is no longer too long.
                repeat =!thisHashedValue.toString().equals(hashedValue.toString())
                     &&hashedValue.length()>maxlength;
            }
            if (hashedValue.length()>maxlength){
               hashedValue.delete(maxlength,hashedValue.length());
            }
        }
		output = hashedValue.toString();
		return output;

	}

	/**
	 * Transforms a byte array into a StringBuffer with one character per
	 * input byte, taken from consonants and numbers.
	 */
	private StringBuffer computeHash(byte a[]) {

		String characters = "BCDFGHJKLMNPQRSTUVWXYZ0123456789";
		StringBuffer result = new StringBuffer("");
		byte temp;
		// Bytes are visited in the order 0, 4, 8, ..., then 1, 5, ..., and so on, giving one
		// character per byte in grouped order. Indices stay in range: the first pass yields 0-31
		// and the others 0-15, so those bytes use only the first sixteen characters.
		for (int i=0; i < a.length; i+=4) {
			temp = (byte)((a[i]&7<<5)>>5);
			temp = (byte)(a[i]&31^temp);
			result.append(characters.charAt(temp));
		}
		for (int i=1; i < a.length; i+=4) {
			temp = (byte)((a[i]&15<<4)>>4);
			temp = (byte)(a[i]&15^temp);
			result.append(characters.charAt(temp));
		}
		for (int i=2; i < a.length; i+=4) {
			temp = (byte)((a[i]&15<<4)>>4);
			temp = (byte)(a[i]&15^temp);
			result.append(characters.charAt(temp));
		}
		for (int i=3; i < a.length; i+=4) {
			temp = (byte)((a[i]&15<<4)>>4);
			temp = (byte)(a[i]&15^temp);
			result.append(characters.charAt(temp));
		}
		return result;
	}

	/**
	 * Every call in this class passes global as false, so only the first match is removed.
	 */
	private StringBuffer trimmer(String p, String s, boolean global) {
	    // Compile regular expression
	    Pattern pattern = Pattern.compile(p);

	    Matcher matcher = pattern.matcher(s) ;
	    StringBuffer result = new StringBuffer();

	    if (global) {
            // Replace all occurrences of pattern in input with ""
            while (matcher.find())
              matcher.appendReplacement(result, "");
            matcher.appendTail(result);
        } else {
            // Replace the first occurrence of pattern in input with ""
            if (matcher.find())
                matcher.appendReplacement(result,"");
            matcher.appendTail(result);
        }
        return result;
    }

	/**
	 * Utility to make name unique. Adds a number to the end of the name to
	 * insure that an object has a name unique within the target MCU.
	 * @param throwOnDuplicate controls policy when a duplicate is detected: true if
     * the routine should throw an exception, false if it should keep appending
     * numbers until the name is unique.
	 */
	private String  makeUnique(String name, String mcuid, int maxlength, boolean throwOnDuplicate) throws SQLException{
		/*Remove all lower case */
		name = name.toUpperCase();
		// Suffixes are always applied to the original upper-cased name, so "NAME2" becomes
		// "NAME3", not "NAME23".
		String tname = name;
		boolean unique=false;
		int i = 1;
		// Numbering starts at 2, so the first clash yields "NAME2". When name plus suffix exceeds
		// maxlength, the base is shortened. For example, a 26-character name with limit 26 becomes
		// its first 25 characters plus "2", and later its first 24 plus "10".
		while (!unique){
			unique=true;
		  if (conn != null){
			PreparedStatement st = conn.prepareStatement("select PersistentName"
				           +" from "+schema+".dbmapping "
				           +"where PersistentName=?"+
                           " AND MCUID=?"
                   );
			// The query filters by name and MCUID only, not model_id. Names held by other models
			// under the same MCUID, such as "MCTABLE", therefore also count as clashes.
			st.setString(1, name);
			st.setString(2, mcuid);
  		    ResultSet res = st.executeQuery();

			if (res.next()){
				unique = false;
				// The exception message is the clashing name, and nothing has been inserted before
				// it is thrown.
				if (throwOnDuplicate){
				  st.close();
				  throw new RuntimeException(name);
			    }
			}
			st.close();
		  }else if (inverseMappings.get(name+mcuid)!=null){
			if (throwOnDuplicate){
			  throw new RuntimeException(name);
		      }else {
			    unique = false;
		        }
		  }
		  if (!unique){
			  /*adjust the length */
			  i++;
			  String number = new String(""+i);
			  if (tname.length() + number.length() > maxlength){
				  name = tname.substring(0,(maxlength - number.length()))+number;
			  }else{
				  name = tname+number;
			  }
		  }
		}
		return name;
	}

	/**
	 * Utility to make name as required, by appending the information indicating
	 * the datamart version. The appendix is added to the end of the upper-cased
	 * name; when the result would exceed maxlength, the name is truncated so that
	 * the appendix is kept whole.
	 */
	public String  versionName(String name,long timestamp,int maxlength) {

		String dateString = formatVersionDate(timestamp);

		String tname = name.toUpperCase();
		/*adjust the length */
		String appendix = new String(" "+dateString);
		// The appendix is always 20 characters: a space plus "yyyy_MM_dd'T'HH_mm_ss". maxlength
		// must therefore be at least 20, or substring throws. With 128, the name keeps its first
		// 108 characters.
		if (tname.length() + appendix.length() > maxlength){
			name = tname.substring(0,(maxlength - appendix.length()))+appendix;
		}else{
			name = tname+appendix;
		}
		return name;
	}

	/**
	 * Utility to create formatted representation of date & time
	 */
	private String  formatVersionDate(long timestamp){
		// The timestamp is in seconds; for example, 0 formats as "1970_01_01T00_00_00".
		Date date = new Date(1000L*timestamp);
		SimpleDateFormat formatter = new SimpleDateFormat();
		formatter.applyPattern("yyyy_MM_dd'T'HH_mm_ss");
		// Fixing GMT keeps names independent of the server's time zone.
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
	  	return formatter.format(date);
	}

	/**
	 * Convenience routine to construct a versioned name based on the cube
	 * associated with the given MonitoringContext.
	 *
	 * @param mcVersion - The monitoring context whose associated cube is named.
	 *
	 * @param timestamp - The timestamp (in seconds from January 1, 1970)
	 *					  to include in the name.
	 *
	 * @return String containing the generated name.
	 */
	public String getVersionedCubeName(MonitoringContextType mcVersion, long timestamp)
	{
		CubeType assocCube = OMUtilities.getAssociatedCube(mcVersion);
		return getVersionedCubeName(assocCube, timestamp);
	}

	/**
	 * Convenience routine to construct a versioned name based on the display
	 * name of the given cube.
	 *
	 * @param cube - The cube we are producing a name for.
	 *
	 * @param timestamp - The timestamp (in seconds from January 1, 1970)
	 *					  to include in the name.
	 *
	 * @return String containing the generated name.
	 */
	public String getVersionedCubeName(CubeType cube, long timestamp)
	{
		// 128 matches the limit used for unversioned cube names.
		return versionName(OMUtilities.getDisplayName(cube), timestamp, 128);
	}
}
