/*
 * Runs the install and uninstall wizards end to end in a window. Each install test writes a
 * REGEDIT4 export into the temporary folder, builds a wizard over it with PsInstaller, and steps
 * through it with next() and back(). It then asserts on the current bean, the panels' labels and
 * the product tree held by the wizard's product service. Components are found by type inside a
 * bean's content pane, and expected texts come from the PsResource bundle. Warning dialogs are
 * answered from the test thread while next() runs on the event queue.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.installshield.product.ProductTree;
import com.installshield.product.service.product.ProductService;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardBean;
import com.installshield.wizard.awt.MessageDialog;
import com.installshield.wizardx.panels.ExtendedWizardPanel;
import com.installshield.wizardx.ui.ChoiceComponent;
import com.installshield.wizardx.ui.DirectoryInputComponent;
import com.installshield.wizardx.ui.LabelComponent;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

//--------------------------------------------------------------------------
/**
 * Drives the beans through the wizards that PsInstaller builds, with registry exports and
 * directories made in a temporary folder. Needs a display.
 */
public class PsInstallerTest {

	/**
	 * Registry key whose subkeys the exports list as installations, as built by installation().
	 */
	private static final String KEY = "HKEY_LOCAL_MACHINE\\" + CheckTwsAction.keyName;
	/**
	 * The version beans that the version and directory panels act on; in chooseVersion, choice
	 * index 5 leaves only PS800 active.
	 */
	private static final String[] VERSIONS = {"PS700_2", "PS700_3", "PS700_wb4", "PS750_2", "PS750_3", "PS800"};

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Disposes every window a test left open, dialogs included, so none is still showing in the
	 * next test.
	 */
	@After
	public void closeWindows() {
		for (Window window : Window.getWindows())
			window.dispose();
	}

	@Test
	public void checkSwitchesThePanelsOffWithoutInstallations() throws Exception {
		// With one installation that has a user, the wizard opens on chooseFromList and the error
		// panel stays inactive.
		Wizard found = start("[" + KEY + "]\n" + installation("a", "alice", temp.getRoot()));
		assertSame(bean(found, "chooseFromList"), found.getCurrentBean());
		assertFalse(bean(found, "error").isActive());

		// Both an installation lacking USERNAME and an export holding only the header must lead to
		// the error panel.
		String noUser = "[" + KEY + "]\n" + installation("a", null, temp.getRoot());
		for (String export : new String[] {noUser, ""}) {
			Wizard wizard = start(export);
			assertSame(bean(wizard, "error"), wizard.getCurrentBean());
			assertEquals(text("noInstallation"), labelText(all(wizard, "error", LabelComponent.class).get(0)));
			for (String id : new String[] {"chooseFromList", "chooseVersions", "cobolDir"})
				assertFalse(id, bean(wizard, id).isActive());
			// No later bean is active, so advance() calls finish(), which empties the shown stack
			// and getCurrentBean() returns null.
			wizard.next();
			assertNull(wizard.getCurrentBean());
		}
	}

	@Test
	public void chooseInstallation() throws Exception {
		File alice = temp.newFolder("alice");
		File carol = temp.newFolder("carol");
		new File(carol, "methods").mkdir();
		new File(carol, "methods/oslayer.dll").createNewFile();
		// Subkey b has no USERNAME, so the list holds only alice and carol, in subkey order.
		Wizard wizard = start("[" + KEY + "]\n" + installation("a", "alice", alice)
				+ installation("b", null, alice) + installation("c", "carol", carol));
		ChoiceComponent users = all(wizard, "chooseFromList", ChoiceComponent.class).get(0);
		assertEquals("[alice, carol]", java.util.Arrays.toString(users.getItems()));

		// Next with no user chosen raises the chooseUser warning and keeps the panel.
		assertEquals(text("chooseUser"), nextAnsweringDialog(wizard));
		assertSame(bean(wizard, "chooseFromList"), wizard.getCurrentBean());

		// Picks carol and dispatches the item event itself, as a user's pick would.
		choose(users, 1);
		// The third label shows the chosen installation's directory.
		assertEquals(carol.getPath(), labelText(all(wizard, "chooseFromList", LabelComponent.class).get(2)));
		wizard.next();
		ProductTree products = products(wizard);
		assertEquals(carol.getPath(), products.getBean("psxagent").getProperty("installLocation"));
		assertEquals(carol.getPath(), products.getBean("product").getProperty("installLocation"));
		for (String id : new String[] {"psagent", "catalog", "psoption", "enigma", "oslayer"})
			assertEquals(id, "carol", products.getBean(id).getProperty("owner"));
		// Carol's directory holds methods/oslayer.dll, and there the oslayer bean ends up
		// inactive; choosing alice, whose directory lacks it, makes it active again.
		assertFalse(products.getBean("oslayer").isActive());

		// back() pops the versions panel off the shown stack; the panel is not initialized again
		// on the next visit.
		wizard.back();
		choose(users, 0);
		wizard.next();
		assertTrue(products.getBean("oslayer").isActive());
	}

