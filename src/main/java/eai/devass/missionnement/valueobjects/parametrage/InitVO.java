/*
 * Carries reference data for a parametrage exchange: for each of its reference types it holds one
 * selected value object and a list of value objects of the same type, plus a provider type drawn
 * from the nested two-constant enum. The class has no behaviour of its own. Callers build it with
 * the no-argument constructor and then fill whichever fields they need through setters, and
 * readers pull them back out through getters. No field depends on another, so the calls can come
 * in any order and setting one field never touches its paired list or any other field. Almost
 * every field carries the same @Validate annotation, and the four fields for TypeRelationCompagnie
 * and Ville are the exceptions.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import eai.devass.missionnement.modele.parametrage.ConventionPrestation;
import eai.devass.missionnement.utils.validation.Validate;

import java.util.List;

/**
 * Instances are mutable beans. Apart from the serialization constant, every field is non-final,
 * starts out null and changes only through its setter, so one instance shared between threads gets
 * no coordination from this class.
 */
public class InitVO extends IEntiteVO {

    /**
     * Java serialization compares this constant when the class is serialized, which depends on the
     * supertype. Changing its value makes forms written under the old value fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -2331489369454260371L;



    /**
     * The two constants are used as they stand by the type field and the listType field. A nested
     * enum is already implicitly static, so the static keyword changes nothing here. Reordering
     * the constants changes their ordinal() values, which matters to any code that stores or
     * compares ordinals.
     */
    public static enum TypePrestataire {M, P}

    /**
     * This annotation pattern (obligatoire true, type ENUM, contexts CREATE and UPDATE) is
     * repeated on every field down to listType, except for the TypeRelationCompagnie and Ville
     * fields. This class never reads the annotation, so a null value here is accepted by the
     * setter and only fails if the validation code that reads it is run for one of those contexts.
     */
    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private ActivitePrestataireVO activitePrestataireVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private BanqueVO banqueVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private ConventionVO conventionVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private ConventionPrestataireVO conventionPrestataireVO;

    /**
     * Unlike its neighbours, this field's type is the model class ConventionPrestation imported
     * from the modele package, not a value-object class. Only the field name ends in VO, and its
     * getter, setter and the matching list follow the same model type.
     */
    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private ConventionPrestation conventionPrestationVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private DocumentIdentifiantVO documentIdentifiantVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private DocumentIdentitePrestataireVO documentIdentitePrestataireVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private DomaineActiviteVO domaineActiviteVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private EntiteOrgVO entiteOrgVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private EtatCollaborationVO etatCollaborationVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private EtatVO etatVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private LettreInstructionVO lettreInstructionVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private MoyenPaiementVO moyenPaiementVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private NatureMissionVO natureMissionVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private NatureMissionReferenceVO natureMissionReferenceVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private PaysVO paysVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private PeriodiciteReglementVO periodiciteReglementVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private PrestataireVO prestataireVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private PrestationVO prestationVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private QuartierVO quartierVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private ReferenceVO referenceVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private RegionVO regionVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private SeuilValidationVO seuilValidationVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private TarifPrestationVO tarifPrestationVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private TypeDestinataireLettreVO typeDestinataireLettreVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private TypeDestinataireVO typeDestinataireVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private TypeDossierVO typeDossierVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private TypeEchangeVO typeEchangeVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private TypeReferenceVO typeReferenceVO;

    private TypeRelationCompagnieVO typeRelationCompagnieVO;

    private VilleVO villeVO;

    /**
     * Holds one of the TypePrestataire constants or null. Nothing in this class ties its value to
     * the contents of listType.
     */
    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private TypePrestataire type;

    /**
     * From here on, each list field pairs with the single field of the same element type declared
     * above, in the same order. The two are independent: filling a list does not set the single
     * value, and setting the single value does not check that it appears in the list.
     */
    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<ActivitePrestataireVO> listActivitePrestataireVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<BanqueVO> listBanqueVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<ConventionVO> listConventionVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<ConventionPrestataireVO> listConventionPrestataireVO;

