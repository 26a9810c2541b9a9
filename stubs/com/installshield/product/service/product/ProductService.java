// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.product.service.product;

import com.installshield.product.ProductBean;
import com.installshield.product.ProductFeature;
import com.installshield.product.ProductTree;
import com.installshield.wizard.service.ServiceException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

//--------------------------------------------------------------------------
/**
 * The product trees, each loaded once from the classpath resource its URL names and kept with
 * its state. In the XML a feature element is a ProductFeature, any other a ProductBean.
 */
public class ProductService {

	private final Map<String, ProductTree> trees = new HashMap<String, ProductTree>();

	public ProductTree getSoftwareObjectTree(String productUrl) throws ServiceException {
		ProductTree tree = trees.get(productUrl);
		if (tree == null) {
			tree = load(productUrl);
			trees.put(productUrl, tree);
		}
		return tree;
	}

	//--------------------------------------------------------------------------
	/**
	 * Sets a property of a bean; active takes "True" or "False", the others are kept by name.
	 */
	public void setProductBeanProperty(String productUrl, String beanId, String property, String value) throws ServiceException {
		ProductBean bean = getSoftwareObjectTree(productUrl).getBean(beanId);
		if (bean == null)
			throw new ServiceException(ServiceException.NOT_FOUND);
		if (property.equals("active"))
			bean.setActive(Boolean.parseBoolean(value));
		else
			bean.setProperty(property, value);
	}

	private static ProductTree load(String productUrl) throws ServiceException {
		try (InputStream in = ProductService.class.getResourceAsStream(productUrl)) {
			if (in == null)
				throw new ServiceException(ServiceException.NOT_FOUND);
			ProductTree tree = new ProductTree();
			add(tree, null, DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
			return tree;
		} catch (IOException | ParserConfigurationException | SAXException e) {
			throw new ServiceException(ServiceException.READ_ERROR);
		}
	}

	private static void add(ProductTree tree, ProductBean parent, Element element) {
		String id = element.getAttribute("id");
		ProductBean bean = element.getTagName().equals("feature") ? new ProductFeature(id) : new ProductBean(id);
		tree.add(parent, bean);
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element)
				add(tree, bean, (Element) node);
		}
	}
}
