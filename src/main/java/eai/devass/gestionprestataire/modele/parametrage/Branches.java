/*
 * Serializable business branch holding an id, a label, a non-serialized mode string and the set of
 * its SOP, with a list view of that set built on demand.
 */
package eai.devass.gestionprestataire.modele.parametrage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Branche métier, liée à ses SOP (liaison ManyToMany).
 */
public class Branches implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String libelle;
	/**
	 * Declared transient, so mode is dropped whenever the object is serialized.
	 */
	private transient String mode;
	private Set<Sop> listSop = new HashSet<Sop>(0);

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

	public Set<Sop> getListSop() {
		return listSop;
	}

	public void setListSop(Set<Sop> listSop) {
		this.listSop = listSop;
	}

	/**
	 * Les SOP de la branche sous forme de liste (non persistée).
	 */
	public List<Sop> getArrayListSop() {
		// Copies the set into a new ArrayList on each call, so edits to the returned list never
		// reach listSop. The order follows the set's iteration order, and a null set passed to
		// setListSop makes this throw NullPointerException.
		return new ArrayList<Sop>(listSop);
	}
}
