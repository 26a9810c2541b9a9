// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.wizard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//--------------------------------------------------------------------------
/**
 * The wizard's beans in their order, each under its id.
 */
public class WizardTree {

	final List<WizardBean> beans = new ArrayList<WizardBean>();
	private final Map<String, WizardBean> ids = new HashMap<String, WizardBean>();

	void add(String id, WizardBean bean) {
		beans.add(bean);
		ids.put(id, bean);
	}

	public WizardBean getBean(String id) {
		return ids.get(id);
	}

	//--------------------------------------------------------------------------
	/**
	 * Returns the bean after the given one, or null for null or the last bean.
	 */
	public WizardBean getNextSibling(WizardBean bean) {
		int index = beans.indexOf(bean);
		return index < 0 || index + 1 == beans.size() ? null : beans.get(index + 1);
	}
}
