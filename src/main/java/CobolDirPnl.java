/*
 * Asks for a directory whose meaning depends on the PS800 product bean: when PS800 is active the
 * panel wants the PeopleSoft API directory, otherwise the COBOL runtime directory. initialize and
 * focusGained both read that bean and set the field label and the is8x flag. queryExit then checks
 * the typed path and, on success, writes it as installLocation of six version beans in
 * /product.xml. Edits to the field fire the text and action listeners, which clear the message
 * label so an old error does not linger.
 */
import com.installshield.product.ProductBean;
import com.installshield.product.service.product.ProductService;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.awt.ColumnConstraints;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizardx.panels.ExtendedWizardPanel;
import com.installshield.wizardx.ui.DirectoryInputComponent;
import com.installshield.wizardx.ui.LabelComponent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class CobolDirPnl extends ExtendedWizardPanel implements ActionListener, TextListener, FocusListener {
	
	private static final String VCCobolDirPnl = "@(#) 1.7 02/11/12 08:51:06 tws_main/src/Peoplesoft/CobolDirPnl.java, tws_xagent_peoplesoft_tools, tws_psoft_811 @(#)";
	
	private DirectoryInputComponent dir = null;
	private FileService fileSrv = null;
	private ProductService prodSrv = null;
	private ProductBean selectedFeature = null;
	private LabelComponent lbl;
	private String cobDir = "";
	/**
	 * True when PS800 is active; it makes queryExit require psapiadapter.dll instead of
	 * CBLRTSS.DLL. Left false, the COBOL check applies.
	 */
	private boolean is8x = false;

	//--------------------------------------------------------------------------
	/**
	 * Initializes the GUI panel contents.
	 */
	protected void initialize() { 
    
		
		super.initialize();
			
		dir = new DirectoryInputComponent();
		dir.addActionListener(this);
		dir.addTextListener(this);
		dir.addFocusListener(this);
		// the PS800 feature decides whether the API or the COBOL directory is asked for
		try {
			prodSrv = (ProductService) getService("productService");
			// focusGained repeats this lookup, so a later change to PS800's active state updates
			// the label and is8x.
			selectedFeature   =  prodSrv.getSoftwareObjectTree("/product.xml").getBean("PS800");
				
			if (selectedFeature.isActive()) {
				dir.setLabel(LocalizedStringResolver.resolve("PsResource", "PsApiDir"));
				is8x = true;
			}
			else {
				dir.setLabel(LocalizedStringResolver.resolve("PsResource", "cobolDir"));
				is8x = false;
			}	
				
		} catch (ServiceException e) {
			// On failure is8x keeps its current value (false at first), so queryExit still checks
			// for CBLRTSS.DLL even though the label names both directories.
			System.out.println("Eccezione:"+ServiceException.getErrorMsg(e.getErrorCode()));
			dir.setLabel(LocalizedStringResolver.resolve("PsResource", "cobolDir")+" or "+
					 	 LocalizedStringResolver.resolve("PsResource", "PsApiDir"));
		}
		lbl = new LabelComponent("");
		
		try {
			fileSrv = (FileService)getService("fileService");
			dir.setFileService(fileSrv);
		} catch (ServiceException e) {
		}
		
		getContentPane().setLayout(new ColumnLayout());
		ColumnConstraints cc = new ColumnConstraints(1, 2);
		getContentPane().add(dir,cc);
		getContentPane().add(lbl,cc);
 
	} 
  
	public boolean entered(WizardBeanEvent wizardBeanEvent)	{
		
		return true;
	}

	public void consoleInteraction(WizardBeanEvent event) {
	}
  
	public boolean queryExit(WizardBeanEvent event) { 
		
		try {
			// The path is shown first; any failing check below overwrites it with a message, while
			// a full pass leaves the path visible.
			lbl.setText(dir.getDirectoryName());
			lbl.repaint();
			
			// Checks run in order: existence, writability, then the DLL matching is8x. The first
			// failure returns false and keeps the wizard on this panel; for example, is8x true and
			// no psapiadapter.dll gives notApiDir.
			if (!fileSrv.fileExists(dir.getDirectoryName())) {
				lbl.setText(LocalizedStringResolver.resolve("PsResource", "invalidDir"));
				lbl.repaint();
				return false;
			}
			
			
			if (!fileSrv.isDirectoryWritable(dir.getDirectoryName())){
				lbl.setText(LocalizedStringResolver.resolve("PsResource", "noWriteDir"));
				lbl.repaint();
				return false;
			}
				
			if (is8x && !fileSrv.fileExists(dir.getDirectoryName( ) + "\\"+ "psapiadapter.dll")) {
				lbl.setText(LocalizedStringResolver.resolve("PsResource", "notApiDir"));
				lbl.repaint();
				return false;
			}
			
			if (!is8x && !fileSrv.fileExists(dir.getDirectoryName( ) + "\\"+ "CBLRTSS.DLL")) {
				lbl.setText(LocalizedStringResolver.resolve("PsResource", "notCobDir"));
				lbl.repaint();
				return false;
			}
			// cobDir is only set once every check has passed.
			cobDir = dir.getDirectoryName();
			
			prodSrv = (ProductService)getService("productService");
            // The same directory goes to all six version beans whatever their active state, so the
            // one chosen earlier receives it.
            prodSrv.setProductBeanProperty("/product.xml", "PS750_2",   "installLocation",dir.getDirectoryName( ));
            prodSrv.setProductBeanProperty("/product.xml", "PS750_3",   "installLocation",dir.getDirectoryName( ));
            prodSrv.setProductBeanProperty("/product.xml", "PS800",     "installLocation",dir.getDirectoryName( ));
            prodSrv.setProductBeanProperty("/product.xml", "PS700_2",   "installLocation",dir.getDirectoryName( ));
            prodSrv.setProductBeanProperty("/product.xml", "PS700_3",   "installLocation",dir.getDirectoryName( ));
            prodSrv.setProductBeanProperty("/product.xml", "PS700_wb4", "installLocation",dir.getDirectoryName( ));


			return true;

		} catch (ServiceException se) {
			// Any service failure, including one while writing the properties, also blocks leaving
			// the panel.
			System.out.println("Eccezione:"+ServiceException.getErrorMsg(se.getErrorCode()));
			return false;
		}
	}
 
	protected void createUI(WizardBeanEvent wizardBeanEvent) {
		super.createUI(wizardBeanEvent);
		dir.createComponentUI(); 
		lbl.createComponentUI();
	}

	/**
	 * Clearing the label removes a previous validation message once the user acts on the field
	 * again.
	 */
	public void actionPerformed(ActionEvent event) {
		lbl.setText("");
		lbl.repaint();
		System.out.println("Evento - actionPerformed!");
		
	}
  
	public void textValueChanged(TextEvent event) {
		lbl.setText("");
		lbl.repaint();
		System.out.println("Evento - textValueChanged!");		
	}

	/**
	 * Recomputes label and is8x each time the panel gains focus, mirroring initialize, including
	 * its fallback label on failure.
	 */
	public void focusGained(FocusEvent event) {
		
		try {
			  prodSrv = (ProductService)getService("productService");
			  selectedFeature   =  prodSrv.getSoftwareObjectTree("/product.xml").getBean("PS800");
					
			  if (selectedFeature.isActive()) {
					dir.setLabel(LocalizedStringResolver.resolve("PsResource", "PsApiDir"));
					is8x = true;
				}
				else {
					dir.setLabel(LocalizedStringResolver.resolve("PsResource", "cobolDir"));
					is8x = false;
				}
					
			} catch (ServiceException e) {
				System.out.println("Eccezione:"+ServiceException.getErrorMsg(e.getErrorCode()));
				dir.setLabel(LocalizedStringResolver.resolve("PsResource", "cobolDir")+" or "+
						 	 LocalizedStringResolver.resolve("PsResource", "PsApiDir"));
			}
		
		
	}

	public void focusLost(FocusEvent event) {
	}
	
	/**
	 * Only fileService is declared here; productService is fetched at run time through getService.
	 */
	public void build(WizardBuilderSupport support) {
		 // request service
		support.putRequiredService("fileService");
	}
}
