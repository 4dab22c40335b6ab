package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;

/**
 * Entité représentant la nature d'une mission 
 */
public class NatureMission extends EntiteBO implements Serializable{
    /**
	 * Identifiant de sérialisation
	 */
	private static final long serialVersionUID = 842477661237143542L;

    /** Libellé */
    private String libelle;
    
	/** Référence au domaine d'activité */
    public DomaineActivite refDomaineActivite;
	
    /**
     * Constructeur 
     */
    public NatureMission() {

    }
    
    /**
     * Constructeur à partir de l'identifiant
     * 
     * @param id
     *            Identifiant
     */
    public NatureMission(Long id) {
        super(id);
    }

    /**
     * Retourner le libellé
     * 
     * @return Libellé
     */
    public String getLibelle() {
        return this.libelle;
    }

    /**
     * Modifier le libellé
     * 
     * @param newLibelle
     *            nouveau libellé
     */
    public void setLibelle(String newLibelle) {
        this.libelle = newLibelle;
    }

 
    /**
     * Retourner le domaine d'activité
     * 
     * @return Domaine d'activité
     */
    public DomaineActivite getRefDomaineActivite() {
        return this.refDomaineActivite;
    }

    /**
     * Modifier le domaine d'activité
     * 
     * @param newDomaineActivite
     *            Nouveau domaine d'activité
     */
    public void setRefDomaineActivite(DomaineActivite newDomaineActivite) {
        // Accepts null. refDomaineActivite is also a public field, so it can change without this
        // setter.
        this.refDomaineActivite = newDomaineActivite;
    }


    /**
     * @see eai.devass.missionnement.modele.parametrage.EntiteBO#getUniqueProperty()
     */
    @Override
    public String[] getUniqueProperty() {
        // Uniqueness is the pair of label and activity domain. Unlike ActivitePrestataire,
        // refDomaineActivite starts null here, so the domain part of the key is null until set.
        return new String[] { "libelle" , "refDomaineActivite" };
    }
    
    
}
