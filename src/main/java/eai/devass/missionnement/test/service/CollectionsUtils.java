package eai.devass.missionnement.test.service;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtilsBean;

/**
 * Classe utilitaire pour les collections
 *
 */
public class CollectionsUtils {

	/**
	 * Initialisation de la liste avec les element spassé en paramétre
	 * @param <T>
	 * @param t
	 * @return
	 */
	public static <T> List<T> getList(T ... t) {
		// Calling this with no arguments returns an empty ArrayList that can still be modified.
		List<T> list = new ArrayList<T>();
		for(T elt : t) {
			list.add(elt);
		}
		return list;
	}

	/**
	 * Retourne true si la liste est null ou vide
	 * @param list
	 * @return
	 */
	public static boolean isEmpty (List list) {
		if (list == null) {
			return true ;
		} 
		if (list.isEmpty()) {
			return true ;
		} 

		return false  ;
	}
	
	/**
	 * Methode qui vérifie l'existance d'un objet celon l'identifiant sélectionné.
	 * @param listIn
	 * @param valueOfId
	 * @param idField
	 * @return
	 */
	public static boolean existInList(List listIn, Object valueOfId, String idField){
		// True does not always mean a match. A null id, a null list or an unreadable property all
		// return true; false comes only after every element's property was read and none was
		// equal.
		if(valueOfId == null){
			return true;
		}
		try{
			Object valueOfIdCurObject = null;
			for(Object curObject : listIn){				
				valueOfIdCurObject = BeanUtilsBean.getInstance().getPropertyUtils().getProperty(curObject, idField);
				if(valueOfId.equals(valueOfIdCurObject)){
					return true;
				}
			}
		}catch(Exception e){
			return true;
		}
		return false;
	}

	/**
	 * Returne true if the array is null or empty
	 * @param list
	 * @return
	 */
	public static boolean isEmpty(Object[] list) {
		// A null array and a zero-length array both count as empty.
		if (list != null && list.length > 0) {
			return false;
		}
		return true;
	}
	
	
}
