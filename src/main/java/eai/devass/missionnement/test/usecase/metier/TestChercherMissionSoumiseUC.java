/*
 * Submits an empty MissionATraiterVO with action code "333", for user "001" holding profile "1".
 * It then casts the result's value object to a list of MissionATraiterVO and prints each entry's
 * mission number, state and state date.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.service.MissionATraiterVO;

import java.util.HashMap;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestChercherMissionSoumiseUC extends TestUC {

    @Test
    public void testChercherMissionATraiter() {
        try {

            HashMap params = new HashMap();
            Utilisateur utilisateur = new Utilisateur("001", "test utilisateur");
            utilisateur.addProfil(new Profil("1"));
            MissionATraiterVO missionATraiterVO = new MissionATraiterVO();
            params.put("user", utilisateur);
            result = invokeBusiness(missionATraiterVO, params, new GenericActionImpl("333"));

            List<MissionATraiterVO> list = (List<MissionATraiterVO>) result.getValueObject();

            for (MissionATraiterVO curMissionATraiterVO : list) {
                System.out.println(curMissionATraiterVO.getNumMission() + " : " + curMissionATraiterVO.getEtat() + " : " + curMissionATraiterVO.getDateEtat());

            }

        } catch (Exception e) {
            // A ClassCastException from the cast, or a NullPointerException when the value object
            // is null, lands here and becomes a failure with its message.
            TestCase.fail(e.getMessage());
        }
    }
}
