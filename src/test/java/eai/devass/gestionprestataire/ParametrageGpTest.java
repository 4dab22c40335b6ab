/*
 * Exercises the provider-management settings use cases end to end. Each test builds a request VO,
 * runs it through invoke as the ADMIN user, and reads lists back out of the result map by key.
 * Rows a test creates get labels from unique to keep reruns from clashing, while the assertions on
 * seeded labels, counts and error codes rely on data already in the database. Within a test the
 * order matters: a row is created, found again by search to learn its generated id, then modified
 * with that id and searched once more.
 */
package eai.devass.gestionprestataire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.junit.Test;

import eai.devass.gestionprestataire.valueobjects.PagerVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.BranchesVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.CritereUtilisateurGPVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.EntiteBDCVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.LiaisonUtilisateurProfilVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.ParamHonoraireVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.ProfilesVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.SocieteVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.SopVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.TypePrestationVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.UtilisateurGPVO;
import eai.devass.missionnement.JobTestBase;
import eai.devass.missionnement.valueobjects.parametrage.ActivitePrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;
import ma.co.omnidata.framework.services.businessInterface.IResult;

/** The settings of the provider management (branches, companies, domains, types, fees, users). */
public class ParametrageGpTest extends JobTestBase {

	/**
	 * Every invoke call in these tests runs as this user code.
	 */
	static final String ADMIN = "ADMINGP1";

	/**
	 * The suffix is System.nanoTime() modulo 100,000,000, written in base 36 and upper-cased. For
	 * example, 12345678 gives "7CLZI", so unique("BR") is "BR7CLZI". The suffix has at most six
	 * characters, starts with a minus sign if nanoTime is negative, and repeats every 100,000,000
	 * ns.
	 */
	static String unique(String prefixe) {
		return prefixe + Long.toString(System.nanoTime() % 100000000L, 36).toUpperCase();
	}

	/**
	 * The result's value object must be a Map holding a List under cle. A missing key gives null
	 * here and a NullPointerException at the caller's size() or get(); any other type throws
	 * ClassCastException.
	 */
	static List liste(IResult result, String cle) {
		return (List) ((Map) result.getValueObject()).get(cle);
	}

	/** One property of every element, e.g. the labels of a list of VOs. */
	static List<Object> valeurs(List liste, String propriete) throws Exception {
		List<Object> valeurs = new ArrayList<Object>();
		for (Object o : liste) {
			// PropertyUtils reads through the bean's public getter. A property with no getter
			// throws NoSuchMethodException, and a null element throws IllegalArgumentException.
			valeurs.add(PropertyUtils.getProperty(o, propriete));
		}
		return valeurs;
	}

	/**
	 * First asserts that the result carries error messages, then returns their text so callers can
	 * look for an error code with contains.
	 */
	static String erreur(IResult result) {
		assertTrue("une erreur est attendue", result.hasErrorMessages());
		return errors(result);
	}

	/**
	 * Pass a mode of creation or modification for CreateBrancheUC, or null for a search. sop, when
	 * not null, links one SopVO by id; sopString is set as given and serves as the SOP criterion
	 * in searches.
	 */
	static BranchesVO branche(String mode, String id, String libelle, String sop, String sopString) {
		BranchesVO vo = new BranchesVO();
		vo.setMode(mode);
		vo.setId(id);
		vo.setLibelle(libelle);
		vo.setSopString(sopString);
		if (sop != null) {
			SopVO s = new SopVO();
			s.setId(sop);
			vo.getListSopVO().add(s);
		}
		return vo;
	}

	/**
	 * Built the same way as branche: entite links one EntiteBDCVO by id, and entiteString is the
	 * entity criterion used in searches.
	 */
	static SocieteVO societe(String mode, String id, String libelle, String entite, String entiteString) {
		SocieteVO vo = new SocieteVO();
		vo.setMode(mode);
		vo.setId(id);
		vo.setLibelle(libelle);
		vo.setEntiteString(entiteString);
		if (entite != null) {
			EntiteBDCVO e = new EntiteBDCVO();
			e.setId(entite);
			vo.getListEntiteBDCVO().add(e);
		}
		return vo;
	}

