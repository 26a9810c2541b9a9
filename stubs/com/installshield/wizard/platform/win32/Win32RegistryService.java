// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.wizard.platform.win32;

import com.installshield.wizard.service.ServiceException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

//--------------------------------------------------------------------------
/**
 * Reads the Windows registry from an export in regedit's text form: a [key path] line, then
 * that key's "NAME"="value" lines, \\ in a value standing for one backslash. Key and value
 * names are matched regardless of case; subkeys come in file order.
 */
public class Win32RegistryService {

	/** The one root the beans use. */
	public static final int HKEY_LOCAL_MACHINE = 4;

	private final String exportFile;
	/** Each key path in file order with its values, once the export has been read. */
	private Map<String, Map<String, String>> keys;

	public Win32RegistryService(String exportFile) {
		this.exportFile = exportFile;
	}

	public int countSubKeys(int root, String key) throws ServiceException {
		return getSubkeyNames(root, key).length;
	}

	public String[] getSubkeyNames(int root, String key) throws ServiceException {
		Map<String, Map<String, String>> keys = read();
		String prefix = path(root, key) + "\\";
		values(keys, root, key);
		Set<String> names = new LinkedHashSet<String>();
		for (String path : keys.keySet()) {
			if (path.regionMatches(true, 0, prefix, 0, prefix.length()))
				names.add(path.substring(prefix.length()).split("\\\\")[0]);
		}
		return names.toArray(new String[0]);
	}

	public boolean valueExists(int root, String key, String name) throws ServiceException {
		return values(read(), root, key).containsKey(name);
	}

	//--------------------------------------------------------------------------
	/**
	 * Returns the value name of key; the last argument is accepted and not used here.
	 */
	public String getStringValue(int root, String key, String name, boolean option) throws ServiceException {
		String value = values(read(), root, key).get(name);
		if (value == null)
			throw new ServiceException(ServiceException.NOT_FOUND);
		return value;
	}

	private static String path(int root, String key) throws ServiceException {
		if (root != HKEY_LOCAL_MACHINE)
			throw new ServiceException(ServiceException.NOT_FOUND);
		return "HKEY_LOCAL_MACHINE\\" + key;
	}

	private static Map<String, String> values(Map<String, Map<String, String>> keys, int root, String key) throws ServiceException {
		String path = path(root, key);
		for (Map.Entry<String, Map<String, String>> entry : keys.entrySet()) {
			if (entry.getKey().equalsIgnoreCase(path))
				return entry.getValue();
		}
		throw new ServiceException(ServiceException.NOT_FOUND);
	}

	//--------------------------------------------------------------------------
	/**
	 * Reads the export on first use: each key path in file order with its values. Regedit
	 * writes UTF-16 with a byte order mark, or plain text in its older form.
	 */
	private Map<String, Map<String, String>> read() throws ServiceException {
		if (keys != null)
			return keys;
		byte[] data;
		try {
			data = Files.readAllBytes(Paths.get(exportFile));
		} catch (IOException e) {
			throw new ServiceException(ServiceException.READ_ERROR);
		}
		String text = data.length > 1 && data[0] == (byte) 0xFF && data[1] == (byte) 0xFE
				? new String(data, 2, data.length - 2, StandardCharsets.UTF_16LE)
				: new String(data, StandardCharsets.UTF_8);
		keys = new LinkedHashMap<String, Map<String, String>>();
		Map<String, String> values = null;
		for (String line : text.split("\r?\n")) {
			line = line.trim();
			if (line.startsWith("[") && line.endsWith("]")) {
				values = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
				keys.put(line.substring(1, line.length() - 1), values);
			}
			else if (values != null && line.startsWith("\"")) {
				StringBuilder name = new StringBuilder();
				StringBuilder value = new StringBuilder();
				int end = unquote(line, 0, name);
				if (line.startsWith("=\"", end))
					unquote(line, end + 1, value);
				else if (line.startsWith("=", end))
					value.append(line.substring(end + 1));
				values.put(name.toString(), value.toString());
			}
		}
		return keys;
	}

	//--------------------------------------------------------------------------
	/**
	 * Copies the quoted string that opens at start into out, \\ and \" standing for \ and ",
	 * and returns the index after its closing quote.
	 */
	private static int unquote(String line, int start, StringBuilder out) {
		int i = start + 1;
		for (; i < line.length() && line.charAt(i) != '"'; i++) {
			if (line.charAt(i) == '\\' && i + 1 < line.length())
				i++;
			out.append(line.charAt(i));
		}
		return i + 1;
	}
}