    /**
     * The element type is the model class ConventionPrestation, matching the single field
     * conventionPrestationVO rather than a VO type.
     */
    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<ConventionPrestation> listConventionPrestationVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<DocumentIdentifiantVO> listDocumentIdentifiantVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<DocumentIdentitePrestataireVO> listDocumentIdentitePrestataireVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<DomaineActiviteVO> listDomaineActiviteVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<EntiteOrgVO> listEntiteOrgVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<EtatCollaborationVO> listEtatCollaborationVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<EtatVO> listEtatVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<LettreInstructionVO> listLettreInstructionVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<MoyenPaiementVO> listMoyenPaiementVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<NatureMissionVO> listNatureMissionVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<NatureMissionReferenceVO> listNatureMissionReferenceVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<PaysVO> listPaysVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<PeriodiciteReglementVO> listPeriodiciteReglementVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<PrestataireVO> listPrestataireVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<PrestationVO> listPrestationVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<QuartierVO> listQuartierVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<ReferenceVO> listReferenceVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<RegionVO> listRegionVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<SeuilValidationVO> listSeuilValidationVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<TarifPrestationVO> listTarifPrestationVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<TypeDestinataireLettreVO> listTypeDestinataireLettreVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<TypeDestinataireVO> listTypeDestinataireVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<TypeDossierVO> listTypeDossierVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<TypeEchangeVO> listTypeEchangeVO;

    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<TypeReferenceVO> listTypeReferenceVO;

    private List<TypeRelationCompagnieVO> listTypeRelationCompagnieVO;

    private List<VilleVO> listVilleVO;

    /**
     * Holds TypePrestataire constants. The list may contain duplicates or null entries, because
     * the setter stores whatever list it receives without checking it.
     */
    @Validate(obligatoire = true, type = Validate.Type.ENUM, context = {Validate.Context.CREATE, Validate.Context.UPDATE})
    private List<InitVO.TypePrestataire> listType;
    /**
     * Only the supertype's no-argument constructor runs. No field of this class is set here, so
     * every reference field, including every list, is null until its setter is called, and callers
     * must check for null before iterating.
     */
    public InitVO() {
        super();
    }

    /**
     * All getters in this class return the stored reference directly, with no copy, no default and
     * no null check. A field that was never set comes back as null.
     */
    public ActivitePrestataireVO getActivitePrestataireVO() {
        return activitePrestataireVO;
    }

    /**
     * All setters in this class assign the argument as given, with no validation and no null
     * check. Passing null clears the field, and a later call replaces the earlier value.
     */
    public void setActivitePrestataireVO(ActivitePrestataireVO activitePrestataireVO) {
        this.activitePrestataireVO = activitePrestataireVO;
    }

    public BanqueVO getBanqueVO() {
        return banqueVO;
    }

    public void setBanqueVO(BanqueVO banqueVO) {
        this.banqueVO = banqueVO;
    }

    public ConventionVO getConventionVO() {
        return conventionVO;
    }

    public void setConventionVO(ConventionVO conventionVO) {
        this.conventionVO = conventionVO;
    }

    public ConventionPrestataireVO getConventionPrestataireVO() {
        return conventionPrestataireVO;
    }

    public void setConventionPrestataireVO(ConventionPrestataireVO conventionPrestataireVO) {
        this.conventionPrestataireVO = conventionPrestataireVO;
    }

    /**
     * Returns the model object ConventionPrestation that was stored, not a value-object copy of
     * it.
     */
    public ConventionPrestation getConventionPrestationVO() {
        return conventionPrestationVO;
    }

    /**
     * Accepts the model type ConventionPrestation, so callers must pass a model instance here
     * rather than a VO.
     */
    public void setConventionPrestationVO(ConventionPrestation conventionPrestationVO) {
        this.conventionPrestationVO = conventionPrestationVO;
    }

    public DocumentIdentifiantVO getDocumentIdentifiantVO() {
        return documentIdentifiantVO;
    }

    public void setDocumentIdentifiantVO(DocumentIdentifiantVO documentIdentifiantVO) {
        this.documentIdentifiantVO = documentIdentifiantVO;
    }

