/*
 * Sends mission "201010017" through the inherited invokeBusiness with action code "318", for a
 * user holding profile "1". It then prints whatever result comes back.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.metier.MissionVO;

import java.util.HashMap;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestAccepterMissionUC extends TestUC {

    @Test
    public void testChercherMissionATraiter() {
        try {

            HashMap params = new HashMap();
            Utilisateur utilisateur = new Utilisateur("001", "test utilisateur");
            utilisateur.addProfil(new Profil("1"));
            params.put("user", utilisateur);
            MissionVO missionVO = new MissionVO("201010017");
            result = invokeBusiness(missionVO, params, new GenericActionImpl("318"));
            System.out.println(result);
        } catch (Exception e) {
            // An exception becomes a JUnit failure carrying its message. Nothing inside the
            // returned result is checked.
            TestCase.fail(e.getMessage());
        }
    }
}
