package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.authentification.Fonctionnalite;
import eai.devass.missionnement.modele.parametrage.Etat;

import java.io.Serializable;

/**
 * WorkflowMission entity.
 */
public class WorkFlowMission implements Serializable {
    
    // Fields    
     private static final long serialVersionUID = 2034462355417341244L;
     /**
      * Links a current state, a next state and an action (Fonctionnalite) for a profile code.
      */
     private Long id;
     private String codeProfil;
     /**
      * Boolean wrapper, so null is a separate third value besides true and false.
      */
     private Boolean etatConnexion;
     /**
      * The bean property is named typeMisson exactly as spelled. Renaming the field or its
      * accessors changes the property name seen by reflection.
      */
     private String typeMisson;
     
     //relation
     private Etat refEtatActuel ;
     /**
      * Null when no next state is set for this row.
      */
     private Etat refEtatNext ;
     private Fonctionnalite refAction;
     
     /**
      * Compared as a plain String. No set of allowed values is enforced here.
      */
     private String typePrestataire;
     /**
      * Stored as a String, not a Boolean, so any value the caller supplies is kept as is.
      */
     private String hideAction;
     
    // Property accessors
     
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
     * @return the codeProfil
     */
    public String getCodeProfil() {
    return codeProfil;
    }

  /**
     * @param codeProfil the codeProfil to set
     */
  public void setCodeProfil(String codeProfil) {
    this.codeProfil = codeProfil;
  }
  
  /**
     * @return the etatConnexion
     */
    public Boolean getEtatConnexion() {
        return etatConnexion;
    }
    
    /**
     * @param etatConnexion the etatConnexion to set
     */
    public void setEtatConnexion(Boolean etatConnexion) {
        this.etatConnexion = etatConnexion;
    }

    /**
     * @return the refAction
     */
    public Fonctionnalite getRefAction() {
        return refAction;
    }

    /**
     * @param refAction the refAction to set
     */
    public void setRefAction(Fonctionnalite refAction) {
        this.refAction = refAction;
    }

    /**
     * @return the typeMisson
     */
    public String getTypeMisson() {
        return typeMisson;
    }
    
    /**
     * @param typeMisson the typeMisson to set
     */
    public void setTypeMisson(String typeMisson) {
        this.typeMisson = typeMisson;
    }

    /**
     * @return the refEtatActuel
     */
    public Etat getRefEtatActuel() {
        return refEtatActuel;
    }

    /**
     * @param refEtatActuel the refEtatActuel to set
     */
    public void setRefEtatActuel(Etat refEtatActuel) {
        this.refEtatActuel = refEtatActuel;
    }
    
    /**
     * @return the refEtatNext
     */
    public Etat getRefEtatNext() {
        return refEtatNext;
    }

    /**
     * @param refEtatNext the refEtatNext to set
     */
    public void setRefEtatNext(Etat refEtatNext) {
        this.refEtatNext= refEtatNext;
    }

    /**
     * @return the typePrestataire
     */
    public String getTypePrestataire() {
        return typePrestataire;
    }
    
    /**
     * @param typePrestataire the typePrestataire to set
     */
    public void setTypePrestataire(String typePrestataire) {
        this.typePrestataire = typePrestataire;
    }

    /**
     * @return the hideAction
     */
    public String getHideAction() {
        return hideAction;
    }
    
    /**
     * @param hideAction the hideAction to set
     */
    public void setHideAction(String hideAction) {
        this.hideAction = hideAction;
    }
}
