/*
 * Looks up the exchanges of mission "2010100127": an EchangeVO holding only that mission reference
 * goes through invokeBusiness with action code "322". If the result carries error messages, the
 * test fails with their code and label. Otherwise the value object is read as a list of EchangeVO.
 * For each exchange, the mission id, own id, text, type and attachment count are printed.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.metier.EchangeVO;
import eai.devass.missionnement.valueobjects.metier.MissionVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestConsulterEchangeUC extends TestUC{

 	@Test
    public void testCreateEntite(){
        try {
        	EchangeVO echangeVO = new EchangeVO();
        	// The mission is referenced by a MissionVO built from its id alone, which is all the
        	// search criteria carry.
        	echangeVO.setRefMission(new  MissionVO("2010100127"));
        	result=invokeBusiness(
	                echangeVO,
	                new HashMap(),
	                new GenericActionImpl("322"));

            if (result.hasErrorMessages())
                TestCase.fail(getMessageErreur(result).getCodeMessage()+":"+
                              getMessageErreur(result).getLibelleMessage());
            else{
            	List listResultats =(List)result.getValueObject();
            	System.out.println("Résltat de la recherche : "+listResultats.size()+" échange(s)");
            	System.out.println(" *****************************************    ");
            	Iterator iter = listResultats.iterator();
            	while (iter.hasNext()){
            		EchangeVO vo = (EchangeVO)iter.next();
            		System.out.println("Mission : "+vo.getRefMission().getId());
            		System.out.println("Id échange : "+vo.getId());
            		System.out.println("Texte de l'échange : "+vo.getTextEchange());
            		// The type is printed through toString and the mission through getRefMission,
            		// and neither is guarded. An exchange lacking either throws, and the catch
            		// turns that into a failure.
            		System.out.println("Type Echange : "+vo.getRefTypeEchange().toString());
            		List listePiece = vo.getRefPieceJointe();
            		if (listePiece!=null)
            			System.out.println(listePiece.size() + " pièce jointe");
            		System.out.println(" *****************************************    ");
            	}
            }
        } catch (Exception e) {
        	TestCase.fail(e.getMessage());
		}
    }
}
