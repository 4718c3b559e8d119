package com.ibm.wbimonitor.common.api;

import com.ibm.wbimonitor.util.I18N;
import com.ibm.wbimonitor.util.Types;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Fixed-size records are stored in pages of fRecordsPerPage records each. Row r lives in page r /
 * fRecordsPerPage at byte (r % fRecordsPerPage) * fRecordSize. Each record starts with one
 * set-flag bit per column, followed by the column slots. Variable-length values live in a
 * separate, append-only external area of 1024-byte pages, and the record keeps only their offset.
 */
public class RecordSet implements Serializable, Cloneable {
  public static final String COPYRIGHT =
      "Licensed Material - Property of Example Co. 5724-M24 (c) Copyright Example Co. 2005. "
          + "All rights reserved.  US Government Users Restricted Rights - Use, "
          + "duplication or disclosure restricted by GSA ADP Schedule Contract "
          + "with Example Co.";

  private static final int EXT_DATA_PAGE_SIZE = 1024;

  // Masks for the set-flag bits of a record, most significant bit first
  private static final byte[] S_BIT_MASK;

  static {
    S_BIT_MASK = new byte[8];
    for (int i = 0; i < S_BIT_MASK.length; i++) {
      // Index 0 gets 0x80 and index 7 gets 0x01. Column col's flag is S_BIT_MASK[col % 8] in flag
      // byte col / 8, so column 10 uses byte 1 with mask 0x20.
      S_BIT_MASK[i] = (byte) (1 << (S_BIT_MASK.length - i - 1));
    }
  }

  private final Column[] fColumns;

  // Offsets of the columns within a record, placed after the set-flag bits
  private final int[] fColOffset;

  // Size of each record
  private final int fRecordSize;

  // Number of records in each page
  private final int fRecordsPerPage;

  // The number of records in this recordset
  private int fSize;

  /**
   * Offset in the external data pages to write new external data (variable length data or
   * attachments)
   */
  private int fExtDataOffset;

  // Contains the paged record data
  private byte[][] fData;

  // Contains the actual variable length data and the attachments
  private byte[][] fExtData;

  /**
   * Create a recordset with a set of columns
   * 
   * @param columns the column definition for this recordset
   * @param recordsPerPage The number of records per page
   */
  public RecordSet(Column[] columns, int recordsPerPage) {
    // A non-positive page size is raised to 1 so the row / fRecordsPerPage and row %
    // fRecordsPerPage arithmetic never divides by zero.
    if (recordsPerPage <= 0) recordsPerPage = 1;
    // The caller's array is kept as is, not copied. Offsets and record size are computed once
    // here, so the column types must not change afterwards.
    fColumns = columns;
    fRecordsPerPage = recordsPerPage;

    // Calculate offset for the columns within the record and the record size
    int offset = (fColumns.length + 7) / 8; // The beginning are the bits, so that way we
                                            // can see if a column was set or not
    fColOffset = new int[fColumns.length];
    for (int j = 0; j < fColumns.length; j++) {
      fColOffset[j] = offset;
      offset += getSize(fColumns[j].getType());
    }
    fRecordSize = offset;

    // Initialize the page arrays, but without any pages
    fData = new byte[1][];
    // Both page tables start with a single empty slot. Pages are allocated only when the first
    // write reaches them.
    fExtData = new byte[1][];
  }

  /**
   * Clone constructor.
   * 
   * @param recordSet the RecordSet to be cloned
   */
  private RecordSet(RecordSet recordSet) {
    // Copy the columns, offsets, record size, records per page, size, and extended data offset
    // from the original to the clone
    fColumns = new Column[recordSet.fColumns.length];
    // Only the array is new; the Column objects themselves are shared with the original.
    System.arraycopy(recordSet.fColumns, 0, fColumns, 0, recordSet.fColumns.length);

    fColOffset = new int[recordSet.fColOffset.length];
    System.arraycopy(recordSet.fColOffset, 0, fColOffset, 0, recordSet.fColOffset.length);

    fRecordSize = recordSet.fRecordSize;
    fRecordsPerPage = recordSet.fRecordsPerPage;
    fSize = recordSet.fSize;
    // The copied external pages keep the same layout, so offsets stored in the copied records stay
    // valid. The clone appends new external data after the same position.
    fExtDataOffset = recordSet.fExtDataOffset;

    /*
     * Copy the paged row data, neither the clone nor the original share memory.
     */
    fData = new byte[recordSet.fData.length][];
    for (int i = 0; i < recordSet.fData.length; i++) {
      // If this is a blank page, add a null pointer
      if (recordSet.fData[i] == null) {
        // Unallocated pages stay null in the copy so they are still created lazily on first write.
        fData[i] = null;
      } else {
        // Otherwise, create a new page (byte array) and copy the original page
        fData[i] = new byte[recordSet.fData[i].length];
        System.arraycopy(recordSet.fData[i], 0, fData[i], 0, recordSet.fData[i].length);
      }
    }

    /*
     * Copy the paged extended data, neither the clone nor the original share memory.
     */
    fExtData = new byte[recordSet.fExtData.length][];
    for (int i = 0; i < recordSet.fExtData.length; i++) {
      // If this is a blank page, add a null pointer or new blank page. To reduce memory
      // requirements, we add null pointers
      if (recordSet.fExtData[i] == null) {
        fExtData[i] = null;
      } else {
        // Otherwise, create a new page (byte array) and copy the original page
        fExtData[i] = new byte[recordSet.fExtData[i].length];
        System
            .arraycopy(recordSet.fExtData[i], 0, fExtData[i], 0, recordSet.fExtData[i].length);
      }
    }
  }

  /**
   * Gets the number of columns
   * 
   * @return the number of columns in the RecordSet "schema"
   */
  public int getColCount() {
    return fColumns.length;
  }

  /**
   * Gets the number of records of data
   * 
   * @return The number of records
   */
  public int size() {
    return fSize;
  }

  /**
   * Gets the type of the specified column
   * 
   * @param col The index of the column
   * @return The column type
   */
  public byte getColType(int col) {
    return fColumns[col].getType();
  }

  /**
   * Gets the column's name for the specified column
   * 
   * @param col The index of the column
   * @return The column's name
   */
  public String getColName(int col) {
    return fColumns[col].getName();
  }

