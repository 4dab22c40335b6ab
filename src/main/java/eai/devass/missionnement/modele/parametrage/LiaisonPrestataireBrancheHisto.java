/*
 * Records one change to a provider-branch link as pairs of old and new values: collaboration
 * state, its dates, creation, suspension and deletion dates, convention flags and the scanned
 * convention. It is a plain serializable bean whose fields start null and are read and written
 * only through accessors, and nothing in it derives one half of a pair from the other.
 */
package eai.devass.missionnement.modele.parametrage;

import java.io.Serializable;
import java.util.Date;

public class LiaisonPrestataireBrancheHisto implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    /**
     * The branch and the provider are held as a plain id and a code, not as Branches and
     * Prestataire objects as in LiaisonPrestataireBranche, so reading this row does not require
     * those objects.
     */
    private Long idBranche;
    private String codePrestataire;
    /**
     * The New group holds the values after the change; the collaboration state is kept as a String
     * rather than as an EtatCollaboration, so it carries no reference to that type.
     */
    private String etatCollaborationNew;
    private Date dateEtatCollabNew;
    private Date dateEtatConNew;
    private Date dateCreationNew;
    private Date dateSuspensionNew;
    private Date dateSuppressionNew;
    private Boolean conventionneNew;
    private Boolean conventionSigneeNew;

    /**
     * The Old group mirrors the New group field for field and holds the values before the change;
     * nothing here compares the two or requires them to differ.
     */
    private String etatCollaborationOld;
    private Date dateEtatCollabOld;
    private Date dateEtatConOld;
    private Date dateCreationOld;
    private Date dateSuspensionOld;
    private Date dateSuppressionOld;
    private Boolean conventionneOld;
    private Boolean conventionSigneeOld;
    /**
     * The scanned convention is tracked on both sides like the other fields; its New counterpart
     * is declared further down, after its accessors, which Java allows because methods can use
     * fields declared anywhere in the class.
     */
    private String conventionScanneeOld;

    public String getConventionScanneeOld() {
        return conventionScanneeOld;
    }

    public void setConventionScanneeOld(String conventionScanneeOld) {
        this.conventionScanneeOld = conventionScanneeOld;
    }

    public String getConventionScanneeNew() {
        return conventionScanneeNew;
    }

    public void setConventionScanneeNew(String conventionScanneeNew) {
        this.conventionScanneeNew = conventionScanneeNew;
    }

    private String conventionScanneeNew;
    /**
     * Date of this history entry itself, kept apart from every copied date; it changes only
     * through setDateHisto and stays null until then.
     */
    private Date dateHisto;

    public Date getDateHisto() {
        return dateHisto;
    }

    public void setDateHisto(Date dateHisto) {
        this.dateHisto = dateHisto;
    }

    public Long getIdBranche() {
        return idBranche;
    }

    public String getEtatCollaborationOld() {
        return etatCollaborationOld;
    }

    public void setEtatCollaborationOld(String etatCollaborationOld) {
        this.etatCollaborationOld = etatCollaborationOld;
    }

    public Date getDateEtatCollabOld() {
        return dateEtatCollabOld;
    }

    public void setDateEtatCollabOld(Date dateEtatCollabOld) {
        this.dateEtatCollabOld = dateEtatCollabOld;
    }

    public Date getDateEtatConOld() {
        return dateEtatConOld;
    }

    public void setDateEtatConOld(Date dateEtatConOld) {
        this.dateEtatConOld = dateEtatConOld;
    }

    public Date getDateCreationOld() {
        return dateCreationOld;
    }

    public void setDateCreationOld(Date dateCreationOld) {
        this.dateCreationOld = dateCreationOld;
    }

    public Date getDateSuspensionOld() {
        return dateSuspensionOld;
    }

    public void setDateSuspensionOld(Date dateSuspensionOld) {
        this.dateSuspensionOld = dateSuspensionOld;
    }

    public Date getDateSuppressionOld() {
        return dateSuppressionOld;
    }

    public void setDateSuppressionOld(Date dateSuppressionOld) {
        this.dateSuppressionOld = dateSuppressionOld;
    }

    public Boolean getConventionneOld() {
        return conventionneOld;
    }

    public void setConventionneOld(Boolean conventionneOld) {
        this.conventionneOld = conventionneOld;
    }

    public Boolean getConventionSigneeOld() {
        return conventionSigneeOld;
    }

    public void setConventionSigneeOld(Boolean conventionSigneeOld) {
        this.conventionSigneeOld = conventionSigneeOld;
    }

    public void setIdBranche(Long idBranche) {
        this.idBranche = idBranche;
    }

    public String getCodePrestataire() {
        return codePrestataire;
    }

    public void setCodePrestataire(String codePrestataire) {
        this.codePrestataire = codePrestataire;
    }

    public String getEtatCollaborationNew() {
        return etatCollaborationNew;
    }

    public void setEtatCollaborationNew(String etatCollaborationNew) {
        this.etatCollaborationNew = etatCollaborationNew;
    }

    public Date getDateEtatCollabNew() {
        return dateEtatCollabNew;
    }

    public void setDateEtatCollabNew(Date dateEtatCollabNew) {
        this.dateEtatCollabNew = dateEtatCollabNew;
    }

    public Date getDateEtatConNew() {
        return dateEtatConNew;
    }

    public void setDateEtatConNew(Date dateEtatConNew) {
        this.dateEtatConNew = dateEtatConNew;
    }

    public Date getDateCreationNew() {
        return dateCreationNew;
    }

    public void setDateCreationNew(Date dateCreationNew) {
        this.dateCreationNew = dateCreationNew;
    }

    public Date getDateSuspensionNew() {
        return dateSuspensionNew;
    }

    public void setDateSuspensionNew(Date dateSuspensionNew) {
        this.dateSuspensionNew = dateSuspensionNew;
    }

    public Date getDateSuppressionNew() {
        return dateSuppressionNew;
    }

    public void setDateSuppressionNew(Date dateSuppressionNew) {
        this.dateSuppressionNew = dateSuppressionNew;
    }

    public Boolean getConventionneNew() {
        return conventionneNew;
    }

    public void setConventionneNew(Boolean conventionneNew) {
        this.conventionneNew = conventionneNew;
    }

    public Boolean getConventionSigneeNew() {
        return conventionSigneeNew;
    }

    public void setConventionSigneeNew(Boolean conventionSigneeNew) {
        this.conventionSigneeNew = conventionSigneeNew;
    }

    /**
     * The row id accessors sit last; like every other field, id stays null until set, because the
     * class declares no constructor or initializer.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
