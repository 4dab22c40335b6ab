/*
 * Sends mission "2010100173" through the inherited invokeBusiness with action code "319", for a
 * user holding profile "1". The result lands in the inherited result field and is not inspected,
 * so only a thrown exception fails the test.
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

public class TestAccuserReceptionMissionUC extends TestUC{

    @Test
    public void testChercherMissionATraiter() {
       try {
         
           HashMap params=new HashMap();
           Utilisateur utilisateur=new Utilisateur("001","test utilisateur");
           utilisateur.addProfil(new Profil("1"));
           // The user travels in the parameter map under the key "user", the same key the other
           // user-based tests use.
           params.put("user",utilisateur);
           MissionVO missionVO =new MissionVO("2010100173");

           result= invokeBusiness(missionVO, params,new GenericActionImpl("319"));

         } catch (Exception e) {
             TestCase.fail(e.getMessage());
         }
     }
}