    public DocumentIdentitePrestataireVO getDocumentIdentitePrestataireVO() {
        return documentIdentitePrestataireVO;
    }

    public void setDocumentIdentitePrestataireVO(DocumentIdentitePrestataireVO documentIdentitePrestataireVO) {
        this.documentIdentitePrestataireVO = documentIdentitePrestataireVO;
    }

    public DomaineActiviteVO getDomaineActiviteVO() {
        return domaineActiviteVO;
    }

    public void setDomaineActiviteVO(DomaineActiviteVO domaineActiviteVO) {
        this.domaineActiviteVO = domaineActiviteVO;
    }

    public EntiteOrgVO getEntiteOrgVO() {
        return entiteOrgVO;
    }

    public void setEntiteOrgVO(EntiteOrgVO entiteOrgVO) {
        this.entiteOrgVO = entiteOrgVO;
    }

    public EtatCollaborationVO getEtatCollaborationVO() {
        return etatCollaborationVO;
    }

    public void setEtatCollaborationVO(EtatCollaborationVO etatCollaborationVO) {
        this.etatCollaborationVO = etatCollaborationVO;
    }

    public EtatVO getEtatVO() {
        return etatVO;
    }

    public void setEtatVO(EtatVO etatVO) {
        this.etatVO = etatVO;
    }

    public LettreInstructionVO getLettreInstructionVO() {
        return lettreInstructionVO;
    }

    public void setLettreInstructionVO(LettreInstructionVO lettreInstructionVO) {
        this.lettreInstructionVO = lettreInstructionVO;
    }

    public MoyenPaiementVO getMoyenPaiementVO() {
        return moyenPaiementVO;
    }

    public void setMoyenPaiementVO(MoyenPaiementVO moyenPaiementVO) {
        this.moyenPaiementVO = moyenPaiementVO;
    }

    public NatureMissionVO getNatureMissionVO() {
        return natureMissionVO;
    }

    public void setNatureMissionVO(NatureMissionVO natureMissionVO) {
        this.natureMissionVO = natureMissionVO;
    }

    public NatureMissionReferenceVO getNatureMissionReferenceVO() {
        return natureMissionReferenceVO;
    }

    public void setNatureMissionReferenceVO(NatureMissionReferenceVO natureMissionReferenceVO) {
        this.natureMissionReferenceVO = natureMissionReferenceVO;
    }

    public PaysVO getPaysVO() {
        return paysVO;
    }

    public void setPaysVO(PaysVO paysVO) {
        this.paysVO = paysVO;
    }

    public PeriodiciteReglementVO getPeriodiciteReglementVO() {
        return periodiciteReglementVO;
    }

    public void setPeriodiciteReglementVO(PeriodiciteReglementVO periodiciteReglementVO) {
        this.periodiciteReglementVO = periodiciteReglementVO;
    }

    public PrestataireVO getPrestataireVO() {
        return prestataireVO;
    }

    public void setPrestataireVO(PrestataireVO prestataireVO) {
        this.prestataireVO = prestataireVO;
    }

    public PrestationVO getPrestationVO() {
        return prestationVO;
    }

    public void setPrestationVO(PrestationVO prestationVO) {
        this.prestationVO = prestationVO;
    }

    public QuartierVO getQuartierVO() {
        return quartierVO;
    }

    public void setQuartierVO(QuartierVO quartierVO) {
        this.quartierVO = quartierVO;
    }

    public ReferenceVO getReferenceVO() {
        return referenceVO;
    }

    public void setReferenceVO(ReferenceVO referenceVO) {
        this.referenceVO = referenceVO;
    }

    public RegionVO getRegionVO() {
        return regionVO;
    }

    public void setRegionVO(RegionVO regionVO) {
        this.regionVO = regionVO;
    }

    public SeuilValidationVO getSeuilValidationVO() {
        return seuilValidationVO;
    }

    public void setSeuilValidationVO(SeuilValidationVO seuilValidationVO) {
        this.seuilValidationVO = seuilValidationVO;
    }

