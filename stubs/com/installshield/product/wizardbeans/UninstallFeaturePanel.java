// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.product.wizardbeans;

import com.installshield.product.ProductBean;
import com.installshield.product.ProductFeature;
import com.installshield.product.ProductTree;
import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizardx.panels.ExtendedWizardPanel;

import java.awt.Checkbox;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

//--------------------------------------------------------------------------
/**
 * Shows a check box for each installed child feature of product; ticking one chooses it for
 * uninstall. Leaving the panel is always allowed.
 */
public class UninstallFeaturePanel extends ExtendedWizardPanel {

	public void build(WizardBuilderSupport support) {
		support.putRequiredService("productService");
	}

	protected void initialize() {
		getContentPane().setLayout(new GridBagLayout());
		GridBagConstraints row = new GridBagConstraints();
		row.gridx = 0;
		row.weightx = 1;
		row.anchor = GridBagConstraints.WEST;
		try {
			ProductTree tree = ((ProductService) getService("productService")).getSoftwareObjectTree("/product.xml");
			ProductBean product = tree.getBean("product");
			for (int i = 0; i < tree.getChildCount(product); i++) {
				ProductFeature feature = (ProductFeature) tree.getChild(product, i);
				if (feature.getInstallStatus() == ProductFeature.INSTALLED) {
					Checkbox box = new Checkbox(feature.getBeanId(), feature.isActiveForUninstall());
					box.addItemListener(e -> feature.setActiveForUninstall(box.getState()));
					getContentPane().add(box, row);
				}
			}
		} catch (ServiceException e) {
			System.out.println(e.getMessage());
		}
	}
}