  /**
   * Gets the column set of the RecordSet
   * 
   * @return a {@link Column} array
   */
  public Column[] getColumns() {
    // Returns the internal array itself, so changes made through it change this record set's
    // schema.
    return fColumns;
  }

  /**
   * Checks if a specified column in a row has been set. In general it is better to just read the
   * value, but in some cases you may want to know if it has been explicitly set. An example for this
   * would be whether or not a flag is to be set to false or to not be changed.
   * 
   * @param row Row in the recordset to check the specified column
   * @param col The index of the column to check
   * @return If the particular row and column has been set with the value
   */
  public boolean isSet(int row, int col) {
    // The row must lie in a page already allocated by a write or a null-clear to some row of that
    // page. Rows inside such a page that were never written read as unset, because a new page is
    // all zero bytes.
    int page = row / fRecordsPerPage;

    // Start of the record in the page
    int recordOffset = (row % fRecordsPerPage) * fRecordSize;

    // Check the set-flag bit of the column
    return (fData[page][recordOffset + col / 8] & S_BIT_MASK[col % 8]) != 0;
  }

  /**
   * Sets or clears the set-flag bit of a column and updates the record count
   * 
   * @param row The row to set the flag for
   * @param col The column to set the flag for
   * @param page The page containing the row
   * @param recordOffset The offset of the row within the page
   * @param set If set is true the column is marked to have a value, if false the column is unset
   */
  private void set(int row, int col, int page, int recordOffset, boolean set) {
    if (set) {
      // Set the bit to indicate there is a value for the column
      fData[page][recordOffset + col / 8] |= S_BIT_MASK[col % 8];
    } else {
      // Unset the bit to indicate there is no value for the column
      fData[page][recordOffset + col / 8] &= ~S_BIT_MASK[col % 8];
    }
    // To keep track of how many rows are in the record set
    if (row >= fSize) fSize = row + 1;
  }

  /**
   * Sets a boolean value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to set the value at
   * @param col The column to set the value for
   * @param value The value to write
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public void setBoolean(int row, int col, boolean value) {
    checkType(col, (byte) 2);
    writeByte(row, col, (byte) (value ? 1 : 0));
  }

  /**
   * Gets a boolean value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to read the value from
   * @param col The column to read
   * @return The value at the column and row
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public boolean getBoolean(int row, int col) {
    checkType(col, (byte) 2);
    if (!isSet(row, col)) return false;
    return readByte(row, col) != 0;
  }

  /**
   * The Column overloads scan all columns with equals on every call. In loops, resolve the index
   * once with getColumnIndex.
   */
  public boolean getBoolean(int row, Column column) {
    return getBoolean(row, getColumnIndex(column));
  }

