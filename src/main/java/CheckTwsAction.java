import com.installshield.product.wizardbeans.InstallAction;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.WizardBean;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardTree;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizardx.panels.TextDisplayPanel;

//--------------------------------------------------------------------------
/**
 * A WizardBean class for doing a search for the TWS installations.
 * <p>
 */

public class CheckTwsAction extends InstallAction {
	
	/**
	 * Only identifies the file; nothing in the class reads it.
	 */
	private static final String VCCheckTwsAction = "@(#) 1.5 02/11/12 09:05:07 tws_main/src/Peoplesoft/CheckTwsAction.java, tws_xagent_peoplesoft_tools, tws_psoft_811 @(#)";
	private int numOfTws = 0;
	private int numOfKeys = 0;
	private String[] twsInstallations;
	private String[] twsUser;
	private String[] twsDir;
	
	public static final String keyName = "SOFTWARE\\Unison Software, Inc.\\Unison Maestro"; 
	//--------------------------------------------------------------------------
/**
 * Main method, where everything happens.
 * <P>
 * What we do is:<BR> - get a reference to the win32registry service;<BR>
 * - count how many tws installation there are;<BR> - if we find nothing
 * we disable the following pages in the panels and we set a 
 * TextDisplayPanel to show a message to the user.
 */
	public void execute(WizardBeanEvent wizardBeanEvent)	{
		try {
				Win32RegistryService srv;
				// If the registry service can't be obtained or a registry call fails, the
				// ServiceException takes the same path as finding no installation.
				srv 			= (Win32RegistryService)getService("win32RegistryService");
				numOfKeys		= srv.countSubKeys(Win32RegistryService.HKEY_LOCAL_MACHINE, keyName);
				twsInstallations= srv.getSubkeyNames(Win32RegistryService.HKEY_LOCAL_MACHINE, keyName);
				for(int i=0;i<numOfKeys;i++)
				{
					// Only subkeys holding a USERNAME value count as installations.
					if(srv.valueExists(Win32RegistryService.HKEY_LOCAL_MACHINE, keyName+"\\"+twsInstallations[i], "USERNAME"))
						numOfTws++;
				}
				// With no installation found, code 399 takes the catch branch too.
				if (numOfTws==0)
					throw new ServiceException(399);
		} catch (ServiceException e) {
			WizardTree tree = getWizardTree();
			WizardBean lastPanel = tree.getNextSibling(this);
			// The assignment advances before deactivating, so the sibling right after this bean
			// stays active and every later sibling is disabled.
			while((lastPanel= tree.getNextSibling(lastPanel))!=null)
			{
				lastPanel.setActive(false);
			}
			// Activated after the loop, so it stays on even if it was among the siblings just
			// disabled.
			tree.getBean("error").setActive(true);
			((TextDisplayPanel)tree.getBean("error")).setText(LocalizedStringResolver.resolve("PsResource", "noInstallation"));
			
		}
	}
}
 //end of class
