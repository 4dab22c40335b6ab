/*
 * Exercises the prestataire business operations through the inherited invokeBusiness. Each call
 * passes a value object, an empty parameter map and a GenericActionImpl carrying an action code.
 * The create test builds a prestataire with its references and one identity document. The update
 * test first reads an existing record with code 500, then resubmits the first hit with code 400.
 * The search and consult tests send a mostly empty object with codes 500 and 501 and print what
 * comes back.
 */
package eai.devass.missionnement.test.usecase.parametrage;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.valueobjects.parametrage.ActivitePrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.BanqueVO;
import eai.devass.missionnement.valueobjects.parametrage.DocumentIdentifiantVO;
import eai.devass.missionnement.valueobjects.parametrage.DocumentIdentitePrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;
import eai.devass.missionnement.valueobjects.parametrage.EtatCollaborationVO;
import eai.devass.missionnement.valueobjects.parametrage.MoyenPaiementVO;
import eai.devass.missionnement.valueobjects.parametrage.PaysVO;
import eai.devass.missionnement.valueobjects.parametrage.PeriodiciteReglementVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.QuartierVO;
import eai.devass.missionnement.valueobjects.parametrage.RegionVO;
import eai.devass.missionnement.valueobjects.parametrage.TypeRelationCompagnieVO;
import eai.devass.missionnement.valueobjects.parametrage.VilleVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.junit.Test;

/**
 * Business-level tests for the prestataire entity. Each test goes through invokeBusiness with an
 * action code, and an exception fails the test in every case.
 */
public class TestCrudPrestataireUC extends TestUC {

	/**
	 * Create
	 */
	public void testCreateEntite() {

		// The prestataire is filled with fixed sample values, and each referenced entity below is
		// built from a single string argument.
		PrestataireVO prestataireVO = new PrestataireVO();
		prestataireVO.setAdresse("adress");
		prestataireVO.setEtatConnexion(true);
		prestataireVO.setMobile("0191919191");
		prestataireVO.setMontantForfait("1232");
		prestataireVO.setNomRaisonSocial("Jean Dupont");
		
		ActivitePrestataireVO activitePrestataireVO = new ActivitePrestataireVO("2");
		activitePrestataireVO.setRefDomaineActivite(new DomaineActiviteVO("V"));
		prestataireVO.setRefActivite(activitePrestataireVO);
		prestataireVO.setRefBanque(new BanqueVO("1"));
		prestataireVO.setRefEtatCollaboration(new EtatCollaborationVO("1"));
		prestataireVO.addMoyenPaiementVO(new MoyenPaiementVO("1", "Cheque"));
		prestataireVO.setRefPeriodiciteReglement(new PeriodiciteReglementVO("Q"));
		
		// One PaysVO instance is shared by the city and the region, and the same city is handed to
		// the quarter. The country, city, region and quarter set on the prestataire therefore form
		// one chain of objects.
		PaysVO paysVO = new PaysVO("MA");
		VilleVO villeVO = new VilleVO("1",paysVO);
		
		RegionVO regionVO = new RegionVO("1",paysVO);
		QuartierVO quartierVO = new QuartierVO("1",villeVO);
		
		prestataireVO.setRefPays(paysVO);
		prestataireVO.setRefVille(villeVO);
		prestataireVO.setRefQuartier(quartierVO);
		prestataireVO.setRefRegion(regionVO);
		
		prestataireVO.setRefTypeRelationCompagnie(new TypeRelationCompagnieVO("1"));
		prestataireVO.setTelephone("12222");
		prestataireVO.setType(PrestataireVO.TypePrestataire.P);
		
		// Documents d'identités
		List<DocumentIdentitePrestataireVO> list = new ArrayList<DocumentIdentitePrestataireVO>();
		// The document is given a reference back to the prestataire that owns it, so the two
		// objects point at each other before the graph is submitted.
		DocumentIdentitePrestataireVO documentIdentitePrestataireVO = new DocumentIdentitePrestataireVO();
		documentIdentitePrestataireVO.setRefDocument(new DocumentIdentifiantVO("1"));
		documentIdentitePrestataireVO.setNumeroDocument("E04339");
		documentIdentitePrestataireVO.setRefPrestataire(prestataireVO);
		list.add(documentIdentitePrestataireVO);
		prestataireVO.setRefDocumentIdentite(list);
		
		try {
			// The result goes into the field inherited from TestUC and is only printed. No
			// assertion checks it.
			result = invokeBusiness(prestataireVO, new HashMap(), new GenericActionImpl("300"));
			System.out.println(result);
		} catch (Exception e) {
			// TestCase.fail throws, so an exception from building or invoking ends the test as
			// failed with that exception's message.
			TestCase.fail( e.getMessage());
		}
	}