  /**
   * Sets a byte value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to set the value at
   * @param col The column to set the value for
   * @param value The value to write
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public void setByte(int row, int col, byte value) {
    checkType(col, (byte) 3);
    writeByte(row, col, value);
  }

  /**
   * Gets a byte value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to read the value from
   * @param col The column to read
   * @return The value at the column and row
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public byte getByte(int row, int col) {
    checkType(col, (byte) 3);
    if (!isSet(row, col)) return 0;
    return readByte(row, col);
  }

  public byte getByte(int row, Column column) {
    return getByte(row, getColumnIndex(column));
  }

  /**
   * Sets a short value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to set the value at
   * @param col The column to set the value for
   * @param value The value to write
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public void setShort(int row, int col, short value) {
    checkType(col, (byte) 4);
    writeShort(row, col, value);
  }

  /**
   * Gets a short value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to read the value from
   * @param col The column to read
   * @return The value at the column and row
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public short getShort(int row, int col) {
    checkType(col, (byte) 4);
    if (!isSet(row, col)) return 0;
    return readShort(row, col);
  }

  public short getShort(int row, Column column) {
    return getShort(row, getColumnIndex(column));
  }

  /**
   * Sets an int value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to set the value at
   * @param col The column to set the value for
   * @param value The value to write
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public void setInt(int row, int col, int value) {
    checkType(col, (byte) 5);
    writeInt(row, col, value);
  }

  /**
   * Gets an int value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to read the value from
   * @param col The column to read
   * @return The value at the column and row
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public int getInt(int row, int col) {
    checkType(col, (byte) 5);
    if (!isSet(row, col)) return 0;
    return readInt(row, col);
  }

  public int getInt(int row, Column column) {
    return getInt(row, getColumnIndex(column));
  }

  /**
   * Sets a long value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to set the value at
   * @param col The column to set the value for
   * @param value The value to write
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public void setLong(int row, int col, long value) {
    checkType(col, (byte) 6);
    writeLong(row, col, value);
  }

  /**
   * Gets a long value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to read the value from
   * @param col The column to read
   * @return The value at the column and row
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public long getLong(int row, int col) {
    checkType(col, (byte) 6);
    if (!isSet(row, col)) return 0;
    return readLong(row, col);
  }

  public long getLong(int row, Column column) {
    return getLong(row, getColumnIndex(column));
  }

  /**
   * Sets a float value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to set the value at
   * @param col The column to set the value for
   * @param value The value to write
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public void setFloat(int row, int col, float value) {
    checkType(col, (byte) 7);
    // The float is stored as its raw IEEE bits in a 4-byte slot and restored with intBitsToFloat.
    writeInt(row, col, Float.floatToIntBits(value));
  }

  /**
   * Gets a float value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to read the value from
   * @param col The column to read
   * @return The value at the column and row
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public float getFloat(int row, int col) {
    checkType(col, (byte) 7);
    if (!isSet(row, col)) return 0;
    return Float.intBitsToFloat(readInt(row, col));
  }

  public float getFloat(int row, Column column) {
    return getFloat(row, getColumnIndex(column));
  }

  /**
   * Sets a double value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to set the value at
   * @param col The column to set the value for
   * @param value The value to write
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public void setDouble(int row, int col, double value) {
    checkType(col, (byte) 8);
    // The double is kept as its 64-bit pattern in an 8-byte slot; setCost does the same.
    writeLong(row, col, Double.doubleToLongBits(value));
  }

  /**
   * Gets a double value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to read the value from
   * @param col The column to read
   * @return The value at the column and row
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public double getDouble(int row, int col) {
    checkType(col, (byte) 8);
    if (!isSet(row, col)) return 0.0;
    return Double.longBitsToDouble(readLong(row, col));
  }

  public double getDouble(int row, Column column) {
    return getDouble(row, getColumnIndex(column));
  }

  /**
   * Sets a String value for a row and the specified column. The method will check the row for a
   * proper value.
   * 
   * @param row The row to set the value at
   * @param col The column to set the value for
   * @param value The value to write
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public void setString(int row, int col, String value) {
    checkType(col, (byte) 1);
    // Each non-null string appends new bytes to the external area, even when it replaces an
    // earlier value.
    if (checkNull(row, col, value)) return;
    writeString(row, col, value);
  }

  /**
   * Gets a String value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to read the value from
   * @param col The column to read
   * @return The value at the column and row
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public String getString(int row, int col) {
    checkType(col, (byte) 1);
    if (!isSet(row, col)) return null;
    return readString(row, col);
  }

  /**
   * Gets a String value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to read the value from
   * @param column The column to read
   * @return The value at the column and row
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public String getString(int row, Column column) {
    return getString(row, getColumnIndex(column));
  }

  /**
   * Sets a Date value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to set the value at
   * @param col The column to set the value for
   * @param value The value to write
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public void setDate(int row, int col, long value) {
    checkType(col, (byte) 9);
    writeLong(row, col, value);
  }

  /**
   * Gets a Date value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to read the value from
   * @param col The column to read
   * @return The value at the column and row
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public long getDate(int row, int col) {
    checkType(col, (byte) 9);
    if (!isSet(row, col)) return 0;
    return readLong(row, col);
  }

  public long getDate(int row, Column column) {
    return getDate(row, getColumnIndex(column));
  }

  /**
   * Sets a time value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to set the value at
   * @param col The column to set the value for
   * @param value The time value to write
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public void setTime(int row, int col, long value) {
    checkType(col, (byte) 10);
    writeLong(row, col, value);
  }

  /**
   * Gets a time value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to read the value from
   * @param col The column to read
   * @return The value at the column and row
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public long getTime(int row, int col) {
    checkType(col, (byte) 10);
    if (!isSet(row, col)) return 0;
    return readLong(row, col);
  }

  public long getTime(int row, Column column) {
    return getTime(row, getColumnIndex(column));
  }

  /**
   * Read the time stamp value for a row, column index
   * 
   * @param row The row index into the record set
   * @param col The column index into the row
   * @return Timestamp at the row and column
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public Timestamp getTimestamp(int row, int col) {
    checkType(col, (byte) 17);
    if (!isSet(row, col)) return null;
    long ts = readLong(row, col);
    return new Timestamp(ts);
  }

  /**
   * Read the time stamp value for a row, column index
   * 
   * @param row The row index into the record set
   * @param column The column index into the row
   * @return Timestamp at the row and column
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public Timestamp getTimestamp(int row, Column column) {
    return getTimestamp(row, getColumnIndex(column));
  }

  /**
   * Sets a date/time value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to set the value at
   * @param col The column to set the value for
   * @param value The date/time value to write
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public void setDateTime(int row, int col, long value) {
    checkType(col, (byte) 11);
    writeLong(row, col, value);
  }

  /**
   * Sets the time stamp value for a row, column index
   * 
   * @param row The row index into the record set
   * @param col The column index into the row
   * @param value The time in milliseconds since the epoch
   * 
   */
  public void setTimestamp(int row, int col, long value) {
    checkType(col, (byte) 17);
    writeLong(row, col, value);
  }

  /**
   * Sets the time stamp value for a row, column index
   * 
   * @param row The row index into the record set
   * @param col The column index into the row
   * @param timestamp The new time value (null stores 0)
   */
  public void setTimestamp(int row, int col, Timestamp timestamp) {
    // A null timestamp stores 0 and marks the column as set, so getTimestamp then returns a
    // Timestamp for 0 rather than null.
    if (timestamp != null) {
      setTimestamp(row, col, timestamp.getTime());
    } else {
      setTimestamp(row, col, 0);
    }
  }

