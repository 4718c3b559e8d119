package com.ibm.wbimonitor.deploy.base;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A thread safe circular buffer, which is also exposed as an input stream and output stream.
 */
public class IOStreamBuffer {
	public static final String COPYRIGHT = "Copyright Example Co. 2008."; 

	/**
	 * The bytes in this buffer.
	 */
	private final byte[] bytes;
	
	/**
	 * The buffer's capacity.
	 */
	private final int capacity;
	
	/**
	 * The buffer's capacity minus one.
	 */
	private final int capacityMinusOne;
	
	/**
	 * The next index which will be written into.
	 */
	private int writeIndex = 0;
	
	/**
	 * The next index which will be read from.
	 */
	private int readIndex = 0;
	
	/**
	 * The number of empty slots remaining in the buffer.
	 */
	private int emptySlots;
	
	/**
	 * The number of used slots remaining in the buffer.
	 */
	private int usedSlots = 0;
	
	/**
	 * The number of threads waiting to write to the buffer.
	 */
	private int waitingWrites = 0;
	
	/**
	 * The number of threads waiting to read from the buffer.
	 */
	private int waitingReads = 0;
	
	/**
	 * writeMonitor guards writeIndex, emptySlots and waitingWrites. readMonitor guards readIndex,
	 * usedSlots and waitingReads.
	 */
	private final Object writeMonitor = new Object();
	private final Object readMonitor = new Object();
	
	/**
	 * Create a new IOStreamBuffer with the given capacity.
	 */
	public IOStreamBuffer(int capacity)
		throws IllegalArgumentException {
		// With a capacity of zero, emptySlots would stay at zero and every write would block.
		if(capacity < 1)
			throw new IllegalArgumentException("The buffer's size must be greater than zero.");
		
		this.bytes = new byte[capacity];
		this.emptySlots = capacity;
		this.capacity = capacity;
		this.capacityMinusOne = capacity - 1;
	}
	
	/**
	 * Increment a write or read index by 1 in a circular fashion.
	 */
	private final int incrementBufferIndex(int index) {
		// Example with capacity 4: index 3 wraps to 0, and any other index moves up by one.
		return (index == capacityMinusOne) ? 0 : index + 1;
	}
	
	/**
	 * Add an array of bytes to the buffer.  Note that this method will block and/or notify other threads.
	 * 
	 * @param b The byte array.
	 * @param off The offset to start at inside the byte array.
	 * @param len The number of bytes to copy.
	 * @throws InterruptedException This exception is thrown whenever a thread interrupts another thread during a wait() operation.
	 */
	private void write(byte[] b, int off, int len)
		throws InterruptedException {
		int bytesLeft = len;
		int bOffset = off;
		
		while(bytesLeft > 0) {
			// Once the input stream is closed, nothing can consume the data, so the rest of the
			// array is dropped and the method returns without an error.
			if(this._inputStream.isClosed)
				return;
			
			int bytesToWrite;
			
			synchronized(writeMonitor) {
				wait_on_writeMonitor: while(true) {
					if(this._inputStream.isClosed)
						return;
					
					if(this.emptySlots > 0) {
						bytesToWrite = Math.min(this.emptySlots, bytesLeft);
						// Example with capacity 8, writeIndex 6 and 5 bytes to write: overrun is
						// 3, so 2 bytes go into slots 6 and 7, 3 go into slots 0 to 2, and
						// writeIndex becomes 3.
						int overrun = (this.writeIndex + bytesToWrite) - capacity;
						this.emptySlots -= bytesToWrite;
						
						if(overrun < 0) {
							// If the writeIndex is not near the end of the array then everything is contiguous and we just need a single copy.
							System.arraycopy(b, bOffset, bytes, writeIndex, bytesToWrite);
							writeIndex += bytesToWrite;
						}
						else if(overrun > 0) {
							// The write is near the end of the array, so we need to write across the end of the array and beginning of the array.
							int firstWrite = bytesToWrite - overrun;
							// First copy all items up until the end of the array.
							System.arraycopy(b, bOffset, this.bytes, this.writeIndex, firstWrite);
							// Now copy the items remaining by writing from the beginning of the array.
							System.arraycopy(b, bOffset + firstWrite, this.bytes, 0, overrun);
							this.writeIndex = overrun;
						}
						else {
							// The write overlaps the end of the array exactly, so just write it and reset the index to zero.
							System.arraycopy(b, bOffset, this.bytes, this.writeIndex, bytesToWrite);
							this.writeIndex = 0;
						}
	
						break wait_on_writeMonitor;
					}
					
					// Wait if the buffer is full.
					waitingWrites++;
					try {
						writeMonitor.wait();
					}
					catch(InterruptedException ie) {
						// This thread may have taken a notification it will not act on, so it
						// passes one on to another waiter before rethrowing.
						writeMonitor.notify();
						throw ie;
					}
					finally {
						waitingWrites--;
					}
				}
			}
			
			// Slots move from empty to used in two steps: emptySlots is lowered under writeMonitor
			// before the copy, and usedSlots is raised here only after it. A reader therefore
			// never sees bytes that are still being copied in.
			synchronized(readMonitor) {
				this.usedSlots += bytesToWrite;
	
				if(this.waitingReads > 0) {
					readMonitor.notifyAll();
				}
			}
			
			bOffset += bytesToWrite;
			bytesLeft -= bytesToWrite;
		}
	}
	