	@Test
	public void branchesEtLeursSop() throws Exception {
		// The seed data is expected to hold exactly three SOPs and a branch labelled Santé.
		IResult result = ok(invoke(new BranchesVO(), "1000", ADMIN));
		assertEquals(3, liste(result, "listSopVO").size());
		assertTrue(valeurs(liste(result, "listBranchesVO"), "libelle").contains("Santé"));
		// creation: the label travels in the id, the first SOP is linked
		String libelle = unique("BR");
		ok(invoke(branche("creation", libelle, null, "1", null), "CreateBrancheUC", ADMIN));
		result = ok(invoke(branche(null, null, libelle, null, ""), "ChercherBrancheUC", ADMIN));
		BranchesVO cree = (BranchesVO) liste(result, "listBranchesResultatRechercheVO").get(0);
		// The linked SOP labels come back each followed by a comma, so a branch with one SOP reads
		// "SOP A,".
		assertEquals("SOP A,", cree.getSopString());
		// modification of a branch without providers: new label, SOP B instead of A
		ok(invoke(branche("modification", cree.getId(), libelle + "M", "2", null), "CreateBrancheUC", ADMIN));
		// Searching on SOP "2" finds the renamed branch, and the search that follows on SOP "1"
		// finds nothing. Together they show that the modification replaced the link instead of
		// adding a second one.
		result = ok(invoke(branche(null, null, libelle + "M", null, "2"), "ChercherBrancheUC", ADMIN));
		assertEquals("SOP B,", ((BranchesVO) liste(result, "listBranchesResultatRechercheVO").get(0)).getSopString());
		assertEquals(0, liste(ok(invoke(branche(null, null, libelle + "M", null, "1"), "ChercherBrancheUC", ADMIN)),
				"listBranchesResultatRechercheVO").size());
	}

	@Test
	public void societesEtEntitesBdc() throws Exception {
		IResult result = ok(invoke(new SocieteVO(), "InitCreateSocieteUC", ADMIN));
		assertTrue(valeurs(liste(result, "listEntiteBDCVO"), "libelle").contains("Entité siège"));
		String libelle = unique("STE");
		ok(invoke(societe("creation", libelle, null, "1", null), "CreateSocieteUC", ADMIN));
		// With an empty label and entity "1" as criteria, the results must still include the new
		// company, which was linked to entity 1 when it was created.
		result = ok(invoke(societe(null, null, "", null, "1"), "ChercherSocieteUC", ADMIN));
		assertTrue(valeurs(liste(result, "listSocieteResultatRechercheVO"), "libelle").contains(libelle));
		result = ok(invoke(societe(null, null, libelle, null, ""), "ChercherSocieteUC", ADMIN));
		SocieteVO cree = (SocieteVO) liste(result, "listSocieteResultatRechercheVO").get(0);
		ok(invoke(societe("modification", cree.getId(), libelle + "M", "1", null), "CreateSocieteUC", ADMIN));
		result = ok(invoke(societe(null, null, libelle + "M", null, "1"), "ChercherSocieteUC", ADMIN));
		// Exactly one company must match both the new label and entity 1.
		assertEquals(1, liste(result, "listSocieteResultatRechercheVO").size());
	}