  /**
   * Gets a date/time value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to read the value from
   * @param col The column to read
   * @return The value at the column and row
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public long getDateTime(int row, int col) {
    checkType(col, (byte) 11);
    if (!isSet(row, col)) return 0;
    return readLong(row, col);
  }

  public long getDateTime(int row, Column column) {
    return getDateTime(row, getColumnIndex(column));
  }

  /**
   * Sets a duration value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to set the value at
   * @param col The column to set the value for
   * @param value The duration value to set
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public void setDuration(int row, int col, long value) {
    checkType(col, (byte) 12);
    writeLong(row, col, value);
  }

  /**
   * Gets a duration value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to read the value from
   * @param col The column to read
   * @return The value at the column and row
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public long getDuration(int row, int col) {
    checkType(col, (byte) 12);
    if (!isSet(row, col)) return 0;
    return readLong(row, col);
  }

  public long getDuration(int row, Column column) {
    return getDuration(row, getColumnIndex(column));
  }

  /**
   * Sets a cost value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to set the value at
   * @param col The column to set the value for
   * @param value The cost value to write
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public void setCost(int row, int col, double value) {
    checkType(col, (byte) 13);
    writeLong(row, col, Double.doubleToLongBits(value));
  }

  /**
   * Gets a cost value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to read the value from
   * @param col The column to read
   * @return The value at the column and row
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public double getCost(int row, int col) {
    checkType(col, (byte) 13);
    if (!isSet(row, col)) return 0.0d;
    return Double.longBitsToDouble(readLong(row, col));
  }

  public double getCost(int row, Column column) {
    return getCost(row, getColumnIndex(column));
  }

  /**
   * Sets a key value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to set the value at
   * @param col The column to set the value for
   * @param value The key value to write
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public void setKey(int row, int col, String value) {
    checkType(col, (byte) 14);
    if (checkNull(row, col, value)) return;
    writeString(row, col, value);
  }

  /**
   * Gets a key value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to read the value from
   * @param col The column to read
   * @return The value at the column and row
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public String getKey(int row, int col) {
    checkType(col, (byte) 14);
    if (!isSet(row, col)) return null;
    return readString(row, col);
  }

  public String getKey(int row, Column column) {
    return getKey(row, getColumnIndex(column));
  }

  /**
   * Sets a binary value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to set the value at
   * @param col The column to set the value for
   * @param value The binary value to write
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public void setBinary(int row, int col, byte[] value) {
    checkType(col, (byte) 15);
    if (checkNull(row, col, value)) return;
    writeBytes(row, col, value);
  }

  /**
   * Gets a binary value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to read the value from
   * @param col The column to read
   * @return The value at the column and row
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public byte[] getBinary(int row, int col) {
    checkType(col, (byte) 15);
    if (!isSet(row, col)) return null;
    return readBytes(row, col);
  }

  public byte[] getBinary(int row, Column column) {
    return getBinary(row, getColumnIndex(column));
  }

  /**
   * Sets a blob value for a row and the specified column. This method will check the row for a
   * proper value.
   * 
   * @param row The row to set the value at
   * @param col The column to set the value for
   * @param value The blob value to write
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public void setBlob(int row, int col, byte[] value) {
    checkType(col, (byte) 16);
    if (checkNull(row, col, value)) return;
    writeBytes(row, col, value);
  }

  /**
   * Reads a blob value from a column and row of the record set.
   * 
   * @param row The row to read the value from
   * @param col The column to read
   * @return The value at the column and row
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public byte[] getBlob(int row, int col) {
    checkType(col, (byte) 16);
    if (!isSet(row, col)) return null;
    return readBytes(row, col);
  }

  /**
   * Reads a Clob value from a column and row of the record set.
   * 
   * @param row The row to read the value from
   * @param column The column to read
   * @return The value at the column and row
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public String getClob(int row, Column column) {
    return getClob(row, getColumnIndex(column));
  }

  /**
   * Writes a Clob value to a column and row of a record.
   * 
   * @param row The row contains the value
   * @param col The column of the row
   * @param value The Clob contents to store
   */
  public void setClob(int row, int col, String value) {
    checkType(col, (byte) 18);
    if (checkNull(row, col, value)) return;
    writeString(row, col, value);
  }

  /**
   * Reads a Clob value from a column and row of the record set. The data type must be Clob
   * 
   * @param row The row to read the value from
   * @param col The column to read
   * @return The value at the column and row
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public String getClob(int row, int col) {
    checkType(col, (byte) 18);
    if (!isSet(row, col)) return null;
    return readString(row, col);
  }

  /**
   * Reads a blob value from a column and row of the record set.
   * 
   * @param row The row to read the value from
   * @param column The column to read
   * @return The value at the column and row
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public byte[] getBlob(int row, Column column) {
    return getBlob(row, getColumnIndex(column));
  }

  /**
   * Sets a value on the record set. The value can be written from a string type, as long as the
   * string can be converted to the underlying value type.
   * 
   * @param row The row which contains the value to set
   * @param col The column which contains the value to set
   * @param value The value to set at the row and column
   */
  public void setValue(int row, int col, Object value) {
    // A null clears the column before any type check, so it is accepted for every column type.
    if (checkNull(row, col, value)) return;

    // Any String is routed to the parsing overload, so a String for a binary or blob column ends
    // in IllegalArgumentException there. For other types the value must already be the exact
    // wrapper the column expects; an Integer for a long column fails the cast with
    // ClassCastException.
    if (value instanceof String) {
      setValue(row, col, (String) value);
      return;
    }

    switch (getColType(col)) {
      case 1: // string
        setString(row, col, (String) value);
        break;
      case 2: // boolean
        setBoolean(row, col, ((Boolean) value).booleanValue());
        break;
      case 3: // byte
        setByte(row, col, ((Byte) value).byteValue());
        break;
      case 4: // short
        setShort(row, col, ((Short) value).shortValue());
        break;
      case 5: // int
        setInt(row, col, ((Integer) value).intValue());
        break;
      case 6: // long
        setLong(row, col, ((Long) value).longValue());
        break;
      case 7: // float
        setFloat(row, col, ((Float) value).floatValue());
        break;
      case 8: // double
        setDouble(row, col, ((Double) value).doubleValue());
        break;
      case 9: // date
        setDate(row, col, ((Long) value).longValue());
        break;
      case 10: // time
        setTime(row, col, ((Long) value).longValue());
        break;
      case 11: // date/time
        setDateTime(row, col, ((Long) value).longValue());
        break;
      case 12: // duration
        setDuration(row, col, ((Long) value).longValue());
        break;
      case 13: // cost
        setCost(row, col, ((Double) value).doubleValue());
        break;
      case 14: // key
        setKey(row, col, (String) value);
        break;
      case 15: // binary
        setBinary(row, col, (byte[]) value);
        break;
      case 16: // blob
        setBlob(row, col, (byte[]) value);
        break;
      case 17: // timestamp
        setTimestamp(row, col, (Timestamp) value);
        break;
      case 18: // clob
        setClob(row, col, (String) value);
        break;
      case 20: // sequence
        setSequence(row, col, ((Long) value).longValue());
        break;
      default:
        throw new IllegalArgumentException("Invalid type: " + getColType(col));
    }
  }

  /**
   * Writes a string value to the specified column at the specified row. The string will be
   * converted to the underlying data type.
   * 
   * @param row The row which contains the value to set
   * @param col The column which contains the value to set
   * @param value The String value to set at the row and column
   * 
   */
  public void setValue(int row, int col, String value) {
    if (checkNull(row, col, value)) return;

    switch (getColType(col)) {
      case 1: // string
        setString(row, col, value);
        break;
      case 2: // boolean
        // Only "1" or "true", ignoring case, give true. Any other text gives false and never
        // throws.
        setBoolean(row, col, ("1".equalsIgnoreCase(value)) || ("true".equalsIgnoreCase(value)));
        break;
      case 3: // byte
        // The numeric parses throw NumberFormatException on bad text or out-of-range values,
        // before anything is written.
        setByte(row, col, Byte.parseByte(value));
        break;
      case 4: // short
        setShort(row, col, Short.parseShort(value));
        break;
      case 5: // int
        setInt(row, col, Integer.parseInt(value));
        break;
      case 6: // long
        setLong(row, col, Long.parseLong(value));
        break;
      case 7: // float
        setFloat(row, col, Float.parseFloat(value));
        break;
      case 8: // double
        setDouble(row, col, Double.parseDouble(value));
        break;
      case 9: // date
        setDate(row, col, Long.parseLong(value));
        break;
      case 10: // time
        setTime(row, col, Long.parseLong(value));
        break;
      case 11: // date/time
        setDateTime(row, col, Long.parseLong(value));
        break;
      case 12: // duration
        setDuration(row, col, Long.parseLong(value));
        break;
      case 13: // cost
        setCost(row, col, Double.parseDouble(value));
        break;
      case 14: // key
        setKey(row, col, value);
        break;
      case 17: // timestamp
        setTimestamp(row, col, Long.parseLong(value));
        break;
      case 18: // clob
        setClob(row, col, value);
        break;
      case 20: // sequence
        setSequence(row, col, Long.parseLong(value));
        break;
      default:
        throw new IllegalArgumentException("Invalid type: " + getColType(col));
    }
  }