	/**
	 * Read the next bytes in the buffer, blocking as necessary.  Note that this method will block and/or notify other threads.
	 * 
	 * @param b The array to read the bytes into.
	 * @param off The offset to start writing into.
	 * @param len The maximum number of bytes to read.
	 * @return The number of bytes read, or -1 if the buffer's output stream is closed and the buffer is empty.
	 * @throws InterruptedException This exception is thrown whenever a thread interrupts another thread during a wait() operation.
	 */
	private int read(byte[] b, int off, int len)
		throws InterruptedException {
		// The result is -1 only when the output stream is closed and every byte written before the
		// close has been read.
		if(this._outputStream.isClosed && this.usedSlots == 0)
			return -1;
		
		int bytesToRead;
		
		synchronized(this.readMonitor) {
			wait_on_readMonitor: while(true) {
				if(this._outputStream.isClosed && this.usedSlots == 0)
					return -1;
				
				if(this.usedSlots > 0) {
					// This returns as soon as any bytes are available, so the result may be fewer
					// than len bytes. It blocks only while the buffer is empty.
					bytesToRead = Math.min(this.usedSlots, len);
					// Example with capacity 8, readIndex 7 and 4 bytes to read: overrun is 3, so
					// slot 7 is read first, then slots 0 to 2, and readIndex becomes 3.
					int overrun = (this.readIndex + bytesToRead) - capacity;
					this.usedSlots -= bytesToRead;
					
					if(overrun < 0) {
						// If the readIndex is not near the end of the array then everything is contiguous and we just need a single copy.
						System.arraycopy(this.bytes, this.readIndex, b, off, bytesToRead);
						this.readIndex += bytesToRead;
					}
					else if(overrun > 0) {
						// The read is near the end of the array, so we need to read across the end of the array and beginning of the array.
						int firstRead = bytesToRead - overrun;
						// First copy all items up until the end of the array.
						System.arraycopy(this.bytes, this.readIndex, b, off, firstRead);
						// Now copy the items remaining by reading from the beginning of the array.
						System.arraycopy(this.bytes, 0, b, off + firstRead, overrun);
						this.readIndex = overrun;
					}
					else {
						// The read overlaps the end of the array exactly, so just read it and reset the index to zero.
						System.arraycopy(this.bytes, this.readIndex, b, off, bytesToRead);
						this.readIndex = 0;
					}
	
					break wait_on_readMonitor;
				}
				
				// Wait if the buffer is empty.
				this.waitingReads++;
				try {
					this.readMonitor.wait();
				}
				catch(InterruptedException ie) {
					this.readMonitor.notify();
					throw ie;
				}
				finally {
					this.waitingReads--;
				}
			}
		}
		
		// Slots are handed back to writers only after the bytes have been copied out, so a writer
		// cannot overwrite data that is still being read.
		synchronized(this.writeMonitor) {
			this.emptySlots += bytesToRead;
			
			if(this.waitingWrites > 0) {
				this.writeMonitor.notifyAll();
			}
		}
		
		return bytesToRead;
	}
	
	/**
	 * Add a byte to the buffer.  Note that this method will block and/or notify other threads.
	 * 
	 * @param b The byte to add to the buffer.
	 * @throws InterruptedException This exception is thrown whenever a thread interrupts another thread during a wait() operation.
	 */
	private void write(int b)
		throws InterruptedException {
		if(this._inputStream.isClosed)
			return;
		
		synchronized(this.writeMonitor) {
			wait_on_writeMonitor: while(true) {
				if(this._inputStream.isClosed)
					return;
				
				if(this.emptySlots > 0) {
					this.emptySlots--;
					this.bytes[this.writeIndex] = (byte)b;
					this.writeIndex = this.incrementBufferIndex(this.writeIndex);
					break wait_on_writeMonitor;
				}
				
				// Wait if the buffer is full.
				this.waitingWrites++;
				try {
					this.writeMonitor.wait();
				}
				catch(InterruptedException ie) {
					this.writeMonitor.notify();
					throw ie;
				}
				finally {
					this.waitingWrites--;
				}
			}
		}
		
		synchronized(this.readMonitor) {
			this.usedSlots++;

			if(this.waitingReads > 0) {
				// A single byte was added, so only one waiting reader is woken.
				this.readMonitor.notify();
			}
		}
	}
	
