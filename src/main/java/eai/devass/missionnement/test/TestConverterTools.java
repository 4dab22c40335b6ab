/*
 * Manual console check of ConverterTools. main builds a NatureMission model object with a nested
 * DomaineActivite, converts it to its value-object form and prints the result.
 */
package eai.devass.missionnement.test;

import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.NatureMission;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.parametrage.ActivitePrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;
import eai.devass.missionnement.valueobjects.parametrage.LettreInstructionVO;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionVO;

import java.util.Date;

/**
 * Test de la classe {@link ConverterTools}
 * 
 */
public class TestConverterTools {
	/**
	 * One converter instance is fetched when the class loads and is reused by the conversion
	 * below.
	 */
	static ConverterTools converterTools = ConverterTools.getInstance();
	public static void main(String[] args) {
		convertToObjectVO();
	}
	private static void convertToObjectVO() {
		NatureMission natureMission = new NatureMission();
		// Both validity dates hold the current instant, so start and end are equal on the input.
		natureMission.setDateDebutValidite(new Date());
		natureMission.setDateFinValidite(new Date());
		natureMission.setLibelle("libelle"); 
	    DomaineActivite domaineActivite = new DomaineActivite();
	    domaineActivite.setCode("dede");
	    domaineActivite.setLibelle("dede");
		
	    natureMission.setRefDomaineActivite(domaineActivite);
	    
	    try {
			// The result is cast to NatureMissionVO. A different return type would raise
			// ClassCastException, which is caught and printed along with any conversion error.
			NatureMissionVO natureMissionVO = (NatureMissionVO) converterTools.convertToObjectVO(natureMission);
			System.out.println(natureMissionVO);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	private static void convertToObjectBO() {
		LettreInstructionVO lettreInstructionVO = new LettreInstructionVO();
		// On the value-object side dates are text, while the model class above takes Date objects.
		// This graph links a LettreInstructionVO to an ActivitePrestataireVO with its
		// DomaineActiviteVO, and to a NatureMissionVO.
		lettreInstructionVO.setDateDebutValidite("01/01/2010");
		lettreInstructionVO.setModeleLettre("tetetete");
		ActivitePrestataireVO activitePrestataireVO = new ActivitePrestataireVO();
		activitePrestataireVO.setDateDebutValidite("01/01/2010");
		activitePrestataireVO.setLibelle("yeyeyeye");
		DomaineActiviteVO domaineActiviteVO = new DomaineActiviteVO();
		domaineActiviteVO.setCode("codeee");
		activitePrestataireVO.setRefDomaineActivite(domaineActiviteVO);
		lettreInstructionVO.setRefActivitePrestataire(activitePrestataireVO);
		
		NatureMissionVO natureMissionVO = new NatureMissionVO();
		natureMissionVO.setDateDebutValidite("01/01/2010");
		natureMissionVO.setLibelle("dedede"); 
		lettreInstructionVO.setRefNatureMission(natureMissionVO);
	}

}
