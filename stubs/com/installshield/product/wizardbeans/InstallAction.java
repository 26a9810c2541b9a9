// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.product.wizardbeans;

import com.installshield.wizard.WizardBean;

//--------------------------------------------------------------------------
/**
 * A bean that does its work in execute() rather than showing a panel.
 */
public class InstallAction extends WizardBean {
}
