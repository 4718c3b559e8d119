/*
 * Keeps a file together with the channel, lock and input streams a caller opens on it, each stored
 * by a setter and read back by its getter.
 */
package com.ibm.wbimonitor.deploy.editor.wizard;

import java.io.File;

class FileLockObject {
	
	private File file;
	private java.nio.channels.FileChannel channel;
	// lock when file needs to be locked
	private java.nio.channels.FileLock lock;
	private java.io.DataInputStream dis;
	private java.io.FileInputStream fis;
	
	/**
	 * Only the file is set here; the channel, lock and both streams stay null until their setters
	 * are called.
	 */
	public FileLockObject(File file) {
		setFile(file);
	}

	public void setFile(File file) {
		this.file = file;
	}

	public void setChannel(java.nio.channels.FileChannel channel) {
		this.channel = channel;
	}

	public void setLock(java.nio.channels.FileLock lock) {
		this.lock = lock;
	}
	
	public void setDataInputStream(java.io.DataInputStream dis) {
		this.dis = dis;
	}
	
	public void setFileInputStream(java.io.FileInputStream fis) {
		this.fis = fis;
	}
	
	public java.io.FileInputStream getFileInputStream() {
		return fis;
	}
	
	public java.io.DataInputStream getDataInputStream() {
		return dis;
	}
	
	public File getFile() {
		return this.file;
	}
	
	public java.nio.channels.FileChannel getChannel() {
		return this.channel;
	}
	
	/**
	 * Returns null when setLock was never called.
	 */
	public java.nio.channels.FileLock getLock() {
		return this.lock;
	}
	
}
