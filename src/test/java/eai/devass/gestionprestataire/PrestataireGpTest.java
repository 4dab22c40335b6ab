/*
 * Drives provider creation and modification end to end. medecin builds a provider value object.
 * flux wraps it in a GlobalVO with a use case name and an administrator, serialises it to XML,
 * posts it through XmlFluxServletTest.post and parses the XML answer back. The tests then check
 * the outcome directly in the SOP databases and the central base with compter, which runs a
 * one-parameter COUNT(*) over JDBC. Searches go through invoke or the RMI service and are read
 * with codes, which joins provider codes with a trailing comma. Each test takes a fresh name from
 * unique, which also serves as patente, so rows left by earlier runs don't change the counts.
 */
package eai.devass.gestionprestataire;

import static eai.devass.gestionprestataire.ParametrageGpTest.ADMIN;
import static eai.devass.gestionprestataire.ParametrageGpTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import eai.devass.gestionprestataire.utils.SerialisationTools;
import eai.devass.gestionprestataire.valueobjects.GlobalVO;
import eai.devass.gestionprestataire.valueobjects.PagerVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.BranchesVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.LiaisonUtilisateurProfilVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.ProfilesVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.SocieteVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.UtilisateurGPVO;
import eai.devass.missionnement.JobTestBase;
import eai.devass.missionnement.MissionLifecycleTest;
import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.services.pub.IServiceGestionPrestataire;
import eai.devass.missionnement.valueobjects.parametrage.ActivitePrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;
import eai.devass.missionnement.valueobjects.parametrage.LiaisonPrestataireBrancheVO;
import eai.devass.missionnement.valueobjects.parametrage.MoyenPaiementVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.TypeRelationCompagnieVO;
import eai.devass.missionnement.valueobjects.parametrage.VilleVO;
import eai.devass.missionnement.valueobjects.serialisation.Entete;
import eai.devass.missionnement.valueobjects.serialisation.ResultVO;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/** Providers created and modified through the XML flux, searched through the facade, pushed to the SOP databases. */
public class PrestataireGpTest extends JobTestBase {

	/**
	 * Both SOP URLs open H2 files through the sopsim driver in DB2 mode, and lignesSop reads them
	 * with the same credentials as BASE_CENTRALE.
	 */
	static final String SOP_A = "jdbc:sopsim:h2:./data/sopA;MODE=DB2";
	static final String SOP_B = "jdbc:sopsim:h2:./data/sopB;MODE=DB2";

	/** A doctor (domain M, speciality 1) attached to the given branch, with a unique patente and name. */
	static PrestataireVO medecin(String mode, String branche, String nom) {
		// The patente, the name and the corporate name all take nom, so lignesSop (by TAXNOMAUX)
		// and lignesBaseCentrale (by N_patente) both find this provider by the one string. The
		// single branch link decides which SOP databases are written: the tests expect branch 1 to
		// reach A and B, and branch 2 to reach A and C.
		PrestataireVO vo = new PrestataireVO();
		vo.setMode(mode);
		vo.setNature("M");
		vo.setNom(nom);
		vo.setPrenom("Test");
		vo.setNomRaisonSocial(nom);
		vo.setNumPattente(nom);
		vo.setAdresse("3 rue du test");
		vo.setTelephone("0522999999");
		vo.setDateEffet("20250101");
		vo.setRefVille(new VilleVO("001", null));
		vo.setRefDomaineActivite(new DomaineActiviteVO("M"));
		vo.setRefTypeRelationCompagnie(new TypeRelationCompagnieVO("3"));
		vo.getRefMoyenPaiements().add(new MoyenPaiementVO("1", null));
		vo.getListSpecialites().add(new ActivitePrestataireVO("1"));
		LiaisonPrestataireBrancheVO liaison = new LiaisonPrestataireBrancheVO();
		BranchesVO b = new BranchesVO();
		b.setId(branche);
		liaison.setBranche(b);
		liaison.setConventionne("OUI");
		liaison.setSociete(new SocieteVO());
		liaison.getSociete().setId("1");
		vo.getListLiaisonBranches().add(liaison);
		return vo;
	}

