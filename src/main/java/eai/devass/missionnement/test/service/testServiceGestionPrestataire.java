/*
 * Exercises the remote prestataire management services by hand. Each test builds a search or save
 * value object, gets a proxy for the service interface through the inherited rmiTools helper,
 * calls one operation and prints the returned data to standard output. Replies arrive in the
 * inherited result holder. Its value object is read as a map of named lists, a plain list or a
 * single value object, depending on the operation. No test asserts on content: the only failure
 * path is an exception, which each catch block turns into TestCase.fail with the exception
 * message, so a bad cast or a missing map key also fails the test. Each test overwrites result
 * before reading it, so no value carries over between tests in this code.
 */
package eai.devass.missionnement.test.service;

import eai.devass.gestionprestataire.valueobjects.parametrage.TypePrestationVO;
import eai.devass.missionnement.services.pub.IServiceGestionPrestataire;
import eai.devass.missionnement.services.pub.IServiceGestionPrestataireProvisoire;
import eai.devass.missionnement.test.TestService;
import eai.devass.missionnement.valueobjects.metier.PrestataireMedecinVO;
import eai.devass.missionnement.valueobjects.metier.SitePrestationNovassVO;
import eai.devass.missionnement.valueobjects.metier.TarifPrestationNovassVO;
import eai.devass.missionnement.valueobjects.parametrage.ActivitePrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireDetailVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.VilleVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.junit.Test;

public class testServiceGestionPrestataire extends TestService {
	
	/**
	 * Looks up the Novass sites and tariffs of one prestataire code. The reply map is read under
	 * two keys, sites first and then tariffs.
	 */
	public void testchercherListSiteByMedcinNovass() {
		
		try {
			// The variable holds a TarifPrestationNovassVO although its name mentions a site. Only
			// the code field is set, so every other criterion stays at its default.
			TarifPrestationNovassVO sitePrestationNovassVO = new TarifPrestationNovassVO();		
			
			sitePrestationNovassVO.setCodePrestataire("M0012");
			
			// Each test fetches its own proxy by interface, service name and host, so no proxy
			// object is shared between tests.
			IServiceGestionPrestataire serviceGestionPrestataire = (IServiceGestionPrestataire) rmiTools.callService(IServiceGestionPrestataire.class,
					"gestionPrestataire", "172.22.25.82:1133");
			// Assigns the inherited result. Its value object is cast to Map below, so any other
			// value type throws ClassCastException and the catch fails the test.
			result = serviceGestionPrestataire.chercherListSiteByPrestataireNovass(sitePrestationNovassVO, "M0303");
					
			  
			Map mapResultats = (Map)result.getValueObject();			  
			  
			  // A missing key gives null from the map, and the size call then throws a
			  // NullPointerException, which lands in the catch and fails the test.
			  List listResultats = (List) mapResultats.get("listSitePrestationNovassVO");
			  System.out.println("Résltat de la recherche : "+listResultats.size()+" Site(s)");
			  System.out.println(" *****************************************    ");
			  Iterator iter = listResultats.iterator();
			  	// Uses a raw Iterator with casts, so an element of another type throws
			  	// ClassCastException and is also turned into a failure.
			  	while (iter.hasNext()) {
			  		SitePrestationNovassVO vo = (SitePrestationNovassVO) iter.next();
			  		System.out.println("ID : " + vo.getIdSitePrestataire());
			  		System.out.println("Site Prestataire : " + vo.getSitePrestataire());
			  		System.out.println("Date Modification : " + vo.getDateModification());
			  		System.out.println("Forfaitaire : " + vo.getForfait());		  		
			  	}	
			  	
			  	// Second list of the same reply; its entries are printed only by code and type.
			  	List listResultat = (List) mapResultats.get("listTarifPrestationNovassVO");
				  System.out.println("Résltat de la recherche : "+listResultat.size()+" Prestataire(s)");
				  System.out.println(" *****************************************    ");
				  Iterator iter1 = listResultat.iterator();
				  	while (iter1.hasNext()) {
				  		TarifPrestationNovassVO pr = (TarifPrestationNovassVO) iter1.next();
				  		System.out.println("Code Prestataire : " + pr.getCodePrestataire());
				  		System.out.println("Type Prestataire : " + pr.getTypePrestataire());			  				  		
				  	}		
		} catch (Exception e) {
			// Every exception from the lookup, the call, the casts or the printing ends here. The
			// test passes whenever nothing is thrown, whatever the content.
			TestCase.fail(e.getMessage());
		}
	}	

	/** function to test the service chercherMedecinByCodeVilleAndTypeM */

