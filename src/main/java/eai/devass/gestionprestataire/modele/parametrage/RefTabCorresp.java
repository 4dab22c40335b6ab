package eai.devass.gestionprestataire.modele.parametrage;

import java.io.Serializable;
import java.util.List;

/**
 * Table name plus insertion and deletion request texts, with the values attached to them.
 */
public class RefTabCorresp implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private Long id;
	private String requestInsertion;
	private String tableName;
	private String requestDelete;
	/**
	 * Not initialised, unlike in LiaisonShemaSopActivite, so getListValues returns null until a
	 * list is set.
	 */
	private List<ValueRequestSOPByActivite> listValues;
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
	 * @return the requestInsertion
	 */
	public String getRequestInsertion() {
		return requestInsertion;
	}
	/**
	 * @param requestInsertion the requestInsertion to set
	 */
	public void setRequestInsertion(String requestInsertion) {
		this.requestInsertion = requestInsertion;
	}
	
}
