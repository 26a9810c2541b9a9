// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.product;

//--------------------------------------------------------------------------
/**
 * A feature of the product: its install status, and whether it is chosen for uninstall.
 */
public class ProductFeature extends ProductBean {

	/** The install status of a feature on the machine. */
	public static final int INSTALLED = 3;

	private int installStatus;
	private boolean activeForUninstall;

	public ProductFeature(String beanId) {
		super(beanId);
	}

	public int getInstallStatus() {
		return installStatus;
	}

	public void setInstallStatus(int installStatus) {
		this.installStatus = installStatus;
	}

	public boolean isActiveForUninstall() {
		return activeForUninstall;
	}

	public void setActiveForUninstall(boolean activeForUninstall) {
		this.activeForUninstall = activeForUninstall;
	}

	public String toString() {
		return installStatus == 0 ? super.toString()
				: super.toString() + " installStatus=" + installStatus + " activeForUninstall=" + activeForUninstall;
	}
}
