/*
 * Turns the positional result list of the prestataire-creation screen's initialisation into a map
 * of value-object lists keyed by name, so the screen can fill its choice lists.
 * doConvertItemsToValueObject reads each position as a list of one model type, copies the code or
 * id and the label into a new VO, and stores that VO list under a fixed key. Branch and company
 * VOs also carry their Sop or EntiteBDC children and a comma-joined string of the children's
 * labels. The reverse direction produces no items.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Branches;
import eai.devass.gestionprestataire.modele.parametrage.EntiteBDC;
import eai.devass.gestionprestataire.modele.parametrage.Societe;
import eai.devass.gestionprestataire.modele.parametrage.Sop;
import eai.devass.gestionprestataire.modele.parametrage.TypePrestation;
import eai.devass.gestionprestataire.valueobjects.parametrage.BranchesVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.EntiteBDCVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.SocieteVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.SopVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.TypePrestationVO;
import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.EtatCollaboration;
import eai.devass.missionnement.modele.parametrage.TypeRelationCompagnie;
import eai.devass.missionnement.modele.parametrage.Ville;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.parametrage.ActivitePrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;
import eai.devass.missionnement.valueobjects.parametrage.EtatCollaborationVO;
import eai.devass.missionnement.valueobjects.parametrage.TypeRelationCompagnieVO;
import eai.devass.missionnement.valueobjects.parametrage.VilleVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class InitCreationPrestataireUCConverter extends ValueObjectConverterAbst {

	ConverterTools converterTools = ConverterTools.getInstance();

	public InitCreationPrestataireUCConverter() {
	}

	@Override
	public Object doConvertItemsToValueObject(List listeItems) {

		if (listeItems != null && !listeItems.isEmpty()) {
			Map map = new HashMap();

			// Domain activities are keyed by their code rather than an id, and only code and label
			// are copied.
			List<DomaineActiviteVO> listActiviteVO = new ArrayList<DomaineActiviteVO>();
			List<DomaineActivite> listActivite = (List) listeItems.get(0);
			for (DomaineActivite activite : listActivite) {
				DomaineActiviteVO ActiviteVO = new DomaineActiviteVO();
				ActiviteVO.setCode(activite.getCode());
				ActiviteVO.setLibelle(activite.getLibelle());
				listActiviteVO.add(ActiviteVO);
			}
			map.put("listActiviteVO", listActiviteVO);

			// Each specialty VO gets its id as text and a new DomaineActiviteVO copied from its
			// parent domain, so getRefDomaineActivite must be non-null for every specialty.
			List<ActivitePrestataire> listSpecialite = (List) listeItems.get(1);
			List<ActivitePrestataireVO> listSpecialiteVO = new ArrayList<ActivitePrestataireVO>();
			for (ActivitePrestataire specialite : listSpecialite) {
				ActivitePrestataireVO specialiteVO = new ActivitePrestataireVO();
				specialiteVO.setId(String.valueOf(specialite.getId()));
				specialiteVO.setLibelle(specialite.getLibelle());
				DomaineActiviteVO actiVO = new DomaineActiviteVO();
				actiVO.setCode(specialite.getRefDomaineActivite().getCode());
				actiVO.setLibelle(specialite.getRefDomaineActivite().getLibelle());
				specialiteVO.setRefDomaineActivite(actiVO);

				listSpecialiteVO.add(specialiteVO);
			}
			map.put("listSpecialiteVO", listSpecialiteVO);

			List<Ville> listVille = (List) listeItems.get(2);
			List<VilleVO> listVilleVO = new ArrayList<VilleVO>();
			for (Ville ville : listVille) {
				VilleVO villeVO = new VilleVO();
				villeVO.setCode(ville.getCode());
				villeVO.setLibelle(ville.getLibelle());
				listVilleVO.add(villeVO);
			}
			map.put("listVilleVO", listVilleVO);

			List<Branches> listBranches = (List) listeItems.get(3);
			List<BranchesVO> listBranchesVO = new ArrayList<BranchesVO>();
			for (Branches branch : listBranches) {
				BranchesVO branchesVO = new BranchesVO();
				branchesVO.setId(String.valueOf(branch.getId()));
				branchesVO.setLibelle(branch.getLibelle());
				// The Sop VO list and the label string are built in the same loop, so both keep
				// the order of getArrayListSop.
				List<SopVO> listSopVOs = new ArrayList<SopVO>();
				StringBuilder auxBuilder = new StringBuilder();
				for (Sop sop : branch.getArrayListSop()) {
					SopVO sopVO = new SopVO();
					sopVO.setId(String.valueOf(sop.getId()));
					sopVO.setLibelle(sop.getLibelle());
					listSopVOs.add(sopVO);
					// Every label is followed by a comma, the last one included: Sop labels A and
					// B give "A,B,", and a branch with no Sop gives an empty string.
					auxBuilder.append(sopVO.getLibelle() + ",");
				}
				branchesVO.setSopString(auxBuilder.toString());
				branchesVO.setListSopVO(listSopVOs);
				listBranchesVO.add(branchesVO);
			}
			map.put("listBranchesVO", listBranchesVO);
			
			List<TypePrestation> listTypePrestation = (List) listeItems.get(4);
			List<TypePrestationVO> listTypePrestationVO = new ArrayList<TypePrestationVO>();
			for (TypePrestation typePrestation : listTypePrestation) {
				TypePrestationVO typePrestationVO = new TypePrestationVO();
				typePrestationVO.setId(String.valueOf(typePrestation.getId()));
				typePrestationVO.setLibelle(typePrestation.getLibelle());
				listTypePrestationVO.add(typePrestationVO);
			}
			map.put("listTypePrestationVO", listTypePrestationVO);

			List<TypeRelationCompagnie> listTypeRelationCompagnie = (List) listeItems.get(5);
			List<TypeRelationCompagnieVO> listTypeRelationCompagnieVO = new ArrayList<TypeRelationCompagnieVO>();
			for (TypeRelationCompagnie typeRelationCompagnie : listTypeRelationCompagnie) {
				TypeRelationCompagnieVO typeRelationCompagnieVO = new TypeRelationCompagnieVO();
				typeRelationCompagnieVO.setCode(typeRelationCompagnie.getCode());
				typeRelationCompagnieVO.setLibelle(typeRelationCompagnie.getLibelle());
				listTypeRelationCompagnieVO.add(typeRelationCompagnieVO);
			}
			map.put("listTypeRelationCompagnieVO", listTypeRelationCompagnieVO); 
			
			
			List<EtatCollaboration> listEtatCollaboration = (List) listeItems.get(6);
			List<EtatCollaborationVO> listEtatCollaborationVO = new ArrayList<EtatCollaborationVO>();
			for (EtatCollaboration etatCollaboration : listEtatCollaboration) {
				EtatCollaborationVO etatCollaborationVO = new EtatCollaborationVO();
				etatCollaborationVO.setCode(etatCollaboration.getCode());
				etatCollaborationVO.setLibelle(etatCollaboration.getLibelle());
				listEtatCollaborationVO.add(etatCollaborationVO);
			}
			map.put("listEtatCollaborationVO", listEtatCollaborationVO);
			
			// Companies are taken from position 8, not 7.
			List<Societe> listSociete = (List) listeItems.get(8);
			List<SocieteVO> listSocieteVO = new ArrayList<SocieteVO>();
			for (Societe societe : listSociete) {
				SocieteVO societeVO = new SocieteVO();
				// The other ids go through String.valueOf, but this one calls toString on the id,
				// so a company with a null id throws NullPointerException.
				societeVO.setId(societe.getId().toString());
				societeVO.setLibelle(societe.getLibelle());
				List<EntiteBDCVO> listEntiteBDCVO = new ArrayList<EntiteBDCVO>();
				StringBuilder strBuilder = new StringBuilder();
				for(EntiteBDC entiteBDC : societe.getArrayListEntiteBDC()) {
					EntiteBDCVO entiteBDCVO = new EntiteBDCVO();
					entiteBDCVO.setId(String.valueOf(entiteBDC.getId()));
					entiteBDCVO.setLibelle(entiteBDC.getLibelle());
					listEntiteBDCVO.add(entiteBDCVO);
					// Uses the same trailing-comma format as the branch Sop string: entities X and
					// Y give "X,Y,".
					strBuilder.append(entiteBDCVO.getLibelle()).append(",");
				}
				societeVO.setEntiteString(strBuilder.toString());
				societeVO.setListEntiteBDCVO(listEntiteBDCVO);
				listSocieteVO.add(societeVO);
			}
			map.put("listSocieteVO", listSocieteVO);
			
			return map;
		} else {
			return null;
		}
	}

	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		return new ArrayList();
	}

}