	public void testChercherMedecinByCodeVilleAndTypeM() {

		// Searches by prestataire type and city, then prints each returned tariff with its sites.
		// The reply map is read only under the tariff key.
		try {
			TarifPrestationNovassVO prestataireVO = new TarifPrestationNovassVO();		

			IServiceGestionPrestataire serviceGestionPrestataire = (IServiceGestionPrestataire) rmiTools.callService(IServiceGestionPrestataire.class,
					"gestionPrestataire", "172.22.25.82:1133");
			prestataireVO.setTypePrestataire("2");
			VilleVO ville = new VilleVO();
			ville.setCode("005");
			prestataireVO.setRefVille(ville);
			// The loop below branches on the type of each returned entry rather than on the type
			// set in the criteria, printing types "1", "2" and "3" the same way.
			result = serviceGestionPrestataire.chercherMedecinByCodeVilleAndTypeM(prestataireVO, "1");
			Map mapResultats = (Map)result.getValueObject();	
			
			List listResultatPraistataire = (List) mapResultats.get("listTarifPrestationNovassVO");
			 
			Iterator iter = listResultatPraistataire.iterator();
			while (iter.hasNext()) {
				TarifPrestationNovassVO pr = (TarifPrestationNovassVO) iter
						.next();
				// getTypePrestataire is dereferenced before equals, so a null type throws and
				// fails the test. A type outside "1" to "3" matches no branch and is skipped
				// silently. Example: replies of types 2, 5 and 1 print the first and third entries
				// only.
				if (pr.getTypePrestataire().equals("1")) {
					System.out
							.println("*********************************************");
					System.out.println("Code Prestataire : "
							+ pr.getCodePrestataire());
					System.out.println("Type Prestataire : "
							+ pr.getTypePrestataire());
					System.out.println("MontantHonoraire : "
							+ pr.getMontantHonoraire());
					
					System.out.println("$^$^$^$^$^$^$$^$^$^$^$ LISTE DES SITES $^$^$^$^$^$^$$^$^$^$^$");
					// The for-each throws on a null site list. An empty list prints the sites
					// header and nothing under it.
					List<SitePrestationNovassVO> sitesV = pr.getListSite();

					for(SitePrestationNovassVO site: sitesV)
					{
						System.out.println("Nom Site  : " + site.getSitePrestataire());
						System.out.println("Forfait site : " + site.getForfait());
					}

					System.out
					.println("*********************************************");
				}
				// Same printing as the branch above; the three branches differ only in the
				// compared value and the local list name.
				if (pr.getTypePrestataire().equals("2")) {

					System.out
							.println("*********************************************");
					System.out.println("Code Prestataire : "
							+ pr.getCodePrestataire());
					System.out.println("Type Prestataire : "
							+ pr.getTypePrestataire());
					System.out.println("MontantHonoraire : "
							+ pr.getMontantHonoraire());
					
					System.out.println("$^$^$^$^$^$^$$^$^$^$^$ LISTE DES SITES $^$^$^$^$^$^$$^$^$^$^$");
					List<SitePrestationNovassVO> sitesC = pr.getListSite();

					for(SitePrestationNovassVO site: sitesC)
					{
						System.out.println("Nom Site  : " + site.getSitePrestataire());
						System.out.println("Forfait site : " + site.getForfait());
					}

					System.out
					.println("*********************************************");
				}
				// Last branch. Because the compared values differ, at most one branch prints per
				// tariff.
				if (pr.getTypePrestataire().equals("3")) {
					System.out
					.println("*********************************************");
					System.out.println("Code Prestataire : "
							+ pr.getCodePrestataire());
					System.out.println("Type Prestataire : "
							+ pr.getTypePrestataire());
					System.out.println("MontantHonoraire : "
							+ pr.getMontantHonoraire());
					
					System.out.println("$^$^$^$^$^$^$$^$^$^$^$ LISTE DES SITES $^$^$^$^$^$^$$^$^$^$^$");
					List<SitePrestationNovassVO> sitesS = pr.getListSite();

					for(SitePrestationNovassVO site: sitesS)
					{
						System.out.println("Nom Site  : " + site.getSitePrestataire());
						System.out.println("Forfait site : " + site.getForfait());
					}

					System.out
					.println("*********************************************");
				}

			}
		} catch (Exception e) {
			// Reached on any failure, including a null type or a null site list in one of the
			// branches.
			TestCase.fail(e.getMessage());
		}
	}