    public TarifPrestationVO getTarifPrestationVO() {
        return tarifPrestationVO;
    }

    public void setTarifPrestationVO(TarifPrestationVO tarifPrestationVO) {
        this.tarifPrestationVO = tarifPrestationVO;
    }

    public TypeDestinataireLettreVO getTypeDestinataireLettreVO() {
        return typeDestinataireLettreVO;
    }

    public void setTypeDestinataireLettreVO(TypeDestinataireLettreVO typeDestinataireLettreVO) {
        this.typeDestinataireLettreVO = typeDestinataireLettreVO;
    }

    public TypeDestinataireVO getTypeDestinataireVO() {
        return typeDestinataireVO;
    }

    public void setTypeDestinataireVO(TypeDestinataireVO typeDestinataireVO) {
        this.typeDestinataireVO = typeDestinataireVO;
    }

    public TypeDossierVO getTypeDossierVO() {
        return typeDossierVO;
    }

    public void setTypeDossierVO(TypeDossierVO typeDossierVO) {
        this.typeDossierVO = typeDossierVO;
    }

    public TypeEchangeVO getTypeEchangeVO() {
        return typeEchangeVO;
    }

    public void setTypeEchangeVO(TypeEchangeVO typeEchangeVO) {
        this.typeEchangeVO = typeEchangeVO;
    }

    public TypeReferenceVO getTypeReferenceVO() {
        return typeReferenceVO;
    }

    public void setTypeReferenceVO(TypeReferenceVO typeReferenceVO) {
        this.typeReferenceVO = typeReferenceVO;
    }

    /**
     * Returns the one field among the single values that carries no validation annotation besides
     * villeVO.
     */
    public TypeRelationCompagnieVO getTypeRelationCompagnieVO() {
        return typeRelationCompagnieVO;
    }

    public void setTypeRelationCompagnieVO(TypeRelationCompagnieVO typeRelationCompagnieVO) {
        this.typeRelationCompagnieVO = typeRelationCompagnieVO;
    }

    public VilleVO getVilleVO() {
        return villeVO;
    }

    public void setVilleVO(VilleVO villeVO) {
        this.villeVO = villeVO;
    }

    /**
     * The return type is written as InitVO.TypePrestataire, which is the same type as the bare
     * TypePrestataire used on the field.
     */
    public InitVO.TypePrestataire getType() {
        return type;
    }

    /**
     * Any TypePrestataire constant or null is accepted, and nothing here keeps it consistent with
     * listType.
     */
    public void setType(InitVO.TypePrestataire type) {
        this.type = type;
    }

    /**
     * The list itself is returned, not a copy. If a caller adds or removes elements through this
     * reference, the change shows in this object and in anyone else holding the same list.
     */
    public List<ActivitePrestataireVO> getListActivitePrestataireVO() {
        return listActivitePrestataireVO;
    }

    /**
     * Keeps the caller's list instance itself. If the caller changes that list after this call,
     * the change shows through the getter, so callers that reuse a list should pass a fresh one.
     */
    public void setListActivitePrestataireVO(List<ActivitePrestataireVO> listActivitePrestataireVO) {
        this.listActivitePrestataireVO = listActivitePrestataireVO;
    }

    public List<BanqueVO> getListBanqueVO() {
        return listBanqueVO;
    }

    public void setListBanqueVO(List<BanqueVO> listBanqueVO) {
        this.listBanqueVO = listBanqueVO;
    }

    public List<ConventionVO> getListConventionVO() {
        return listConventionVO;
    }

    public void setListConventionVO(List<ConventionVO> listConventionVO) {
        this.listConventionVO = listConventionVO;
    }

    public List<ConventionPrestataireVO> getListConventionPrestataireVO() {
        return listConventionPrestataireVO;
    }

    public void setListConventionPrestataireVO(List<ConventionPrestataireVO> listConventionPrestataireVO) {
        this.listConventionPrestataireVO = listConventionPrestataireVO;
    }

    /**
     * The elements are model ConventionPrestation objects, the same type as the single
     * conventionPrestationVO field.
     */
    public List<ConventionPrestation> getListConventionPrestationVO() {
        return listConventionPrestationVO;
    }

