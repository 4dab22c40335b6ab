/*
 * Runs a paged mission search: a MissionVO filtered by nature "1" and a PagerVO with page 0 and
 * size 2 go through invokeBusiness with action code "320". If the result carries error messages,
 * the test fails with their code and label. Otherwise the value object is read as a map whose
 * "listMissionVO" entry holds the found MissionVO objects. Each mission's codes, attachment count
 * and references are printed. No user is placed in the parameter map.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.metier.ReferenceMissionVO;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestChercherMissionUC extends TestUC {

 	@Test
    public void testCreateEntite(){
        try {

        	MissionVO missionVO=new MissionVO();
        	missionVO.setIdNatureMission("1");
            
        	// The pager travels in the parameter map under the key "pager", apart from the search
        	// criteria held in the value object.
        	PagerVO pagerVO=new PagerVO();
        	pagerVO.setNumPage(new Integer(0));;
        	pagerVO.setPageSize(new Integer(2));;
        	HashMap params = new HashMap();
        	params.put("pager",pagerVO);
        	result=invokeBusiness(
	                missionVO,
	                params,
	                new GenericActionImpl("320"));

            // Errors are checked before the value object is read, so a failed call never reaches
            // the map cast below.
            if (result.hasErrorMessages())
                TestCase.fail(getMessageErreur(result).getCodeMessage()+":"+
                              getMessageErreur(result).getLibelleMessage());
            else{
            	Map mapResultats = (Map)result.getValueObject();
            	// The list sits inside a map under "listMissionVO". A missing key yields null, the
            	// size call then throws, and the catch reports it.
            	List listResultats =(List)mapResultats.get("listMissionVO");
            	System.out.println("Résltat de la recherche : "+listResultats.size()+" mission(s)");
            	System.out.println(" *****************************************    ");
            	Iterator iter = listResultats.iterator();
            	while (iter.hasNext()){
            		MissionVO vo = (MissionVO)iter.next();
            		System.out.println("Id : "+vo.getId());
            		System.out.println("Branche : "+vo.getCodeBranche());
            		System.out.println("Entite creatrice : "+vo.getCodeEntiteCreatrice());
            		System.out.println("Entite destinatrice : "+vo.getCodeEntiteDestinatrice());
            		System.out.println("Prestataire : "+vo.getCodePrestataire());
            		System.out.println("Type dossier : "+vo.getCodeTypeDossier());
            		System.out.println("Id nature mission : "+vo.getIdNatureMission());
            		List listePiece = vo.getRefPieceJointe();
            		// Attachments and references can be null on a returned mission, so both are
            		// guarded before their size is read.
            		if (listePiece!=null)
            			System.out.println(listePiece.size() + " pièce jointe");
            		List listeReferenceVO = vo.getRefReference();
            		
            		if (listeReferenceVO != null){
                		System.out.println(listeReferenceVO.size() + " référence (s)");
                		Iterator iterator = listeReferenceVO.iterator();
                		while (iterator.hasNext()){
                			ReferenceMissionVO referenceMissionVO  = (ReferenceMissionVO)iterator.next();
                    		System.out.println("Réference  : id : "+referenceMissionVO.getId()+", valeur : "+referenceMissionVO.getValeur());
                			
                		}
                		
                	}
            		System.out.println(" *****************************************    ");
            	}
            }
        } catch (Exception e) {
			e.printStackTrace();
        	TestCase.fail(e.getMessage());
		}
    }
}
