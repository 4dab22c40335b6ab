/*
 * Loads a stored Mission through the Hibernate session of the framework's persistence service and
 * converts it to a MissionVO. It then submits that value object with action code "315", for a user
 * holding profile "1". Unlike its siblings, it starts from a persisted entity rather than a bare
 * id.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.valueobjects.metier.MissionVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.hibernate.classic.Session;
import org.junit.Test;

public class TestAnnulerMissionUC extends TestUC {
    ConverterMetier converterMetier = ConverterMetier.getInstance();

    @Test
    public void testAnnulerMission() {
        IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
        Mission mission;
        MissionVO missionVO;
        try {
            // Session.get returns null when no row has this id, and that null is what reaches the
            // converter on the next line.
            mission = (Mission) ((Session) dao.getSession()).get(Mission.class, new Long("2010110183"));
            missionVO = converterMetier.convertirMissionBO(mission);
            HashMap params = new HashMap();
            Utilisateur user = new Utilisateur("001", "Annuler Man");
            user.addProfil(new Profil("1"));
            params.put("user", user);

            result = invokeBusiness(missionVO, params, new GenericActionImpl("315"));
        } catch (Exception e) {
            // Wraps any exception in a RuntimeException, which JUnit reports as an error rather
            // than an assertion failure.
            throw new RuntimeException(e);
        }
    }
}
