/*
 * Submits a MissionVO whose only criterion is the end date "08/11/2010", with action code "335",
 * for a user holding profile "1". It then prints the id, state label and provider code of each
 * MissionVO returned.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.metier.MissionVO;

import java.util.HashMap;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestChercherHistoriqueMissionUC extends TestUC {

    @Test
    public void testChercherMissionATraiter() {
        try {

            HashMap params = new HashMap();
            Utilisateur utilisateur = new Utilisateur("001", "test utilisateur");
            utilisateur.addProfil(new Profil("1"));
            // No id is set here, unlike the other mission tests, so the end date is the only field
            // filled.
            MissionVO missionVO = new MissionVO();
            missionVO.setDateFin("08/11/2010");
            params.put("user", utilisateur);
            result = invokeBusiness(missionVO, params, new GenericActionImpl("335"));

            List<MissionVO> list = (List<MissionVO>) result.getValueObject();

            for (MissionVO curMissionVO : list) {
                System.out.println(curMissionVO.getId() + " : " + curMissionVO.getLibelleEtat() + " : " + curMissionVO.getCodePrestataire());

            }

        } catch (Exception e) {
            // Any exception lands here and becomes a failure with its message. That includes a
            // ClassCastException from the list cast or a NullPointerException when the value
            // object is null.
            TestCase.fail(e.getMessage());
        }
    }
}