  /**
   * Return the value as an Object instance that is based on the column type. Primitive values are
   * returned boxed, for example a value column of type 'Integer' returns a new Integer object
   * with that value.
   */
  public Object getValue(int row, int col) {
    // Unset numeric, boolean and time-like columns come back boxed as 0 or false. Unset string,
    // key, clob, binary, blob and timestamp columns come back as null.
    switch (getColType(col)) {
      case 1: // string
        return getString(row, col);
      case 2: // boolean
        return new Boolean(getBoolean(row, col));
      case 3: // byte
        return new Byte(getByte(row, col));
      case 4: // short
        return new Short(getShort(row, col));
      case 5: // int
        return new Integer(getInt(row, col));
      case 6: // long
        return new Long(getLong(row, col));
      case 7: // float
        return new Float(getFloat(row, col));
      case 8: // double
        return new Double(getDouble(row, col));
      case 9: // date
        return new Long(getDate(row, col));
      case 10: // time
        return new Long(getTime(row, col));
      case 11: // date/time
        return new Long(getDateTime(row, col));
      case 12: // duration
        return new Long(getDuration(row, col));
      case 13: // cost
        return new Double(getCost(row, col));
      case 14: // key
        return getKey(row, col);
      case 15: // binary
        return getBinary(row, col);
      case 16: // blob
        return getBlob(row, col);
      case 18: // clob
        return getClob(row, col);
      case 17: // timestamp
        return getTimestamp(row, col);
      case 20: // sequence
        return new Long(getSequence(row, col));

      default:
        throw new IllegalArgumentException("Invalid type: " + getColType(col));
    }
  }

  public Object getValue(int row, Column column) {
    return getValue(row, getColumnIndex(column));
  }

  /**
   * Checks and unsets the row if its null.
   * 
   * @param row The row to check for null
   * @param col The column to check for null
   * @param value The value to check for a null
   * @return If value is null
   */
  private boolean checkNull(int row, int col, Object value) {
    // A null clears only the set-flag. Any bytes previously written for the value stay in place,
    // and the getters return their default for an unset column. Clearing still allocates the page
    // and can raise fSize.
    if (value == null) {
      // A null value is the same as not being set, so only the set-flag is cleared

      // Start of the page
      int page = row / fRecordsPerPage;

      // Start of the row
      int recordOffset = (row % fRecordsPerPage) * fRecordSize;

      // Be sure the underlying page is created
      ensurePageExists(page);

      // Indicate that the specified column has not been set on the record
      set(row, col, page, recordOffset, false);
      return true;
    }
    return false;
  }

  /**
   * Gets the number of bytes used for the given type
   * 
   * @param type Type that is used to get the exact number of bytes to store the value
   * @return int count of bytes used for the given type
   */
  private int getSize(byte type) {
    // Variable-length types (1, 14, 15, 16, 18) occupy 4 bytes holding an offset into the external
    // data. All other sizes are the raw value width.
    switch (type) {
      case 2: // boolean
        return 1;
      case 3: // byte
        return 1;
      case 4: // short
        return 2;
      case 5: // int
        return 4;
      case 6: // long
        return 8;
      case 7: // float
        return 4;
      case 8: // double
        return 8;
      case 9: // date
        return 8;
      case 10: // time
        return 8;
      case 11: // date/time
        return 8;
      case 12: // duration
        return 8;
      case 17: // timestamp
        return 8;
      case 13: // cost
        return 8;
      case 1: // string, stored as offset into the external data
        return 4;
      case 14: // key
        return 4;
      case 15: // binary
        return 4;
      case 16: // blob
        return 4;
      case 18: // clob
        return 4;
      case 20: // sequence
        return 8;
      default:
        throw new IllegalArgumentException("Invalid type: " + type);
    }
  }

  /**
   * Ensures that the specified page exists. If the page does not exists the page is created
   * 
   * @param page Index of the page to ensure that it exists
   */
  private void ensurePageExists(int page) {
    // The base pages have not been allocated yet, increase capacity of the array and
    // copy over the existing (pointer to the) pages
    if (page >= fData.length) {
      // The page table grows to at least double its length, or straight to the needed index if
      // that is larger. For example, length 1 with page 5 gives 6 slots, and length 4 with page 4
      // gives 8. Only references are copied; existing pages are not moved.
      byte[][] tmp = new byte[Math.max(2 * fData.length, page + 1)][];
      System.arraycopy(fData, 0, tmp, 0, fData.length);
      fData = tmp;
    }

    // The page of the current index has not been created before (initialized), we do so now
    if (fData[page] == null) fData[page] = new byte[fRecordSize * fRecordsPerPage];
  }

