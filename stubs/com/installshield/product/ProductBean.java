// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.product;

import java.util.LinkedHashMap;
import java.util.Map;

//--------------------------------------------------------------------------
/**
 * A bean of the product tree: its id, whether it is active, and its other properties by name.
 */
public class ProductBean {

	private final String beanId;
	private boolean active = true;
	private final Map<String, String> properties = new LinkedHashMap<String, String>();

	public ProductBean(String beanId) {
		this.beanId = beanId;
	}

	public String getBeanId() {
		return beanId;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public String getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, String value) {
		properties.put(name, value);
	}

	public String toString() {
		return beanId + " active=" + active + " " + properties;
	}
}
