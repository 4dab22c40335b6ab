/*
 * Asks, with action code "337", which actions a user holding profile "3" may perform on mission
 * "2010120014". It then prints the code, label and title of each Fonctionnalite returned.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.authentification.Fonctionnalite;
import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.metier.MissionVO;

import java.util.HashMap;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestChercherActionsAutoriseUC extends TestUC {

    @Test
    public void testChercherMissionATraiter() {
        try {

            HashMap params = new HashMap();
            Utilisateur utilisateur = new Utilisateur("001", "test utilisateur");
            utilisateur.addProfil(new Profil("3"));
            
            MissionVO missionVO = new MissionVO("2010120014");
            params.put("user", utilisateur);
            result = invokeBusiness(missionVO, params, new GenericActionImpl("337"));

            // The value object is cast to a list without a type check. A different result type
            // throws ClassCastException, and a null value fails the loop with a
            // NullPointerException. The catch below turns either into a test failure.
            List<Fonctionnalite> list = (List<Fonctionnalite>) result.getValueObject();

            for (Fonctionnalite action : list) {
                System.out.println("Code : " + action.getCode() +
                        " -  Libelle : " + action.getLibelle() + " - Titre : " + action.getTitre());
            }

        } catch (Exception e) {
            TestCase.fail(e.getMessage());
        }
    }
}