  /**
   * Ensures that the specified current page capacity is large enough. If we don't have enough pages
   * allocated or yet, the paged array will be increased.
   * 
   * @param size The minimum size of byte array that we want to write to the pages
   * @return boolean If a page after the current one had to be created
   */
  private boolean ensureExtDataCapacity(int size) {
    int firstPage = fExtDataOffset / EXT_DATA_PAGE_SIZE;
    // lastPage is computed from offset + size, one past the last byte to be written. For example,
    // offset 1000 and size 100 give firstPage 0 and lastPage 1100 / 1024 = 1.
    int lastPage = (fExtDataOffset + size) / EXT_DATA_PAGE_SIZE;
    // The base pages have not been allocated yet, increase capacity of the array and
    // copy over the existing (pointer to the) pages
    if (lastPage >= fExtData.length) {
      // Grows the external page table the same way as ensurePageExists: at least doubling, or
      // straight to lastPage + 1.
      byte[][] tmp = new byte[Math.max(2 * fExtData.length, lastPage + 1)][];
      System.arraycopy(fExtData, 0, tmp, 0, fExtData.length);
      fExtData = tmp;
    }

    // The page of the current index has not been created before (initialized), we do so now
    boolean needPage = false;
    // Every missing page from firstPage to lastPage is allocated, so the first page of a fresh
    // external area is created here too. needPage becomes true only for a newly created page after
    // firstPage. No page past the one holding fExtDataOffset is ever allocated ahead of time, so
    // any page after firstPage is a new one.
    for (int i = firstPage; i <= lastPage; i++) {
      if (fExtData[i] == null) {
        fExtData[i] = new byte[EXT_DATA_PAGE_SIZE];
        if (i > firstPage) needPage = true;
      }
    }

    return needPage;
  }

  /**
   * Validates that the underlying column type is the same as the type.
   * 
   * @param col Index of the column to check
   * @param type Type of value that we would like read or write
   * @throws IllegalStateException If the column type is not the same as type
   */
  private void checkType(int col, byte type) {
    // checkType throws IllegalStateException, not IllegalArgumentException. Its message indexes
    // Types.TYPES by type code.
    if (getColType(col) != type) throw new IllegalStateException("Can't convert: "
        + Types.TYPES[getColType(col)] + " to " + Types.TYPES[type]);
  }

  /**
   * Gets the index of the specified column. In the event the column does not exists an exception
   * will be thrown.
   * 
   * @param column The column to get the index for
   * @return int index of the specified column
   * @throws IllegalArgumentException thrown if the specified column does not exist
   */
  public int getColumnIndex(Column column) {
    // Loop through all the column to lookup the specified column
    for (int i = 0; i < fColumns.length; i++) {
      // If the current enumerated column is the specified column, return its index
      if (column.equals(fColumns[i])) return i;
    }

    // If the column could not be found, we will throw an exception
    throw new IllegalArgumentException("Invalid Column: " + column);
  }

  /**
   * Gets the index of the specified column. In the event the column does not exists an exception
   * will be thrown. It will use the column name to look for the column in the record set.
   * 
   * @param name Name of the column to get the index for
   * @return int index of the specified column
   * @throws IllegalArgumentException thrown if the specified column does not exist
   */
  public int getColumnIndex(String name) {
    // Loop through all the column to lookup the specified column
    for (int i = 0; i < fColumns.length; i++) {
      // If the current enumerated column is the specified column, return its index
      if (name.equals(fColumns[i].getName())) return i;
    }

    // If the column could not be found, we will throw an exception
    throw new IllegalArgumentException("Invalid Column: " + name);
  }

  /**
   * Set a byte (uint8) value using the offset of the specified row and column
   * 
   * @param row The row index into the record set
   * @param col The column index into the row
   * @param value The byte (uint8) value to write
   */
  private void writeByte(int row, int col, byte value) {
    // The page to write the byte to
    int page = row / fRecordsPerPage;
    // The offset in the page
    int recordOffset = (row % fRecordsPerPage) * fRecordSize;

    // Be sure the underlying page is created
    ensurePageExists(page);

    // Get the column offset
    int colOffset = fColOffset[col];

    // Store the byte
    fData[page][recordOffset + colOffset] = value;

    // Indicate that the column on the row should be set to a value
    set(row, col, page, recordOffset, true);
  }

  /**
   * Read a byte (uint8) value from specified row and column
   * 
   * @param row the row in the record
   * @param col the column in the record
   * @return byte the value from the specified row and col
   */
  private byte readByte(int row, int col) {
    // The page to read the byte from
    int page = row / fRecordsPerPage;
    // The offset in the page
    int recordOffset = (row % fRecordsPerPage) * fRecordSize;
    // The column in the page
    int colOffset = fColOffset[col];

    // Return the byte from the the paged data at the specified row and column offset
    return fData[page][recordOffset + colOffset];
  }

  /**
   * Set a short (uint16) value using the offset of the specified row and column
   * 
   * @param row Row into the recordset
   * @param col The column into the row
   */
  private void writeShort(int row, int col, short value) {
    // The page to write the short to
    int page = row / fRecordsPerPage;
    // The offset in the page
    int recordOffset = (row % fRecordsPerPage) * fRecordSize;

    // Be sure the underlying page is created
    ensurePageExists(page);

    // Represent short as pair of bytes, most significant byte first

    // Get the column offset
    int colOffset = fColOffset[col];
    // Store the most significant byte
    fData[page][recordOffset + colOffset] = (byte) ((value >> 8) & 0x000000ff);
    // Store the least significant byte
    fData[page][recordOffset + colOffset + 1] = (byte) ((value >> 0) & 0x000000ff);

    // Indicate that the column on the row should be set to a value
    set(row, col, page, recordOffset, true);
  }

  /**
   * Read a short (unit16) value from specified row and column
   * 
   * @param row The row the record
   * @param col the column in the record
   * @return short the value from the specified row and col
   */
  private short readShort(int row, int col) {
    // The page to read the short from
    int page = row / fRecordsPerPage;
    // The offset in the page
    int recordOffset = (row % fRecordsPerPage) * fRecordSize;

    // Represent short as pair of bytes
    // Mask as a byte (unsigned short) value
    // Get the column offset
    int colOffset = fColOffset[col];

    // Shift and add the two bytes
    return (short) (((fData[page][recordOffset + colOffset] & 0xff) << 8) + ((fData[page][recordOffset
        + colOffset + 1] & 0xff) << 0));
  }

  /**
   * Set a int (uint32) value using the offset of the specified row and column
   * 
   * @param row Row into the recordset
   * @param col The column into the row
   */
  private void writeInt(int row, int col, int value) {
    // The page to write the int to
    int page = row / fRecordsPerPage;
    // The offset in the page
    int recordOffset = (row % fRecordsPerPage) * fRecordSize;

    // Be sure the underlying page is created
    ensurePageExists(page);

    // Represent int as four bytes
    // Store the most significant byte first
    writeIntBytes(value, page, recordOffset + fColOffset[col]);

    // Indicate that the column on the row should be set to a value
    set(row, col, page, recordOffset, true);
  }

