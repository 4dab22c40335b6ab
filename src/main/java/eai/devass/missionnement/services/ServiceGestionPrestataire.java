/*
 * Exposes service-provider operations as a facade over a shared business dispatcher. Nearly every
 * public method follows one pattern: it builds a parameter map whose "user" entry is an
 * Utilisateur made from codeUser with the role "GESTIONNAIRE" and one numbered Profil, passes the
 * value object, that map, a GenericActionImpl holding a numeric action code and the string "1" to
 * invokeBusiness, and then usually calls traiterMessages. Failures are turned into
 * ErrorMessageItem entries on the returned IResult instead of being thrown. A few search methods
 * go on to convert the returned list of PrestataireDetailVO into PrestataireVO through
 * populatePrestataireVO. The legacy adapters translate value objects from the "old" package to and
 * from the new ones around rechercherPrestataire, and those adapters rethrow their failures.
 */
package eai.devass.missionnement.services;

import eai.devass.gestionprestataire.usecase.MultiSopFacadeUC;
import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.services.pub.IServiceGestionPrestataireProvisoire;
import eai.devass.missionnement.valueobjects.metier.PrestataireAutomatiqueVO;
import eai.devass.missionnement.valueobjects.metier.RechercheTarifVO;
import eai.devass.missionnement.valueobjects.metier.TarifPrestationNovassVO;
import eai.devass.missionnement.valueobjects.metier.ValidationHonoraireVO;
import eai.devass.missionnement.valueobjects.parametrage.ActivitePrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.EntiteOrgVO;
import eai.devass.missionnement.valueobjects.parametrage.MoyenPaiementVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireDetailVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.VilleVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.log4j.Logger;

/**
 * invokeBusiness and traiterMessages are not declared here, so they come from the supertypes;
 * every method below depends on their behaviour.
 */