	/**
	 * Searches Novass prestataires by type and an upper threshold, then prints the tariffs
	 * followed by the sites from the two lists of the reply map.
	 */
	public void testchercherPrestataire() {

		  try {
			  
				TarifPrestationNovassVO prestataireNovassVO = new TarifPrestationNovassVO();		
				
				prestataireNovassVO.setTypePrestataire("2");
				// seuilMax is a double and is passed inside the search object; 13.0 here.
				prestataireNovassVO.setSeuilMax(13.0);
				
				
				IServiceGestionPrestataire serviceGestionPrestataire = (IServiceGestionPrestataire) rmiTools.callService(IServiceGestionPrestataire.class,
						"gestionPrestataire", "172.22.25.82:1133");
				result = serviceGestionPrestataire.chercherPrestataireNovass(prestataireNovassVO, "Q1455");
						
				  
				  
				  Map mapResultats = (Map)result.getValueObject();
				  
				  // Both lists are fetched before printing, but the site list is only dereferenced
				  // after the tariff loop. A missing site key therefore fails the test only after
				  // the tariffs have printed.
				  List listResultatSite = (List) mapResultats.get("listSitePrestationNovassVO");
				  List listResultatPraistataire = (List) mapResultats.get("listTarifPrestationNovassVO");
				  System.out.println("Résltat de la recherche : "+listResultatPraistataire.size()+" Site(s)");
				  System.out.println(" *****************************************    ");
				  System.out.println(" *****************************************    ");
				  Iterator iter = listResultatPraistataire.iterator();
				 				 
				  	while (iter.hasNext()) {
				  		TarifPrestationNovassVO pr = (TarifPrestationNovassVO) iter.next();
				  		System.out.println("Code Prestataire : " + pr.getCodePrestataire());
				  		System.out.println("Type Prestataire : " + pr.getTypePrestataire());
				  		System.out.println("MontantHonoraire : " + pr.getMontantHonoraire());
				  		
				  	}	
				  	Iterator iter1 = listResultatSite.iterator();
					 
				  	while (iter1.hasNext()) {
				  		SitePrestationNovassVO site = (SitePrestationNovassVO) iter1.next();
				  		// Sites are printed by name alone, after all tariffs, so the output does
				  		// not pair each site with a tariff.
				  		System.out.println(" : " + site.getSitePrestataire());
				  	}	
		  } catch (Exception e) {
		  TestCase.fail(e.getMessage());
		  }
		  }
		  	   
	
	 /**
	  * Runs rechercherPrestataire with an activity id and the RAS flag, times the call, prints
	  * each returned PrestataireVO and then any error or info message.
	  */
	 public void testrechercherPrestatire() {
	  try {
		  PrestataireVO prestataireVO = new PrestataireVO();	 
		  
		  IServiceGestionPrestataire serviceGestionPrestataire = (IServiceGestionPrestataire) rmiTools.callService(IServiceGestionPrestataire.class, "gestionPrestataire", "172.22.25.82:1133");
		  // Prints the proxy's toString, which shows what rmiTools returned for the lookup.
		  System.out.println("service name "+serviceGestionPrestataire.toString());
		  
		  ActivitePrestataireVO refActivite = new ActivitePrestataireVO();
		  refActivite.setId("12");
		  prestataireVO.setRefActivite(refActivite);
		  // RAS is a string flag; the printout below labels 0 as no and 1 as yes.
		  prestataireVO.setRas("1");
		  
		  // d1 is taken before the call and d2 after the result loop, so the printed duration
		  // covers the remote call plus the printing of every row.
		  java.util.Date d1 = new java.util.Date();    
		  StringBuilder b1=new StringBuilder();
		  b1.append("Date debut appel service chercherPrestataire --->").append(DateUtils.getDateAvecMillis(d1));
		  System.out.println(b1.toString());
		  
		  result = serviceGestionPrestataire.rechercherPrestataire(prestataireVO, "1");
		  
		  // The list is read only when the result holds no error messages. On error, control falls
		  // through to the message checks below and no timing is printed.
		  if(!result.hasErrorMessages()){
			  // Unchecked cast to a list of PrestataireVO. An element of another type throws
			  // ClassCastException when the loop reaches it.
			  List<PrestataireVO> listResultats = (List<PrestataireVO>)result.getValueObject();
			  for (PrestataireVO prestataire : listResultats) {
				  System.out.println("Code Prestataire ["+prestataire.getCode());
				  System.out.println("nom ["+prestataire.getNom()+"]  prenom :"+prestataire.getPrenom());
				  System.out.println("Nom RaisonSocial ["+prestataire.getNomRaisonSocial()+"]");
				  System.out.println("Adresse ["+prestataire.getAdresse()+"]");
				  
				  System.out.println("RAS ["+prestataire.getRas()+"] ==> 0 : non , 1 : oui");
				  System.out.println("RasTva ["+prestataire.getRasTva()+"] ==> 0 : non , 1 : oui");
				  System.out.println("Comerce ["+prestataire.getComerce()+"] ==> 0 : non , 1 : oui");
				  System.out.println("DelaiPaiement() ["+prestataire.getDelaiPaiement()+"]");
				  
				  
				  System.out.println("Confirmité d'Attestation ["+prestataire.getIsAttestation()+"] ==> 0 : non , 1 : oui");
				  System.out.println("Taux ["+prestataire.getTaux()+"]");
				  System.out.println("DateDebAttestation ["+prestataire.getDateDebAttestation()+"]");
				  System.out.println("DateFinAttestation ["+prestataire.getDateFinAttestation()+"]");
				  System.out.println("MotifAttestation ["+prestataire.getMotifAttestation()+"]");				  
			  }			  
			  // An empty list prints no rows, then Size :0.
			  System.out.println("Size :" + listResultats.size());
			  
			  java.util.Date d2 = new java.util.Date();
			  StringBuilder b2=new StringBuilder();
			  b2.append("Date fin -->").append(DateUtils.getDateAvecMillis(d2));
			  b2.append(" Duree appel service RMI chercherPrestataire--->").append(DateUtils.diffDateByMillis(d1, d2)).append(" ms");
			  System.out.println(b2.toString());
		  }				  
		  
		  // The error and info lookups run on both paths, so a successful call that also carries
		  // an info message prints the list first and then the message.
		  ErrorMessageItem errorMessageItem = getMessageErreur(result);		  
		  		if (errorMessageItem != null) {
		  		System.out.println("Error : " +
		  		errorMessageItem.getCodeMessage());
		  		System.out.println(errorMessageItem.getLibelleMessage ());
		  		}

		  		InfoMessageItem infoMessageItem = getMessageInfo(result);		  
		  		if (infoMessageItem != null) {
		  		// getValues()[0] needs at least one value. An empty array throws
		  		// ArrayIndexOutOfBoundsException and a null array throws NullPointerException;
		  		// both end in TestCase.fail.
		  		System.out.println(infoMessageItem.getCodeMessage() + " : " + infoMessageItem.getValues()[0]);
		  		System.out.println("INFO : " + infoMessageItem.getLibelleMessage());
		  		}
	  
	  } catch (Exception e) {
		  // Prints the message before failing so it appears in the console output as well as in
		  // the failure report.
		  System.out.println("ERROR : " + e.getMessage());
		  TestCase.fail(e.getMessage());
	  }
	 }
	 