	/** The answer to a flux of the use case on the object, posted to the servlet as ADMINGP1 (profile 7). */
	static GlobalVO flux(IValueObject vo, String fonction) throws Exception {
		// The request carries the use case name in its header, the object as body and ADMIN with
		// profile 7 as user. The answer XML is parsed back into a GlobalVO, so the tests read
		// success and failure alike from its header codes.
		GlobalVO demande = new GlobalVO();
		demande.setEntete(new Entete());
		demande.getEntete().setFonction(fonction);
		demande.setObject(vo);
		demande.setUser(new Utilisateur(ADMIN, "CHRAIBI"));
		demande.getUser().addProfil(new Profil("7"));
		return (GlobalVO) SerialisationTools.xmlToObject(XmlFluxServletTest.post(SerialisationTools.objectToXml(demande)));
	}

	/** The message of a flux answer: code, then label. */
	static String message(GlobalVO reponse) {
		// Tests match errors with contains or startsWith on this joined text, so a label can carry
		// details such as the failing SOP name or the code of an existing provider.
		return reponse.getEntete().getCodErreur() + " " + reponse.getEntete().getLibErreur();
	}

	/** An element of a flux answer. */
	static Object element(GlobalVO reponse, String nom) {
		// The cast requires the answer object to be a ResultVO; any other object throws
		// ClassCastException here.
		return ((ResultVO) reponse.getObject()).getElements().get(nom);
	}

	static final String BASE_CENTRALE = "jdbc:sopsim:h2:./data/baseCentrale;MODE=MSSQLServer;SOPSIM_INIT=sopsim/base-centrale.sql";

	/** COUNT(*) of a query with one parameter on a SOP or the central base. */
	static int compter(String url, String sql, String valeur) throws Exception {
		// Each count opens its own connection and closes it in finally, even when the query fails,
		// so no connection outlives a call.
		Connection c = DriverManager.getConnection(url, "sa", "");
		try {
			PreparedStatement ps = c.prepareStatement(sql);
			ps.setString(1, valeur);
			ResultSet rs = ps.executeQuery();
			// COUNT(*) without GROUP BY yields exactly one row, so the result of next() is not
			// checked.
			rs.next();
			return rs.getInt(1);
		} finally {
			c.close();
		}
	}

	/** Rows of the SOP provider file for a name. */
	static int lignesSop(String url, String nom) throws Exception {
		return compter(url, "SELECT COUNT(*) FROM GNSTAXPP00 WHERE TAXNOMAUX = ?", nom);
	}

	/** Central base rows for a patente. */
	static int lignesBaseCentrale(String patente) throws Exception {
		return compter(BASE_CENTRALE, "SELECT COUNT(*) FROM tab_tiers WHERE N_patente = ?", patente);
	}

	@Test
	public void creationPousseLePrestataireVersChaqueSop() throws Exception {
		// The init use case returns the lists for the creation form. The comma after each label
		// makes the check match the whole label "Société siège" rather than a longer one beginning
		// with it.
		GlobalVO listes = flux(new PrestataireVO(), "InitCreationPrestataireUC");
		String societes = "";
		for (Object societe : (List) element(listes, "listSocieteVO"))
			societes += ((SocieteVO) societe).getLibelle() + ",";
		assertTrue(societes, societes.contains("Société siège,"));
		String nom = unique("CREA");
		// The new code comes back inside the message text. codeCree cuts it out, and the regex
		// expects M followed by four digits, e.g. M0004.
		String code = codeCree(flux(medecin("creation", "1", nom), "CreationPrestataireUC"));
		assertTrue(code, code.matches("M\\d{4}"));
		// One row in the central base and one in each of SOP A and SOP B show that a branch 1
		// creation reaches all three.
		assertEquals(1, lignesBaseCentrale(nom));
		assertEquals(1, lignesSop(SOP_A, nom));
		assertEquals(1, lignesSop(SOP_B, nom));
	}