	/**
	 * Get the next byte in the buffer, blocking as necessary.  Note that this method will block and/or notify other threads.
	 * @return The oldest byte in the buffer as a value from 0 to 255, or -1 if the buffer's output stream is closed and the buffer is empty.
	 * @throws InterruptedException This exception is thrown whenever a thread interrupts another thread during a wait() operation.
	 */
	private int read()
		throws InterruptedException {
		if(this._outputStream.isClosed && this.usedSlots == 0)
			return -1;
		
		byte old;
		
		synchronized(this.readMonitor) {
			wait_on_readMonitor: while(true) {
				if(this._outputStream.isClosed && this.usedSlots == 0)
					return -1;
				
				if(this.usedSlots > 0) {
					this.usedSlots--;
					old = this.bytes[this.readIndex];
					this.readIndex = this.incrementBufferIndex(this.readIndex);
					break wait_on_readMonitor;
				}
				
				// Wait if the buffer is empty.
				this.waitingReads++;
				try {
					this.readMonitor.wait();
				}
				catch(InterruptedException ie) {
					this.readMonitor.notify();
					throw ie;
				}
				finally {
					this.waitingReads--;
				}
			}
		}
		
		synchronized(this.writeMonitor) {
			this.emptySlots++;
			
			if(this.waitingWrites > 0) {
				this.writeMonitor.notify();
			}
		}
		// The byte is masked to the range 0 to 255 so that a stored 0xFF is not confused with -1,
		// which means end of stream.
		return old & 0xFF;
	}
	
	/**
	 * This is the buffer's input stream, exposed as an inner class.
	 */
	private final BufferInputStream _inputStream = new BufferInputStream();
	
	/**
	 * The input stream which this buffer represents.
	 */
	public final InputStream inputStream = this._inputStream;
	
	/**
	 * Closing this reader-side stream makes later writes return without storing anything.
	 */
	private class BufferInputStream extends InputStream {
		public static final String COPYRIGHT = "Copyright Example Co. 2008."; 

		private boolean isClosed = false;
		
		@Override
		public int read()
			throws IOException {
			// Reading after this stream is closed throws an exception instead of returning -1.
			if(this.isClosed)
				throw new IOException();
			
			// InputStream.read can only throw IOException, so an interrupt during the wait is
			// reported as one.
			try {
				return IOStreamBuffer.this.read();
			}
			catch(InterruptedException e) {
				throw new IOException(e.getLocalizedMessage());
			}
		}

		@Override
		public int read(byte[] b, int off, int len)
			throws IOException {
			if(b == null)
				throw new NullPointerException();
			else if(off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0)
				throw new IndexOutOfBoundsException();
			else if(len == 0)
				return 0;

			if(this.isClosed)
				throw new IOException();
			
			try {
				return IOStreamBuffer.this.read(b, off, len);
			}
			catch(InterruptedException e) {
				throw new IOException(e.getLocalizedMessage());
			}
		}
		
		@Override
		public void close()
			throws IOException {
			if(this.isClosed)
				return;
			
			this.isClosed = true;
			synchronized(IOStreamBuffer.this.writeMonitor) {
				// This wakes writers blocked on a full buffer so they see that the input stream is
				// closed and return.
				IOStreamBuffer.this.writeMonitor.notifyAll();
			}
		}
	}

	/**
	 * This is the buffer's output stream, exposed as an inner class.
	 */
	private final BufferOutputStream _outputStream = new BufferOutputStream();
	
	/**
	 * The output stream which this buffer represents.
	 */
	public final OutputStream outputStream = this._outputStream;
	
	/**
	 * This is the buffer's output stream, exposed as an inner class.
	 */
	private class BufferOutputStream extends OutputStream {
		public static final String COPYRIGHT = "Copyright Example Co. 2008."; 

		private boolean isClosed = false;
		
		@Override
		public void write(int b)
			throws IOException {
			if(this.isClosed)
				throw new IOException();
			
			try {
				IOStreamBuffer.this.write(b);
			}
			catch(InterruptedException e) {
				throw new IOException(e.getLocalizedMessage());
			}
		}

		@Override
		public void write(byte[] b, int off, int len)
			throws IOException {
			if(b == null)
				throw new NullPointerException();
			else if(off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0)
				throw new IndexOutOfBoundsException();
			else if(len == 0)
				return;

			// Writing after this stream is closed throws an exception. Readers can still drain the
			// bytes already buffered.
			if(this.isClosed)
				throw new IOException();
			
			try {
				IOStreamBuffer.this.write(b, off, len);
			}
			catch(InterruptedException e) {
				throw new IOException(e.getLocalizedMessage());
			}
		}

		@Override
		public void close()
			throws IOException {
			if(this.isClosed)
				return;
			
			this.isClosed = true;
			synchronized(IOStreamBuffer.this.readMonitor) {
				// This wakes blocked readers so they return -1 if the buffer is empty. If bytes
				// remain, they keep draining them.
				IOStreamBuffer.this.readMonitor.notifyAll();
			}
		}
	}
}
