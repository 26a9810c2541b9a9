// Stand-in of the installer framework (stubs/): the runner that plays the installer.
package com.installshield.wizard;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizardx.panels.ExtendedWizardPanel;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

//--------------------------------------------------------------------------
/**
 * Holds the services by name and the beans in order, and runs the beans in a window with Back
 * and Next, or on the console. Inactive beans are skipped; an action is executed, a panel is
 * shown. At the end it prints every product bean of /product.xml.
 */
public class Wizard {

	private final Map<String, Object> services = new HashMap<String, Object>();
	private final WizardTree tree = new WizardTree();
	private final Set<WizardBean> initialized = new HashSet<WizardBean>();
	/** Indices of the panels shown, the current one first. */
	private final Deque<Integer> shown = new ArrayDeque<Integer>();
	private final CountDownLatch ended = new CountDownLatch(1);
	private Frame frame;
	private Panel page;

	public void putService(String name, Object service) {
		services.put(name, service);
	}

	public void add(String id, WizardBean bean) {
		bean.wizard = this;
		tree.add(id, bean);
	}

	public WizardTree getWizardTree() {
		return tree;
	}

	Object getService(String name) throws ServiceException {
		Object service = services.get(name);
		if (service == null)
			throw new ServiceException(ServiceException.NO_SERVICE);
		return service;
	}

	//--------------------------------------------------------------------------
	/**
	 * Runs the wizard to its end, on the console or in a window.
	 */
	public void run(boolean console) throws InterruptedException {
		if (!build())
			return;
		if (console) {
			runConsole();
			return;
		}
		start();
		ended.await();
	}

	//--------------------------------------------------------------------------
	/**
	 * Calls every bean's build(); false, with a message, when a required service isn't held.
	 */
	public boolean build() {
		WizardBuilderSupport support = new WizardBuilderSupport();
		for (WizardBean bean : tree.beans)
			bean.build(support);
		for (String name : support.requiredServices) {
			if (!services.containsKey(name)) {
				System.out.println("The wizard can't start: it holds no service " + name);
				return false;
			}
		}
		return true;
	}

	private void runConsole() {
		for (WizardBean bean : tree.beans) {
			WizardBeanEvent event = new WizardBeanEvent(this);
			if (!shows(bean, event))
				continue;
			bean.consoleInitialize(event);
			bean.consoleInteraction(event);
			if (!bean.queryExit(event)) {
				System.out.println("The wizard stops here.");
				break;
			}
			bean.exited(event);
		}
		printProducts();
	}

	//--------------------------------------------------------------------------
	/**
	 * Opens the window on the first panel to show.
	 */
	public void start() {
		frame = new Frame("Wizard");
		page = new Panel(new BorderLayout());
		Button back = new Button("< Back");
		Button next = new Button("Next >");
		back.addActionListener(e -> back());
		next.addActionListener(e -> next());
		Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(back);
		buttons.add(next);
		frame.add(page, BorderLayout.CENTER);
		frame.add(buttons, BorderLayout.SOUTH);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				finish();
			}
		});
		frame.setSize(640, 420);
		advance(0);
		if (ended.getCount() > 0)
			frame.setVisible(true);
	}

	//--------------------------------------------------------------------------
	/**
	 * The panel shown, or null once the wizard has ended.
	 */
	public WizardBean getCurrentBean() {
		return shown.isEmpty() ? null : tree.beans.get(shown.peek());
	}

	//--------------------------------------------------------------------------
	/**
	 * Leaves the current panel when it agrees, for the next one to show or the end.
	 */
	public void next() {
		WizardBean bean = getCurrentBean();
		WizardBeanEvent event = new WizardBeanEvent(this);
		if (bean.queryExit(event)) {
			bean.exited(event);
			advance(shown.peek() + 1);
		}
	}

	public void back() {
		if (shown.size() > 1) {
			shown.pop();
			display(getCurrentBean());
		}
	}

	private void advance(int from) {
		for (int i = from; i < tree.beans.size(); i++) {
			WizardBean bean = tree.beans.get(i);
			WizardBeanEvent event = new WizardBeanEvent(this);
			if (!shows(bean, event))
				continue;
			if (initialized.add(bean)) {
				bean.initialize();
				bean.createUI(event);
			}
			shown.push(i);
			display(bean);
			bean.entered(event);
			return;
		}
		finish();
	}

	//--------------------------------------------------------------------------
	/**
	 * True for an active panel that agrees to be shown; an active action is executed.
	 */
	private static boolean shows(WizardBean bean, WizardBeanEvent event) {
		if (!bean.isActive())
			return false;
		if (bean instanceof ExtendedWizardPanel)
			return bean.queryEnter(event);
		bean.execute(event);
		return false;
	}

	private void display(WizardBean bean) {
		page.removeAll();
		page.add(((ExtendedWizardPanel) bean).getContentPane(), BorderLayout.NORTH);
		frame.validate();
		page.repaint();
	}

	private void finish() {
		shown.clear();
		printProducts();
		frame.dispose();
		ended.countDown();
	}

	private void printProducts() {
		Object products = services.get("productService");
		if (products instanceof ProductService) {
			try {
				System.out.print(((ProductService) products).getSoftwareObjectTree("/product.xml"));
			} catch (ServiceException e) {
				System.out.println(e.getMessage());
			}
		}
	}
}