	/** Code given back by a creation: "code de prestataire créer : M0004". */
	static String codeCree(GlobalVO reponse) {
		// The prefix is checked on the joined message but cut from getCodErreur alone, so it must
		// sit in the code part. It is 28 characters long, so "code de prestataire créer : M0004"
		// gives "M0004"; trim removes any spaces around the code.
		String texte = message(reponse);
		assertTrue(texte, texte.startsWith("code de prestataire créer : "));
		return reponse.getEntete().getCodErreur().substring(28).trim();
	}

	static PrestataireVO chargerPourModifier(String code) throws Exception {
		// Loads the stored provider by code through the init use case, so later modifications
		// start from the saved state rather than from the creation object. The assert checks that
		// the right provider came back.
		PrestataireVO vo = (PrestataireVO) element(flux(new PrestataireVO(code), "InitModifierPrestataireUC"), "PrestataireVO");
		assertEquals(code, vo.getCode());
		return vo;
	}

	@Test
	public void modificationMetAJourBaseCentraleEtSop() throws Exception {
		String nom = unique("MODI");
		String code = codeCree(flux(medecin("creation", "1", nom), "CreationPrestataireUC"));
		// "enregistrement": the local record only (and a notice mail)
		PrestataireVO vo = chargerPourModifier(code);
		// In enregistrement mode only the local record changes: the new address is read back,
		// while SOP A still holds one row under the old name.
		vo.setMode("enregistrement");
		vo.setAdresse("9 rue locale");
		assertEquals("INFO_MESSAGE_ENREGISTREMENT_PRESTATAIRE_REUSSIE", flux(vo, "ModificationPrestataireUC").getEntete().getCodErreur());
		assertEquals("9 rue locale", chargerPourModifier(code).getAdresse());
		assertEquals(1, lignesSop(SOP_A, nom));
		// "creation" of a provider already central: central base and every SOP of its branches updated;
		// a SOP without his RAS row gets one under his own AS400 number, even after another creation
		Connection sop = DriverManager.getConnection(SOP_A, "sa", "");
		// Removing this provider's row from AUXIGRPP00 in SOP A, then creating an unrelated
		// provider, leaves SOP A without the row after another creation has run, so the following
		// modification has to recreate it.
		PreparedStatement ras = sop.prepareStatement("DELETE FROM BIBLIARD.AUXIGRPP00 WHERE IGRBDCAUX = ?");
		ras.setString(1, code);
		ras.executeUpdate();
		sop.close();
		codeCree(flux(medecin("creation", "1", unique("AUTR")), "CreationPrestataireUC"));
		vo = chargerPourModifier(code);
		// Creation mode on a provider that already exists answers "code de prestataire modifier :
		// " with the same code, and renames the provider to nom + "X".
		vo.setMode("creation");
		vo.setNomRaisonSocial(nom + "X");
		assertEquals("code de prestataire modifier : " + code, flux(vo, "ModificationPrestataireUC").getEntete().getCodErreur());
		// The join needs the recreated AUXIGRPP00 row and a CORAUXPP00 row to agree on both code
		// and number. Exactly one match shows the row was rebuilt consistently.
		assertEquals(1, compter(SOP_A, "SELECT COUNT(*) FROM BIBLIARD.AUXIGRPP00 JOIN CORAUXPP00 ON CORCODAUX = IGRCODAUX AND CORBDCAUX = IGRBDCAUX WHERE IGRBDCAUX = ?", code));
		// The old name is gone from SOP A, and the new one is present in both SOPs and in the
		// central base's NOM_PRE column.
		assertEquals(0, lignesSop(SOP_A, nom));
		assertEquals(1, lignesSop(SOP_A, nom + "X"));
		assertEquals(1, lignesSop(SOP_B, nom + "X"));
		assertEquals(1, compter(BASE_CENTRALE, "SELECT COUNT(*) FROM tab_tiers WHERE NOM_PRE = ?", nom + "X"));
	}

	static PrestataireVO critere(String codeSas) {
		// The criteria ask for non-provisional providers, an empty relation-type code and the SAS
		// code of the connected user, which the tests show decides what is visible.
		// getRefTypeRelationCompagnie must already be non-null on a new PrestataireVO, since
		// setCode is called on it directly.
		PrestataireVO critere = new PrestataireVO();
		critere.setIsProvisoire("0");
		critere.getRefTypeRelationCompagnie().setCode("");
		critere.setCodeSasUserConnecte(codeSas);
		return critere;
	}