	 /**
	  * Same flow as testrechercherPrestatire, but calls chercherPrestataire with a city and an
	  * activity. The reply is read as PrestataireDetailVO, which adds city, payment mode, activity
	  * and type labels.
	  */
	 public void testChercherPrestataire() {
		  try {
			  PrestataireVO prestataireVO = new PrestataireVO();	 
			  
			  IServiceGestionPrestataire serviceGestionPrestataire = (IServiceGestionPrestataire) rmiTools.callService(IServiceGestionPrestataire.class, "gestionPrestataire", "172.22.25.82:1133");
			  System.out.println("service name "+serviceGestionPrestataire.toString());
			  
			  VilleVO ville = new VilleVO();
			  // Pairs city code "020" with activity id "12"; unlike the rechercherPrestataire
			  // test, no RAS flag is set.
			  ville.setCode("020");
			  
			  prestataireVO.setRefVille(ville);

			  ActivitePrestataireVO refActivite = new ActivitePrestataireVO();
			  refActivite.setId("12");
			  prestataireVO.setRefActivite(refActivite);
			  
			  java.util.Date d1 = new java.util.Date();    
			  StringBuilder b1=new StringBuilder();
			  b1.append("Date debut appel service chercherPrestataire --->").append(DateUtils.getDateAvecMillis(d1));
			  System.out.println(b1.toString());
			  
			  result = serviceGestionPrestataire.chercherPrestataire(prestataireVO, "1");
			  
			  if(!result.hasErrorMessages()){
				  // Elements are read as PrestataireDetailVO, the type whose libelle getters are
				  // printed below.
				  List<PrestataireDetailVO> listResultats = (List<PrestataireDetailVO>)result.getValueObject();
				  for (PrestataireDetailVO prestataire : listResultats) {
					  System.out.println("Code Prestataire ["+prestataire.getCode());
					  System.out.println("nom ["+prestataire.getNom()+"]  prenom :"+prestataire.getPrenom());
					  System.out.println("Nom RaisonSocial ["+prestataire.getNomRaisonSocial()+"]");

					  System.out.println("Adresse ["+prestataire.getAdresse()+"]");
					  
					  // These labels are printed as plain strings taken from the detail VO, not
					  // read through nested reference objects.
					  System.out.println("Ville ["+prestataire.getLibelleVille()+"]");
					  System.out.println("Mode Reglement ["+prestataire.getLibelleModeReglement()+"]");
					  System.out.println("Activite ["+prestataire.getLibelleActivite()+"]");
					  System.out.println("TypeMedecin ["+prestataire.getLibelleTypePrestataire()+"]");
					  
					  System.out.println("RAS ["+prestataire.getRas()+"] ==> 0 : non , 1 : oui");
					  System.out.println("RasTva ["+prestataire.getRasTva()+"] ==> 0 : non , 1 : oui");
					  System.out.println("Comerce ["+prestataire.getComerce()+"] ==> 0 : non , 1 : oui");
					  System.out.println("DelaiPaiement() ["+prestataire.getDelaiPaiement()+"]");
					  
					  
					  System.out.println("Confirmité d'Attestation ["+prestataire.getIsAttestation()+"] ==> 0 : non , 1 : oui");
					  System.out.println("Taux ["+prestataire.getTaux()+"]");
					  System.out.println("DateDebAttestation ["+prestataire.getDateDebAttestation()+"]");
					  System.out.println("DateFinAttestation ["+prestataire.getDateFinAttestation()+"]");
					  System.out.println("MotifAttestation ["+prestataire.getMotifAttestation()+"]");				  
				  }			  
				  System.out.println("Size :" + listResultats.size());
				  
				  java.util.Date d2 = new java.util.Date();
				  StringBuilder b2=new StringBuilder();
				  b2.append("Date fin -->").append(DateUtils.getDateAvecMillis(d2));
				  b2.append(" Duree appel service RMI chercherPrestataire--->").append(DateUtils.diffDateByMillis(d1, d2)).append(" ms");
				  System.out.println(b2.toString());
			  }				  
			  
			  // Error and info reporting work exactly as in testrechercherPrestatire, including
			  // the need for at least one info value.
			  ErrorMessageItem errorMessageItem = getMessageErreur(result);		  
			  		if (errorMessageItem != null) {
			  		System.out.println("Error : " +
			  		errorMessageItem.getCodeMessage());
			  		System.out.println(errorMessageItem.getLibelleMessage ());
			  		}

			  		InfoMessageItem infoMessageItem = getMessageInfo(result);		  
			  		if (infoMessageItem != null) {
			  		System.out.println(infoMessageItem.getCodeMessage() + " : " + infoMessageItem.getValues()[0]);
			  		System.out.println("INFO : " + infoMessageItem.getLibelleMessage());
			  		}
		  
		  } catch (Exception e) {
			  System.out.println("ERROR : " + e.getMessage());
			  TestCase.fail(e.getMessage());
		  }
		 }
  	   
	
	 /**
	  * Looks up a doctor prestataire by code and prestation type, then prints its identity fields
	  * and its raw activity references.
	  */
	 public void testChercherPrestataireForMedcine() {
			
		  try {
			  PrestataireVO prestataireVO = new PrestataireVO();	 		  
			  
			  IServiceGestionPrestataire serviceGestionPrestataire = (IServiceGestionPrestataire) rmiTools.callService(IServiceGestionPrestataire.class, "gestionPrestataire", "172.22.25.82:1133");
			 
			  
			  prestataireVO.setCode("M0145");
			  
			  // TypePrestationVO comes from the gestionprestataire package, not the missionnement
			  // one, and is attached with only its id set.
			  TypePrestationVO tt= new TypePrestationVO();
			  tt.setId("2");
			  prestataireVO.setRefTypePrestation(tt);
			  
			  
			  result = serviceGestionPrestataire.chercherPrestataireMedecin(prestataireVO, "1");
			  
			  if(!result.hasErrorMessages()){
				  List<PrestataireVO> listResultats = (List<PrestataireVO>)result.getValueObject();
				  for (PrestataireVO prestataire : listResultats) {
					  System.out.println("Code Prestataire ["+prestataire.getCode()+"]  Nom ou RS :"+prestataire.getNomRaisonSocial());
					  System.out.println("nom ["+prestataire.getNom()+"]  prenom :"+prestataire.getPrenom());
					  // The domain and activity references are concatenated into the string, so
					  // the output shows their toString, or "null" when unset.
					  System.out.println("code ["+prestataire.getRefDomaineActivite()+"]  id :"+prestataire.getRefActivite());

					  System.out.println("Nom RaisonSocial ["+prestataire.getNomRaisonSocial()+"]");
					  
				  }			  
				  System.out.println("Size :" + listResultats.size());
				  
			 
			  }				  
			  
			  // No timing here; errors and info are reported as in the other searches.
			  ErrorMessageItem errorMessageItem = getMessageErreur(result);		  
			  		if (errorMessageItem != null) {
			  		System.out.println("Error : " +
			  		errorMessageItem.getCodeMessage());
			  		System.out.println(errorMessageItem.getLibelleMessage ());
			  		}

			  		InfoMessageItem infoMessageItem = getMessageInfo(result);		  
			  		if (infoMessageItem != null) {
			  		System.out.println(infoMessageItem.getCodeMessage() + " : " + infoMessageItem.getValues()[0]);
			  		System.out.println("INFO : " + infoMessageItem.getLibelleMessage());
			  		}
		  
		  } catch (Exception e) {
			  
			  TestCase.fail(e.getMessage());
		  }
		 }
  		
	 	
	
