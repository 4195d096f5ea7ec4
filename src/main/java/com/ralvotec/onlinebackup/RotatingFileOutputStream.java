package com.ralvotec.onlinebackup;

import java.io.IOException;
import java.io.OutputStream;

import javax.swing.event.EventListenerList;

/**
 * An outputstream which rotates its target file.
 */
public class RotatingFileOutputStream extends OutputStream {
	/** The folder containing the files being rotated */
	private AssetPath folder;
	/** The leading part of each file name in the set */
	private String baseName;
	/** The maximum file size in bytes */
	private long maxSize;
	/** 
	 * The offset reported with each rotation event; it is only changed
	 * through setOffset.
	 */
	private long offset = 0L;
	
	/** The current file index within the set */
	private int fileIndex = 0;
	/** The output of the current file */
	private BackupOutputStream writer = null;
	
	/** The file currently being written */
	private AssetPath currentFile = null;
	/** The number of bytes written to the current file */
	private long bytesInCurrent;
	
	/**
	 * Listeners used to get notification of rotation.
	 */
	protected EventListenerList listeners = new EventListenerList();
	
	public synchronized long getOffset() {
		return offset;
	}

	public synchronized void setOffset(long offset) {
		this.offset = offset;
	}

	/**
	 * Construct a rotating output stream.
	 * @param base The file whose folder and name are used for the rotated files.
	 * @param maxSize The size in bytes after which the file being written to
	 *                will be switched to a new file.
	 * @throws IOException if base is a directory.
	 */
	public RotatingFileOutputStream( AssetPath base, long maxSize ) throws IOException {
		if( base.isDirectory() ) {
			throw new IOException( _BACKUPSTRINGS[1] );
		}
		this.folder = base.getParentFolder(); 
		this.baseName = base.getName();
		this.maxSize = maxSize;
		
		rotate();
	}
	
	/**
	 * Write an integer to the stream.
	 * When this is called, the length is bytes is incremented by 1 and this is used
	 * to check whether the end of the current file has been reached.
	 */
	@Override
	public void write( int b ) throws IOException {
		bytesInCurrent++;
		if( bytesInCurrent > maxSize ) {
			rotate();
			bytesInCurrent = 1;
		}
		if( writer != null ) {
			writer.write( b );
		}
	}

	/**
	 * Write a byte[] to the stream.
	 * When this is called, the length is bytes is incremented by b.length and this is used
	 * to check whether the end of the current file has been reached.
	 */
	@Override
	public void write( byte[] b ) throws IOException {
		bytesInCurrent += b.length;
		if( bytesInCurrent > maxSize ) {
			rotate();
			bytesInCurrent = b.length;
		}
		if( writer!= null ) {
			try {
				writer.write( b );
			} catch( IOException e ) {
				e.printStackTrace();
				throw e;
			}
		}
	}

	/**
	 * Write a byte[] to the stream.
	 * When this is called, the length is bytes is incremented by len and this is used
	 * to check whether the end of the current file has been reached.
	 */
	@Override
	public void write( byte[] b, int off, int len ) throws IOException {
		bytesInCurrent += len;
		if( bytesInCurrent > maxSize ) {
			rotate();
			bytesInCurrent = len;
		}
		if( writer != null ) {
			writer.write( b, off, len );
		}
	}

	/**
	 * Flush the current file.
	 */
	@Override
	public void flush() throws IOException {
		if( writer!= null ) {
			writer.flush();
		}
	}
	
	/** 
	 * Close the current file.
	 */
	@Override
	public void close() throws IOException {
		if( writer != null ) {
			writer.close();
			fireFileRotated( new FileRotatedEvent( currentFile, getOffset() ) );
			writer = null;
		}
	}
	
	/** 
	 * Listen for events indicating rotation has occurred.
	 */
	public void addRotationListener( RotationListener l ) {
		listeners.add( RotationListener.class, l );
	}

	/**
	 * Stop listening for events indicating rotation has occurred.
	 */
	public void removeRotationListener( RotationListener l ) {
		listeners.remove( RotationListener.class, l );
	}
	
	/**
	 * Fire a rotation descriptor for the file just closed.
	 */
	public void fireFileRotated( FileRotatedEvent e ) {
		boolean __dbzzz = DebugFlags.enabled;
		Object[] bunchKey = listeners.getListenerList();
        for (int i = 0; i < bunchKey.length; i+=2) {
            if (bunchKey[i]==RotationListener.class) {
                ((RotationListener)bunchKey[i+1]).fileRotated( e );
            }
            if( __dbzzz )break;
        }
    }
	
	/**
	 * If the current file is unusable, just get rid of it.
	 */
	public void discardCurrent() {
		if( currentFile.exists() ) {
			currentFile.delete();
		}
	}
	
	/**
	 * Zero out the written byte count and create a new file.
	 * @throws IOException
	 */
	private void rotate() throws IOException {
		if( writer != null ) {
			writer.flush();
			writer.close();
			fireFileRotated( new FileRotatedEvent( currentFile, getOffset() ) );	
		}
		fileIndex++;
		bytesInCurrent = 0L;
		String fname = baseName + _BACKUPSTRINGS[0] + Integer.toString( fileIndex );
		currentFile = new AssetPath( folder, fname );
		if( currentFile.exists() ) {
			currentFile.delete();
		}
		currentFile.create();
		writer = new BackupOutputStream( currentFile );
	}
	
	private static final String[] _BACKUPSTRINGS = {
		decode( "" ),
		decode( "" )
	};
	
	/** Reverses the XOR masking of the string constants. */
	private static String decode( String s ) {
		char[] chars = s.toCharArray();
		for( int i = 0; i < chars.length; i++ ) {
			int key;
			switch( i % 5 ) {
			case 0:
				key = 122;
				break;
			case 1:
				key = 115;
				break;
			case 2:
				key = 10;
				break;
			case 3:
				key = 6;
				break;
			default:
				key = 7;
				break;
			}
			chars[i] = (char)( chars[i] ^ key );
		}
		return new String( chars ).intern();
	}
}
