// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//--------------------------------------------------------------------------
/**
 * The product's beans by id, each with its children in order.
 */
public class ProductTree {

	private final Map<String, ProductBean> beans = new LinkedHashMap<String, ProductBean>();
	private final Map<ProductBean, List<ProductBean>> children = new HashMap<ProductBean, List<ProductBean>>();

	//--------------------------------------------------------------------------
	/**
	 * Adds bean as the last child of parent, or as a root when parent is null.
	 */
	public void add(ProductBean parent, ProductBean bean) {
		beans.put(bean.getBeanId(), bean);
		children.put(bean, new ArrayList<ProductBean>());
		if (parent != null)
			children.get(parent).add(bean);
	}

	public ProductBean getBean(String id) {
		return beans.get(id);
	}

	public int getChildCount(ProductBean bean) {
		return children.get(bean).size();
	}

	public ProductBean getChild(ProductBean bean, int index) {
		return children.get(bean).get(index);
	}

	//--------------------------------------------------------------------------
	/**
	 * Every bean on a line of its own.
	 */
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (ProductBean bean : beans.values())
			text.append(bean).append('\n');
		return text.toString();
	}
}