	 /**
	  * Fetches the Novass tariffs of one prestataire code and prints the computed amount and the
	  * maximum of each tariff row.
	  */
	 public void testchercherTarifPrestataireNovass() {
			
		  try {
			  TarifPrestationNovassVO rechercheTarifNovassVO = new TarifPrestationNovassVO();		  
			  
			  rechercheTarifNovassVO.setCodePrestataire("Q2339");
			  
			
			   IServiceGestionPrestataire serviceGestionPrestataire = (IServiceGestionPrestataire) rmiTools.callService(IServiceGestionPrestataire.class, "gestionPrestataire", "172.22.25.82:1133");
			   result = serviceGestionPrestataire.chercherTarifPrestataireNovass(rechercheTarifNovassVO, "M0110");
					
			   Map mapResultats = (Map)result.getValueObject();
			  
			   // Only the tariff key is read; a reply without it throws at size and fails the
			   // test.
			   List listResultats = (List) mapResultats.get("listTarifPrestationNovassVO");	
			  System.out.println("Résltat de la recherche : "+listResultats.size()+" Prestataire(s)");
			  System.out.println(" *****************************************    ");
			  Iterator iter = listResultats.iterator();
			  	while (iter.hasNext()) {
			  		TarifPrestationNovassVO TarifNovassV01 = (TarifPrestationNovassVO) iter.next();
			  		System.out.println("Montant calcule: " + TarifNovassV01.getMontantHonoraire());
			  		System.out.println("Nombre max : " + TarifNovassV01.getSeuilMax());
				   
			  		  
			  	}			  
		  
		  } catch (Exception e) {
			  
			  TestCase.fail(e.getMessage());
		  }
		 }	
	 
