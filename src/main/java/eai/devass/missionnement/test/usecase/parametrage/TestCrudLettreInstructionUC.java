/*
 * Creates an instruction letter under action code 300, with validity dates, template name, entity
 * code "003", activity provider "1", mission nature "1" and one recipient type. It also searches
 * letters by start date "01/10/2010" under code 500 and prints each match's id and dates. The
 * recipient-type entry and the letter reference each other, so the object graph handed to
 * invokeBusiness is cyclic. Failures come only from exceptions.
 */
package eai.devass.missionnement.test.usecase.parametrage;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.parametrage.ActivitePrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.LettreInstructionVO;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionVO;
import eai.devass.missionnement.valueobjects.parametrage.TypeDestinataireLettreVO;
import eai.devass.missionnement.valueobjects.parametrage.TypeDestinataireVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

public class TestCrudLettreInstructionUC extends TestUC{
	
	@Test
	public void testCreateEntite() {
		try{
			LettreInstructionVO lettreInstructionVO = new LettreInstructionVO();
			lettreInstructionVO.setDateDebutValidite("01/10/2010");
			lettreInstructionVO.setDateFinValidite("10/10/2010");
			lettreInstructionVO.setModeleLettre("modele 1");
			lettreInstructionVO.setCodeEntite("003");
			lettreInstructionVO.setRefActivitePrestataire(new ActivitePrestataireVO("1"));
			lettreInstructionVO.setRefNatureMission(new NatureMissionVO("1"));
			// The recipient-type entry points back to its letter, and the letter then receives a
			// list holding that entry, which forms a two-way link.
			TypeDestinataireLettreVO typeDestinataireLettreVO = new TypeDestinataireLettreVO();
			typeDestinataireLettreVO.setRefLettreInstruction(lettreInstructionVO);
			typeDestinataireLettreVO.setRefTypeDestinataire(new TypeDestinataireVO("1"));
			// Only recipient type "1" is attached; each further TypeDestinataireLettreVO added to
			// this list would be sent with the letter.
			List<TypeDestinataireLettreVO>list=new ArrayList<TypeDestinataireLettreVO>();
			list.add(typeDestinataireLettreVO);
			lettreInstructionVO.setRefTypeDestinataires(list);
			
			result = invokeBusiness(lettreInstructionVO, new HashMap(),
				new GenericActionImpl("300"));
			
		}catch(Exception e){
			TestCase.fail(e.getMessage());
		}
		
	}
	
	@Test
	public void testSearchEntite() {
		try{
			LettreInstructionVO lettreInstructionVO = new LettreInstructionVO();
			// Only the start date is set, and it equals the start date of the letter built in
			// testCreateEntite.
			lettreInstructionVO.setDateDebutValidite("01/10/2010");
			
			result = invokeBusiness(lettreInstructionVO, 
					new HashMap(),
					new GenericActionImpl("500"));
		// A null result or one with error messages skips all printing, and the test still passes.
		if (result != null && result.hasErrorMessages() == false) {
			// A null value object would make iterator() throw, which the catch turns into a
			// failure.
			List listResultats = (List) result.getValueObject();
			
			System.out.println("Résltat de la recherche : ");
			System.out.println(" *****************************************    ");
			Iterator iter = listResultats.iterator();
			while(iter.hasNext()){
				// The criteria variable is overwritten with each returned letter, so after the
				// loop it holds the last match.
				lettreInstructionVO = (LettreInstructionVO)iter.next();
						
				System.out.println("lettre d'instruction - id : "+lettreInstructionVO.getId()+ " , date début : " + 
						lettreInstructionVO.getDateDebutValidite()+ " , date fin : " + lettreInstructionVO.getDateFinValidite());
				
				System.out.println(" *****************************************    ");
			}
			
		}	}catch(Exception e){
			TestCase.fail(e.getMessage());
		}
		
	}
	
}