  /**
   * Writes the value represented as four bytes in the order from most significant to least
   * significant
   * 
   * @param value Value that we want to write
   * @param page The page to write the value to
   * @param offset Offset in the page to write the value to
   */
  private void writeIntBytes(int value, int page, int offset) {
    // Store the most significant byte first
    fData[page][offset + 0] = (byte) ((value >> 24) & 0x000000ff);
    // Store the next most significant byte
    fData[page][offset + 1] = (byte) ((value >> 16) & 0x000000ff);
    // Store the next most significant byte
    fData[page][offset + 2] = (byte) ((value >> 8) & 0x000000ff);
    // Store the least significant byte
    fData[page][offset + 3] = (byte) ((value >> 0) & 0x000000ff);
  }

  /**
   * Read a int (uint32) value from specified row and column
   * 
   * @param row row in the recordset
   * @param col column in the row
   * @return int the value from the specified row and col
   */
  private int readInt(int row, int col) {
    // This is the same big-endian layout that writeInt uses through writeIntBytes. It assumes the
    // row's page already exists.
    return readIntBytes(row / fRecordsPerPage, (row % fRecordsPerPage) * fRecordSize
        + fColOffset[col]);
  }

  /**
   * Reads value represented as four bytes from most significant to least significant order
   * 
   * @param page The page to read the value from
   * @param offset Offset in the page to read the value from
   * @return int read from the page at the specified offset
   */
  private int readIntBytes(int page, int offset) {
    // Mask each byte as an unsigned value
    // Shift and add the four bytes
    return ((fData[page][offset] & 0xff) << 24) + ((fData[page][offset + 1] & 0xff) << 16)
        + ((fData[page][offset + 2] & 0xff) << 8) + ((fData[page][offset + 3] & 0xff) << 0);
  }

  /**
   * Set a long (uint64) value using the offset of the specified row and column
   * 
   * @param row Row into the recordset
   * @param col The column into the row
   */
  private void writeLong(int row, int col, long value) {
    // The page to write the long to
    int page = row / fRecordsPerPage;
    // The offset in the page
    int recordOffset = (row % fRecordsPerPage) * fRecordSize;

    // Be sure the underlying page is created
    ensurePageExists(page);

    // Get the column offset
    int colOffset = fColOffset[col];
    // Represent long as pair of ints (will be stored as eight bytes)
    // Store the most significant int first
    writeIntBytes((int) ((value >> 32) & 0x00000000ffffffffl), page, recordOffset + colOffset);
    // Store the least significant int
    writeIntBytes((int) ((value >> 0) & 0x00000000ffffffffl), page, recordOffset + colOffset + 4);

    // Indicate that the column on the row should be set to a value
    set(row, col, page, recordOffset, true);
  }

  /**
   * Reads a long (uint64) value from specified row and column
   * 
   * @param row Row in the recordset
   * @param col Column in the row
   * @return long the value from the specified row and col
   */
  private long readLong(int row, int col) {
    // The page to read the long from
    int page = row / fRecordsPerPage;
    // The offset in the page
    int recordOffset = (row % fRecordsPerPage) * fRecordSize;

    // Get the column offset
    int colOffset = fColOffset[col];
    // Represent long as pair of ints (will be stored as eight bytes)
    int i1 = readIntBytes(page, recordOffset + colOffset);
    // Bytes 0..3 of the slot hold the high int and bytes 4..7 the low int. For example, (1L << 32)
    // | 5 is stored as 00 00 00 01 00 00 00 05.
    int i2 = readIntBytes(page, recordOffset + colOffset + 4);

    // The low int is masked so that its sign bit does not extend into the high part
    return ((long) i1 << 32) | (i2 & 0x00000000ffffffffl);
  }

  /**
   * Set a string value using the offset of the specified row and column.
   * 
   * @param row Row into the recordset
   * @param col The column into the row
   * @param value String to store
   */
  private void writeString(int row, int col, String value) {
    // The page to write the string to
    int page = row / fRecordsPerPage;
    // The offset in the page
    int recordOffset = (row % fRecordsPerPage) * fRecordSize;

    // Be sure the underlying page is created
    ensurePageExists(page);

    // Represent string as offset into the external data and then save the encoded string
    // in the external data
    writeIntBytes(writeBytesToExtData(I18N.stringToBytes(value)), page, recordOffset
        + fColOffset[col]);

    // Indicate that the column on the row should be set to a value
    set(row, col, page, recordOffset, true);
  }

  /**
   * Reads a string from the specified row and column. This reads a four byte integer offset into
   * the external data and then reads a string at that offset in the external data.
   */
  private String readString(int row, int col) {
    // The offset in the page
    int recordOffset = (row % fRecordsPerPage) * fRecordSize;
    recordOffset += fColOffset[col];

    // The fixed-size slot of a string-like column holds only a 4-byte offset into the external
    // data. -1 marks an encoding with no bytes and reads back as "", while an unset column returns
    // null earlier in the getter.
    int offset = readIntBytes(row / fRecordsPerPage, recordOffset);
    // If the string is empty, this will be -1
    if (offset != -1) {
      // The byte-to-string conversion is left to I18N; this class stores whatever bytes
      // I18N.stringToBytes produced.
      return I18N.bytesToString(readBytesFromExtData(offset));
    }
    return "";
  }

  /**
   * Sets a variable number of bytes. This method will write the offset inside the external data to
   * read the value.
   */
  private void writeBytes(int row, int col, byte[] value) {
    // The page to write the bytes to
    int page = row / fRecordsPerPage;
    // The offset in the page
    int recordOffset = (row % fRecordsPerPage) * fRecordSize;

    // Be sure the underlying page is created
    ensurePageExists(page);

    // Represent the bytes as offset into the external data and then save the bytes in the
    // external data
    writeIntBytes(writeBytesToExtData(value), page, recordOffset + fColOffset[col]);

    // Indicate that the column on the row should be set to a value
    set(row, col, page, recordOffset, true);
  }