    public void setListConventionPrestationVO(List<ConventionPrestation> listConventionPrestationVO) {
        this.listConventionPrestationVO = listConventionPrestationVO;
    }

    public List<DocumentIdentifiantVO> getListDocumentIdentifiantVO() {
        return listDocumentIdentifiantVO;
    }

    public void setListDocumentIdentifiantVO(List<DocumentIdentifiantVO> listDocumentIdentifiantVO) {
        this.listDocumentIdentifiantVO = listDocumentIdentifiantVO;
    }

    public List<DocumentIdentitePrestataireVO> getListDocumentIdentitePrestataireVO() {
        return listDocumentIdentitePrestataireVO;
    }

    public void setListDocumentIdentitePrestataireVO(List<DocumentIdentitePrestataireVO> listDocumentIdentitePrestataireVO) {
        this.listDocumentIdentitePrestataireVO = listDocumentIdentitePrestataireVO;
    }

    public List<DomaineActiviteVO> getListDomaineActiviteVO() {
        return listDomaineActiviteVO;
    }

    public void setListDomaineActiviteVO(List<DomaineActiviteVO> listDomaineActiviteVO) {
        this.listDomaineActiviteVO = listDomaineActiviteVO;
    }

    public List<EntiteOrgVO> getListEntiteOrgVO() {
        return listEntiteOrgVO;
    }

    public void setListEntiteOrgVO(List<EntiteOrgVO> listEntiteOrgVO) {
        this.listEntiteOrgVO = listEntiteOrgVO;
    }

    public List<EtatCollaborationVO> getListEtatCollaborationVO() {
        return listEtatCollaborationVO;
    }

    public void setListEtatCollaborationVO(List<EtatCollaborationVO> listEtatCollaborationVO) {
        this.listEtatCollaborationVO = listEtatCollaborationVO;
    }

    public List<EtatVO> getListEtatVO() {
        return listEtatVO;
    }

    public void setListEtatVO(List<EtatVO> listEtatVO) {
        this.listEtatVO = listEtatVO;
    }

    public List<LettreInstructionVO> getListLettreInstructionVO() {
        return listLettreInstructionVO;
    }

    public void setListLettreInstructionVO(List<LettreInstructionVO> listLettreInstructionVO) {
        this.listLettreInstructionVO = listLettreInstructionVO;
    }

    public List<MoyenPaiementVO> getListMoyenPaiementVO() {
        return listMoyenPaiementVO;
    }

    public void setListMoyenPaiementVO(List<MoyenPaiementVO> listMoyenPaiementVO) {
        this.listMoyenPaiementVO = listMoyenPaiementVO;
    }

    public List<NatureMissionVO> getListNatureMissionVO() {
        return listNatureMissionVO;
    }

    public void setListNatureMissionVO(List<NatureMissionVO> listNatureMissionVO) {
        this.listNatureMissionVO = listNatureMissionVO;
    }

    public List<NatureMissionReferenceVO> getListNatureMissionReferenceVO() {
        return listNatureMissionReferenceVO;
    }

    public void setListNatureMissionReferenceVO(List<NatureMissionReferenceVO> listNatureMissionReferenceVO) {
        this.listNatureMissionReferenceVO = listNatureMissionReferenceVO;
    }

    public List<PaysVO> getListPaysVO() {
        return listPaysVO;
    }

    public void setListPaysVO(List<PaysVO> listPaysVO) {
        this.listPaysVO = listPaysVO;
    }

    public List<PeriodiciteReglementVO> getListPeriodiciteReglementVO() {
        return listPeriodiciteReglementVO;
    }

    public void setListPeriodiciteReglementVO(List<PeriodiciteReglementVO> listPeriodiciteReglementVO) {
        this.listPeriodiciteReglementVO = listPeriodiciteReglementVO;
    }

    public List<PrestataireVO> getListPrestataireVO() {
        return listPrestataireVO;
    }