	@Test
	public void uneBrancheOuUneSocieteLieeAUnPrestataireNeChangePas() throws Exception {
		// branch 1 and company 1 hold the links of M0001 and M0002; labels must be new
		assertTrue(erreur(invoke(branche("modification", "1", "Santé bis", "1", null), "CreateBrancheUC", ADMIN))
				.contains("EXP_METIER_PRESTATAIRE_BRANCHE_EXISTE"));
		assertTrue(erreur(invoke(societe("modification", "1", "Siège bis", "1", null), "CreateSocieteUC", ADMIN))
				.contains("EXP_METIER_PRESTATAIRE_SOCIETE_EXISTE"));
		// These creation labels match seeded rows, so the duplicate-label check fires here, while
		// the modifications above are refused because of the provider links on row 1.
		assertTrue(erreur(invoke(branche("creation", "Santé", null, "1", null), "CreateBrancheUC", ADMIN))
				.contains("EXP_METIER_BRANCHE_EXISTE"));
		assertTrue(erreur(invoke(societe("creation", "Société siège", null, "1", null), "CreateSocieteUC", ADMIN))
				.contains("EXP_METIER_SOCIETE_EXISTE"));
	}

	@Test
	public void domainesEtSpecialites() throws Exception {
		String code = unique("D");
		DomaineActiviteVO domaine = new DomaineActiviteVO(code);
		domaine.setLibelle("Domaine " + code);
		domaine.setMode("creation");
		ok(invoke(domaine, "CreateActivitePrestataireUC", ADMIN));
		// the same code again is refused
		assertTrue(erreur(invoke(domaine, "CreateActivitePrestataireUC", ADMIN)).contains("EXP_METIER_ACTIVITE_EXISTE_BY_CODE"));
		// The criterion keeps the code and sets an empty label; the first row returned must be the
		// domain just created.
		DomaineActiviteVO critere = new DomaineActiviteVO(code);
		critere.setLibelle("");
		IResult result = ok(invoke(critere, "ChercherActivitePrestataireUC", ADMIN));
		assertEquals("Domaine " + code, ((DomaineActiviteVO) liste(result, "listActiviteResultatRechercheVO").get(0)).getLibelle());

		ActivitePrestataireVO specialite = new ActivitePrestataireVO();
		specialite.setMode("creation");
		specialite.setLibelle("Spécialité " + code);
		// The specialty refers to its domain only by code, through a DomaineActiviteVO built from
		// that code.
		specialite.setRefDomaineActivite(new DomaineActiviteVO(code));
		ok(invoke(specialite, "CreateSpecialiteUC", ADMIN));
		result = ok(invoke(new ActivitePrestataireVO(), "InitSpecialiteActiviteUC", ADMIN));
		assertTrue(valeurs(liste(result, "listSpecialiteResultatRechercheVO"), "libelle").contains("Spécialité " + code));
		ActivitePrestataireVO critereSpecialite = new ActivitePrestataireVO();
		critereSpecialite.setLibelle("");
		critereSpecialite.setRefDomaineActivite(new DomaineActiviteVO(code));
		result = ok(invoke(critereSpecialite, "ChercherSpecialiteUC", ADMIN));
		ActivitePrestataireVO creee = (ActivitePrestataireVO) liste(result, "listSpecialiteResultatRechercheVO").get(0);
		// Reuses the VO returned by the search so its id is kept; only the mode, the label and the
		// domain reference change before CreateSpecialiteUC runs again.
		creee.setMode("modification");
		creee.setLibelle("Spécialité renommée " + code);
		creee.setRefDomaineActivite(new DomaineActiviteVO(code));
		ok(invoke(creee, "CreateSpecialiteUC", ADMIN));
		result = ok(invoke(critereSpecialite, "ChercherSpecialiteUC", ADMIN));
		assertEquals("Spécialité renommée " + code, ((ActivitePrestataireVO) liste(result, "listSpecialiteResultatRechercheVO").get(0)).getLibelle());
	}

	static TypePrestationVO type(String mode, String id, String libelle) {
		TypePrestationVO vo = new TypePrestationVO();
		vo.setMode(mode);
		vo.setId(id);
		vo.setLibelle(libelle);
		return vo;
	}

