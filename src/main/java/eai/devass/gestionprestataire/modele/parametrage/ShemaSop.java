/*
 * Serializable description of how to reach a SOP's database: a database type, either a data source
 * name or a direct url with user and password, the per-activity request links and a correspondence
 * table. Every field is plain state with no checks, so choosing between the data source name and
 * the direct connection is left to the callers that read it.
 */
package eai.devass.gestionprestataire.modele.parametrage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Schéma d'un SOP : type de base (ORACLE, AS400, SQLSERVER), connexion (nom JNDI, sinon url,
 * utilisateur, mot de passe), requêtes par activité et table de correspondance.
 */
public class ShemaSop implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	/**
	 * Free string; no value is checked here against the database types named above.
	 */
	private String typeDataBase;
	private String dataSourceName;
	private String url;
	private String user;
	private String password;
	/**
	 * Starts as an empty list so callers can add links without a null check, until a setter
	 * replaces it.
	 */
	private List<LiaisonShemaSopActivite> listActiviteForUpdate = new ArrayList<LiaisonShemaSopActivite>(0);
	private RefTabCorresp refTabCorresp;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTypeDataBase() {
		return typeDataBase;
	}

	public void setTypeDataBase(String typeDataBase) {
		this.typeDataBase = typeDataBase;
	}

	public String getDataSourceName() {
		return dataSourceName;
	}

	public void setDataSourceName(String dataSourceName) {
		this.dataSourceName = dataSourceName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public List<LiaisonShemaSopActivite> getListActiviteForUpdate() {
		return listActiviteForUpdate;
	}

	public void setListActiviteForUpdate(List<LiaisonShemaSopActivite> listActiviteForUpdate) {
		this.listActiviteForUpdate = listActiviteForUpdate;
	}

	public RefTabCorresp getRefTabCorresp() {
		return refTabCorresp;
	}

	public void setRefTabCorresp(RefTabCorresp refTabCorresp) {
		this.refTabCorresp = refTabCorresp;
	}
}
