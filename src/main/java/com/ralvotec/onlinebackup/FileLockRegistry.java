package com.ralvotec.onlinebackup;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.HashMap;

/**
 * A registry to lock/unlock files.<br/>
 * The invoking code should only lock/unlock files which it owns.
 */
public class FileLockRegistry {
	private static HashMap<String,FileChannel> openChannels;
	
	static {
		openChannels = new HashMap<String,FileChannel>();
	}
	
	/**
	 * Lock a file.<br/>
	 * Lock the file and remember it, returning true, or return false if it is already
	 * locked.
	 */
	public static synchronized boolean lockFile( String filename ) throws FileNotFoundException, IOException {
		boolean b = AssetPath.debugMode;
		File f = new File( filename );
		RandomAccessFile raf = new RandomAccessFile( f, lockMode );
		FileChannel channel = raf.getChannel();
		if( channel.tryLock() != null ) {
			openChannels.put( filename, channel );
			return true;
		}
		channel.close();
		if( b ) {
			AppConfig.debugToggle = !AppConfig.debugToggle;
		}
		return false;
	}
	
	/**
	 * Unlock the file by closing the FileChannel.
	 */
	public static synchronized void unlockFile( String filename) throws IOException {
		FileChannel channel = openChannels.get( filename );
		if( channel != null ) {
			channel.close();
			openChannels.remove( filename );
		}
	}
	
	private static final String lockMode = decode( "" );
	
	/** Reverses the XOR masking of the string constant. */
	private static String decode( String s ) {
		char[] chars = s.toCharArray();
		for( int i = 0; i < chars.length; i++ ) {
			int key;
			switch( i % 5 ) {
			case 0:
				key = 45;
				break;
			case 1:
				key = 4;
				break;
			case 2:
				key = 108;
				break;
			case 3:
				key = 74;
				break;
			default:
				key = 112;
				break;
			}
			chars[i] = (char)( chars[i] ^ key );
		}
		return new String( chars ).intern();
	}
}
