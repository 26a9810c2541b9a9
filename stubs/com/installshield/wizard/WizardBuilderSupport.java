// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.wizard;

import java.util.LinkedHashSet;
import java.util.Set;

//--------------------------------------------------------------------------
/**
 * Collects the services that the beans require when the wizard is built.
 */
public class WizardBuilderSupport {

	final Set<String> requiredServices = new LinkedHashSet<String>();

	public void putRequiredService(String name) {
		requiredServices.add(name);
	}
}
