/*
 * Prepares data for the user-creation screen and turns its input into a UtilisateurGP.
 * doConvertItemsToValueObject expects a list of Sop at index 0 and a list of Branches at index 1.
 * It returns a map keyed "listSopVO" and "listBranchesVO" holding copies with string ids.
 * doConvertValueObjectToItems builds one user with an optional direction and one
 * LiaisonUtilisateurProfil per submitted habilitation. The related objects in that user are new
 * instances carrying only an id or a code.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Branches;
import eai.devass.gestionprestataire.modele.parametrage.Direction;
import eai.devass.gestionprestataire.modele.parametrage.LiaisonUtilisateurProfil;
import eai.devass.gestionprestataire.modele.parametrage.Profiles;
import eai.devass.gestionprestataire.modele.parametrage.Sop;
import eai.devass.gestionprestataire.modele.parametrage.UtilisateurGP;
import eai.devass.gestionprestataire.valueobjects.parametrage.BranchesVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.LiaisonUtilisateurProfilVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.SopVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.UtilisateurGPVO;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.utils.ConverterTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

/**
 * Converter Create utilisateur
 */
public class CreateUtilisateurUCConverter extends ValueObjectConverterAbst {
	ConverterTools converterTools = ConverterTools.getInstance();

	public Object doConvertItemsToValueObject(List listeItems) {

		// A null or empty input list returns null instead of a map.
		if (listeItems != null && !listeItems.isEmpty()) {

			/* Recherche des SOP */
			List listSopVO = new ArrayList();
			List listSop = (List) listeItems.get(0);
			// je lis la liste des Sop
			for (Object obj : listSop) {
				Sop sop = (Sop)obj;
				SopVO sopVO = new SopVO(); 
				sopVO.setId(String.valueOf(sop.getId()));
				sopVO.setLibelle(sop.getLibelle());
				listSopVO.add(sopVO);
			}

			// je mets cette liste dans une MAP
			Map map = new HashMap();
			// The key is built from the first SopVO's class name, giving "listSopVO"; an empty Sop
			// list makes get(0) throw.
			map.put("list" + ((SopVO) listSopVO.get(0)).getClass().getSimpleName(),
					listSopVO);

			List listBranchesVO = new ArrayList();
			// The input list must also have an element at index 1, otherwise get(1) throws.
			List listBranches = (List) listeItems.get(1);

			for (Object obj : listBranches) {
				Branches branch = (Branches)obj;
				BranchesVO branchesVO = new BranchesVO();
				branchesVO.setId(String.valueOf(branch.getId()));
				branchesVO.setLibelle(branch.getLibelle());
				// Branches copy their mode as well, unlike Sops.
				branchesVO.setMode(branch.getMode());
				listBranchesVO.add(branchesVO);
			}

			// je mets cette liste dans une MAP
			map.put("list" + BranchesVO.class.getSimpleName(),
					listBranchesVO);

			return map;
		} else
			return null;
	}

	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {

		List listOut = new ArrayList();
		UtilisateurGPVO utilisateurGPVO = (UtilisateurGPVO) vo;

		UtilisateurGP utilisateurGP = new UtilisateurGP();
		List<LiaisonUtilisateurProfil> listLiaisonProfil = new ArrayList<>();

		utilisateurGP.setNom(utilisateurGPVO.getNom());
		utilisateurGP.setPrenom(utilisateurGPVO.getPrenom());
		utilisateurGP.setCodeSas(utilisateurGPVO.getCodeSas());
		utilisateurGP.setEmail(utilisateurGPVO.getEmail());
		utilisateurGP.setMatricule(utilisateurGPVO.getMatricule());
		// The direction is set only when the VO has one whose id is not the empty string. A null
		// id passes this test, and Long.valueOf then throws NumberFormatException.
		if ((utilisateurGPVO.getDirection() != null) && (!"".equals(utilisateurGPVO.getDirection().getId()))) {
			Direction direction = new Direction();
			direction.setId(Long.valueOf(utilisateurGPVO.getDirection().getId()));
			utilisateurGP.setDirection(direction);
		}

		// je mets les liaisons dans une listLiaisonProfil
		for (LiaisonUtilisateurProfilVO liaisonUtilisateurProfilVO : utilisateurGPVO.getListLiaisonHabilitations()) {
			LiaisonUtilisateurProfil liaison = new LiaisonUtilisateurProfil();
		// Branch and activity are copied only when the profile id equals the string "4"; for any
		// other profile they stay null even if submitted. For example, profile "4" with branch id
		// "7" gives a Branches with id 7.
		if("4".equals(liaisonUtilisateurProfilVO.getRefProfil().getId())){	
			
			if (liaisonUtilisateurProfilVO.getRefBranche() != null) {
				Branches branche = new Branches();
				branche.setId(Long.valueOf(liaisonUtilisateurProfilVO.getRefBranche().getId()));
				liaison.setRefBranche(branche);
			}

			// The activity carries only its code, not an id.
			if (liaisonUtilisateurProfilVO.getRefActivite() != null) {
				DomaineActivite activite = new DomaineActivite();
				activite.setCode(liaisonUtilisateurProfilVO.getRefActivite().getCode());
				liaison.setRefActivite(activite);
			}
		}
			// Every liaison gets a Profiles whose id is parsed from the VO. This method has no
			// catch block, so a non-numeric id propagates as NumberFormatException.
			Profiles profil = new Profiles();
			profil.setId(Long.valueOf(liaisonUtilisateurProfilVO.getRefProfil().getId()));
			liaison.setRefProfil(profil);
			liaison.setTypeRelation(liaisonUtilisateurProfilVO.getTypeRelation());
			listLiaisonProfil.add(liaison);
		}

		// refUtilisateur is left unset on these liaisons; CreateUtilisateurUC.executeUC sets it on
		// each liaison of the user it saves.
		utilisateurGP.setListLiaisonHabilitations(listLiaisonProfil);

		listOut.add(utilisateurGP);
		return listOut;
	}
}
