/*
 * Extends ReferenceMission with a link to a Reference. Its getHistory builds the same one-entry
 * history as the parent, holding only the nature and the value.
 */
package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.modele.history.ReferenceMissionHistory;
import eai.devass.missionnement.modele.parametrage.Reference;

import java.util.ArrayList;
import java.util.List;

/**
 * ReferenceMission entity.
 * 
 * 
 */

public class VReferenceMission extends ReferenceMission {
    
    private static final long serialVersionUID = 746323957934908076L;
    /**
     * Held only by this subclass; neither getHistory nor the parent reads it.
     */
    private Reference refReference;

    public VReferenceMission() {
    }

    /**
     * Constructeur.
     */

    public VReferenceMission(Long id) {
	super(id);
    }

    /**
     * Retourne la valeur de l'attribut <code>refReference</code>.
     * 
     */
    public Reference getRefReference() {
	return refReference;
    }

    /**
     * Modifie la valeur de l'attribut <code>refReference</code>.
     * 
     * @param refReference
     *            la nouvelle valeur de l'attribut.
     */
    public void setRefReference(Reference refReference) {
	this.refReference = refReference;
    }

    @Override
    public String[] getUniqueProperty() {
	return null;
    }

    /**
     * Builds a one-element list containing a single ReferenceMissionHistory that carries the
     * nature and the value, just as ReferenceMission.getHistory does, while refReference is not
     * copied into it.
     */
    @Override
    public List getHistory(){
        
    List<ReferenceMissionHistory> listReferenceHistory = new ArrayList<ReferenceMissionHistory>();
    ReferenceMissionHistory referenceMissionHistory = new ReferenceMissionHistory();

    referenceMissionHistory.setRefNatureMissionReference(this.getRefNatureMissionReference());
    referenceMissionHistory.setValeur(this.getValeur());

    listReferenceHistory.add(referenceMissionHistory);
        
        	    
	    return listReferenceHistory;
	}

}