    public void setListPrestataireVO(List<PrestataireVO> listPrestataireVO) {
        this.listPrestataireVO = listPrestataireVO;
    }

    public List<PrestationVO> getListPrestationVO() {
        return listPrestationVO;
    }

    public void setListPrestationVO(List<PrestationVO> listPrestationVO) {
        this.listPrestationVO = listPrestationVO;
    }

    public List<QuartierVO> getListQuartierVO() {
        return listQuartierVO;
    }

    public void setListQuartierVO(List<QuartierVO> listQuartierVO) {
        this.listQuartierVO = listQuartierVO;
    }

    public List<ReferenceVO> getListReferenceVO() {
        return listReferenceVO;
    }

    public void setListReferenceVO(List<ReferenceVO> listReferenceVO) {
        this.listReferenceVO = listReferenceVO;
    }

    public List<RegionVO> getListRegionVO() {
        return listRegionVO;
    }

    public void setListRegionVO(List<RegionVO> listRegionVO) {
        this.listRegionVO = listRegionVO;
    }

    public List<SeuilValidationVO> getListSeuilValidationVO() {
        return listSeuilValidationVO;
    }

    public void setListSeuilValidationVO(List<SeuilValidationVO> listSeuilValidationVO) {
        this.listSeuilValidationVO = listSeuilValidationVO;
    }

    public List<TarifPrestationVO> getListTarifPrestationVO() {
        return listTarifPrestationVO;
    }

    public void setListTarifPrestationVO(List<TarifPrestationVO> listTarifPrestationVO) {
        this.listTarifPrestationVO = listTarifPrestationVO;
    }

    public List<TypeDestinataireLettreVO> getListTypeDestinataireLettreVO() {
        return listTypeDestinataireLettreVO;
    }

    public void setListTypeDestinataireLettreVO(List<TypeDestinataireLettreVO> listTypeDestinataireLettreVO) {
        this.listTypeDestinataireLettreVO = listTypeDestinataireLettreVO;
    }

    public List<TypeDestinataireVO> getListTypeDestinataireVO() {
        return listTypeDestinataireVO;
    }

    public void setListTypeDestinataireVO(List<TypeDestinataireVO> listTypeDestinataireVO) {
        this.listTypeDestinataireVO = listTypeDestinataireVO;
    }

    public List<TypeDossierVO> getListTypeDossierVO() {
        return listTypeDossierVO;
    }

    public void setListTypeDossierVO(List<TypeDossierVO> listTypeDossierVO) {
        this.listTypeDossierVO = listTypeDossierVO;
    }

    public List<TypeEchangeVO> getListTypeEchangeVO() {
        return listTypeEchangeVO;
    }

    public void setListTypeEchangeVO(List<TypeEchangeVO> listTypeEchangeVO) {
        this.listTypeEchangeVO = listTypeEchangeVO;
    }

    public List<TypeReferenceVO> getListTypeReferenceVO() {
        return listTypeReferenceVO;
    }

    public void setListTypeReferenceVO(List<TypeReferenceVO> listTypeReferenceVO) {
        this.listTypeReferenceVO = listTypeReferenceVO;
    }

    public List<TypeRelationCompagnieVO> getListTypeRelationCompagnieVO() {
        return listTypeRelationCompagnieVO;
    }

    public void setListTypeRelationCompagnieVO(List<TypeRelationCompagnieVO> listTypeRelationCompagnieVO) {
        this.listTypeRelationCompagnieVO = listTypeRelationCompagnieVO;
    }

    public List<VilleVO> getListVilleVO() {
        return listVilleVO;
    }

    public void setListVilleVO(List<VilleVO> listVilleVO) {
        this.listVilleVO = listVilleVO;
    }

    /**
     * Returns the same list instance last passed to setListType, so changes made through it affect
     * this object.
     */
    public List<InitVO.TypePrestataire> getListType() {
        return listType;
    }

    /**
     * Stores the given list as is. An empty list and null are both accepted and are kept as
     * distinct states, since no defaulting is done.
     */
    public void setListType(List<InitVO.TypePrestataire> listType) {
        this.listType = listType;
    }
}