  /**
   * Reads a binary value from the external data at the offset.
   * 
   * @return Byte[] if the value is non-empty, otherwise returns an empty byte array
   */
  private byte[] readBytes(int row, int col) {
    // The offset in the page
    int recordOffset = (row % fRecordsPerPage) * fRecordSize;
    recordOffset += fColOffset[col];

    // Same 4-byte offset slot as for strings. -1 yields a new zero-length array, so getBinary and
    // getBlob return null only for an unset column, never for an empty one.
    int offset = readIntBytes(row / fRecordsPerPage, recordOffset);
    // If the data is empty, this will be -1
    if (offset != -1) {
      return readBytesFromExtData(offset);
    }
    return new byte[0];
  }

  /**
   * Writes the specified byte[] to the external data and returns the offset in the external data of
   * the written bytes. The offset will represent four bytes, a byte[] can not have a size of more
   * than Integer.MAX_VALUE.
   * 
   * @return int The offset in the external data, or -1 for an empty array
   */
  private int writeBytesToExtData(byte[] value) {
    // Get the number of bytes to write
    int count = value.length;
    // Special case for empty arrays, we don't even write the length
    if (count == 0) return -1;

    // If remaining number of byte are not enough to store the size then create a new page
    if (ensureExtDataCapacity(4)) {
      // Set the offset to that of the next page, so that the four length bytes are kept
      // within one page
      fExtDataOffset = (fExtDataOffset / EXT_DATA_PAGE_SIZE + 1) * EXT_DATA_PAGE_SIZE;
    }

    // Be sure the underlying page is created
    ensureExtDataCapacity(count + 4);

    // The returned offset points at the length header, not the data, and readBytesFromExtData
    // expects exactly that. Each write appends; an overwritten value's old bytes stay in the area,
    // so it only ever grows.
    int offset = fExtDataOffset;

    int page = fExtDataOffset / EXT_DATA_PAGE_SIZE;
    int recordOffset = fExtDataOffset % EXT_DATA_PAGE_SIZE;
    // The 4-byte length header is written big-endian at the record's offset. The jump above
    // guarantees all four bytes lie in one page, and readBytesFromExtData reads them with that
    // same assumption.
    fExtData[page][recordOffset++] = (byte) ((count >> 24) & 0x000000ff);
    fExtData[page][recordOffset++] = (byte) ((count >> 16) & 0x000000ff);
    fExtData[page][recordOffset++] = (byte) ((count >> 8) & 0x000000ff);
    fExtData[page][recordOffset++] = (byte) ((count >> 0) & 0x000000ff);

    fExtDataOffset += 4;

    int c = 0;
    // Copy the bytes page by page
    while (c < count) {
      page = fExtDataOffset / EXT_DATA_PAGE_SIZE;
      // Bytes are copied page by page, each chunk limited by the room left in the current page.
      // For example, a header at 1000..1003 and count 100 start the data at 1004. That copies 20
      // bytes into page 0 and 80 into page 1, leaving fExtDataOffset at 1104.
      recordOffset = fExtDataOffset % EXT_DATA_PAGE_SIZE;
      int maxCopy = Math.min(EXT_DATA_PAGE_SIZE - recordOffset, count - c);
      System.arraycopy(value, c, fExtData[page], recordOffset, maxCopy);
      c += maxCopy;

      fExtDataOffset += maxCopy;
    }

    return offset;
  }

  /**
   * Reads a bytes array from the external data area at the offset. The offset points to a count
   * numbers of bytes, which is read, and then an array is returned.
   * 
   * @param offset The offset in the external data
   * @return byte[] The byte array
   */
  private byte[] readBytesFromExtData(int offset) {
    int page = offset / EXT_DATA_PAGE_SIZE;
    int recordOffset = offset % EXT_DATA_PAGE_SIZE;

    // Read count bytes
    int count =
        ((fExtData[page][recordOffset] & 0xff) << 24)
            + ((fExtData[page][recordOffset + 1] & 0xff) << 16)
            + ((fExtData[page][recordOffset + 2] & 0xff) << 8)
            + ((fExtData[page][recordOffset + 3] & 0xff) << 0);

    // Empty arrays are never stored, so a stored count is always positive. A zero or negative
    // count means the offset did not point at a header written by writeBytesToExtData. Callers
    // must filter the -1 sentinel before calling this.
    if (count <= 0) throw new IllegalStateException("Invalid bytes count: " + count + " for "
        + offset);

    // Move offset past the count
    offset += 4;

    byte[] buf = new byte[count];
    int c = 0;
    // Read the bytes
    while (c < count) {
      page = offset / EXT_DATA_PAGE_SIZE;
      recordOffset = offset % EXT_DATA_PAGE_SIZE;
      int maxCopy = Math.min(EXT_DATA_PAGE_SIZE - recordOffset, count - c);

      System.arraycopy(fExtData[page], recordOffset, buf, c, maxCopy);
      c += maxCopy;

      // Move offset
      offset += maxCopy;
    }

    return buf;
  }

  /**
   * Sets a long value for a row and the specified column which indicates a sequence value.
   * 
   * @param row The row to set the value at
   * @param col The column to set the value for
   * @param value The value to write
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public void setSequence(int row, int col, long value) {
    checkType(col, (byte) 20);
    writeLong(row, col, value);
  }

  /**
   * Gets a long value for a row and the specified column which indicates a sequence value. This
   * method will check the row for a proper value.
   * 
   * @param row The row to read the value from
   * @param col The column to read
   * @return The value at the column and row
   * @throws IllegalStateException If the specified column is not the correct type
   */
  public long getSequence(int row, int col) {
    checkType(col, (byte) 20);
    if (!isSet(row, col)) return 0;
    return readLong(row, col);
  }

  public long getSequence(int row, Column column) {
    return getSequence(row, getColumnIndex(column));
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#clone()
   */
  public Object clone() {
    // The page data is copied deeply, so writes to the clone never show in the original or the
    // other way round.
    return new RecordSet(this);
  }

  /**
   * Gets the number of records for each page within the record set.
   * 
   * @return int the number of records for each page
   */
  public int getRecordsPerPage() {
    return fRecordsPerPage;
  }

}