	 /**
	  * Deletes the Novass entry for one prestataire code and prints the first info value if the
	  * service returns an info message.
	  */
	 public void testdeletePrestataireNovass() {

		  try {
		  TarifPrestationNovassVO prestationNovassVO = new TarifPrestationNovassVO();
		  
		 
		  	prestationNovassVO.setCodePrestataire("W9581");
		    
		    IServiceGestionPrestataire serviceGestionPrestataire = (IServiceGestionPrestataire) rmiTools.callService(IServiceGestionPrestataire.class, "gestionPrestataire", "172.22.25.82:1133");
		    result = serviceGestionPrestataire.deletePrestataireNovass(prestationNovassVO, "W9560");
		     
		    // Only the info message is read here; error messages in the result are not printed.
		    InfoMessageItem infoMessageItem = getMessageInfo(result);
  			if (infoMessageItem != null) {
  			System.out.println(infoMessageItem.getCodeMessage() + " : " + infoMessageItem.getValues()[0]);
  			
  			}		    
		  } catch (Exception e) {
		  TestCase.fail(e.getMessage());
		  }
		  }
	 
	 
	 /**
	  * Fetches a detail record by technical code and prints its code and name. The service returns
	  * the VO directly instead of through result.
	  */
	 public void testGetDetailPrestataire() {

		  try {
		  
		    IServiceGestionPrestataire serviceGestionPrestataire = (IServiceGestionPrestataire) rmiTools.callService(IServiceGestionPrestataire.class, "gestionPrestataire", "172.22.25.82:1133");
		    // The old PrestataireDetailVO is fully qualified because the import at the top brings
		    // in the parametrage class with the same simple name.
		    eai.devass.missionnement.valueobjects.old.PrestataireDetailVO prestataire = serviceGestionPrestataire.getPrestataireDetailParCodeTech("E0011", "1");		    
		    // A null return throws here and fails the test.
		    System.out.println("Code Prestataire ["+prestataire.getCodetechnique()+"]  Nom ou RS :"+prestataire.getNom());
		    		    			    			    			    			    
		  } catch (Exception e) {
		  TestCase.fail(e.getMessage());
		  }
		  }
	 
