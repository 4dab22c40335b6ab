/*
 * Calls the authentication use cases through invoke and checks their result codes. A provider logs
 * in and receives profile 3 and his provider code. A local user then goes through creation,
 * search, consultation, update and a refused second creation.
 */
package eai.devass.missionnement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import ma.co.omnidata.framework.services.businessInterface.IResult;

/** Log in (911) and administer the local users (910 create, 914 search, 915 consult, 913 update). */
public class AuthentificationTest extends JobTestBase {

	@Test
	public void aProviderLogsInUnderHisProviderCode() throws Exception {
		// Login reads the credentials from a parameter map. The second call, made without any map,
		// answers with the error for a missing login and password.
		HashMap params = new HashMap();
		params.put("login", PRESTATAIRE);
		params.put("motdepasse", "x");
		Utilisateur user = (Utilisateur) ok(invoke(null, "911", params, PRESTATAIRE))
				.getValueObject();
		// The first profile of the logged-in user is expected to be "3", and his user code M0001.
		assertEquals("3", ((Profil) user.getRefProfils().get(0)).getCode());
		assertEquals("M0001", user.getCodeUser());

		IResult sansMotDePasse = invoke(null, "911", PRESTATAIRE);
		assertEquals("AUTHENIFICATION.REQUIRED.LOGIN.PWD", code(sansMotDePasse));

		// The same map with an unknown login gets USER_NOT_FOUND_IN_SAS.
		params.put("login", "INCONNU1");
		assertEquals("USER_NOT_FOUND_IN_SAS", code(invoke(null, "911", params, PRESTATAIRE)));
	}

	@Test
	public void aLocalUserIsCreatedFoundConsultedAndUpdated() throws Exception {
		// nanoTime modulo 10000000 gives a code of at most eight characters, e.g. U1234567, so
		// each run most likely uses a login not yet stored.
		String code = "U" + (System.nanoTime() % 10000000);
		Utilisateur nouveau = new Utilisateur(code, "Agent local");
		nouveau.setLogin(code);
		nouveau.setTypeUser("I");
		// The created user comes back with an id and the active flag "1".
		Utilisateur cree = (Utilisateur) ok(invoke(nouveau, "910", GESTIONNAIRE)).getValueObject();
		assertNotNull(cree.getIdUser());
		assertEquals("1", cree.getActif());

		Utilisateur critere = new Utilisateur();
		critere.setCodeUser(code);
		List trouves = (List) ok(invoke(critere, "914", GESTIONNAIRE)).getValueObject();
		assertEquals(1, trouves.size());

		Utilisateur parId = new Utilisateur();
		parId.setIdUser(cree.getIdUser());
		Utilisateur consulte = (Utilisateur) ok(invoke(parId, "915", GESTIONNAIRE)).getValueObject();
		assertEquals("Agent local", consulte.getNomUser());

		// The consulted object is changed and sent back, then consulted again by id to confirm the
		// new name was stored.
		consulte.setNomUser("Agent renomme");
		ok(invoke(consulte, "913", GESTIONNAIRE));
		assertEquals("Agent renomme", ((Utilisateur) ok(invoke(parId, "915", GESTIONNAIRE)).getValueObject()).getNomUser());

		// Creating the same user again fails with the existing-login error, because its login is
		// unchanged.
		assertEquals("FRWK.SECURITY.CREATION.ERROR.LOGIN.EXISTANT",
				code(invoke(nouveau, "910", GESTIONNAIRE)));
	}
}
