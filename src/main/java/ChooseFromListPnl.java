import com.installshield.product.service.product.ProductService;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.awt.ColumnConstraints;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.awt.MessageDialog;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizardx.panels.ExtendedWizardPanel;
import com.installshield.wizardx.ui.ChoiceComponent;
import com.installshield.wizardx.ui.ChoiceComponentEvent;
import com.installshield.wizardx.ui.ChoiceComponentListener;
import com.installshield.wizardx.ui.LabelComponent;

import java.awt.Frame;

//--------------------------------------------------------------------------
/**
 * A WizardBean class for choosing the correct TWS Workstation.
 * <p>
 */

public class ChooseFromListPnl extends ExtendedWizardPanel implements ChoiceComponentListener
{
	private static final String VCChooseFromListPnl = "@(#) 1.6 02/11/12 09:05:14 tws_main/src/Peoplesoft/ChooseFromListPnl.java, tws_xagent_peoplesoft_tools, tws_psoft_811 @(#)";
	private ChoiceComponent chComp = new ChoiceComponent();
	private LabelComponent lbl = new LabelComponent();
	private LabelComponent lbl0 = new LabelComponent();
	private LabelComponent lblTitle = new LabelComponent();
	private String directory = "";
	private String owner = "";
	private ProductService prodSrv;
	private FileService    fileSrv = null;
	private boolean showBorder = true;
	private int numOfTws = 0;
	private int numOfKeys = 0;
	private String[] twsInstallations;
	/**
	 * twsUser and twsDir are parallel: entry i of each comes from the same registry subkey, in
	 * subkey order, and twsUser also supplies the choice options, so a selected index addresses
	 * both arrays.
	 */
	private String[] twsUser;
	private String[] twsDir;
	public static final String keyName = "SOFTWARE\\Unison Software, Inc.\\Unison Maestro"; 
	//--------------------------------------------------------------------------
	/**
	 * Constructor of the ChooseFromListPnl.
	 * <P>
	 */
	public ChooseFromListPnl() {
		setDescription("$L(com.installshield.wizardx.i18n.WizardXResources, ChooseFromListPanel1.description)");
	}
	//--------------------------------------------------------------------------
	/**
	 * Initializes the GUI panel contents.
	 * In this method we extract the TWS registry entries and set them
	 * as the choices in the ChoiceComponent. 
	 */
	protected void initialize()
	{
		super.initialize();
		
		try {
			prodSrv = (ProductService)getService("productService");
			Win32RegistryService srv;
			srv 			= (Win32RegistryService)getService("win32RegistryService");
			
			numOfKeys		= srv.countSubKeys(Win32RegistryService.HKEY_LOCAL_MACHINE, keyName);
			twsInstallations= srv.getSubkeyNames(Win32RegistryService.HKEY_LOCAL_MACHINE, keyName);
				
				// The first pass only counts, so the arrays can be sized exactly before they are
				// filled.
				for(int i=0;i<numOfKeys;i++)
				{
					if(srv.valueExists(Win32RegistryService.HKEY_LOCAL_MACHINE, keyName+"\\"+twsInstallations[i], "USERNAME"))
						numOfTws++;
				}
			// When no subkey has USERNAME this is only logged below, leaving twsUser and twsDir null.
			if (numOfTws == 0)
				throw new ServiceException(399);
			
			twsUser = new String[numOfTws];
			twsDir  = new String[numOfTws];
			int count=0;
				
			// The same USERNAME test as the counting pass keeps count in step with numOfTws, so
			// the arrays fill without gaps. With subkeys A, B, C and only A and C holding
			// USERNAME, A goes to index 0 and C to index 1.
			for(int i=0;i<numOfKeys;i++)
			{
				if(srv.valueExists(Win32RegistryService.HKEY_LOCAL_MACHINE, keyName+"\\"+twsInstallations[i], "USERNAME")) {
					twsUser[count] = srv.getStringValue(Win32RegistryService.HKEY_LOCAL_MACHINE, keyName+"\\"+twsInstallations[i],"USERNAME",false);
					// Read from the same subkey as the user, so the index pairs stay matched.
					twsDir[count]  = srv.getStringValue(Win32RegistryService.HKEY_LOCAL_MACHINE, keyName+"\\"+twsInstallations[i],"InstallDirectory",false);
					count++;
				}
			}
		} catch (ServiceException e) {
			// The failure is only printed; the panel is still built with whatever the arrays hold.
			System.out.println(ServiceException.getErrorMsg(e.getErrorCode()));
			
		}
		ColumnConstraints cc = new ColumnConstraints(1, 2);
		getContentPane().setLayout(new ColumnLayout(1));
		chComp.setOptions(twsUser);
		chComp.setMultipleSelection(false);
		chComp.setComponentType(4);
		chComp.addChoiceComponentListener(this);
		lblTitle.setText(LocalizedStringResolver.resolve("PsResource", "chooseUser"));
		getContentPane().add(lblTitle,cc);
		getContentPane().add(chComp,cc);
		lbl0.setText(LocalizedStringResolver.resolve("PsResource", "twsDir"));
		getContentPane().add(lbl0,cc);
		getContentPane().add(lbl,cc);
		
		
	}
	
