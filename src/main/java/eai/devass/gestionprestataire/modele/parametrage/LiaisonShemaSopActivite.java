package eai.devass.gestionprestataire.modele.parametrage;

import eai.devass.missionnement.modele.parametrage.DomaineActivite;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Ties a table name and request texts to one DomaineActivite, together with the values they use.
 */
public class LiaisonShemaSopActivite implements Serializable{

	private String tableName;
	private String request;
	private DomaineActivite refActvite;
	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return the tableName
	 */
	public String getTableName() {
		return tableName;
	}
	/**
	 * @param tableName the tableName to set
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	/**
	 * @return the request
	 */
	public String getRequest() {
		return request;
	}
	/**
	 * @param request the request to set
	 */
	public void setRequest(String request) {
		this.request = request;
	}
	/**
	 * @return the refActvite
	 */
	public DomaineActivite getRefActvite() {
		return refActvite;
	}
	/**
	 * @param refActvite the refActvite to set
	 */
	public void setRefActvite(DomaineActivite refActvite) {
		this.refActvite = refActvite;
	}
	
	/**
	 * Starts as an empty list, so getListValues returns null only after setListValues(null).
	 */
	private List<ValueRequestSOPByActivite> listValues = new ArrayList<ValueRequestSOPByActivite>(0);
	
	private static final long serialVersionUID = 1L;
	/**
	 * Declared after the accessors, but still an ordinary instance field.
	 */
	private Long id;
	private String requestDelete;
	/**
	 * @return the listValues
	 */
	public List<ValueRequestSOPByActivite> getListValues() {
		return listValues;
	}
	/**
	 * @param listValues the listValues to set
	 */
	public void setListValues(List<ValueRequestSOPByActivite> listValues) {
		this.listValues = listValues;
	}
	/**
	 * @return the requestDelete
	 */
	public String getRequestDelete() {
		return requestDelete;
	}
	/**
	 * @param requestDelete the requestDelete to set
	 */
	public void setRequestDelete(String requestDelete) {
		this.requestDelete = requestDelete;
	}
	
	
}