	static String codes(IResult result) {
		StringBuilder sb = new StringBuilder();
		// Reads the list under listRecherchePrestataireVO in the result map. Each code is followed
		// by a comma, so "M0001,M0002," checks both presence and order, and an empty result gives
		// "".
		for (Object o : (List) ((Map) result.getValueObject()).get("listRecherchePrestataireVO")) {
			sb.append(((PrestataireVO) o).getCode()).append(',');
		}
		return sb.toString();
	}

	@Test
	public void rechercheLimiteeAuxDroitsDeLUtilisateur() throws Exception {
		// GEST0001 consults branch 1 and domain M only: M0003 has no link to branch 1 (the RMI method sends no pager)
		IServiceGestionPrestataire service = MissionLifecycleTest.gestionPrestataire();
		// The RMI call passes GESTIONNAIRE both as the SAS code in the criteria and as the caller.
		IResult result = ok(service.chercherPrestataireByBranche(critere(GESTIONNAIRE), GESTIONNAIRE));
		assertTrue(codes(result), codes(result).contains("M0001,M0002,") && !codes(result).contains("M0003"));
		// For this user consult is "true" and admin is absent, while the administrator's result
		// below sets admin to "true".
		assertEquals("true", ((Map) result.getValueObject()).get("consult"));
		assertEquals(null, ((Map) result.getValueObject()).get("admin"));
		// the administrator sees every provider
		result = ok(invoke(critere(ADMIN), "RecherchePrestataireUC", ADMIN));
		assertTrue(codes(result), codes(result).contains("M0001,M0002,M0003,"));
		assertEquals("true", ((Map) result.getValueObject()).get("admin"));
		// an administration link first, then two consultation links (branch 1 or branch 2, domain M): the links
		// are OR-ed, and the count agrees with the list
		UtilisateurGPVO inter = new UtilisateurGPVO();
		inter.setCodeSas("INTER001");
		// Loads the stored user INTER001 by SAS code, so the links are added to the saved record
		// before CreateUtilisateurUC writes it back.
		inter = (UtilisateurGPVO) ((Map) ok(invoke(inter, "RechercheUserCodeSasUC", ADMIN)).getValueObject()).get("UtilisateurGPVO");
		// Each pair is a profile id and an optional branch id. The first link carries profile 1
		// with no branch, domain or relation type; the other two carry profile 4 with branch 1 or
		// 2, domain M and relation type ET.
		for (String[] lien : new String[][] { { "1", null }, { "4", "1" }, { "4", "2" } }) {
			LiaisonUtilisateurProfilVO liaison = new LiaisonUtilisateurProfilVO();
			liaison.setRefProfil(new ProfilesVO());
			liaison.getRefProfil().setId(lien[0]);
			if (lien[1] != null) {
				liaison.setRefBranche(new BranchesVO());
				liaison.getRefBranche().setId(lien[1]);
				liaison.setRefActivite(new DomaineActiviteVO("M"));
				liaison.setTypeRelation("ET");
			}
			inter.getListLiaisonHabilitations().add(liaison);
		}
		ok(invoke(inter, "CreateUtilisateurUC", ADMIN));
		// ADMIN runs the search, but with INTER001's SAS code in the criteria, so the result
		// reflects INTER001's links rather than the administrator's rights.
		result = ok(invoke(critere("INTER001"), "RecherchePrestataireUC", ADMIN));
		assertTrue(codes(result), codes(result).contains("M0001,M0002,") && !codes(result).contains("M0003"));
		// split drops the trailing empty string, so for "M0001,M0002," the count is 2, and
		// nbrResult must read "2".
		assertEquals(codes(result).split(",").length + "", ((PagerVO) ((Map) result.getValueObject()).get("pagerVO")).getNbrResult());
		// convention download: the reply carries an empty convention
		LiaisonPrestataireBrancheVO liaison = new LiaisonPrestataireBrancheVO();
		liaison.setId("1");
		result = ok(invoke(liaison, "DownloadPdfUC", ADMIN));
		assertEquals("", ((LiaisonPrestataireBrancheVO) ((Map) result.getValueObject()).get("LiaisonPrestataireBrancheVO")).getConventionScannee());
	}