public class ServiceGestionPrestataire extends ServiceMissionnement implements
		IServiceGestionPrestataireProvisoire {

	/**
	 * Used only by the debug lines in chercherPrestataire and chercherPrestataireByBranche;
	 * chercherPrestataireBacthPositionnement logs through MultiSopFacadeUC's logger instead.
	 */
	private Logger logger = Logger.getLogger(ServiceGestionPrestataire.class);

	/**
	 * Delegates the search to chercherPrestataire, then replaces its value object, a list of
	 * PrestataireDetailVO, with a list of PrestataireVO built one for one and in the same order by
	 * populatePrestataireVO. Messages already on the result are kept, because only the value
	 * object is swapped. The list cast is unchecked, so an element of another type fails inside
	 * the loop and is caught below as an error message.
	 */
	@Override
	public IResult rechercherPrestataire(PrestataireVO prestataireVO, String codeUser) throws  Exception
	{
		IResult result=null;
	    try
		{
	        result = chercherPrestataire(prestataireVO, codeUser);
	        List<PrestataireDetailVO> listResultats = (List<PrestataireDetailVO>) result.getValueObject();
	        
//	        si le resultat est vide, vous etes pas sense avoir des messages
	        if(listResultats == null || listResultats.isEmpty())
	        {
	        	// A null or empty list is passed back untouched, along with whatever messages
	        	// chercherPrestataire attached.
	        	return result;
	        }
	       
	        List<PrestataireVO> listPrest = new ArrayList<PrestataireVO>();

	        for (PrestataireDetailVO prestataire : listResultats) {
				listPrest.add(populatePrestataireVO(prestataire));
			}
	        // Replacing the value object on the same result, rather than building a new Result,
	        // keeps the messages from the business call.
	        result.setValueObject(listPrest);
		}catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
		
		return result;
	}


	/**
	 * With codeUser "U1", the map becomes {"user": Utilisateur("U1", "GESTIONNAIRE") with Profil
	 * "1"}, and action "344" is invoked. The value object comes back unconverted;
	 * rechercherPrestataire is the caller that turns it into PrestataireVO.
	 */
	@Override
	public IResult chercherPrestataire(PrestataireVO prestataireVO, String codeUser) throws  Exception
	{
		// Starting from a fresh Result means the catch blocks always have an object to attach the
		// error to, even when invokeBusiness throws before assigning.
		IResult result=new Result();
		 logger.debug("******************* test *****************");
		try
		{
		      HashMap params = new HashMap();
		      //@todo:  remplacer "GASTIONNAIRE" par le profil
		      
		      Utilisateur utilisateur = new Utilisateur(codeUser,"GESTIONNAIRE");
		      utilisateur.addProfil(new Profil("1"));
		      params.put("user", utilisateur);                        
		      result= invokeBusiness(prestataireVO,params,new GenericActionImpl("344"),"1");     
		      		      
		      // Runs only when invokeBusiness returned normally. If it throws, the result already
		      // returned by invokeBusiness receives the error message.
		      traiterMessages(result);  		  
		}catch (ValidationUnitaireException e) 
		{
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
	catch (Exception e) {
		IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
		result.addMessageItem(erreurMessage);
	}
		
		return result;
	}
	
	
	/**
	 * Same steps as chercherPrestataire, but with action "1013". The raw value object is returned
	 * without conversion to PrestataireVO.
	 */
	public IResult chercherPrestataireByBranche(PrestataireVO prestataireVO, String codeUser) throws  Exception
	{
		IResult result=new Result();
		 logger.debug("******************* test *****************");
		try
		{
		      HashMap params = new HashMap();
		      //@todo:  remplacer "GASTIONNAIRE" par le profil
		      
		      Utilisateur utilisateur = new Utilisateur(codeUser,"GESTIONNAIRE");
		      utilisateur.addProfil(new Profil("1"));
		      params.put("user", utilisateur);                        
		      result= invokeBusiness(prestataireVO,params,new GenericActionImpl("1013"),"1");     
		      		      
		      traiterMessages(result);  		  
		}catch (ValidationUnitaireException e) 
		{
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
	catch (Exception e) {
		IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
		result.addMessageItem(erreurMessage);
	}
		
		return result;
	}
	
	/**
	 * Same steps with action "351" and no debug log. chercherPrestataireMedecin relies on this raw
	 * result and performs the PrestataireDetailVO to PrestataireVO conversion itself.
	 */
	public IResult chercherPrestataireM(PrestataireVO prestataireVO, String codeUser) throws  Exception
	{
		IResult result=new Result();
		try
		{
		      HashMap params = new HashMap();
		      //@todo:  remplacer "GASTIONNAIRE" par le profil
		      
		      Utilisateur utilisateur = new Utilisateur(codeUser,"GESTIONNAIRE");
		      utilisateur.addProfil(new Profil("1"));
		      params.put("user", utilisateur);                        
		      result= invokeBusiness(prestataireVO,params,new GenericActionImpl("351"),"1");     
		      		      
		      traiterMessages(result);  		  
		}catch (ValidationUnitaireException e) 
		{
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
	catch (Exception e) {
		IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
		result.addMessageItem(erreurMessage);
	}
		
		return result;
	}


	/**
	 * Legacy adapter. It copies four fields from the old VO into a new PrestataireVO, searches
	 * through rechercherPrestataire, and converts each result back into an old VO. When the result
	 * has error messages, an empty list is returned rather than an exception. Exceptions raised
	 * here are printed and rethrown, unlike the message-based error handling used elsewhere in
	 * this class.
	 */
	@Override
	public List getListPrestataires( eai.devass.missionnement.valueobjects.old.PrestataireVO oldPrestataireVO, String codeUser)
			throws Exception {
		IResult result=null;
		List listPrestataires = new ArrayList();
//		1-création du newVO
		try
		{
			PrestataireVO prestataireVO= new PrestataireVO();
			// populateNewPrestataireVO calls setters on getRefActivite() and getRefVille(), so the
			// no-argument PrestataireVO constructor must already have created both references.
			populateNewPrestataireVO(prestataireVO, oldPrestataireVO);

			result = rechercherPrestataire(prestataireVO, codeUser);
			if (!result.hasErrorMessages())
			{
				// After rechercherPrestataire the elements are PrestataireVO, not
				// PrestataireDetailVO, which is why this cast differs from the one in
				// rechercherPrestataire.
				List<PrestataireVO> listResultats = (List<PrestataireVO>) result.getValueObject();
				for (PrestataireVO prestataire : listResultats) {
					eai.devass.missionnement.valueobjects.old.PrestataireVO oldPrestataire = new eai.devass.missionnement.valueobjects.old.PrestataireVO();
					populateOldPrestataireVO(prestataire, oldPrestataire);
					listPrestataires.add(oldPrestataire);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		
		return listPrestataires;
	}



	/**
	 * Copies four fields: code becomes codetechnique, the activity id becomes codeProfession, the
	 * city code becomes codeVille, and nomRaisonSocial becomes nom. It needs non-null refActivite
	 * and refVille; populatePrestataireVO always sets both, so results from rechercherPrestataire
	 * meet this.
	 */
	private void populateOldPrestataireVO(PrestataireVO prestataireVO,
			eai.devass.missionnement.valueobjects.old.PrestataireVO oldPrestataireVO) {
		
		oldPrestataireVO.setCodetechnique(prestataireVO.getCode());
		oldPrestataireVO.setCodeProfession(prestataireVO.getRefActivite().getId());
		oldPrestataireVO.setCodeVille(prestataireVO.getRefVille().getCode());
		oldPrestataireVO.setNom(prestataireVO.getNomRaisonSocial());
	}


	/**
	 * Inverse of populateOldPrestataireVO over the same four fields. It writes into the existing
	 * activity and city objects instead of replacing them.
	 */
	private void populateNewPrestataireVO(PrestataireVO prestataireVO, 	eai.devass.missionnement.valueobjects.old.PrestataireVO oldPrestataireVO) {
		
		prestataireVO.setCode(oldPrestataireVO.getCodetechnique());
		prestataireVO.getRefActivite().setId(oldPrestataireVO.getCodeProfession());
		prestataireVO.getRefVille().setCode(oldPrestataireVO.getCodeVille());
		prestataireVO.setNomRaisonSocial(oldPrestataireVO.getNom());
	}


	/**
	 * Searches with only the code set. When there are error messages or no match, it returns an
	 * empty old detail VO, never null. When several providers match, only the first element of the
	 * list is converted.
	 */
	@Override
	public eai.devass.missionnement.valueobjects.old.PrestataireDetailVO  getPrestataireDetailParCodeTech(String codeTechniquePrestataire,String codeUser)
			throws Exception  {
		IResult result=null;
		try
		{
			PrestataireVO prestataireVO=new PrestataireVO(); 
			prestataireVO.setCode(codeTechniquePrestataire);
			
			result = rechercherPrestataire(prestataireVO, codeUser);
			// Created before the error check so that callers always receive an object, filled only
			// when a match exists.
			eai.devass.missionnement.valueobjects.old.PrestataireDetailVO vo = new eai.devass.missionnement.valueobjects.old.PrestataireDetailVO();
			if(!result.hasErrorMessages())
			{	
				List list = (List) result.getValueObject();
				if (list != null && !list.isEmpty()) 
				{
					//TODO: il faut verifier que result est bien vide
					PrestataireVO prestataire = (PrestataireVO) list.get(0);
					populateDetailPrestataireVO(prestataire, vo);
				}
			}
			
			return vo;
		}catch (Exception e) {
			
			e.printStackTrace();
			throw e;
		
		}
	}


	/**
	 * Copies a subset of fields into the legacy detail VO. Some are renamed: address goes to
	 * adresse1, mail to email, mobile to gsm, and the payment code to modeReglement. It
	 * dereferences refVille and getRefMoyenPaiement() without null checks, so both must be set on
	 * the input.
	 */
	private void populateDetailPrestataireVO(PrestataireVO prestataireVO,
			eai.devass.missionnement.valueobjects.old.PrestataireDetailVO vo) {
		vo.setCodetechnique(prestataireVO.getCode());
		vo.setCodeVille(prestataireVO.getRefVille().getCode());
		vo.setNom(prestataireVO.getNomRaisonSocial());
		vo.setAdresse1(prestataireVO.getAdresse());
		vo.setEmail(prestataireVO.getMail());
		vo.setTelephone(prestataireVO.getTelephone());
		vo.setGsm(prestataireVO.getMobile());
		vo.setModeReglement(prestataireVO.getRefMoyenPaiement().getCode());
		vo.setRib(prestataireVO.getRefMoyenPaiement().getRib());
		
	}


	/**
	 * Builds a new PrestataireVO field by field from a search row. gsm maps to mobile, and
	 * numeroRib is copied both onto the VO and onto the payment means. Optional parts are added
	 * only when their source value is present. Activity and city objects are always created, even
	 * when their id or code is null.
	 */
	private PrestataireVO populatePrestataireVO(PrestataireDetailVO prestataireDetailVO) {
		PrestataireVO vo = new PrestataireVO();
	
		vo.setAdresse(prestataireDetailVO.getAdresse());
		vo.setCode(prestataireDetailVO.getCode());
		vo.setEtatConnexion(prestataireDetailVO.getEtatConnexion());
		vo.setMail(prestataireDetailVO.getMail());
		vo.setMobile(prestataireDetailVO.getGsm());
		vo.setMontantForfait(prestataireDetailVO.getMontantForfait());
		vo.setNomRaisonSocial(prestataireDetailVO.getNomRaisonSocial());
		vo.setNumeroRib(prestataireDetailVO.getNumeroRib());
		// The payment means, read back by populateDetailPrestataireVO (getRefMoyenPaiement).
		if (prestataireDetailVO.getModeReglement() != null) {
			// The payment means pairs the mode code with its label. It is created only when a mode
			// exists, so a row without modeReglement leaves the payment list as the constructor
			// left it.
			MoyenPaiementVO moyenPaiementVO = new MoyenPaiementVO(prestataireDetailVO.getModeReglement(), prestataireDetailVO.getLibelleModeReglement());
			moyenPaiementVO.setRib(prestataireDetailVO.getNumeroRib());
			// Adds to the list returned by getRefMoyenPaiements(), so that getter must return a
			// live, modifiable list on a freshly built PrestataireVO.
			vo.getRefMoyenPaiements().add(moyenPaiementVO);
		}
		vo.setIdTypePrestation(prestataireDetailVO.getIdTypePrestation());
		vo.setRas(prestataireDetailVO.getRas());
		vo.setRasTva(prestataireDetailVO.getRasTva());
		vo.setIsAttestation(prestataireDetailVO.getIsAttestation());
		vo.setMotifAttestation(prestataireDetailVO.getMotifAttestation());
		vo.setDateDebAttestation(prestataireDetailVO.getDateDebAttestation());
		vo.setDateFinAttestation(prestataireDetailVO.getDateFinAttestation());
		vo.setTaux(prestataireDetailVO.getTaux());
		vo.setComerce(prestataireDetailVO.getComerce());
		vo.setDelaiPaiement(prestataireDetailVO.getDelaiPaiement());
		
		
		
		
		// Always created, even with a null idActivite. This keeps refActivite non-null, which
		// populateOldPrestataireVO requires.
		ActivitePrestataireVO activitePrestataireVO = new ActivitePrestataireVO(prestataireDetailVO.getIdActivite());
		activitePrestataireVO.setLibelle(prestataireDetailVO.getLibelleActivite());
		vo.setRefActivite(activitePrestataireVO);
		
		// Always set, for the same reason: populateOldPrestataireVO and
		// populateDetailPrestataireVO read refVille without a null check.
		VilleVO refVille = new VilleVO();
		refVille.setCode(prestataireDetailVO.getCodeVille());
		refVille.setLibelle(prestataireDetailVO.getLibelleVille());
		vo.setRefVille(refVille);
		
		vo.setTelephone(prestataireDetailVO.getTelephone());
		// The type string is upper-cased and then compared with TypePrestataire.M.toString(), then
		// with P.toString(). For example, "m" becomes "M" before the comparison. A null string or
		// one that matches neither constant leaves the type unset.
		String typePrest = prestataireDetailVO.getType();
		if(typePrest != null){
			if(PrestataireVO.TypePrestataire.M.toString().equals(typePrest.toUpperCase()))
				vo.setType(PrestataireVO.TypePrestataire.M);
			else
				if(PrestataireVO.TypePrestataire.P.toString().equals(typePrest.toUpperCase())){
					vo.setType(PrestataireVO.TypePrestataire.P);
			}
		
		}
			
		return vo;
	}


	/**
	 * Same dispatch pattern applied to a VilleVO, with profile "1" and action "500". The result's
	 * value object is returned as the business layer produced it.
	 */
	@Override
	public IResult list_villes_prestataires(VilleVO villeVO,
			String codeUser) throws Exception {
		IResult result=new Result();
		try
		{
		      HashMap params = new HashMap();
		      //@todo:  remplacer "GASTIONNAIRE" par le profil
		      
		      Utilisateur utilisateur = new Utilisateur(codeUser,"GESTIONNAIRE");
		      utilisateur.addProfil(new Profil("1"));
		      params.put("user", utilisateur);                        
		      result= invokeBusiness(villeVO,params,new GenericActionImpl("500"),"1");     
		      		      
		      traiterMessages(result);  		  
		}catch (ValidationUnitaireException e) 
		{
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
	catch (Exception e) {
		IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
		result.addMessageItem(erreurMessage);
	}
		
		return result;
	}


	/**
	 * Uses profile "3" instead of "1", and action "325". Failures are reported as messages on the
	 * result, never thrown.
	 */
	@Override
	public IResult ReaffectationAutomatique(PrestataireAutomatiqueVO prestataireAutoma,String codeUser) throws Exception {
		
		IResult result=new Result();
		try
		{
		      HashMap params = new HashMap();
		      //@todo:  remplacer "GASTIONNAIRE" par le profil
		      
		      Utilisateur utilisateur = new Utilisateur(codeUser,"GESTIONNAIRE");
		      utilisateur.addProfil(new Profil("3"));
		      params.put("user", utilisateur);                        
		      result= invokeBusiness(prestataireAutoma,params,new GenericActionImpl("325"),"1");     
		      		      
		      traiterMessages(result);  		  
		}catch (ValidationUnitaireException e) 
		{
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
	catch (Exception e) {
		IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
		result.addMessageItem(erreurMessage);
	}
		
		return result;
	
	
	}
									
		/**
		 * Tariff search with profile "4" and action "703". The RechercheTarifVO is passed through
		 * unchanged.
		 */
		@Override
	public IResult chercherTarifPrestataire(RechercheTarifVO rechercheTarifVO,String codeUser) throws Exception {
		
			IResult result=new Result();
			try
			{
			      HashMap params = new HashMap();
			      //@todo:  remplacer "GASTIONNAIRE" par le profil
			      
			      Utilisateur utilisateur = new Utilisateur(codeUser,"GESTIONNAIRE");
			      utilisateur.addProfil(new Profil("4"));
			      params.put("user", utilisateur);                        
			      result= invokeBusiness(rechercheTarifVO,params,new GenericActionImpl("703"),"1");     
			      		      
			      traiterMessages(result);  		  
			}catch (ValidationUnitaireException e) 
			{
				IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
				result.addMessageItem(erreurMessage);
			}
		catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
			
			return result;
		}


		/**
		 * Profile "4" and action "701". This is the only method here that also sets an
		 * organisational entity on the user before dispatching.
		 */
		@Override
	public IResult ValidationHonoraire(
			ValidationHonoraireVO validationHonoraireVO, String codeUser)
			throws Exception {
			IResult result=new Result();
			try
			{
				HashMap params = new HashMap();
				Utilisateur utilisateur = new Utilisateur(codeUser,"GESTIONNAIRE");
				utilisateur.addProfil(new Profil("4"));
				// An organisational entity, with code "1", is attached to the user before
				// invoking the action (ServiceGestionMission.ReglerMission does the same).
				EntiteOrgVO entiteORgVO = new EntiteOrgVO();
				entiteORgVO.setCode("1");
				utilisateur.setRefEntite(entiteORgVO);
			
				params.put("user", utilisateur);                        
				result= invokeBusiness(validationHonoraireVO,params,new GenericActionImpl("701"),"1");     
				
				traiterMessages(result);  		  
			}catch (ValidationUnitaireException e) 
			{
				IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
				result.addMessageItem(erreurMessage);
			}
		catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
			
			return result;
		}
		

		/**
		 * Profile "4" and action "705". Unlike most methods, it does not call traiterMessages, so
		 * the result is returned exactly as invokeBusiness produced it.
		 */
		@Override
		public IResult chercherTarifPrestataireNovass(
				TarifPrestationNovassVO rechercheTarifNovassVO, String codeUser)throws Exception {
			IResult result=new Result();
			try
			{
				  HashMap params = new HashMap();
				      //@todo:  remplacer "GASTIONNAIRE" par le profil
				
				      Utilisateur utilisateur = new Utilisateur(codeUser,"GESTIONNAIRE");
				      utilisateur.addProfil(new Profil("4"));
				      params.put("user", utilisateur);                        
				      result= invokeBusiness(rechercheTarifNovassVO,params,new GenericActionImpl("705"),"1");     
					
			}catch (ValidationUnitaireException e) 
			{
				IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
				result.addMessageItem(erreurMessage);
			}
		catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
				
				return result;
			}


		/**
		 * Takes a TarifPrestationNovassVO rather than a PrestataireVO. It runs action "349" with
		 * profile "1" and, unlike the tariff variant above, calls traiterMessages.
		 */
		@Override
		public IResult chercherPrestataireNovass(
				TarifPrestationNovassVO prestataireVO, String codeUser)
				throws Exception {

			IResult result=new Result();
			try
			{
			      HashMap params = new HashMap();
			      //@todo:  remplacer "GASTIONNAIRE" par le profil
			      
			      Utilisateur utilisateur = new Utilisateur(codeUser,"GESTIONNAIRE");
			      utilisateur.addProfil(new Profil("1"));
			      params.put("user", utilisateur);                        
			      result= invokeBusiness(prestataireVO,params,new GenericActionImpl("349"),"1");     
			      		      
			      traiterMessages(result);  		  
			}catch (ValidationUnitaireException e) 
			{
				IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
				result.addMessageItem(erreurMessage);
			}
		catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
			
			return result;
		}


		/**
		 * Action "350" with profile "1". Like chercherTarifPrestataireNovass, it skips
		 * traiterMessages. It declares no checked exception, since every failure is caught and
		 * turned into a message.
		 */
		@Override
		public IResult chercherListSiteByPrestataireNovass(TarifPrestationNovassVO sitePrestationNovassVO, String codeUser) 
		{

			IResult result=new Result();
			try
			{
				HashMap params = new HashMap();
			    Utilisateur utilisateur = new Utilisateur(codeUser,"GESTIONNAIRE");
			    utilisateur.addProfil(new Profil("1"));
			    params.put("user", utilisateur);                      
			    result= invokeBusiness(sitePrestationNovassVO,params,new GenericActionImpl("350"),"1");     
			  		    
			}catch (ValidationUnitaireException e) 
			{
				IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
				result.addMessageItem(erreurMessage);
			}
			catch (Exception e) {
				IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
				result.addMessageItem(erreurMessage);
			}
			return result;
	 }


		/**
		 * Action "706" with profile "1". Save failures, including validation errors, surface only
		 * as error messages on the returned result.
		 */
		@Override
		public IResult savePrestataireNovass(
				TarifPrestationNovassVO prestationNovassVO, String codeUser) 
		{

		IResult result=new Result();
		try
		{
			HashMap params = new HashMap();
			Utilisateur utilisateur = new Utilisateur(codeUser,"GESTIONNAIRE");
			utilisateur.addProfil(new Profil("1"));
			params.put("user", utilisateur);                        
			result= invokeBusiness(prestationNovassVO,params,new GenericActionImpl("706"),"1");     
		      		      
		    traiterMessages(result);  		  
		}catch (ValidationUnitaireException e) 
		{
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
		catch (Exception e) 
		{
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
			
		return result;
	}


		/**
		 * Same shape as savePrestataireNovass, with action "707". Callers must check
		 * hasErrorMessages(), because nothing is thrown.
		 */
		@Override
		public IResult deletePrestataireNovass(
				TarifPrestationNovassVO prestationNovassVO, String codeUser) {
			IResult result=new Result();
			try
			{
				HashMap params = new HashMap();
			    Utilisateur utilisateur = new Utilisateur(codeUser,"GESTIONNAIRE");
			    utilisateur.addProfil(new Profil("1"));
			    params.put("user", utilisateur);                        
			    result= invokeBusiness(prestationNovassVO,params,new GenericActionImpl("707"),"1");     
			      		      
			    traiterMessages(result);  		  
			}catch (ValidationUnitaireException e) 
			{
				IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
				result.addMessageItem(erreurMessage);
			}
			catch (Exception e) 
			{
				IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
				result.addMessageItem(erreurMessage);
			}
						
			return result;
		}


		/**
		 * Passes a PrestataireVO to action "709" with profile "1". The value object is not
		 * converted afterwards.
		 */
		@Override
		public IResult prestataireNovassByIndexMin(PrestataireVO prestataireVO, String codeUser) 
		{
			IResult result=new Result();
			try
			{
			      HashMap params = new HashMap();
			      Utilisateur utilisateur = new Utilisateur(codeUser,"GESTIONNAIRE");
			      utilisateur.addProfil(new Profil("1"));
			      params.put("user", utilisateur);                        
			      result= invokeBusiness(prestataireVO,params,new GenericActionImpl("709"),"1");     
			      		      
			      traiterMessages(result);  		  
			}catch (ValidationUnitaireException e) 
			{
				IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
				result.addMessageItem(erreurMessage);
			}
		catch (Exception e) 
		{
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
			
			return result;
		}


		/**
		 * Mirrors rechercherPrestataire but searches through chercherPrestataireM, so each
		 * PrestataireDetailVO row from action "351" becomes a PrestataireVO. A null or empty list
		 * is returned as is.
		 */
		@Override
		public IResult  chercherPrestataireMedecin(PrestataireVO prestataireVO, String codeUser) throws Exception
		{

			// This Result is kept only if chercherPrestataireM throws; otherwise it is replaced at
			// the next assignment.
			IResult result=new Result();
			try
			{
				result = chercherPrestataireM(prestataireVO, codeUser);
		        List<PrestataireDetailVO> listResultats = (List<PrestataireDetailVO>) result.getValueObject();
		        
//		        si le resultat est vide, vous etes pas sense avoir des messages
		        if(listResultats == null || listResultats.isEmpty())
		        {
		        	return result;
		        } 
		        List<PrestataireVO> listPrest = new ArrayList<PrestataireVO>();

		        for (PrestataireDetailVO prestataire : listResultats) {
					listPrest.add(populatePrestataireVO(prestataire));
				}
		        result.setValueObject(listPrest);
			}catch (Exception e) {
				IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
				result.addMessageItem(erreurMessage);
			}
			
			return result;
	   }

	/**
	 * Action "352" with profile "1". The raw value object is returned after traiterMessages, with
	 * no conversion.
	 */
	@Override
	public IResult chercherMedecinByCodeVilleAndTypeM(TarifPrestationNovassVO pre, String codeUser)
	{
		IResult result = new Result();
		try
		{
			HashMap params = new HashMap();
		    Utilisateur utilisateur = new Utilisateur(codeUser,"GESTIONNAIRE");
		    utilisateur.addProfil(new Profil("1"));
		    params.put("user", utilisateur);                        
		    result= invokeBusiness(pre,params,new GenericActionImpl("352"),"1");     
		    traiterMessages(result);  		  
		}catch (ValidationUnitaireException e) 
		{
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
		catch (Exception e) 
		{
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			result.addMessageItem(erreurMessage);
		}
		
		return result;
	}


	/**
	 * Searches by provider code through the same action "344" as chercherPrestataire, with the
	 * branch stored in idSopRecherche. The returned value object is reshaped by
	 * traiterPrestataireVOSinAT only when the call reported no errors.
	 */
	@Override
    public IResult chercherPrestataireBacthPositionnement( String CodePrestataire, String branche, String codeUser ) throws Exception
    {
        Result result1 = null;
        IResult result = null;
        
        try 
        {
            MultiSopFacadeUC.logger.info( "Gestion prestataire, chercherPrestataireBacthPositionnement" );
            
            HashMap<Object,Object> params = new HashMap<Object,Object>();
            Utilisateur utilisateur = new Utilisateur( codeUser, "GESTIONNAIRE" );
            utilisateur.addProfil( new Profil( "1" ) );
            params.put( "user", utilisateur );
            PrestataireVO p = new PrestataireVO( CodePrestataire );
            p.setIdSopRecherche( branche );
            // result stays null until this call returns, which is why each catch block creates a
            // Result before adding the message.
            result = invokeBusiness( p, params, new GenericActionImpl( "344" ), "1" );
            
            // Skipping the conversion on errors leaves the original value object in place.
            // traiterMessages below still runs on both paths.
            if( !result.hasErrorMessages() ) 
            {
                result.setValueObject( traiterPrestataireVOSinAT( result ) );
            }
            traiterMessages( result );
            
        } catch( ValidationUnitaireException e ) 
        {
            ErrorMessageItem errorMessageItem = new ErrorMessageItem( e.getMessage() );
            // Needed because, unlike the other methods, result is not pre-initialised. If
            // invokeBusiness threw, there is no object yet to hold the error.
            if( result == null ) 
            {
                result = new Result();
            }
            result.addMessageItem( errorMessageItem );
            
        } 
        catch( Exception e ) 
        {
            ErrorMessageItem errorMessageItem = new ErrorMessageItem( e.getMessage() );
            if( result == null ) 
            {
                result = new Result();
            }
            result.addMessageItem( errorMessageItem );
        }
        return result;
    }


}