	 /**
	  * Calls prestataireNovassByIndexMin with a city and an activity domain, then reads the result
	  * as a single PrestataireMedecinVO and prints its code and index.
	  */
	 public void testPrestataireNovassByIndexMin() {
			
		  try {
			  PrestataireVO prestataireVO = new PrestataireVO();
			  VilleVO villeVo= new VilleVO();
			  ActivitePrestataireVO activitePrestataireVO = new ActivitePrestataireVO();
			  DomaineActiviteVO domaineActiviteVO = new DomaineActiviteVO();
			  
			  domaineActiviteVO.setCode("M");
			  // The domain is nested in the activity, which is nested in the prestataire. The
			  // activity carries only the domain, with no id of its own.
			  activitePrestataireVO.setRefDomaineActivite(domaineActiviteVO);
			  villeVo.setCode("001");
			  
			  prestataireVO.setRefVille(villeVo);
			  prestataireVO.setRefActivite(activitePrestataireVO);
			  
			   IServiceGestionPrestataire serviceGestionPrestataire = (IServiceGestionPrestataire) rmiTools.callService(IServiceGestionPrestataire.class, "gestionPrestataire", "172.22.25.82:1133");
			   result = serviceGestionPrestataire.prestataireNovassByIndexMin(prestataireVO, "W9570");
					
			  System.out.println("Résltat de la recherche de l'index  :  Index");
			  		  // A null value object throws on the next line and a different type throws at
			  		  // the cast; either way the test fails.
			  		  PrestataireMedecinVO tr0 = (PrestataireMedecinVO) result.getValueObject();			  		
			  		System.out.println("Code Prestataire : " + tr0.getCodePrestataire());
			  		System.out.println("Index Medecin : " + tr0.getIndexM());
		  } catch (Exception e) {
			  TestCase.fail(e.getMessage());
		  }
		  }
	 
	 
	 /**
	  * Searches by prestation type id, activity and city, then prints one line per prestataire
	  * joining code, name, activity label, address and city label.
	  */
	 public void testRechercherPrestataire() {
			
		  try {	
				IServiceGestionPrestataire serviceGestionPrestataire = (IServiceGestionPrestataire) rmiTools.callService(IServiceGestionPrestataire.class, "gestionPrestataire", "172.22.25.82:1133");
				
				PrestataireVO prestataireVO = new PrestataireVO();
				// The prestation type is set as an int id here, whereas the medecin test attaches
				// it through a TypePrestationVO.
				prestataireVO.setIdTypePrestation(2);
				prestataireVO.setRefActivite(new ActivitePrestataireVO("9"));
				VilleVO v0 = new VilleVO();
				v0.setCode("005");
				prestataireVO.setRefVille(v0);
				
				result = serviceGestionPrestataire.rechercherPrestataire(prestataireVO, "1");
				if (!result.hasErrorMessages()) {
					@SuppressWarnings("unchecked")
					List<PrestataireVO> listResultats = (List<PrestataireVO>) result
							.getValueObject();
					for (PrestataireVO prestataire : listResultats) {
						// getRefActivite and getRefVille are dereferenced for their labels, so a
						// row returned without either reference throws and fails the test.
						System.out.println("Code Prestataire ["
								+ prestataire.getCode() + "] " + " || Nom ou RS :"
								+ prestataire.getNomRaisonSocial() +  " ||specialite :"
								+ prestataire.getRefActivite().getLibelle() + "  ||  "
								+ prestataire.getAdresse()+"  -----  "+prestataire.getRefVille().getLibelle());
						
					}
					System.out.println("Size :" + listResultats.size());
				}
				
				ErrorMessageItem errorMessageItem  = getMessageErreur(result);
				if (errorMessageItem != null) {
				System.out.println("Error : " + errorMessageItem.getCodeMessage());
				System.out.println(errorMessageItem.getLibelleMessage ());
				}
				
				InfoMessageItem infoMessageItem = getMessageInfo(result);
				if (infoMessageItem != null) {
				System.out.println(infoMessageItem.getCodeMessage() + " : " + infoMessageItem.getValues()[0]);
				System.out.println("INFO : " + infoMessageItem.getLibelleMessage());
				}	    
		  } catch (Exception e) {
			  TestCase.fail(e.getMessage());
		  }
		  }
	