	@Test
	public void typesDePrestation() throws Exception {
		String libelle = unique("TP");
		ok(invoke(type("creation", null, libelle), "CreateTypePrestationUC", ADMIN));
		assertTrue(erreur(invoke(type("creation", null, libelle), "CreateTypePrestationUC", ADMIN)).contains("EXP_METIER_TYPE_PRESTATION_EXISTE"));
		// The label was upper-cased by unique, yet a search with its lower-case form must return
		// at least one row, and the first is taken as the created type.
		IResult result = ok(invoke(type(null, null, libelle.toLowerCase()), "ChercherTypePrestationUC", ADMIN));
		TypePrestationVO cree = (TypePrestationVO) liste(result, "listTypePrestationResultatRechercheVO").get(0);
		ok(invoke(type("modification", cree.getId(), libelle + "M"), "CreateTypePrestationUC", ADMIN));
		result = ok(invoke(type(null, null, ""), "ChercherTypePrestationUC", ADMIN));
		assertTrue(valeurs(liste(result, "listTypePrestationResultatRechercheVO"), "libelle").contains(libelle + "M"));
	}

	static ParamHonoraireVO param(String mode, String id, String libRef, String type, String obligatoire) {
		ParamHonoraireVO vo = new ParamHonoraireVO();
		vo.setMode(mode);
		vo.setId(id);
		vo.setLibRef(libRef);
		// Every parameter built here has the reference type "Montant"; only the label, the
		// obligation flag and the service type vary.
		vo.setTypeRef("Montant");
		vo.setObligatoire(obligatoire);
		// This relies on a new ParamHonoraireVO already holding a service-type reference; if it
		// were null, setId would throw NullPointerException.
		vo.getRefTypePrestation().setId(type);
		return vo;
	}

	@Test
	public void parametresDHonoraires() throws Exception {
		IResult result = ok(invoke(new ParamHonoraireVO(), "InitCreateParamHonoraireUC", ADMIN));
		assertTrue(valeurs(liste(result, "listParamHonoraire"), "libRef").contains("Montant de la consultation"));
		assertTrue(valeurs(liste(result, "listTypePrestationVO"), "libelle").contains("Consultation"));
		String libelle = unique("PH");
		ok(invoke(param("creation", null, libelle, "1", "true"), "CreateParamHonoraireUC", ADMIN));
		assertTrue(erreur(invoke(param("creation", null, libelle, "1", "true"), "CreateParamHonoraireUC", ADMIN))
				.contains("EXP_METIER_PARAM_HONORAIRE_EXISTE"));
		// search by type and obligation, through the XML flux: the answer, dates from the database included, reads back
		List trouves = (List) PrestataireGpTest.element(PrestataireGpTest.flux(param(null, null, "", "1", "true"), "ChercherParamHonoraireUC"),
				"listParamHonoraireResultatRechercheVO");
		assertTrue(valeurs(trouves, "libRef").contains(libelle));
		// Several mandatory parameters of type 1 can be returned, so indexOf on the labels picks
		// the row created above.
		ParamHonoraireVO cree = (ParamHonoraireVO) trouves.get(valeurs(trouves, "libRef").indexOf(libelle));
		ok(invoke(param("modification", cree.getId(), libelle, "1", "false"), "CreateParamHonoraireUC", ADMIN));
		// With an empty type, obligation false finds exactly one row for the label and obligation
		// true finds none, which shows the modification switched the flag.
		result = ok(invoke(param(null, null, libelle, "", "false"), "ChercherParamHonoraireUC", ADMIN));
		assertEquals(1, liste(result, "listParamHonoraireResultatRechercheVO").size());
		assertEquals(0, liste(ok(invoke(param(null, null, libelle, "", "true"), "ChercherParamHonoraireUC", ADMIN)),
				"listParamHonoraireResultatRechercheVO").size());
	}

