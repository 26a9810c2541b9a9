/*
 * Supplies the English text for the installer's panels and dialogs as a key-to-string table that
 * Java's resource bundle lookup reads. The uninstall panel resolves the "noFeature", "warning" and
 * "ok" keys from the "PsResource" bundle to build its warning dialog when no installed feature is
 * selected. Other keys hold directory prompts, error messages, titles and PeopleTools or COBOL
 * combination labels for the other panels.
 */
import java.util.ListResourceBundle;

/**
 * ListResourceBundle calls getContents once, on the first lookup, and caches the pairs in a map.
 * Later lookups read that map, so a key missing here yields a MissingResourceException from
 * getString.
 */
public class PsResource extends ListResourceBundle {
	
    /**
     * Name:        PsResource
     * Description: resource bundle 
     * 				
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
	private static final String VCPsResource = "@(#) 1.11 02/11/12 08:38:04 tws_main/src/Peoplesoft/PsResource.java, tws_xagent_peoplesoft_tools, tws_psoft_811 @(#)";
    public PsResource() {
    	super();
    }
    
    /**
     * Returns the static table directly rather than a copy, so every instance of the bundle shares
     * the same rows.
     */
    public Object[][] getContents () {
    	return contents;
    }
    
    /**
     * Each row is a two-element pair, key first and display text second. Each key appears once.
     * ListResourceBundle rejects a null key or value with a NullPointerException. Keys are matched
     * case-sensitively, so "PsApiDir" and "psApiDir" would be different entries.
     */
    static final Object[][] contents = {
    										{"cobolDir", "Cobol (PeopleTools 7.x) directory"},
    										{"PsApiDir", "PeopleSoft External API directory (PT 8.1x) or PeopleSoft client directory (PT 8.4x)"},
    										{"invalidDir", "Directory doesn't exist!"}, // error message for invalid dir 
    										{"twsDir", "Acme Tivoli Workload Scheduler Directory"},
    										{"chooseUser", "Choose an Acme Tivoli Workload Scheduler user before advancing"},
    										{"noInstallation", "No Acme Tivoli Workload Scheduler installation was found!"},
    										{"warningDesc", "Before advancing, please make sure of the following:"},
    										{"ptCblVer", "PeopleTools Version and Runtime Environment"},
    										{"welcomeTitle", "Acme Tivoli Workload Scheduler for Applications for PeopleSoft 8.1.1"},
    										{"selectTWS", "Select an Acme Tivoli Workload Scheduler owner"},
    										{"xaInfo", "Extended Agent Information"},
    										{"selectCobDir", "Select the Cobol Directory"},
    										{"setupInfo", "Setup Information"},
    										{"installer", "Acme Tivoli Workload Scheduler Extendend Agent for PeopleSoft"},
                                    		{"pt700cbl2", "PeopleTools 7.0x and Merant NetExpress 2.x"},
                                    		{"pt700cbl3", "PeopleTools 7.0x and Merant NetExpress 3.x"},
                                    		{"pt700cbl4", "PeopleTools 7.0x and MF Cobol WorkBench 4.x"},
                                    		{"pt750cbl2", "PeopleTools 7.5x and Merant NetExpress 2.x"},
                                    		{"pt750cbl3", "PeopleTools 7.5x and Merant NetExpress 3.x"},
                                    		{"pt800", "PeopleTools 8.1x or PeopleTools 8.4x"},
                                    		{"noFeature", "No Feature has been chosen to be uninstalled"},
                                    		{"warning", "Warning"}, //warning title
                                    		{"noWriteDir", "No write access on specified directory!"}, //error message
                                    		{"ok", "OK"},//dialog box button
                                    		{"notApiDir", "The specified directory doesn't contain psapidapater.dll: \n this is probably not a PeopleTools 8.x client or API directory"}, // error message if directory doesn't contain psapidapter.dll
                                    		{"notCobDir", "The specified directory doesn't contain COBOL runtime: \n this is probably not a PeopleTools COBOL directory"}
                                    	};
}