	/**
	 * Update
	 */
	public void testUpdateEntite() {

		try {

			// The first call, with code 500, uses an object built from a single code. Its value
			// object is cast to a List and element 0 is taken, so an empty list raises
			// IndexOutOfBoundsException, which the catch turns into a failure.
			PrestataireVO prestataireVO = new PrestataireVO("V0036");
			
			// recherche d'un prestataire déjà enregistré
			result = invokeBusiness(prestataireVO, new HashMap(), new GenericActionImpl("500"));

			// enregistrement des modifications
			prestataireVO = (PrestataireVO)((List)result.getValueObject()).get(0);
			// The existing payment means are dropped by nulling the collection before the one new
			// entry is added.
			prestataireVO.setRefMoyenPaiements(null);
			prestataireVO.addMoyenPaiementVO(new MoyenPaiementVO("2", "MAD"));
			// The modified object is sent back with code 400, and the outcome is only printed to
			// standard error.
			result = invokeBusiness(prestataireVO, new HashMap(), new GenericActionImpl("400"));
			System.err.println(result);
		} catch (Exception e) {
			TestCase.fail( e.getMessage());
		}
	}

	/**
	 * Search
	 */
	public void testSearchEntite() {

		try {

			// An object with no fields set is sent with code 500, and each element of the returned
			// list is printed.
			PrestataireVO prestataireVO = new PrestataireVO();

			result = invokeBusiness(prestataireVO, new HashMap(), new GenericActionImpl("500"));

			// When the result is null or carries error messages, the listing is skipped and the
			// method returns without failing.
			if(result != null && !result.hasErrorMessages()){

				List listResultats = (List) result.getValueObject();
				System.out.println("Résltat de la recherche : ");
				System.out.println(" *****************************************    ");
				for( Iterator iter = listResultats.iterator(); iter.hasNext(); ) {
					
					PrestataireVO vo = (PrestataireVO)iter.next();
					System.out.println("Prestataire - id : " + vo.getCode() + " nom / RS : " + vo.getNomRaisonSocial());
					// An entry's payment means may be null, in which case the text null is printed
					// in place of its label.
					MoyenPaiementVO moyenPaiementVO = vo.getRefMoyenPaiement();
					System.out.println("Moyen de paiement : " + (moyenPaiementVO != null ? moyenPaiementVO.getLibelle():"null"));
					System.out.println(" *****************************************    ");
				}
			}

		} catch (Exception e) {
			TestCase.fail( e.getMessage());
		}
	}
	/**
	 * Read
	 */
	@Test
    public void testConsultPrestataire() {

        try {
        	PrestataireVO prestataireVO = new PrestataireVO();

			prestataireVO.setCode("V0023");

			// This local result hides the inherited field, so the field is left unchanged by this
			// call. The value object is later cast to a single PrestataireVO, not a List.
			IResult result = invokeBusiness(prestataireVO, new HashMap(), new GenericActionImpl("501"));

			if(result != null && !result.hasErrorMessages()){

				// The cast object is kept in the local variable, but only the two header lines are
				// printed.
				prestataireVO = (PrestataireVO) result.getValueObject();
				System.out.println("Résultat de la recherche : ");
				System.out.println(" *****************************************    ");
			}

		} catch (Exception e) {
			// Exceptions here are printed and fail the test.
			e.printStackTrace();
			TestCase.fail( e.getMessage());
		}
	}
}
