/*
 * Converts between the model objects loaded for editing a GP user and the value objects a page
 * uses. doConvertItemsToValueObject expects a positional list (activities, branches with their
 * Sops, directions, profiles, users) and returns a map under fixed keys, mapping each element into
 * a new VO. The user entry also carries its direction and its profile links, and each link carries
 * its activity, profile and branch when they are set. doConvertValueObjectToItems goes the other
 * way, turning a UtilisateurGPVO into a one-element list holding a UtilisateurGP with only id and
 * codeSas set.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Branches;
import eai.devass.gestionprestataire.modele.parametrage.Direction;
import eai.devass.gestionprestataire.modele.parametrage.LiaisonUtilisateurProfil;
import eai.devass.gestionprestataire.modele.parametrage.Profiles;
import eai.devass.gestionprestataire.modele.parametrage.Sop;
import eai.devass.gestionprestataire.modele.parametrage.UtilisateurGP;
import eai.devass.gestionprestataire.usecase.MultiSopFacadeUC;
import eai.devass.gestionprestataire.valueobjects.parametrage.BranchesVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.LiaisonUtilisateurProfilVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.ProfilesVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.SopVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.UtilisateurGPVO;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.parametrage.DirectionVO;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class InitModifierUtilisateurUCConverter extends ValueObjectConverterAbst {

	ConverterTools converterTools = ConverterTools.getInstance();
	

/************************************************MÉTHODES***********************************************************/
	public Object doConvertItemsToValueObject (List listeItems) {
		// A null or empty input yields null instead of a map, so callers must handle a null
		// result; otherwise positions 0 to 4 are all read, and a shorter list fails on get with
		// IndexOutOfBoundsException.
		if (listeItems == null || listeItems.isEmpty()){
			return null;
		} else {
			MultiSopFacadeUC.logger.info("Début InitModifierUtilisaUC_Converter");
			Map map = new HashMap();
			
			// ************ Conversion des activités *************** //
			List<DomaineActiviteVO> listActiviteVO = new ArrayList<DomaineActiviteVO>();
			DomaineActiviteVO ActiviteVO = null;
			// Position 0 must hold DomaineActivite objects; only code and libelle are carried over
			// to each VO.
			List<DomaineActivite> listActivite = (List<DomaineActivite>) listeItems.get(0);
			for (DomaineActivite activite : listActivite) {
				ActiviteVO = new DomaineActiviteVO();
				ActiviteVO.setCode(activite.getCode());
				ActiviteVO.setLibelle(activite.getLibelle());
				listActiviteVO.add(ActiviteVO);
			}

			
			map.put( "listActiviteVO", listActiviteVO );
			
			// ************ Conversion des Branches *************** //
			List<Branches> listBranches = (List<Branches>) listeItems.get(1);
			List<BranchesVO> listBranchesVO = new ArrayList<BranchesVO>();
			for (Branches branch: listBranches) {
				BranchesVO branchesVO = new BranchesVO();
				// Ids become strings through String.valueOf, so a numeric id 12 is stored as "12".
				branchesVO.setId(String.valueOf(branch.getId()));
				branchesVO.setLibelle(branch.getLibelle());
				List<SopVO> listSopVOs = new ArrayList<SopVO>();
				StringBuilder strBuilder = new StringBuilder();
				for (Sop sop : branch.getArrayListSop()) 
				{
					SopVO sopVO = new SopVO();
					sopVO.setId(String.valueOf(sop.getId()));
					sopVO.setLibelle(sop.getLibelle());
					listSopVOs.add(sopVO);
					// Each Sop label is followed by a comma, so Sops labelled A and B give the
					// sopString "A,B," with a trailing comma.
					strBuilder.append(sopVO.getLibelle()).append(",");
				}
				branchesVO.setSopString(strBuilder.toString());
				branchesVO.setListSopVO(listSopVOs);
				listBranchesVO.add(branchesVO);
			}
			map.put( "listBranchesVO", listBranchesVO );
			
			// ************ Conversion des Direction *************** //
			List<Direction> listDirection = (List<Direction>) listeItems.get(2);
			List<DirectionVO> listDirectionVO = new ArrayList<DirectionVO>();
			for (Direction direction: listDirection) {
				DirectionVO directionVO = new DirectionVO();
				// Only id and nom are copied for this list, while the user's own direction further
				// down also copies libelle.
				directionVO.setId(String.valueOf( direction.getId()));
				directionVO.setNom( direction.getNom());
				listDirectionVO.add( directionVO );
				
			}
			map.put( "listDirectionsVO", listDirectionVO );
			
					
				
			
			// ************ Conversion des Profiles *************** //
			List<Profiles> listProfiles = (List<Profiles>) listeItems.get(3);
			List<ProfilesVO> listProfilesVO = new ArrayList<ProfilesVO>();
			for (Profiles profiles: listProfiles) {
				ProfilesVO profilesVO = new ProfilesVO();
				profilesVO.setId(String.valueOf( profiles.getId()));
				profilesVO.setLibelle( profiles.getLibelle());
				listProfilesVO.add( profilesVO );
				
			}
			map.put( "listProfilesVO", listProfilesVO );
						
			// ************ Conversion des UtilisateurGP *************** //

			List<UtilisateurGP> listP = (List<UtilisateurGP>) listeItems.get(4);
			List<UtilisateurGPVO> listu = new ArrayList<UtilisateurGPVO>();
			// One UtilisateurGPVO is created before the loop and refilled on each pass, and that
			// same object is put in the map after the loop.
			UtilisateurGPVO uu = new UtilisateurGPVO();
			for (UtilisateurGP utilisateurGP: listP) {
				
				// Convertir  UtilisateurGP 
				uu.setCodeSas (utilisateurGP.getCodeSas ());
				uu.setNom (utilisateurGP.getNom());
				uu.setPrenom (utilisateurGP.getPrenom());
				uu.setEmail(utilisateurGP.getEmail());
				uu.setMatricule(utilisateurGP.getMatricule());
				uu.setId(String.valueOf(utilisateurGP.getId()));
				// The direction is optional; when it is absent, no DirectionVO is set on the user
				// VO.
				if ( utilisateurGP.getDirection() != null)
				{
					DirectionVO d = new DirectionVO();
					d.setId(String.valueOf ( utilisateurGP.getDirection().getId()));
					d.setLibelle (utilisateurGP.getDirection().getLibelle());
					d.setNom (utilisateurGP.getDirection().getNom());
					uu.setDirection(d);
				}
				
				
				// Convertir Liste LiaisonUtilisateurProfil 
				List<LiaisonUtilisateurProfilVO> list = new ArrayList<LiaisonUtilisateurProfilVO>();
				// Each profile link gets a fresh VO, and its activity, profile and branch
				// references are converted only when non-null, copying the code or id and the
				// libelle.
				for (LiaisonUtilisateurProfil liaison: utilisateurGP.getListLiaisonHabilitations())
				{
					LiaisonUtilisateurProfilVO liaisonVO = new LiaisonUtilisateurProfilVO();
					liaisonVO.setId(String.valueOf(liaison.getId()));
					liaisonVO.setTypeRelation(liaison.getTypeRelation());
					
					// casting Domaine Activité
					if ( liaison.getRefActivite() != null)
					{
						DomaineActiviteVO domaineActivite = new DomaineActiviteVO();
						domaineActivite.setCode(liaison.getRefActivite().getCode());
						domaineActivite.setLibelle(liaison.getRefActivite().getLibelle());
						liaisonVO.setRefActivite(domaineActivite);
					}
					
					// casting Profiles
					if ( liaison.getRefProfil() != null)
					{
						ProfilesVO profilesVO = new ProfilesVO();
						profilesVO.setId(String.valueOf( liaison.getRefProfil().getId()));
						profilesVO.setLibelle( liaison.getRefProfil().getLibelle());
						liaisonVO.setRefProfil(profilesVO);
					}
					
					// casting Branches
					if ( liaison.getRefBranche() != null)
					{
						BranchesVO branchesVO = new BranchesVO();
						branchesVO.setId(String.valueOf( liaison.getRefBranche().getId()));
						branchesVO.setLibelle( liaison.getRefBranche().getLibelle());
						liaisonVO.setRefBranche(branchesVO);
					}
					
					
					
					list.add(liaisonVO);
					
				}
				uu.setListLiaisonHabilitations(list);
				
				
				listu.add(uu);
			}
			// Unlike the other keys, this one maps to a single user VO rather than a list.
			map.put( "UtilisateurGPVO", uu );
			
			MultiSopFacadeUC.logger.info("Fin InitModifierUtilisaUC_Converter");
			return map;
		}
	}//end doConvertItemsToValueObject()

	
	/**
	 * Builds the model input for the use case. The argument must be a UtilisateurGPVO or the cast
	 * fails, and a non-numeric id makes Long.valueOf throw NumberFormatException; a null id or
	 * codeSas is left unset on the new UtilisateurGP.
	 */
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		List listOut = new ArrayList();
		UtilisateurGPVO userVO = (UtilisateurGPVO)vo;
		
		UtilisateurGP user = new UtilisateurGP();
		if( userVO.getId() != null )
			user.setId( Long.valueOf(userVO.getId()) );
		if( userVO.getCodeSas() != null )
			user.setCodeSas( userVO.getCodeSas()  );
		
		// The returned list has exactly one element.
		listOut.add( user );
		return listOut;		
	}

}// end InitModifierUtilisateurUCConverter