	@Test
	public void chooseInstallationOnConsole() throws Exception {
		Wizard wizard = PsInstaller.install(export("[" + KEY + "]\n" + installation("a", "alice", temp.getRoot())
				+ installation("c", "carol", temp.getRoot())).getPath());
		InputStream in = System.in;
		// Console answers: 9, which is more than the two users, then 2, which the test expects to
		// select carol.
		System.setIn(new ByteArrayInputStream("9\n2\n".getBytes()));
		try {
			wizard.run(true);
		} finally {
			// Restores the real standard input even if the run throws.
			System.setIn(in);
		}
		assertEquals("carol", products(wizard).getBean("psagent").getProperty("owner"));
	}

	@Test
	public void chooseVersion() throws Exception {
		Wizard wizard = toVersions();
		// Next with no version chosen keeps the chooseVersions panel.
		wizard.next();
		assertSame(bean(wizard, "chooseVersions"), wizard.getCurrentBean());

		all(wizard, "chooseVersions", ChoiceComponent.class).get(0).select(5);
		wizard.next();
		for (String id : VERSIONS)
			assertEquals(id, id.equals("PS800"), products(wizard).getBean(id).isActive());
	}

	@Test
	public void cobolDirectoryIsCheckedInOrder() throws Exception {
		Wizard wizard = toDirectory(0);
		File cobol = temp.newFolder("cobol");
		assertEquals(text("invalidDir"), enterDirectory(wizard, new File(temp.getRoot(), "missing")));
		assertEquals(text("noWriteDir"), enterDirectory(wizard, temp.newFile("plain")));
		assertEquals(text("notCobDir"), enterDirectory(wizard, cobol));

		new File(cobol, "CBLRTSS.DLL").createNewFile();
		// With CBLRTSS.DLL present the panel lets go; it is the last bean, so the wizard ends and
		// every version gets the directory.
		enterDirectory(wizard, cobol);
		assertNull(wizard.getCurrentBean());
		for (String id : VERSIONS)
			assertEquals(id, cobol.getPath(), products(wizard).getBean(id).getProperty("installLocation"));
	}

	@Test
	public void directoryFollowsTheVersionOnFocus() throws Exception {
		// With PS800 chosen the panel wants a directory holding psapiadapter.dll and refuses a
		// COBOL one.
		Wizard wizard = toDirectory(5);
		File api = temp.newFolder("api");
		new File(api, "psapiadapter.dll").createNewFile();
		File cobol = temp.newFolder("cobol");
		new File(cobol, "CBLRTSS.DLL").createNewFile();
		assertEquals(text("notApiDir"), enterDirectory(wizard, cobol));

		wizard.back();
		all(wizard, "chooseVersions", ChoiceComponent.class).get(0).select(0);
		wizard.next();
		TextField field = all(wizard, "cobolDir", TextField.class).get(0);
		// Calls the field's focus listeners directly instead of depending on the window getting
		// focus; afterwards the label and the check follow version index 0.
		for (FocusListener listener : field.getFocusListeners())
			listener.focusGained(new FocusEvent(field, FocusEvent.FOCUS_GAINED));
		assertEquals(text("cobolDir"), all(wizard, "cobolDir", Label.class).get(0).getText());
		assertEquals(text("notCobDir"), enterDirectory(wizard, api));
	}

