/*
 * Serializable company holding a label, an entity code, a deletion date, a non-serialized mode and
 * its set of central-base entities. The set is the stored form; getArrayListEntiteBDC copies it
 * into a new list for callers that need indexed access.
 */
package eai.devass.gestionprestataire.modele.parametrage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Société rattachée à une liaison prestataire-branche, liée à ses entités BDC (ManyToMany).
 */
public class Societe implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String libelle;
	/**
	 * Transient, so mode is lost when the object is serialized.
	 */
	private transient String mode;
	private String codeEntite;
	private Date dateSuppression;
	/**
	 * Starts as an empty HashSet; duplicates collapse by EntiteBDC equality, which is object
	 * identity here because EntiteBDC defines no equals.
	 */
	private Set<EntiteBDC> listEntiteBDC = new HashSet<EntiteBDC>(0);

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getCodeEntite() {
		return codeEntite;
	}

	public void setCodeEntite(String codeEntite) {
		this.codeEntite = codeEntite;
	}

	public Date getDateSuppression() {
		return dateSuppression;
	}

	public void setDateSuppression(Date dateSuppression) {
		this.dateSuppression = dateSuppression;
	}

	public Set<EntiteBDC> getListEntiteBDC() {
		return listEntiteBDC;
	}

	public void setListEntiteBDC(Set<EntiteBDC> listEntiteBDC) {
		this.listEntiteBDC = listEntiteBDC;
	}

	/**
	 * Les entités BDC de la société sous forme de liste (non persistée).
	 */
	public List<EntiteBDC> getArrayListEntiteBDC() {
		return new ArrayList<EntiteBDC>(listEntiteBDC);
	}
}