	/** Codes of the providers holding a patente, as the administrator's search gives them. */
	static String codesParPatente(String patente, String provisoire) throws Exception {
		// Starts from the administrator's criteria so every matching provider is visible, then
		// narrows to one patente and the provisional flag: "1" finds provisional records, "0"
		// central ones.
		PrestataireVO critere = critere(ADMIN);
		critere.setIsProvisoire(provisoire);
		critere.setNumPattente(patente);
		return codes(ok(invoke(critere, "1013", ADMIN)));
	}

	@Test
	public void creationEnEchecSurUnSopDefaitToutLeReste() throws Exception {
		// branch 2 goes to SOP A and to SOP C, which has no provider table
		String nom = unique("ECHE");
		// The failure on SOP C must leave SOP A, the central base and the non-provisional search
		// all empty for this name, even though SOP A is one of the targets.
		String erreur = message(flux(medecin("creation", "2", nom), "CreationPrestataireUC"));
		assertTrue(erreur, erreur.contains("SOP C"));
		assertEquals(0, lignesSop(SOP_A, nom));
		assertEquals(0, lignesBaseCentrale(nom));
		assertEquals("", codesParPatente(nom, "0"));
		// a patente the central base already holds is refused before anything is written
		erreur = message(flux(medecin("creation", "1", "100001"), "CreationPrestataireUC"));
		// "100001" is a patente the central base already holds; the label of the refusal names its
		// holder, M0001.
		assertTrue(erreur, erreur.startsWith("EXP_METIER_PATTENTE_PRESTATAIRE_EXISTE") && erreur.contains("M0001"));
	}

	@Test
	public void prestataireProvisoirePuisValide() throws Exception {
		String nom = unique("PROV");
		// Creating in enregistrement mode stores only a provisional record: it is found under flag
		// "1" with a PV code and has no row in SOP A.
		assertEquals("INFO_MESSAGE_ENREGISTREMENT_PRESTATAIRE_REUSSIE", flux(medecin("enregistrement", "1", nom), "CreationPrestataireUC").getEntete().getCodErreur());
		String code = codesParPatente(nom, "1");
		assertTrue(code, code.startsWith("PV"));
		assertEquals(0, lignesSop(SOP_A, nom));
		// codesParPatente returns the code followed by a comma, so the last character is cut to
		// get the bare code; this relies on exactly one provisional match.
		PrestataireVO vo = chargerPourModifier(code.substring(0, code.length() - 1));
		vo.setMode("creation");
		// Validating in creation mode answers with a new central code. That code then replaces the
		// provisional one in the non-provisional search and reaches both SOPs and the central
		// base.
		String central = codeCree(flux(vo, "ModificationPrestataireUC"));
		assertEquals(central + ",", codesParPatente(nom, "0"));
		assertEquals(1, lignesSop(SOP_A, nom));
		assertEquals(1, lignesSop(SOP_B, nom));
		assertEquals(1, lignesBaseCentrale(nom));
	}

	@Test
	public void validationEnEchecSurUnSopDefaitToutLeReste() throws Exception {
		String nom = unique("PROE");
		// Branch 2 includes SOP C, so validating this provisional provider fails. The answer of
		// the creation itself is not checked.
		flux(medecin("enregistrement", "2", nom), "CreationPrestataireUC");
		String code = codesParPatente(nom, "1");
		PrestataireVO vo = chargerPourModifier(code.substring(0, code.length() - 1));
		vo.setMode("creation");
		String erreur = message(flux(vo, "ModificationPrestataireUC"));
		assertTrue(erreur, erreur.contains("SOP C"));
		assertEquals(0, lignesSop(SOP_A, nom));
		assertEquals(0, lignesBaseCentrale(nom));
		// The failed validation leaves the provisional record and its code unchanged.
		assertEquals(code, codesParPatente(nom, "1"));
	}
}
