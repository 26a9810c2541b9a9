import com.installshield.product.ProductBean;
import com.installshield.product.ProductFeature;
import com.installshield.product.ProductTree;
import com.installshield.product.service.product.ProductService;
import com.installshield.product.wizardbeans.UninstallFeaturePanel;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.awt.MessageDialog;
import com.installshield.wizard.service.ServiceException;

import java.awt.Frame;

/**
 * Uninstall panel that will not advance while no installed feature is selected for removal.
 */
public class PSUninstallFeaturesPnl extends UninstallFeaturePanel {

    
    /**
     * Name:        PSUninstallFeaturesPnl
     * Description: custom panel for selecting product features to uninstall
     *              Checks for features available for uninstall and shows a
     *              warning and stays on the panel if no feature is found
     */

    // copyright notice - not for translation
    private static final String
        COPYRIGHT
            = 	"Licensed Materials - Property of Acme\n"
            	+"5698-WSP\n"
            	+"(C)Copyright Acme Corp 2002\n"
            	+"US Government User Restricted Rights - "
            	+"Use, duplication or disclosure restricted by GSA "
            	+"ADP Schedule Contract with Acme Corp.";
	private static final String VCPSUninstallFeature = "@(#) 1.6 02/11/12 09:05:23 tws_main/src/Peoplesoft/PSUninstallFeaturesPnl.java, tws_xagent_peoplesoft_tools, tws_psoft_811 @(#)";
	
    
    private ProductService			prodService		= null;			// ProductService used to work with the ProductTree
                
    /**
     * Constructor.
     * 
     */

    public PSUninstallFeaturesPnl() {
        super();
    }

   
    /**
     * method Name:	initialize
     * Purpose:	 	override super class initialize method for customization
     * Parms:		none
     * Returns: 	nothing
     * 
     * 
     */
    public  void initialize() {

    	super.initialize();
    	
    }
    
    /** 
     * Name:        queryExit
     * Purpose: 	Override superclass queryExit() method for customization.
     * Parameters:	evt - the wizard bean event
     * Returns:		boolean - false if no installed feature is selected for uninstall,
     *              otherwise the result of the superclass queryExit()
     */
    public boolean queryExit(WizardBeanEvent evt) {
        try {
	        prodService = (ProductService)getService("productService");
	        int numFeatures     = 0;  // number of installed features selected for uninstall
	    	
	        // get reference to the product tree
	        ProductTree psTree 	= prodService.getSoftwareObjectTree ("/product.xml");
	        
	    	// get reference to the ProductBean
            ProductBean productBean = psTree.getBean("product");

            ProductFeature feature = null;
		
            // loop through all product features
	        for(int i = 0; i < psTree.getChildCount(productBean); i++) {
	            feature = (ProductFeature)psTree.getChild(productBean,i);
	            // A feature counts only when it is installed and it is also active for
	            // uninstall.
	            if ((feature.getInstallStatus() == ProductFeature.INSTALLED) && (feature.isActiveForUninstall())) {
	                numFeatures++;
	            }
	        }
	        System.out.println("Number of features:" + numFeatures);
	        if (numFeatures == 0) {
                	// The message, the title and the button text come from the PsResource keys
                	// noFeature, warning and ok.
                	Frame owner = new Frame();
                	MessageDialog m = new MessageDialog (owner,
                										LocalizedStringResolver.resolve("PsResource", "noFeature"),
                										LocalizedStringResolver.resolve("PsResource", "warning"),
                										new String[]{ LocalizedStringResolver.resolve("PsResource", "ok") } );
	                    m.show();
	                    owner.dispose();
	            // Returning false keeps the wizard on this panel until at least one feature is
	            // chosen.
	            return false;
	        }
        }
        catch (ServiceException se) {
        	// If the product service fails, the check is skipped and the superclass alone decides
        	// whether to leave.
        	se.printStackTrace();
        }
        return super.queryExit(evt);
    }
}
