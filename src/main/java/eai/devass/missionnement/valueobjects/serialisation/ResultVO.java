package eai.devass.missionnement.valueobjects.serialisation;

import java.util.LinkedHashMap;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Resultat d'une action dans le flux XML : les elements rendus, chacun sous son nom, dans l'ordre
 * d'ajout.
 */
public class ResultVO implements IValueObject {

	private static final long serialVersionUID = 1L;

	private Map<String, Object> elements = new LinkedHashMap<String, Object>();

	public void addElement(String name, Object value) {
		elements.put(name, value);
	}

	public Map<String, Object> getElements() {
		return elements;
	}
}
