package eai.devass.missionnement.modele.parametrage;

/**
 * Entité représentant la table de jointure entre nature de mission et les références de la tarification
 */
public class NatureMissionReference extends EntiteBO implements IRelationBridge {
    /** Référence à la nature de mission */
    private NatureMission refNatureMission;

    /** Référence à la référence de prestation */
    private Reference refReference;

    /**
     * Constructeur vide
     */
    public NatureMissionReference() {

    }

    /**
     * Constructeur à partir de l'id
     *
     * @param id
     *            Identifiant
     */
    public NatureMissionReference(Long id) {
        super(id);
    }

    /**
     * Retourner la nature de mission
     *
     * @return Nature de mission
     */
    public NatureMission getRefNatureMission() {
        return this.refNatureMission;
    }

    /**
     * Modifier la nature de mission
     *
     * @param newNatureMission
     *            Nouvelle nature de mission
     */
    public void setRefNatureMission(NatureMission newNatureMission) {
        this.refNatureMission = newNatureMission;
    }

    /**
     * Récupérer la référence associé
     *
     * @return Reference
     */
    public Reference getRefReference() {
        return this.refReference;
    }

    /**
     * Modifier la reference
     *
     * @param newReference
     *            Nouvelle reference
     */
    public void setRefReference(Reference newReference) {
        this.refReference = newReference;
    }

    /**
     * @see eai.devass.missionnement.modele.parametrage.EntiteBO#getUniqueProperty()
     */
    @Override
    public String[] getUniqueProperty() {
        // Names the nature–reference pair as the unique key, while equals below compares ids only.
        return new String[] { "refReference", "refNatureMission" };
    }

    /**
     * @see java.lang.Object#equals
     */
    @Override
    public boolean equals(Object object) {
        // Test du paramètre
        if (object == null) {
            // Boolean.FALSE is auto-unboxed to false; the result is the same as returning false.
            return Boolean.FALSE;
        }
        // instanceof lets a subclass instance compare equal to this class when the ids match.
        if (!(object instanceof NatureMissionReference)) {
            return Boolean.FALSE;
        }
        NatureMissionReference natRefMission = (NatureMissionReference) object;
        // On tente de récuperer l'Id de natRefMission
        if (natRefMission.getId() == null) {
            // With a null id on the argument the result is false, so unsaved instances are never
            // equal to another object.
            return false;
        }
        // On compare l'Id de natRefMission à l'id de this
        if (natRefMission.getId().equals(this.getId())) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
