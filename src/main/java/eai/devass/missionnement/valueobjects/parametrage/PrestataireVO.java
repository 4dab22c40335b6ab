/*
 * Gathers what a screen or service needs about one provider: identity and contact details, legal
 * and tax numbers, and references to activity, payment, bank, location and collaboration records.
 * It also holds specialities, branch links, attestation data and paging state for search results.
 * Most members are plain accessors. The @Validate annotations give a required flag, an expected
 * type and CREATE or UPDATE contexts as metadata only, since nothing in this class acts on them.
 * Most reference fields and all lists start non-null, and getRefMoyenPaiement and getConsultation
 * derive values from the stored fields.
 */
package eai.devass.missionnement.valueobjects.parametrage;

import static eai.devass.missionnement.utils.validation.Validate.Context.CREATE;
import static eai.devass.missionnement.utils.validation.Validate.Context.UPDATE;

import eai.devass.gestionprestataire.valueobjects.parametrage.TypePrestationVO;
import eai.devass.missionnement.modele.parametrage.PrestataireAttestation;
import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.Validate.Type;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class PrestataireVO implements IValueObject{

	private static final long serialVersionUID = 7334501404136333349L;
	
	/**
	 * Only its accessors touch it; the class never fills it itself.
	 */
	private  String codeSasUserConnecte;
	
	//Pagination
	private String numPage;
	/**
	 * Paging values are all kept as Strings, so callers parse and format them, and an unset one is
	 * null rather than zero.
	 */
	private String nbrPages;
	private String nbrResult;
	private String nombreLignesParPage;	
	private String maxPage;
	/**
	 * Defaults to the text "true" rather than a Boolean, so any comparison has to be done on the
	 * string.
	 */
	private String expanded="true";
	
	private String idSopRecherche;
	
	
	private String titre;
	private String nom;
	private String prenom;
	private String nature;
	private String codePostal;
	private String cin;
	private String telephoneAnnexe;
	private String fax;
	private String cnss;
	private String registreCommerce;
	
	/**
	 * Typed with a VO from the gestionprestataire package, unlike the other references, which come
	 * from this package.
	 */
	private TypePrestationVO refTypePrestation;
	private String numPattente;
	private String idfisc;
	private String dateEffet;
	/**
	 * Marked transient, so Java serialization skips it and a deserialized copy has mode null.
	 */
	private transient String mode;
	
	
	
	/**
	 * The annotation marks it required for CREATE and UPDATE with type ENUM. Its value is one of
	 * the two TypePrestataire constants or null.
	 */
	@Validate(obligatoire = true, type = Type.ENUM, context = { CREATE, UPDATE })
	private TypePrestataire type;
	private String idMissReglable;
	
	private String nomOuRaisonSocial;
	private String ice;
	private String veosmart;
	
	/**
	 * Carries autoGenerate and no required flag. The String constructor is the only member besides
	 * setCode that writes it.
	 */
	@Validate(autoGenerate = true)
	private String code;
	
	@Validate(obligatoire = true, context = { CREATE, UPDATE })
	private String nomRaisonSocial;
	
	@Validate(obligatoire = true, context = { CREATE, UPDATE })
	private String adresse;
	
	/**
	 * Unlike nomRaisonSocial and adresse, this annotation lists no context, so the annotation's
	 * default context value applies.
	 */
	@Validate(obligatoire = true)
	private String telephone;
	
	/**
	 * Two one-letter constants, and the type field stores one of them.
	 */
	public static enum TypePrestataire{
		M,
		P;

	}

	/**
	 * These accessors sit above the fields they use, which Java allows. The fields ras through
	 * motifAttestation are declared further down.
	 */
	public String getRas() {
		return ras;
	}

	public void setRas(String ras) {
		this.ras = ras;
	}

	public String getComerce() {
		return comerce;
	}

	public void setComerce(String comerce) {
		this.comerce = comerce;
	}

	public String getDelaiPaiement() {
		return delaiPaiement;
	}

	public void setDelaiPaiement(String delaiPaiement) {
		this.delaiPaiement = delaiPaiement;
	}

	public String getTaux() {
		return taux;
	}

	public void setTaux(String taux) {
		this.taux = taux;
	}

	public String getRasTva() {
		return rasTva;
	}

	public void setRasTva(String rasTva) {
		this.rasTva = rasTva;
	}

	/**
	 * Attestation dates are Strings here but Date in PrestataireAttestationVO, so any conversion
	 * between the two happens outside this class.
	 */
	public String getDateDebAttestation() {
		return dateDebAttestation;
	}

	public void setDateDebAttestation(String dateDebAttestation) {
		this.dateDebAttestation = dateDebAttestation;
	}

	public String getDateFinAttestation() {
		return dateFinAttestation;
	}

	public void setDateFinAttestation(String dateFinAttestation) {
		this.dateFinAttestation = dateFinAttestation;
	}

	public String getIsAttestation() {
		return isAttestation;
	}

	public void setIsAttestation(String isAttestation) {
		this.isAttestation = isAttestation;
	}

	public String getMotifAttestation() {
		return motifAttestation;
	}

	public void setMotifAttestation(String motifAttestation) {
		this.motifAttestation = motifAttestation;
	}

	/**
	 * Typed MAIL and not marked required.
	 */
	@Validate(type = Type.MAIL)
	private String mail;
	
	/**
	 * The required flag is set to false explicitly here and on numeroRib.
	 */
	@Validate(obligatoire = false)
	private String isProvisoire;
	
	
	@Validate(obligatoire = false)
	private String numeroRib;
	
	/**
	 * A String annotated as DOUBLE, so the amount travels as text while its annotation declares a
	 * numeric type.
	 */
	@Validate(type = Type.DOUBLE)
	private String montantForfait;
	
	/**
	 * A Boolean object rather than a primitive, so it is null until set even though the annotation
	 * marks it required.
	 */
	@Validate(obligatoire = true, type = Type.BOOLEAN, context = { CREATE, UPDATE })
	private Boolean etatConnexion;
	
	/**
	 * Reference fields start as empty value objects. This lets getRefActivite and the similar
	 * getters return an object to chain on until a setter stores null.
	 */
	@Validate(obligatoire = true, type = Type.REF, context = { CREATE, UPDATE })
	private ActivitePrestataireVO refActivite = new ActivitePrestataireVO();
	
	/**
	 * Required only for CREATE, not UPDATE. It starts as an empty list that addMoyenPaiementVO
	 * appends to and getRefMoyenPaiement reads from.
	 */
	@Validate(obligatoire = true, type = Type.LIST, context = { CREATE })
	private List<MoyenPaiementVO> refMoyenPaiements = new ArrayList<MoyenPaiementVO>();
	
	@Validate(obligatoire = true, type = Type.REF, context = { CREATE, UPDATE })
	private PeriodiciteReglementVO refPeriodiciteReglement = new PeriodiciteReglementVO();
	
	@Validate(type = Type.REF)
	private BanqueVO refBanque = new BanqueVO();
	
	@Validate(obligatoire = true, type = Type.REF, context = { CREATE, UPDATE })
	private TypeRelationCompagnieVO refTypeRelationCompagnie = new TypeRelationCompagnieVO();
	
	@Validate(obligatoire = true, type = Type.REF, context = { CREATE, UPDATE })
	private EtatCollaborationVO refEtatCollaboration = new EtatCollaborationVO();
	
	@Validate(obligatoire = true, type = Type.REF, context = { CREATE, UPDATE })
	private PaysVO refPays = new PaysVO();
	
	@Validate(type = Type.REF, context = { CREATE, UPDATE })
	private RegionVO refRegion = new RegionVO();
	
	@Validate(obligatoire = true, type = Type.REF, context = { CREATE, UPDATE })
	private VilleVO refVille = new VilleVO();
	
	/**
	 * Starts null, unlike most references. It has this class's own type, so one provider can point
	 * to another, and such chains are not checked for cycles here.
	 */
	@Validate(type = Type.REF)
	private PrestataireVO refMandataire;
	
	@Validate(type = Type.LIST, context = { CREATE, UPDATE })
	private List<DocumentIdentitePrestataireVO> refDocumentIdentite = new ArrayList<DocumentIdentitePrestataireVO>();
	
	
	@Validate(type = Type.REF)
	private QuartierVO refQuartier = new QuartierVO();
	
	private DomaineActiviteVO refDomaineActivite;
	
	
	private String mobile;
	
	/**
	 * An initial capacity of 0 keeps each empty list small until something is added.
	 */
	private List<ActivitePrestataireVO> listSpecialites = new ArrayList<ActivitePrestataireVO>(0);
	private List<LiaisonPrestataireBrancheVO> listLiaisonBranches = new ArrayList<LiaisonPrestataireBrancheVO>(0);
	/**
	 * Holds model PrestataireAttestation objects rather than PrestataireAttestationVO. The capital
	 * first letter lets the setter assign it without this., because the parameter name is lower
	 * case.
	 */
	private List<PrestataireAttestation> ListAttestation = new ArrayList<PrestataireAttestation>(0);


	/**
	 * Backing fields for the accessors near the top of the class, all Strings with no annotations.
	 */
	private String ras;
	private String comerce;
	private String delaiPaiement;
	private String taux;
	private String rasTva;
	private String dateDebAttestation;
	private String dateFinAttestation;
	private String isAttestation;
	private String motifAttestation;
	
	
	
	
	
	public TypePrestationVO getRefTypePrestation() {
		return refTypePrestation;
	}


	public void setRefTypePrestation(TypePrestationVO refTypePrestation) {
		this.refTypePrestation = refTypePrestation;
	}


	public String getTitre() {
		return titre;
	}


	public void setTitre(String titre) {
		this.titre = titre;
	}


	public String getNom() {
		return nom;
	}


	public void setNom(String nom) {
		this.nom = nom;
	}


	public String getPrenom() {
		return prenom;
	}


	public void setPrenom(String prenom) {
		this.prenom = prenom;
	}


	public String getNature() {
		return nature;
	}


	public void setNature(String nature) {
		this.nature = nature;
	}


	public String getCodePostal() {
		return codePostal;
	}


	public void setCodePostal(String codePostal) {
		this.codePostal = codePostal;
	}


	public String getCin() {
		return cin;
	}


	public void setCin(String cin) {
		this.cin = cin;
	}


	public String getTelephoneAnnexe() {
		return telephoneAnnexe;
	}


	public void setTelephoneAnnexe(String telephoneAnnexe) {
		this.telephoneAnnexe = telephoneAnnexe;
	}


	public String getFax() {
		return fax;
	}


	public void setFax(String fax) {
		this.fax = fax;
	}


	public String getCnss() {
		return cnss;
	}


	public void setCnss(String cnss) {
		this.cnss = cnss;
	}


	public String getRegistreCommerce() {
		return registreCommerce;
	}


	public void setRegistreCommerce(String registreCommerce) {
		this.registreCommerce = registreCommerce;
	}




	public String getNumPattente() {
		return numPattente;
	}


	public void setNumPattente(String numPattente) {
		this.numPattente = numPattente;
	}


	public String getIdfisc() {
		return idfisc;
	}


	public void setIdfisc(String idfisc) {
		this.idfisc = idfisc;
	}


	public String getDateEffet() {
		return dateEffet;
	}


	public void setDateEffet(String dateEffet) {
		this.dateEffet = dateEffet;
	}
	
	

	public String getMode() {
		return mode;
	}


	public void setMode(String mode) {
		this.mode = mode;
	}
	
	
	public String getCodeSasUserConnecte() {
		return codeSasUserConnecte;
	}


	public void setCodeSasUserConnecte(String codeSasUserConnecte) {
		this.codeSasUserConnecte = codeSasUserConnecte;
	}
	
	//Pagination
	
	public String getNumPage() {
		return numPage;
	}

	public void setNumPage(String numPage) {
		this.numPage = numPage;
	}

	public String getNbrPages() {
		return nbrPages;
	}

	public void setNbrPages(String nbrPages) {
		this.nbrPages = nbrPages;
	}

	public String getNbrResult() {
		return nbrResult;
	}

	public void setNbrResult(String nbrResult) {
		this.nbrResult = nbrResult;
	}

	public String getNombreLignesParPage() {
		return nombreLignesParPage;
	}

	public void setNombreLignesParPage(String nombreLignesParPage) {
		this.nombreLignesParPage = nombreLignesParPage;
	}
	
	public String getMaxPage() {
		return maxPage;
	}

	public void setMaxPage(String maxPage) {
		this.maxPage = maxPage;
	}
	
	
	public String getExpanded() {
		return expanded;
	}


	public void setExpanded(String expanded) {
		this.expanded = expanded;
	}
	
	
	public String getIdSopRecherche() {
		return idSopRecherche;
	}



	public void setIdSopRecherche(String idSopRecherche) {
		this.idSopRecherche = idSopRecherche;
	}
	
	

	public String getIdMissReglable() {
		return idMissReglable;
	}


	public void setIdMissReglable(String idMissReglable) {
		this.idMissReglable = idMissReglable;
	}


	public String getNomOuRaisonSocial() {
		return nomOuRaisonSocial;
	}


	public void setNomOuRaisonSocial(String nomOuRaisonSocial) {
		this.nomOuRaisonSocial = nomOuRaisonSocial;
	}


	public String getIce() {
		return ice;
	}
	
	public String getVeosmart() {
		return veosmart;
	}


	public void setVeosmart(String veosmart) {
		this.veosmart = veosmart;
	}


	public void setIce(String ice) {
		this.ice = ice;
	}


	public String getIsProvisoire() {
		return isProvisoire;
	}


	public void setIsProvisoire(String isProvisoire) {
		this.isProvisoire = isProvisoire;
	}


	public DomaineActiviteVO getRefDomaineActivite() {
		return refDomaineActivite;
	}


	public void setRefDomaineActivite(DomaineActiviteVO refDomaineActivite) {
		this.refDomaineActivite = refDomaineActivite;
	}


	public List<ActivitePrestataireVO> getListSpecialites() {
		return listSpecialites;
	}


	/**
	 * Stores the caller's list itself, so later changes to that list show through
	 * getListSpecialites. The same holds for every list setter here.
	 */
	public void setListSpecialites(List<ActivitePrestataireVO> listSpecialites) {
		this.listSpecialites = listSpecialites;
	}


	public List<LiaisonPrestataireBrancheVO> getListLiaisonBranches() {
		return listLiaisonBranches;
	}


	public void setListLiaisonBranches(List<LiaisonPrestataireBrancheVO> listLiaisonBranches) {
		this.listLiaisonBranches = listLiaisonBranches;
	}


	public List<PrestataireAttestation> getListAttestation() {
		return ListAttestation;
	}


	public void setListAttestation(List<PrestataireAttestation> listAttestation) {
		ListAttestation = listAttestation;
	}


	/**
	 * Leaves code null, while every reference and list field still gets its declared initializer.
	 */
	public PrestataireVO() {
		super();
	}
	/**
	 * Sets only code, the autoGenerate field. Other fields take their declared initializers, so
	 * refMandataire and refDomaineActivite stay null.
	 */
	public PrestataireVO(String code) {
		super();
		this.code = code;
	}
	public String getAdresse() {
		return adresse;
	}
	public void setAdresse(String adresse) {
		this.adresse = adresse;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}

	public Boolean getEtatConnexion() {
		return etatConnexion;
	}
	public void setEtatConnexion(Boolean etatConnexion) {
		this.etatConnexion = etatConnexion;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getMontantForfait() {
		return montantForfait;
	}
	public void setMontantForfait(String montantForfait) {
		this.montantForfait = montantForfait;
	}



	public String getNomRaisonSocial() {
		return nomRaisonSocial;
	}
	public void setNomRaisonSocial(String nomRaisonSocial) {
		this.nomRaisonSocial = nomRaisonSocial;
	}
	public String getNumeroRib() {
		return numeroRib;
	}
	public void setNumeroRib(String numeroRib) {
		this.numeroRib = numeroRib;
	}
	public ActivitePrestataireVO getRefActivite() {
		return refActivite;
	}
	public void setRefActivite(ActivitePrestataireVO refActivite) {
		this.refActivite = refActivite;
	}
	public BanqueVO getRefBanque() {
		return refBanque;
	}
	public void setRefBanque(BanqueVO refBanque) {
		this.refBanque = refBanque;
	}
	public List<DocumentIdentitePrestataireVO> getRefDocumentIdentite() {
		return refDocumentIdentite;
	}
	/**
	 * Replacing the list with null makes getRefDocumentIdentite return null, because no setter
	 * substitutes an empty list.
	 */
	public void setRefDocumentIdentite(List<DocumentIdentitePrestataireVO> refDocumentIdentite) {
		this.refDocumentIdentite = refDocumentIdentite;
	}
	public EtatCollaborationVO getRefEtatCollaboration() {
		return refEtatCollaboration;
	}
	public void setRefEtatCollaboration(EtatCollaborationVO refEtatCollaboration) {
		this.refEtatCollaboration = refEtatCollaboration;
	}
	public PrestataireVO getRefMandataire() {
		return refMandataire;
	}
	public void setRefMandataire(PrestataireVO refMandataire) {
		this.refMandataire = refMandataire;
	}
	public List<MoyenPaiementVO> getRefMoyenPaiements() {
		return refMoyenPaiements;
	}
	public void setRefMoyenPaiements(List<MoyenPaiementVO> refMoyenPaiements) {
		this.refMoyenPaiements = refMoyenPaiements;
	}
	public PaysVO getRefPays() {
		return refPays;
	}
	public void setRefPays(PaysVO refPays) {
		this.refPays = refPays;
	}
	public PeriodiciteReglementVO getRefPeriodiciteReglement() {
		return refPeriodiciteReglement;
	}
	public void setRefPeriodiciteReglement(PeriodiciteReglementVO refPeriodiciteReglement) {
		this.refPeriodiciteReglement = refPeriodiciteReglement;
	}
	public QuartierVO getRefQuartier() {
		return refQuartier;
	}
	public void setRefQuartier(QuartierVO refQuartier) {
		this.refQuartier = refQuartier;
	}
	public RegionVO getRefRegion() {
		return refRegion;
	}
	public void setRefRegion(RegionVO refRegion) {
		this.refRegion = refRegion;
	}
	public TypeRelationCompagnieVO getRefTypeRelationCompagnie() {
		return refTypeRelationCompagnie;
	}
	public void setRefTypeRelationCompagnie(TypeRelationCompagnieVO refTypeRelationCompagnie) {
		this.refTypeRelationCompagnie = refTypeRelationCompagnie;
	}
	public VilleVO getRefVille() {
		return refVille;
	}
	public void setRefVille(VilleVO refVille) {
		this.refVille = refVille;
	}

	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public TypePrestataire getType() {
		return type;
	}
	public void setType(TypePrestataire type) {
		this.type = type;
	}
	public String getMail() {
		return mail;
	}
	public void setMail(String mail) {
		this.mail = mail;
	}
	/**
	 * Returns the first entry of refMoyenPaiements. When the list is null or empty it returns a
	 * fresh MoyenPaiementVO that is not added to the list, so changes made to that object are not
	 * kept. With [A, B] the result is A; with [] it is a new empty object.
	 */
	public MoyenPaiementVO getRefMoyenPaiement(){
		if(refMoyenPaiements!=null&&!refMoyenPaiements.isEmpty())
		{
			return refMoyenPaiements.get(0);
		}
		return new MoyenPaiementVO();
	}
	
	/**
	 * Declared among the methods with a capitalized name. Its setter assigns it without this.
	 * because the parameter starts in lower case.
	 */
	private Integer IdTypePrestation;
	public Integer getIdTypePrestation() {
		return IdTypePrestation;
	}
	


	public void setIdTypePrestation(Integer idTypePrestation) {
		IdTypePrestation = idTypePrestation;
	}
	
	
	/**
	 * Appends to the list, creating it when null. Adding A and then B leaves [A, B], and a
	 * list given earlier to setRefMoyenPaiements is modified in place.
	 */
	public void addMoyenPaiementVO(MoyenPaiementVO moyenPaiementVO) {
		if (this.refMoyenPaiements == null) {
			this.refMoyenPaiements = new ArrayList<MoyenPaiementVO>();
		}
		this.refMoyenPaiements.add(moyenPaiementVO);
	}
	/**
	 * Builds an HTML image tag whose click calls execAction with a consult URL ending in this
	 * provider's code. With code "P12" the URL ends in id=P12, and a null code gives id=null,
	 * because string concatenation prints null.
	 */
	public String getConsultation(){
		return "<IMG src=\"img/view.gif\" style=\"cursor:pointer\" onclick=\"execAction('gestionPrestataire.do?actions=consulterPrestataire&id="+ 
		this.getCode() +"')\"/>";		
	}
}
