// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.util;

import java.util.ResourceBundle;

//--------------------------------------------------------------------------
/**
 * Resolves the beans' texts from their resource bundles.
 */
public class LocalizedStringResolver {

	//--------------------------------------------------------------------------
	/**
	 * Returns the text of key in the resource bundle named bundle.
	 */
	public static String resolve(String bundle, String key) {
		return ResourceBundle.getBundle(bundle).getString(key);
	}
}
