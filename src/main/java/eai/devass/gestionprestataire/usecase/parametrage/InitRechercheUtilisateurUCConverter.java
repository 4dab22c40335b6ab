/*
 * Turns the three lists loaded for the user search screen into value objects stored in a map under
 * fixed keys. doConvertItemsToValueObject reads directions at index 0, profiles at 1 and users at
 * 2, and maps each element into a new VO in the same order. The reverse conversion builds no model
 * items.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Direction;
import eai.devass.gestionprestataire.modele.parametrage.Profiles;
import eai.devass.gestionprestataire.modele.parametrage.UtilisateurGP;
import eai.devass.gestionprestataire.valueobjects.parametrage.ProfilesVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.UtilisateurGPVO;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.parametrage.DirectionVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class InitRechercheUtilisateurUCConverter extends ValueObjectConverterAbst {
	
	ConverterTools converterTools = ConverterTools.getInstance();

	@SuppressWarnings("unchecked")
	public Object doConvertItemsToValueObject (List listeItems) {
		// Null or empty input returns null; a list with fewer than three entries fails on get.
		if (listeItems == null || listeItems.isEmpty()){
			return null;
		} else {
			Map map = new HashMap();
			
			// ************ Conversion des Direction *************** //
			List<Direction> listDirection = (List<Direction>) listeItems.get(0);
			List<DirectionVO> listDirectionVO = new ArrayList<DirectionVO>();
			for (Direction direction: listDirection) {
				DirectionVO directionVO = new DirectionVO();
				// Ids are stored as strings, so id 7 becomes "7"; for each direction only id and
				// nom are kept.
				directionVO.setId(String.valueOf( direction.getId()));
				directionVO.setNom( direction.getNom());
				listDirectionVO.add( directionVO );
				
			}
			map.put( "listDirectionsVO", listDirectionVO );
			
					
				
			
			// ************ Conversion des Profiles *************** //
			List<Profiles> listProfiles = (List<Profiles>) listeItems.get(1);
			List<ProfilesVO> listProfilesVO = new ArrayList<ProfilesVO>();
			for (Profiles profiles: listProfiles) {
				ProfilesVO profilesVO = new ProfilesVO();
				profilesVO.setId(String.valueOf( profiles.getId()));
				profilesVO.setLibelle( profiles.getLibelle());
				listProfilesVO.add( profilesVO );
				
			}
			map.put( "listProfilesVO", listProfilesVO );
						
			// ************ Conversion des UtilisateurGP *************** //

			List<UtilisateurGP> listUser = (List<UtilisateurGP>) listeItems.get(2);
			List<UtilisateurGPVO> listUserVO = new ArrayList<UtilisateurGPVO>();
			for (UtilisateurGP user: listUser) {
				// Each user gets its own VO, so the result list has one entry per user, in input
				// order.
				UtilisateurGPVO utilisateurGPVO = new UtilisateurGPVO();
			
				utilisateurGPVO.setId(String.valueOf (user.getId ()));
				utilisateurGPVO.setNom (user.getNom ());
				utilisateurGPVO.setPrenom (user.getPrenom());
				utilisateurGPVO.setMatricule(user.getMatricule());
				utilisateurGPVO.setEmail (user.getEmail());
				utilisateurGPVO.setCodeSas (user.getCodeSas ());
				// The nested direction copies libelle and nom but not the id, and it stays unset
				// when the user has no direction.
				if ( user.getDirection() != null)
				{
					DirectionVO direction = new DirectionVO();
					direction.setLibelle(user.getDirection().getLibelle());
					direction.setNom(user.getDirection().getNom());
					utilisateurGPVO.setDirection(direction);
				}
				
				listUserVO.add(utilisateurGPVO);
			}
			// The search results go under "listRechercheUtilisateurVO", separate from the two
			// reference lists.
			map.put( "listRechercheUtilisateurVO", listUserVO );
			
		
			
			return map;
		}
	}//end doConvertItemsToValueObject()

	
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		// Returns a new empty list whatever VO is passed, so no model input is produced for the
		// use case.
		return new ArrayList();
	}

}