	@Test
	public void uninstallNeedsAChosenFeature() throws Exception {
		// Marks PS800 and PS700_2 installed, so the panel shows a check box for each.
		Wizard wizard = PsInstaller.uninstall("PS800", "PS700_2");
		wizard.build();
		wizard.start();
		assertEquals(text("noFeature"), nextAnsweringDialog(wizard));
		assertSame(bean(wizard, "uninstallFeatures"), wizard.getCurrentBean());

		for (Checkbox box : all(wizard, "uninstallFeatures", Checkbox.class)) {
			if (box.getLabel().equals("PS800")) {
				box.setState(true);
				// setState on an AWT check box fires no item event, so the event is dispatched by
				// hand for the listener to choose PS800.
				box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box, ItemEvent.SELECTED));
			}
		}
		wizard.next();
		assertNull(wizard.getCurrentBean());
	}

	//--------------------------------------------------------------------------

	private File export(String text) throws Exception {
		File file = temp.newFile();
		// Prefixes the export header and a blank line; the wizard's registry service is given this
		// file's path.
		Files.write(file.toPath(), ("REGEDIT4\n\n" + text).getBytes());
		return file;
	}

	private static String installation(String subkey, String user, File directory) {
		// Backslashes are doubled as in .reg string values, so C:\tmp is written as "C:\\tmp"; a
		// null user omits the USERNAME value.
		return "[" + KEY + "\\" + subkey + "]\n" + (user == null ? "" : "\"USERNAME\"=\"" + user + "\"\n")
				+ "\"InstallDirectory\"=\"" + directory.getPath().replace("\\", "\\\\") + "\"\n";
	}

	private Wizard start(String export) throws Exception {
		Wizard wizard = PsInstaller.install(export(export).getPath());
		// build() comes first so that the required services are checked; start() runs the actions
		// before the first panel and opens the window on it.
		wizard.build();
		wizard.start();
		return wizard;
	}

	private Wizard toVersions() throws Exception {
		Wizard wizard = start("[" + KEY + "]\n" + installation("a", "alice", temp.getRoot()));
		choose(all(wizard, "chooseFromList", ChoiceComponent.class).get(0), 0);
		wizard.next();
		return wizard;
	}

	private Wizard toDirectory(int version) throws Exception {
		Wizard wizard = toVersions();
		all(wizard, "chooseVersions", ChoiceComponent.class).get(0).select(version);
		wizard.next();
		return wizard;
	}

	/** Types the directory, presses Next and returns the panel's message. */
	private static String enterDirectory(Wizard wizard, File directory) throws Exception {
		all(wizard, "cobolDir", TextField.class).get(0).setText(directory.getPath());
		// Waits until events already queued, such as those from setText, have been handled, so the
		// panel sees the text before next().
		EventQueue.invokeAndWait(() -> { });
		wizard.next();
		return labelText(all(wizard, "cobolDir", LabelComponent.class).get(0));
	}

	private static void choose(ChoiceComponent list, int index) {
		list.select(index);
		list.dispatchEvent(new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, index, ItemEvent.SELECTED));
	}

	/**
	 * Presses Next on the event thread, as the window's button does, presses the button of the
	 * warning dialog it opens and returns its message. Pressed through the event queue, the button
	 * only acts once the dialog is modal.
	 */
	private static String nextAnsweringDialog(Wizard wizard) throws Exception {
		// Posted to the event queue because the modal dialog would block the caller; this thread
		// polls for it instead.
		EventQueue.invokeLater(wizard::next);
		// Polls every 10 ms for up to 10 seconds.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
			for (Window window : Window.getWindows()) {
				if (window instanceof MessageDialog && window.isShowing()) {
					Button button = all(window, Button.class).get(0);
					assertEquals(text("warning"), ((MessageDialog) window).getTitle());
					assertEquals(text("ok"), button.getLabel());
					EventQueue.invokeAndWait(() -> button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel())));
					// Lets the events caused by pressing the button run before the label is read.
					EventQueue.invokeAndWait(() -> { });
					return all(window, Label.class).get(0).getText();
				}
			}
		}
		throw new AssertionError("no warning dialog");
	}

	private static String text(String key) {
		return LocalizedStringResolver.resolve("PsResource", key);
	}

	private static WizardBean bean(Wizard wizard, String id) {
		return wizard.getWizardTree().getBean(id);
	}

	private static ProductTree products(Wizard wizard) throws Exception {
		// Reached through the checkTws bean's service; ProductService caches one tree per URL, so
		// this is the tree the beans changed.
		return ((ProductService) bean(wizard, "checkTws").getService("productService")).getSoftwareObjectTree("/product.xml");
	}

	private static String labelText(LabelComponent label) {
		// A LabelComponent holds one Label per line; the lines are joined back with newlines.
		List<String> lines = new ArrayList<String>();
		for (Label line : all(label, Label.class))
			lines.add(line.getText());
		return String.join("\n", lines);
	}

	private static <T> List<T> all(Wizard wizard, String id, Class<T> type) {
		// Only works for beans that are ExtendedWizardPanels; any other bean fails the cast.
		return all(((ExtendedWizardPanel) bean(wizard, id)).getContentPane(), type);
	}

	/** The components of that type inside container, depth first. */
	private static <T> List<T> all(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component))
				found.add(type.cast(component));
			// A matching container is both collected and searched, so parents come before their
			// children.
			if (component instanceof Container)
				found.addAll(all((Container) component, type));
		}
		return found;
	}
}
