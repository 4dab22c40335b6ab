package eai.devass.missionnement.valueobjects.parametrage;

import eai.devass.gestionprestataire.valueobjects.parametrage.BranchesVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.HonorairePrestataionVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.SocieteVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * <b> Un object de tranfert de donnees entre le script et la couche fachade. </b>
 */
public class LiaisonPrestataireBrancheVO implements IValueObject {

    private static final long serialVersionUID = 1L;
    /**
     * This class carries no Validate annotations, so none of its fields is declared required.
     */
    private String            id;
    private String            conventionScannee;
    /**
     * PrestataireVO resolves to the class in this package. BranchesVO, SocieteVO and
     * HonorairePrestataionVO come from the gestionprestataire package.
     */
    private PrestataireVO     prestataire;
    private BranchesVO        branche;
    private SocieteVO         societe;
    /**
     * The three dates are stored and returned by reference, so changing a returned Date alters
     * this object. No ordering between creation, suspension and deletion is checked here.
     */
    private Date              dateCreation;
    private Date              dateSuspension;
    private Date              dateSuppression;
    // mis a jour de oui/non ,oui/non;
    private String            conventionne;
    /**
     * Like conventionne, this is stored as a free String, and this class does not restrict its
     * values.
     */
    private String            conventionSignee;
    private EtatCollaborationVO  etatCollaboration;
    /**
     * Starts as an empty list, so the getter returns non-null until setListHonorairePrestation
     * passes null. The setter keeps the caller's list rather than copying it.
     */
    private List<HonorairePrestataionVO> listHonorairePrestation = new ArrayList<HonorairePrestataionVO>(0);

    /**
     * @return the conventionScannee
     */
    public String getConventionScannee() {

        return conventionScannee;
    }

    /**
     * @param conventionScannee
     *            the conventionScannee to set
     */
    public void setConventionScannee(String conventionScannee) {

	this.conventionScannee = conventionScannee;
    }

    /**
     * @return the id
     */
    public String getId() {

        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(String id) {

        this.id = id;
    }

    /**
     * @return the branche
     */
    public BranchesVO getBranche() {

	return branche;
    }

    /**
     * @param branche
     *            the branche to set
     */
    public void setBranche(BranchesVO branche) {

	this.branche = branche;
    }

    /**
     * @return the societe
     */
    public SocieteVO getSociete() {

	return societe;
    }

    /**
     * @param societe
     *            the societe to set
     */
    public void setSociete(SocieteVO societe) {

	this.societe = societe;
    }

    /**
     * @return the prestataire
     */
    public PrestataireVO getPrestataire() {

	return prestataire;
    }

    /**
     * @param prestataire
     *            the prestataire to set
     */
    public void setPrestataire(PrestataireVO prestataire) {

	this.prestataire = prestataire;
    }

    /**
     * @return the etatCollaboration
     */
    public EtatCollaborationVO getEtatCollaboration() {

	return etatCollaboration;
    }

    /**
     * @param etatCollaboration
     *            the etatCollaboration to set
     */
    public void setEtatCollaboration(EtatCollaborationVO etatCollaboration) {

	this.etatCollaboration = etatCollaboration;
    }

    /**
     * @return the dateCreation
     */
    public Date getDateCreation() {

	return dateCreation;
    }

    /**
     * @param dateCreation
     *            the dateCreation to set
     */
    public void setDateCreation(Date dateCreation) {

	this.dateCreation = dateCreation;
    }

    /**
     * @return the dateSuppression
     */
    public Date getDateSuppression() {

	return dateSuppression;
    }

    /**
     * @param dateSuppression
     *            the dateSuppression to set
     */
    public void setDateSuppression(Date dateSuppression) {

	this.dateSuppression = dateSuppression;
    }

    /**
     * @return the conventionne
     */
    public String getConventionne() {

        return conventionne;
    }

    /**
     * @param conventionne
     *            the conventionne to set
     */
    public void setConventionne(String conventionne) {

	this.conventionne = conventionne;
    }

    /**
     * @return the conventionSignee
     */
    public String getConventionSignee() {

        return conventionSignee;
    }

    /**
     * @param conventionSignee
     *            the conventionSignee to set
     */
    public void setConventionSignee(String conventionSignee) {

	this.conventionSignee = conventionSignee;
    }

    /**
     * @return the dateSuspension
     */
    public Date getDateSuspension() {

	return dateSuspension;
    }

    /**
     * @param dateSuspension
     *            the dateSuspension to set
     */
    public void setDateSuspension(Date dateSuspension) {

	this.dateSuspension = dateSuspension;
    }

    /**
     * @return the listHonorairePrestation
     */
    public List<HonorairePrestataionVO> getListHonorairePrestation() {

	return listHonorairePrestation;
    }

    /**
     * @param listHonorairePrestation
     *            the listHonorairePrestation to set
     */
    public void setListHonorairePrestation(List<HonorairePrestataionVO> listHonorairePrestation) {

	this.listHonorairePrestation = listHonorairePrestation;
    }

}
