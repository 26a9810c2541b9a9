// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.wizard;

import com.installshield.wizard.service.ServiceException;

//--------------------------------------------------------------------------
/**
 * A step of the wizard: an action or a panel. The hooks do nothing until a bean overrides them.
 */
public class WizardBean {

	private boolean active = true;
	Wizard wizard;

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isActive() {
		return active;
	}

	public Object getService(String name) throws ServiceException {
		return wizard.getService(name);
	}

	public WizardTree getWizardTree() {
		return wizard.getWizardTree();
	}

	//--------------------------------------------------------------------------
	/**
	 * Names the services this bean requires, through support.
	 */
	public void build(WizardBuilderSupport support) {
	}

	protected void initialize() {
	}

	protected void createUI(WizardBeanEvent event) {
	}

	public boolean queryEnter(WizardBeanEvent event) {
		return true;
	}

	public boolean entered(WizardBeanEvent event) {
		return true;
	}

	public boolean queryExit(WizardBeanEvent event) {
		return true;
	}

	public void exited(WizardBeanEvent event) {
	}

	public void consoleInitialize(WizardBeanEvent event) {
	}

	public void consoleInteraction(WizardBeanEvent event) {
	}

	public void execute(WizardBeanEvent event) {
	}
}
