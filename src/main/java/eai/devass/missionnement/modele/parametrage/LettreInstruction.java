package eai.devass.missionnement.modele.parametrage;

import java.util.List;

/**
 * Entité représentant les lettres d'instruction
 */
public class LettreInstruction extends EntiteBO {

    /** Clé externe permettant de proposer différents modèles */
    private String modeleLettre;

    /** Référence à la nature de mission */
    public NatureMission refNatureMission;

    /** Types de destinataires de la lettre */
    public List<TypeDestinataireLettre> refTypeDestinataires;

    /** Code de l'entité couvert par la convention */
    public String codeEntite;

    /**
     * Public and part of the unique key, so writing it directly changes the letter's identity for
     * uniqueness checks.
     */
    public ActivitePrestataire refActivitePrestataire;

    /**
     * Constructeur
     */
    public LettreInstruction() {

    }

    public NatureMission getRefNatureMission() {
        return refNatureMission;
    }

    public void setRefNatureMission(NatureMission newNatureMission) {
        this.refNatureMission = newNatureMission;
    }

    public ActivitePrestataire getRefActivitePrestataire() {
        return refActivitePrestataire;
    }

    public void setRefActivitePrestataire(ActivitePrestataire newActivitePrestataire) {
        this.refActivitePrestataire = newActivitePrestataire;
    }

    /**
     * Retourner le modèle de la lettre
     * 
     * @return Modèle de la lettre
     */
    public String getModeleLettre() {
        return modeleLettre;
    }

    /**
     * Modifier le modèle de la lettre
     * 
     * @param newModeleLettre
     *            Code du modèle
     */
    public void setModeleLettre(String newModeleLettre) {
        this.modeleLettre = newModeleLettre;
    }

    /**
     * Retourner la liste des destinataires
     * 
     * @return Liste des destinataires
     */
    public List<TypeDestinataireLettre> getRefTypeDestinataires() {
        // Returns the stored list itself, not a copy. It is null until set, since nothing
        // initialises it.
        return refTypeDestinataires;
    }

    /**
     * Modifier la liste des destinataires
     * 
     * @param refTypeDestinataires
     *            Liste des destinataires
     */
    public void setRefTypeDestinataires(List<TypeDestinataireLettre> refTypeDestinataires) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up here.
        this.refTypeDestinataires = refTypeDestinataires;
    }

    /**
     * Retourner le code de l'entité couverte par la convention
     * 
     * @return ID du prestataire ou de la société
     */
    public String getCodeEntite() {
        return codeEntite;
    }

    /**
     * Modifier le code de l'entité couverte par la convention
     * 
     * @param codeEntite
     *            ID du prestataire ou de la société
     */
    public void setCodeEntite(String codeEntite) {
        this.codeEntite = codeEntite;
    }

    /**
     * @see eai.devass.missionnement.modele.parametrage.EntiteBO#getUniqueProperty()
     */
    @Override
    public String[] getUniqueProperty() {
        // Uniqueness is the triple of model, activity and entity code. Nature of mission and
        // recipient types are not part of it, so letters differing only by those count as
        // duplicates.
        return new String[] { "modeleLettre", "refActivitePrestataire", "codeEntite" };
    }
}
