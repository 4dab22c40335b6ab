package eai.devass.missionnement.modele.history;

import eai.devass.missionnement.modele.parametrage.NatureMissionReference;

import java.io.Serializable;

/**
 * One reference value of a MissionHistory (num sinistre, num police...), typed by its
 * NatureMissionReference.
 */
public class ReferenceMissionHistory  implements Serializable  {
	
	private Long id ;
	private String valeur;
	private NatureMissionReference refNatureMissionReference;
	private MissionHistory refMissionHistory;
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
	public MissionHistory getRefMissionHistory() {
		return refMissionHistory;
	}
	/**
	 * Sets only this side. Adding this entry to the parent's refReferenceHistory list is a
	 * separate step.
	 */
	public void setRefMissionHistory(MissionHistory refMissionHistory) {
		this.refMissionHistory = refMissionHistory;
	}
	/**
	 * @return the valeur
	 */
	public String getValeur() {
		return valeur;
	}
	/**
	 * @param valeur the valeur to set
	 */
	public void setValeur(String valeur) {
		this.valeur = valeur;
	}
	/**
	 * @return the refNatureMissionReference
	 */
	public NatureMissionReference getRefNatureMissionReference() {
		return refNatureMissionReference;
	}
	/**
	 * @param refNatureMissionReference the refNatureMissionReference to set
	 */
	public void setRefNatureMissionReference(
			NatureMissionReference refNatureMissionReference) {
		this.refNatureMissionReference = refNatureMissionReference;
	}

}
