/*
 * Maps between this use case's value objects and entities. doConvertItemsToValueObject turns two
 * entity lists, Sop at index 0 and Branches at index 1, into value objects with string ids. It
 * returns them in a map keyed by list name, or null when there are no items.
 * doConvertValueObjectToItems goes the other way. It builds a detached UtilisateurGP that carries
 * only ids, the edited fields and one link per submitted habilitation, and returns it as the
 * single element of a list.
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

public class ModifyUtilisateurUCConverter extends ValueObjectConverterAbst {

	ConverterTools	converterTools	= ConverterTools.getInstance();

	public Object doConvertItemsToValueObject(List listeItems) {

		if (listeItems != null && !listeItems.isEmpty()) {
			List listSopVO = new ArrayList();
			// Index 0 must hold Sop entities and index 1 Branches entities, or the casts fail.
			List listSop = (List) listeItems.get(0);
			for (Object obj : listSop) {
				Sop sop = (Sop) obj;
				SopVO sopVO = new SopVO();
				sopVO.setId(String.valueOf(sop.getId()));
				sopVO.setLibelle(sop.getLibelle());
				listSopVO.add(sopVO);
			}

			Map map = new HashMap();
			// The key is "list" plus the value object's simple name, which gives "listSopVO".
			map.put("list" + SopVO.class.getSimpleName(), listSopVO);

			List listBranchesVO = new ArrayList();
			List listBranches = (List) listeItems.get(1);
			for (Object obj : listBranches) {
				Branches branch = (Branches) obj;
				BranchesVO branchesVO = new BranchesVO();
				branchesVO.setId(String.valueOf(branch.getId()));
				branchesVO.setLibelle(branch.getLibelle());
				branchesVO.setMode(branch.getMode());
				listBranchesVO.add(branchesVO);
			}
			// The same scheme gives the key "listBranchesVO".
			map.put("list" + BranchesVO.class.getSimpleName(), listBranchesVO);

			return map;

		}
		// A null or empty item list yields null rather than an empty map.
		return null;
	}

	/** converter les beans en entités */
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		List listOut = new ArrayList();

		UtilisateurGPVO utilisateurGPVO = (UtilisateurGPVO) vo;
		UtilisateurGP utilisateurGP = new UtilisateurGP();
		List<LiaisonUtilisateurProfil> listLiaisonProfil = new ArrayList<LiaisonUtilisateurProfil>();

		// Long.valueOf throws NumberFormatException when the id is null or not numeric, so the
		// user id is required.
		utilisateurGP.setId(Long.valueOf(utilisateurGPVO.getId()));
		utilisateurGP.setNom(utilisateurGPVO.getNom());
		utilisateurGP.setPrenom(utilisateurGPVO.getPrenom());
		utilisateurGP.setEmail(utilisateurGPVO.getEmail());
		utilisateurGP.setMatricule(utilisateurGPVO.getMatricule());

		// A Direction is always attached, but it gets an id only when the submitted direction has
		// a non-empty one.
		Direction direction = new Direction();
		if (utilisateurGPVO.getDirection() != null && !"".equals(utilisateurGPVO.getDirection().getId())) {
			direction.setId(Long.valueOf(utilisateurGPVO.getDirection().getId()));
		}
		utilisateurGP.setDirection(direction);
		for (LiaisonUtilisateurProfilVO liaisonUtilisateurProfilVO : utilisateurGPVO.getListLiaisonHabilitations()) {

			LiaisonUtilisateurProfil liaison = new LiaisonUtilisateurProfil();

			// An empty branch id means no branch, so the link keeps a null branch.
			if (liaisonUtilisateurProfilVO.getRefBranche() != null && !"".equals(liaisonUtilisateurProfilVO.getRefBranche().getId())) {
				Branches branche = new Branches();
				branche.setId(Long.valueOf(liaisonUtilisateurProfilVO.getRefBranche().getId()));
				liaison.setRefBranche(branche);
			}
			// A link sent without an id keeps a null id. Other ids are copied as given, and
			// ModifyUtilisateurUC treats those of 10000 and up as new links.
			if(liaisonUtilisateurProfilVO.getId()!=null)
				liaison.setId(Long.valueOf(liaisonUtilisateurProfilVO.getId()));
			
			if (liaisonUtilisateurProfilVO.getRefActivite() != null) {
				// Only the activity code is carried, which is the field ModifyUtilisateurUC
				// compares.
				DomaineActivite activite = new DomaineActivite();
				activite.setCode(liaisonUtilisateurProfilVO.getRefActivite().getCode());
				liaison.setRefActivite(activite);

			}
			
			Profiles profil = new Profiles();
			// Every link must carry a profile with a numeric id, otherwise this line throws.
			profil.setId(Long.valueOf(liaisonUtilisateurProfilVO.getRefProfil().getId()));
			liaison.setRefProfil(profil);
			
			liaison.setTypeRelation(liaisonUtilisateurProfilVO.getTypeRelation());

			listLiaisonProfil.add(liaison);

		}
		utilisateurGP.setListLiaisonHabilitations(listLiaisonProfil);
		listOut.add(utilisateurGP);
		return listOut;
	}

}
