import com.installshield.product.ProductBean;
import com.installshield.product.ProductFeature;
import com.installshield.product.ProductTree;
import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizardx.panels.TextDisplayPanel;

import java.util.Arrays;

//--------------------------------------------------------------------------
/**
 * Starts the installer on the framework stand-in of stubs/: the install wizard over a registry
 * export, in a window or with -console on the console, or with -uninstall the uninstall panel
 * for the features named, which count as installed.
 */
public class PsInstaller {

	public static void main(String[] args) throws Exception {
		if (args.length == 0) {
			System.out.println("Usage: PsInstaller [-console] registry-export | PsInstaller -uninstall feature...");
			return;
		}
		Wizard wizard = args[0].equals("-uninstall")
				? uninstall(Arrays.copyOfRange(args, 1, args.length))
				: install(args[args.length - 1]);
		wizard.run(args[0].equals("-console"));
		System.exit(0);
	}

	//--------------------------------------------------------------------------
	/**
	 * The install wizard, reading the registry from the export file named.
	 */
	public static Wizard install(String registryExport) {
		Wizard wizard = new Wizard();
		wizard.putService("productService", new ProductService());
		wizard.putService("fileService", new FileService());
		wizard.putService("win32RegistryService", new Win32RegistryService(registryExport));
		wizard.add("checkTws", new CheckTwsAction());
		TextDisplayPanel error = new TextDisplayPanel();
		error.setActive(false);
		wizard.add("error", error);
		wizard.add("chooseFromList", new ChooseFromListPnl());
		wizard.add("chooseVersions", new ChooseVersionsPnl());
		wizard.add("cobolDir", new CobolDirPnl());
		return wizard;
	}

	//--------------------------------------------------------------------------
	/**
	 * The uninstall wizard, the features named being installed.
	 */
	public static Wizard uninstall(String... features) throws ServiceException {
		ProductService products = new ProductService();
		ProductTree tree = products.getSoftwareObjectTree("/product.xml");
		for (String id : features) {
			ProductBean feature = tree.getBean(id);
			if (!(feature instanceof ProductFeature))
				throw new IllegalArgumentException("No feature " + id);
			((ProductFeature) feature).setInstallStatus(ProductFeature.INSTALLED);
		}
		Wizard wizard = new Wizard();
		wizard.putService("productService", products);
		wizard.add("uninstallFeatures", new PSUninstallFeaturesPnl());
		return wizard;
	}
}
