/*
 * Sends a JournalActionVO filled with an action label, mission number, state code, user code and
 * user name through invokeBusiness with action code "600". The test method first calls that
 * helper, which fills the inherited result. It then reads the result only when it is non-null and
 * free of error messages, treating the value object as a list of JournalActionVO. The helper has
 * no @Test annotation, so JUnit 4 never runs it by itself.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.metier.JournalActionVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestConsulterJournalUC extends TestUC {

    @Test
    public void testConsultJournal(){

        try {
            testConsulterJournal();
            // When the result is null or carries errors, nothing is printed and the test still
            // passes, since only a thrown exception calls fail.
            if(this.result!=null && !result.hasErrorMessages()){
                List listResultats = (List) this.result.getValueObject();
                System.out.println("Résltat de la recherche : ");
                System.out.println(" *****************************************    ");
                Iterator iter = listResultats.iterator();
                while (iter.hasNext()) {
                    JournalActionVO journalVO = (JournalActionVO) iter.next();
                    System.out.println("Journal - id : " + journalVO.getId() + " , Num Mission : " + journalVO.getNumMission() + " , Code Etat : "+ journalVO.getCodeEtat() + " , Code user : " + journalVO.getCodeUser() + " , nom user : " + journalVO.getNomUser());
                    System.out.println(" *****************************************    ");
                }
            }
        } catch (Exception e) {
            TestCase.fail(e.getMessage());
        }
    }

    /**
     * Fills every field of the journal query and sends it. It returns the same IResult it also
     * stores in the inherited field, so callers may use either.
     */
    public IResult testConsulterJournal() throws Exception{
        JournalActionVO journalVO= new JournalActionVO();
        
        journalVO.setAction("Validation & Affectation Mission");
        journalVO.setNumMission("1");

        journalVO.setCodeEtat("2");
        journalVO.setCodeUser("2");
        journalVO.setNomUser("Utilisateur Test");


        result=invokeBusiness(
                                      journalVO,
                                      new HashMap(),
                                      new GenericActionImpl("600"));

        return result;

    }

}
