package com.ibm.wbimonitor.dblayer.database;

import com.ibm.wbimonitor.util.Digest;
import com.ibm.wbimonitor.util.Mime;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Struct;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Miscellaneous utility methods
 */
public class
DBUtil {
     //------------------------------------------------------------------------
     private static Logger logger = Logger.getLogger(DBUtil.class.getName());
     public static final String COPYRIGHT =
"Licensed Material - Property of IBM 5724-M24 " +
"(c) Copyright IBM Corp. 2005. All rights reserved.  " +
"US Government Users Restricted Rights - Use, duplication or disclosure " +
"restricted by GSA ADP Schedule Contract with IBM Corp.";
     //------------------------------------------------------------------------


     /**
      * Creates a String representation of a byte id.
      * The String representation is a mime-like encoding of the raw
      * bytes of the id.
      *
      * @param id raw id
      * @return String representation of the id
      */
     public static String
     toString(
          byte[] id
          )
     {
      // Log Method Start
      if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "toString(byte[] id = "+id+")", "Method Started");

      String ret;

      // A null id gives null instead of an exception, as toBytes() does.
      if (id != null) {
          ret = Mime.encode(id);
          // Log Method End
          if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "toString(byte[] id = "+id+")", "Method Ended - return value = " + ret);
      } else {
          ret = null;
          // Log Method End
          if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "toString(byte[] id = "+id+")", "Method Ended - return value = " + ret);
      }

      return ret;

     }


     /**
      * Creates a byte representation of a String id.
      *
      * @param id String representation of the id
      * @return raw id
      */
     public static byte []
     toBytes(
          String id
          )
     {
      // Log Method Start
      if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "toBytes(String id = "+id+")", "Method Started");

      byte[] ret;

      if (id != null) {
          ret = Mime.decode(id);
          // Log Method End
          if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "toBytes(String id = "+id+")", "Method Ended - return value = " + ret);
      } else {
          ret = null;
          // Log Method End
          if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "toBytes(String id = "+id+")", "Method Ended - return value = " + ret);
      }

      return ret;

     }


     /**
      * Creates a String representation of a character string id.
      * The String representation is a mime-like encoding of the
      * digest of the character string.
      *
      * @param name raw id
      * @return String representation of the id
      */
     public static String
     toString(
          final String  name
          )
     {
      // Log Method Start
      if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "toString(String name = "+name+")", "Method Started");

      // The name is passed through digest() before encoding, so the result encodes the digest
      // bytes, not the characters of the name. There is no null check here, unlike
      // toString(byte[]).
      final String ret = Mime.encode(digest(name));

      // Log Method End
      if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "toString(String name = "+name+")", "Method Ended - return value = " + ret);
      return ret;

     }


     /**
      * Creates a byte representation of a character string.
      * The byte representation is the digest of the character string.
      *
      * @param name raw id
      * @return digest bytes of the id
      */
     public static byte []
     digest(
          final String  name
          )
     {
      // Log Method Start
      if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "digest(String name = "+name+")", "Method Started");

      final byte[] ret = Digest.digest(name);

      // Log Method End
      if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "digest(String name = "+name+")", "Method Ended - return value = " + ret);
      return ret;

     }


     /**
      * Gets a Timestamp object from a result set, at the given column.
      * It also handles timestamps returned as Struct objects.
      *
      * @param rs result set
      * @param column 1-based column index
      * @return Timestamp object
      */
     public static Timestamp
     getTimestamp(
          ResultSet rs,
          int       column
          ) throws SQLException
     {
      // Log Method Start
      if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "getTimestamp(ResultSet rs = "+rs+", int index = "+column+")", "Method Started");

      // getObject is used instead of getTimestamp so that a value returned as a Struct can be
      // unpacked by getTimestamp(Object).
      Object obj = rs.getObject(column);

      final Timestamp ret = getTimestamp(obj);

      // Log Method End
      if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "getTimestamp(ResultSet rs = "+rs+", int index = "+column+")", "Method Ended - return value = " + ret);
      return ret;

     }


     /**
      * Gets a Timestamp object from a result set, at the given column.
      * It also handles timestamps returned as Struct objects.
      *
      * @param rs result set
      * @param column column name of the timestamp to be retrieved
      * @return Timestamp object
      */
     public static Timestamp
     getTimestamp(
          ResultSet rs,
          String    column
          ) throws SQLException
     {
      // Log Method Start
      if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "getTimestamp(ResultSet rs = "+rs+", String col = "+column+")", "Method Started");

      // Same conversion as the column index overload, looked up by column name.
      Object obj = rs.getObject(column);

      final Timestamp ret = getTimestamp(obj);

      // Log Method End
      if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "getTimestamp(ResultSet rs = "+rs+", String col = "+column+")", "Method Ended - return value = " + ret);
      return ret;

     }


     /**
      * Converts a timestamp retrieved using the JDBC getObject() method
      * to a java.sql.Timestamp.
      *
      * @param   obj     A Timestamp object
      * @return          A Timestamp object; null if the object is not a supported timestamp
      */
     public static Timestamp
     getTimestamp(
          Object obj
          ) throws SQLException
     {
      // Log Method Start
      if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "getTimestamp(Object obj = "+obj+")", "Method Started");

      Timestamp ret;

      // A Timestamp is returned as is, keeping its nanoseconds; a Time or Date becomes a Timestamp
      // with the same millisecond value.
      if (obj instanceof java.sql.Timestamp ||
          obj instanceof java.sql.Time ||
          obj instanceof java.sql.Date) {
          //
          // Time, TimeStamp and Date are directly supported timestamp values
          ret = obj instanceof Timestamp ? (Timestamp)obj : new Timestamp(((java.util.Date)obj).getTime());
          // Log Method End
          if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "getTimestamp(Object obj = "+obj+")", "Method Ended - return value = " + ret);
      } else if (obj instanceof Struct) {
          //
          // an object timestamp
          java.util.Date     t;
          int                nanos;

          Object x = null;

          //
          // Get access to the Object[], each element being an attribute
          // of the timestamp
          Object[] attributes = ((Struct)obj).getAttributes();

          //
          // Check which element represents the timestamp and which the nanoseconds
          x = attributes[0];
          // The Struct must have at least two attributes, a date-time value and a BigDecimal
          // fraction, in either order.
          Object y = attributes[1];
          // When the first attribute is not a date-time value, the order is taken as reversed; the
          // second attribute must then be a Timestamp and the first a BigDecimal, or the cast
          // fails.
          if (x instanceof java.sql.Timestamp     ||
              x instanceof java.sql.Time          ||
              x instanceof java.sql.Date) {

              //
              // first element is the timestamp
              t = (java.util.Date)x;
              nanos = ((BigDecimal)y).intValue();

              //
              // create the SQL timestamp
              ret = new java.sql.Timestamp(t.getTime());
              // The attribute is scaled by 1000 before setNanos, so it is read as microseconds:
              // 123456 becomes 123456000 ns, that is .123456 s. setNanos replaces the fraction
              // carried by t and throws IllegalArgumentException if the product is outside 0 to
              // 999999999.
              ret.setNanos(nanos * 1000);
              // Log Method End
              if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "getTimestamp(Object obj = "+obj+")", "Method Ended - return value = " + ret);

          } else {
              //
              // suppose the first one is the nanoseconds
              // so seconds are supposed on position 2
              t = (java.sql.Timestamp)y;
              nanos = ((BigDecimal)x).intValue();

              //
              // create the SQL timestamp
              ret = new java.sql.Timestamp(t.getTime());
              ret.setNanos(nanos * 1000);
              // Log Method End
              if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "getTimestamp(Object obj = "+obj+")", "Method Ended - return value = " + ret);
          }

      } else {
          // Null and any unsupported type give null rather than an exception.
          ret = null;
          // Log Method End
          if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "getTimestamp(Object obj = "+obj+")", "Method Ended - return value = " + ret);
      }

      return ret;

     }

     /**
      * Set the values of a substatement specifiyng a timestamp column
      *
      * @param stmt    statement where the parameter is to be set
      * @param column  column to be set
      * @param timestamp timestamp value to set as a long; 0 sets NULL
      */
     public static void
     setTimestamp(
          PreparedStatement stmt,
          int column,
          long timestamp
          ) throws SQLException
     {
      // Log Method Start
      if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "setTimestamp(PreparedStatement stmt = "+stmt+", int index = "+column+", long time = "+timestamp+")", "Method Started");

      // Zero means no value and is stored as SQL NULL; any other value, negatives included, is
      // bound unchanged with setLong.
      if(timestamp != 0) {
          stmt.setLong(column, timestamp);
      }
      else {
          // The null is typed as Types.DECIMAL, matching the setLong binding above.
          stmt.setNull(column, Types.DECIMAL);
      }

      // Log Method End
      if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "setTimestamp(PreparedStatement stmt = "+stmt+", int index = "+column+", long time = "+timestamp+")", "Method Ended");

     }

     /**
      * Set the values of a substatement specifiyng a timestamp column
      *
      * @param stmt    statement where the parameter is to be set
      * @param column  column to be set
      * @param timestamp java.sql.Timestamp to set
      */
     public static void
     setTimestamp(
          PreparedStatement stmt,
          int column,
          Timestamp timestamp
          ) throws SQLException
     {
      // Log Method Start
      if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "setTimestamp(PreparedStatement stmt = "+stmt+", int index = "+column+", Timestamp time = "+timestamp+")", "Method Started");

      if(timestamp != null) {
          stmt.setTimestamp(column, timestamp);
      }
      else {
          // A null Timestamp is bound as a NULL of Types.TIMESTAMP.
          stmt.setNull(column, Types.TIMESTAMP);
      }

      // Log Method End
      if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "setTimestamp(PreparedStatement stmt = "+stmt+", int index = "+column+", Timestamp time = "+timestamp+")", "Method Ended");

     }

     /**
      * Gets the bytes from a blob object.
      *
      * @param blob BLOB object
      * @return byte array
      */
     public static byte []
     getBytes(
          Blob blob
          ) throws SQLException
     {
      // Log Method Start
      if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "getBytes(Blob blob = "+blob+")", "Method Started");

      // Blob positions start at 1, so this reads the whole blob from its first byte into one
      // array.
      final byte[] ret = blob.getBytes(1, (int)blob.length());

      // Log Method End
      if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "getBytes(Blob blob = "+blob+")", "Method Ended - return value = " + ret);
      return ret;

     }


     /**
      * Compares two byte arrays element by element.
      *
      * @param first first array
      * @param second second array
      * @return true if both are non-null and hold the same bytes
      */
     public static boolean
     compareBytes(
          byte[] first,
          byte[] second
          )
     {
      // Log Method Start
      if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "compareBytes(byte[] first = "+first+", byte[] second = "+second+")", "Method Started");

      boolean ret;

      // Two null arrays compare unequal, while two empty arrays compare equal.
      if (first == null || second == null || first.length != second.length) {
          ret =  false;
          // Log Method End
          if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "compareBytes(byte[] first = "+first+", byte[] second = "+second+")", "Method Ended - return value = " + ret);

      } else {
          for (int i=0; i < first.length; i++) {
              // Returns at the first differing byte.
              if (first[i] != second[i]) {
                  ret = false;
                  // Log Method End
                  if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "compareBytes(byte[] first = "+first+", byte[] second = "+second+")", "Method Ended - return value = " + ret);
                  return ret;
              }
          }
          ret = true;
          // Log Method End
          if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, "DBUtil", "compareBytes(byte[] first = "+first+", byte[] second = "+second+")", "Method Ended - return value = " + ret);
      }

      return ret;

     }

}