	@Test
	public void utilisateursEtHabilitations() throws Exception {
		IResult result = ok(invoke(new UtilisateurGPVO(), "InitHabilitationUserConnecteUC", ADMIN));
		// The seed data is expected to define four profiles.
		assertEquals(4, liste(result, "listProfilesVO").size());
		result = ok(invoke(new UtilisateurGPVO(), "InitRechercheUtilisateurUC", ADMIN));
		assertTrue(valeurs(liste(result, "listRechercheUtilisateurVO"), "codeSas").contains("GEST0001"));
		// the SAS directory knows VERIF001, the GP base does not yet
		UtilisateurGPVO sas = new UtilisateurGPVO();
		sas.setCodeSas("verif001");
		// The lookup is given a lower-case code. The VO it returns, not sas, is the one created
		// below, so the stored code is whatever the lookup sent back; the later search expects
		// VERIF001.
		result = ok(invoke(sas, "RechercheUserCodeSasUC", ADMIN));
		UtilisateurGPVO nouveau = (UtilisateurGPVO) ((Map) result.getValueObject()).get("UtilisateurGPVO");
		assertEquals("IDRISSI", nouveau.getNom());
		LiaisonUtilisateurProfilVO consultation = new LiaisonUtilisateurProfilVO();
		consultation.setRefProfil(new ProfilesVO());
		consultation.getRefProfil().setId("4");
		consultation.setRefBranche(new BranchesVO());
		consultation.getRefBranche().setId("1");
		// The link pairs profile 4, branch 1, the domain with code "M" and the relation type "ET".
		consultation.setRefActivite(new DomaineActiviteVO("M"));
		consultation.setTypeRelation("ET");
		nouveau.getListLiaisonHabilitations().add(consultation);
		ok(invoke(nouveau, "CreateUtilisateurUC", ADMIN));
		// Creating the same user a second time is refused, and so is creating a code the lookup
		// does not know.
		assertTrue(erreur(invoke(nouveau, "CreateUtilisateurUC", ADMIN)).contains("INFO_MESSAGE_UTILISATEUR_EXISTE"));
		UtilisateurGPVO inconnu = new UtilisateurGPVO();
		inconnu.setCodeSas("INCONNU1");
		assertTrue(erreur(invoke(inconnu, "CreateUtilisateurUC", ADMIN)).contains("INFO_MESSAGE_IMPOSSIBLE_CREER_UTILISATEUR_NON_EXISTANT"));

		// search by profile 4 (the pager is a parameter of the request)
		CritereUtilisateurGPVO critere = new CritereUtilisateurGPVO();
		critere.setIdProfil("4");
		// RechercheUtilisateurUC takes its pager from the request parameters under the key
		// "PagerVO", next to the criterion VO.
		HashMap params = new HashMap();
		params.put("PagerVO", new PagerVO());
		result = ok(invoke(critere, "RechercheUtilisateurUC", params, ADMIN));
		assertTrue(valeurs(liste(result, "listRechercheUtilisateurVO"), "codeSas").containsAll(java.util.Arrays.asList("GEST0001", "VERIF001")));

		// modification: the user read back, new e-mail and a creation profile added (new link id above 10000)
		UtilisateurGPVO lu = new UtilisateurGPVO();
		lu.setCodeSas("VERIF001");
		result = ok(invoke(lu, "InitModifierUtilisateurUC", ADMIN));
		lu = (UtilisateurGPVO) ((Map) result.getValueObject()).get("UtilisateurGPVO");
		// Exactly one link is read back: the profile-4 link created above.
		assertEquals(1, lu.getListLiaisonHabilitations().size());
		lu.setEmail("verif.001@example.org");
		LiaisonUtilisateurProfilVO creation = new LiaisonUtilisateurProfilVO();
		creation.setId("10001");
		creation.setRefProfil(new ProfilesVO());
		creation.getRefProfil().setId("2");
		lu.getListLiaisonHabilitations().add(creation);
		ok(invoke(lu, "ModifyUtilisateurUC", ADMIN));
		// Reuses the same criterion and parameters with only the profile changed to 2, the profile
		// of the link just added, so the search must return the modified user with the new e-mail.
		critere.setIdProfil("2");
		result = ok(invoke(critere, "RechercheUtilisateurUC", params, ADMIN));
		assertTrue(valeurs(liste(result, "listRechercheUtilisateurVO"), "email").contains("verif.001@example.org"));
	}
}
