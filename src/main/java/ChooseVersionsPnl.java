import com.installshield.product.service.product.ProductService;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.awt.ColumnConstraints;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizardx.panels.ExtendedWizardPanel;
import com.installshield.wizardx.ui.ChoiceComponent;

import java.awt.Label;
import java.awt.Panel;

//--------------------------------------------------------------------------
/**
 * A WizardBean class for user to choose the correct PeopleSoft Version.
 * <p>
 */

public class ChooseVersionsPnl extends ExtendedWizardPanel
{
	private static final String VCChooseVersionsPnl = "@(#) 1.6 02/11/12 09:05:18 tws_main/src/Peoplesoft/ChooseVersionsPnl.java, tws_xagent_peoplesoft_tools, tws_psoft_811 @(#)";
	
  private Panel   pnl;
  /**
   * Exactly six entries. Each position must match the index mapping in queryExit and the six
   * feature names in setInactiveComponents.
   */
  private String[]     VerOptions = new String [6];
  private ProductService prodSrv;
  
  private ChoiceComponent chComp = new ChoiceComponent();
  Label lbl = new Label();
  private boolean showBorder = true;

	//--------------------------------------------------------------------------
	/**
	 * Constructor of the ChooseVersionsPnl.
	 * <P>
	 */
	public ChooseVersionsPnl()
	{
		super();
		setDescription("$L(com.installshield.wizardx.i18n.WizardXResources, ChooseFromListPanel1.description)");
		
		// The order of these options defines the index that queryExit maps to a feature name.
		VerOptions[0] = LocalizedStringResolver.resolve("PsResource", "pt700cbl2");
		VerOptions[1] = LocalizedStringResolver.resolve("PsResource", "pt700cbl3");
		VerOptions[2] = LocalizedStringResolver.resolve("PsResource", "pt700cbl4");
		VerOptions[3] = LocalizedStringResolver.resolve("PsResource", "pt750cbl2");
		VerOptions[4] = LocalizedStringResolver.resolve("PsResource", "pt750cbl3");
		VerOptions[5] = LocalizedStringResolver.resolve("PsResource", "pt800");
		
		chComp.setOptions(VerOptions);
		chComp.setMultipleSelection(false);
		chComp.setComponentType(3); 						
	}
	
	//--------------------------------------------------------------------------
	/**
	 * Initializes the GUI panel contents.
	 */
	protected void initialize()
	{
		super.initialize();
		// The label and the choice sit in pnl, which is added to the content pane as one unit.
		pnl   = new Panel(new ColumnLayout(2));
		getContentPane().setLayout(new ColumnLayout(2));
		lbl.setText( LocalizedStringResolver.resolve("PsResource", "ptCblVer"));
		ColumnConstraints cc = new ColumnConstraints(1, 2);
		pnl.add(lbl,cc);
		
		pnl.add(chComp,cc);
		getContentPane().add(pnl,cc);
	}
	//--------------------------------------------------------------------------
	/**
	 * Method invoked before the panel is entered. This method returning false will
	 * prevent the wizard from entering this panel.
	 */	
	public boolean queryEnter(WizardBeanEvent wizardBeanEvent)	{
		
		return true;
	}
	//--------------------------------------------------------------------------
	/**
	 * Method invoked when panel is exited. Does nothing.
	 */
	public void exited(WizardBeanEvent wizardBeanEvent)	{
		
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
	 * Called by the Wizard when running in Console mode. Does nothing.
	 */	
	public void consoleInteraction(WizardBeanEvent event)
	{	
	}
	//--------------------------------------------------------------------------
	/**
	 * Called by the Wizard to query the panel before exiting. Since
	 * we want to actually do this operation when advanced by the user, we do so
	 * as soon as the user asks to go to the next panel.
	 */	
	public boolean queryExit(WizardBeanEvent event)
	{
		boolean esito = true;
		String  conf  = "";
		// Indices 0 to 5 map to the features PS700_2, PS700_3, PS700_wb4, PS750_2, PS750_3 and
		// PS800. Any other index blocks the exit.
		int index = chComp.getSelectedIndex();
		if (index == 0){
		 conf  = "PS700_2";
		 // The printed codes 10 to 15 trace indices 0 to 5; 16 marks an index outside that range.
		 debug("10");
		}
		else if (index == 1){
			 conf  = "PS700_3";
			 debug("11");
		}
		else if (index == 2){
			 conf  = "PS700_wb4";
			 debug("12");
		}
		else if (index == 3){
			 conf  = "PS750_2";
			 debug("13");
		}
		else if (index == 4){
			 conf  = "PS750_3";
			 debug("14");
		}
		else if (index == 5){
			 conf  = "PS800";
			 debug("15");
		}
		else {
			esito = false;
			debug("16");
		}
		
		if (esito) {
			try {
					  prodSrv = (ProductService)getService("productService");
					  // All six are cleared before the chosen one is set, so exactly one version
					  // feature ends up active. Reversing the order would switch the chosen one
					  // off again.
					  setInactiveComponents();
						prodSrv.setProductBeanProperty("/product.xml",conf,"active","True");
				} catch (ServiceException e) {
						// Service errors are only logged, and the exit is still allowed.
						System.out.println("1:"+ServiceException.getErrorMsg(e.getErrorCode()));
				}
			}
		  
			return esito;
	}
	//--------------------------------------------------------------------------
	/**
	 * Called internally by the wizard to generate the GUI for this wizard
	 * panel bean.
	 */
	protected void createUI(WizardBeanEvent wizardBeanEvent)
	{
		super.createUI(wizardBeanEvent);
		chComp.createComponentUI(); 
	}
	//--------------------------------------------------------------------------
	/**
	 * Method from WizardBean interface. Called by the wizard framework to
	 * allow this bean to express its necessary dependencies. A
	 * WizardBuilderSupport reference is passed which this bean can use to
	 * report its dependencies to the wizard framework.
	 */
	public void build(WizardBuilderSupport support) {
		// request service
		support.putRequiredService("productService");
		support.putRequiredService("win32RegistryService");
	} 
	
	/**
	 * Deactivates every version feature. The names must match the conf values set in queryExit.
	 */
	private void setInactiveComponents() {
		try {
			  prodSrv = (ProductService)getService("productService");
					prodSrv.setProductBeanProperty("/product.xml","PS750_2","active","False");
					prodSrv.setProductBeanProperty("/product.xml","PS750_3","active","False");
					prodSrv.setProductBeanProperty("/product.xml","PS800","active","False");
					prodSrv.setProductBeanProperty("/product.xml","PS700_2","active","False");
					prodSrv.setProductBeanProperty("/product.xml","PS700_3","active","False");
					prodSrv.setProductBeanProperty("/product.xml","PS700_wb4","active","False");
		} catch (ServiceException e) {
				// The "2:" prefix tells these log lines apart from the "1:" lines written in
				// queryExit.
				System.out.println("2:"+ServiceException.getErrorMsg(e.getErrorCode()));
		}
				
	}
	
	private void debug(String s) {
		System.out.println(s);
	}
}
 //end of class