	 /**
	  * Builds a Novass tariff carrying two sites, saves it, then prints the fields of the value
	  * object returned in result.
	  */
	 public void testSavePrestataireNovass() {

		  try {
		  TarifPrestationNovassVO prestationNovassVO = new TarifPrestationNovassVO();
		  
		 
		  	prestationNovassVO.setCodePrestataire("M0100");
		    prestationNovassVO.setTypePrestataire("C");
			// Each VO gets its own new Date, so the three timestamps can differ by the
			// milliseconds that pass between constructions.
			prestationNovassVO.setDateModification(new Date());
			prestationNovassVO.setMontantHonoraire(999.2);
			prestationNovassVO.setSeuilMax(65.2);
			
			SitePrestationNovassVO site0 = new SitePrestationNovassVO();
			site0.setSitePrestataire("sousou");
			site0.setDateModification(new Date());
			
			SitePrestationNovassVO site1 = new SitePrestationNovassVO();
			site1.setSitePrestataire("chei");
			site1.setDateModification(new Date());
			  
			// The sites travel attached to the tariff in the same save call; no separate site save
			// is made.
			List<SitePrestationNovassVO> listSite = new ArrayList<SitePrestationNovassVO>();
			listSite.add(site0);
			listSite.add(site1);
			prestationNovassVO.setListSite(listSite);
			
		    IServiceGestionPrestataire serviceGestionPrestataire = (IServiceGestionPrestataire) rmiTools.callService(IServiceGestionPrestataire.class, "gestionPrestataire", "172.22.25.82:1133");
		    result = serviceGestionPrestataire.savePrestataireNovass(prestationNovassVO, "W9570");
		     
			  System.out.println("Résltat de la creation de  :  Prestataire");
			  		  // The value object is cast to TarifPrestationNovassVO, so the prints run
			  		  // only if the service returns a tariff; anything else fails at the cast.
			  		  TarifPrestationNovassVO tr0 = (TarifPrestationNovassVO) result.getValueObject();			  		
			  		System.out.println("TypePrestataire : " + tr0.getTypePrestataire());
			  		System.out.println("Code Prestataire : " + tr0.getCodePrestataire());
			  		System.out.println("Code Montant : " + tr0.getMontantHonoraire());
			  		System.out.println(" Seuil : " + tr0.getSeuilMax());			    	    	    
		  } catch (Exception e) {
		  TestCase.fail(e.getMessage());
		  }
		  }
	 
	 
	 @Test
	public void testchercherPrestataireProvis() {
		
		  try {
			 
			  
			   // The proxy is cast to IServiceGestionPrestataireProvisoire, although the variable
			   // keeps the name used in the other tests.
			   IServiceGestionPrestataireProvisoire serviceGestionPrestataire = (IServiceGestionPrestataireProvisoire) rmiTools.callService(IServiceGestionPrestataireProvisoire.class, "gestionPrestataire", "172.22.25.82:1133");
			   // Three plain string arguments take the place of a search VO. The reply is read as
			   // the same two-list map as in testchercherPrestataire.
			   result = serviceGestionPrestataire.chercherPrestataireBacthPositionnement("V0257","2", "1");
					
			   
			  Map mapResultats = (Map)result.getValueObject();
			  
			  List listResultatSite = (List) mapResultats.get("listSitePrestationNovassVO");
			  List listResultatPraistataire = (List) mapResultats.get("listTarifPrestationNovassVO");
			  System.out.println("Résltat de la recherche : "+listResultatPraistataire.size()+" Site(s)");
			  System.out.println(" *****************************************    ");
			  System.out.println(" *****************************************    ");
			  Iterator iter = listResultatPraistataire.iterator();
			 				 
			  	while (iter.hasNext()) {
			  		TarifPrestationNovassVO pr = (TarifPrestationNovassVO) iter.next();
			  		System.out.println("Code Prestataire : " + pr.getCodePrestataire());
			  		System.out.println("Type Prestataire : " + pr.getTypePrestataire());
			  		System.out.println("MontantHonoraire : " + pr.getMontantHonoraire());
			  	}	
			  	// As in testchercherPrestataire, the sites print after all tariffs, and a missing
			  	// site key fails only after the tariffs have printed.
			  	Iterator iter1 = listResultatSite.iterator();
				 
			  	while (iter1.hasNext()) {
			  		SitePrestationNovassVO site = (SitePrestationNovassVO) iter1.next();
			  		System.out.println(" : " + site.getSitePrestataire());
			  	}		 
		  
		  } catch (Exception e) {
		  // Any exception from the provisional lookup, the call or the reading of the map fails
		  // the test with its message.
		  TestCase.fail(e.getMessage());
		  }
		  }
	 
	
}