	//--------------------------------------------------------------------------
	/**
	 * Method invoked when panel is entered.
	 */	
	public boolean entered(WizardBeanEvent wizardBeanEvent)	{
		return true;
	}
	//--------------------------------------------------------------------------
	/**
	 * Called by the Wizard when running in Console mode. In this method, the
	 * instance variables of the class should be initialized with any text
	 * that should be displayed on the console
	 */	
	public void consoleInitialize(WizardBeanEvent event)
	{
		initialize();
	}
	//--------------------------------------------------------------------------
	/**
	 * Called by the Wizard when running in Console mode. In this method, user 
	 * interaction with the console should take place. Selected values should be
	 * stored in instance variables. 
	 */	
	public void consoleInteraction(WizardBeanEvent event)
	{
		chComp.consoleInteraction();
	}
	//--------------------------------------------------------------------------
	/**
	 * Called by the Wizard to query the panel before exiting. Since
	 * we want to actually do this operation when advanced by the user, we do so
	 * as soon as the user asks to go to the next panel.
	 */	
	public boolean queryExit(WizardBeanEvent event)
	{
		// directory stays "" until choiceComponentStateChanged runs, so the user can't advance
		// before picking an installation.
		if (directory.equals("")) {
			Frame owner = new Frame();
			MessageDialog md = new MessageDialog(
						owner,
						LocalizedStringResolver.resolve("PsResource", "chooseUser"),
						LocalizedStringResolver.resolve("PsResource", "warning"),
						new String[] {
							LocalizedStringResolver.resolve("PsResource", "ok")
						} );
			md.show();
			owner.dispose();
			return false;
		}
		
		
		
		try {
		
			// The chosen directory becomes the install location of psxagent and product, and the
			// owner is written to five beans.
			prodSrv.setProductBeanProperty("/product.xml","psxagent","installLocation",getDirectory());
			prodSrv.setProductBeanProperty("/product.xml","product","installLocation",getDirectory());
			
			prodSrv.setProductBeanProperty("/product.xml","psagent","owner",getOwner());
			prodSrv.setProductBeanProperty("/product.xml","catalog","owner",getOwner());
			prodSrv.setProductBeanProperty("/product.xml","psoption","owner",getOwner());
			prodSrv.setProductBeanProperty("/product.xml","enigma","owner",getOwner());
			prodSrv.setProductBeanProperty("/product.xml","oslayer","owner",getOwner());
			
		} catch (ServiceException e) {
			// Property errors are only logged; the exit still goes ahead.
			System.out.println("1:"+ServiceException.getErrorMsg(e.getErrorCode()));
		}
		
		
		
		try {
			fileSrv = (FileService)getService("fileService");
			// oslayer is deactivated when methods\oslayer.dll already exists under the chosen
			// directory. For C:\tws the file checked is C:\tws\methods\oslayer.dll.
			if (fileSrv.fileExists(getDirectory()+"\\"+"methods\\oslayer.dll"))
				prodSrv.setProductBeanProperty("/product.xml","oslayer","active","False");
			else
				prodSrv.setProductBeanProperty("/product.xml","oslayer","active","True");
		} catch (ServiceException e) {
		}
		
		
		return true;
	}
	//--------------------------------------------------------------------------
	/**
	 * Called internally by the wizard to generate the GUI for this wizard
	 * panel bean.
	 */
	protected void createUI(WizardBeanEvent wizardBeanEvent)
	{
		super.createUI(wizardBeanEvent);
		lbl.createComponentUI();
		lbl0.createComponentUI();
		lblTitle.createComponentUI();
		chComp.createComponentUI(); 
	}
	//--------------------------------------------------------------------------
	/**
	 * When the event occurs, the installation directory and the owner
	 * of the chosen workstation are selected.
	 */
	public void choiceComponentStateChanged(ChoiceComponentEvent e)
	{
		
		// The selected index is used on both arrays directly, because the options were set from
		// twsUser in array order.
		directory = twsDir[e.getSelectedIndex()];
		owner = twsUser[e.getSelectedIndex()];
		lbl.setText(directory);
		lbl.repaint();
	}
	//--------------------------------------------------------------------------
	/**
	 * Getter for the selected installation directory.
	 */
	public String getDirectory()
	{
		return directory;
	}
	//--------------------------------------------------------------------------
	/**
	 * Getter for the selected owner.
	 */
	public String getOwner()
	{
		return owner;
	}
	
	public void build(WizardBuilderSupport support) {
		// request service
		support.putRequiredService("productService");
		support.putRequiredService("win32RegistryService");
	}
}
 //end of class
