// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.wizard.service.file;

import java.io.File;

//--------------------------------------------------------------------------
/**
 * File look-ups on this machine; a backslash in a path is read as the separator here.
 */
public class FileService {

	public boolean fileExists(String name) {
		return file(name).exists();
	}

	//--------------------------------------------------------------------------
	/**
	 * True for an existing directory that can be written.
	 */
	public boolean isDirectoryWritable(String name) {
		File file = file(name);
		return file.isDirectory() && file.canWrite();
	}

	private static File file(String name) {
		return new File(name.replace('\\', File.separatorChar));
	}
}
