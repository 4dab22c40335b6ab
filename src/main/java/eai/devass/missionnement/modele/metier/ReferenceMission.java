package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.modele.history.ReferenceMissionHistory;
import eai.devass.missionnement.modele.parametrage.EntiteBO;
import eai.devass.missionnement.modele.parametrage.NatureMissionReference;

import java.util.ArrayList;
import java.util.List;

/**
 * A mission reference value, typed by a NatureMissionReference and tied to one Mission.
 */
public class ReferenceMission extends EntiteBO {

    private static final long serialVersionUID = 3347696162749609144L;

    private String valeur;
    private NatureMissionReference refNatureMissionReference;
    // Relation
    private Mission refMission;

    /** Default constructor. */
    public ReferenceMission() {
    }

    /**
     * Constructeur.
     */
    public ReferenceMission(Long id) {
	super(id);
    }

    /**
     * Retourne la valeur de l'attribut <code>refMission</code>.
     * 
     */
    public Mission getRefMission() {
	return refMission;
    }

    /**
     * Modifie la valeur de l'attribut <code>refMission</code>.
     * 
     * @param refMission
     *            la nouvelle valeur de l'attribut.
     */
    public void setRefMission(Mission refMission) {
	this.refMission = refMission;
    }

    /**
     * Retourne la valeur de l'attribut <code>valeur</code>.
     * 
     */
    public String getValeur() {
	return valeur;
    }

    /**
     * Modifie la valeur de l'attribut <code>valeur</code>.
     * 
     * @param valeur
     *            la nouvelle valeur de l'attribut.
     */
    public void setValeur(String valeur) {
	this.valeur = valeur;
    }

    /**
     * Retourne la valeur de l'attribut <code>refNatureMissionReference</code>.
     * 
     */
    public NatureMissionReference getRefNatureMissionReference() {
	return refNatureMissionReference;
    }

    /**
     * Modifie la valeur de l'attribut <code>refNatureMissionReference</code>.
     * 
     * @param refNatureMissionReference
     *            la nouvelle valeur de l'attribut.
     */
    public void setRefNatureMissionReference(NatureMissionReference refNatureMissionReference) {
	this.refNatureMissionReference = refNatureMissionReference;
    }

    @Override
    public String[] getUniqueProperty() {
	// Returns null, so this entity declares no unique properties.
	return null;
    }
    
    /**
     * Builds a fresh one-element list on every call. The snapshot holds only the nature and the
     * value, not the id or the mission.
     */
    public List getHistory(){
	        
	    List<ReferenceMissionHistory> listReferenceHistory = new ArrayList<ReferenceMissionHistory>();
	    ReferenceMissionHistory referenceMissionHistory = new ReferenceMissionHistory();

	    referenceMissionHistory.setRefNatureMissionReference(this.getRefNatureMissionReference());
	    referenceMissionHistory.setValeur(this.getValeur());

	    listReferenceHistory.add(referenceMissionHistory);
    	    
	    return listReferenceHistory;
	}

}
