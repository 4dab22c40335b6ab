/*
 * Converts between MissionVO search criteria and the items used by ChercherMissionUC. Inbound, it
 * validates and assembles a Mission, including a list of states, and builds a date map parsed
 * strictly by parseDate. Outbound, it converts the found Missions with convertirMissionBO and
 * packs them, together with the pager, into a map. The SimpleDateFormat is a shared field that
 * parseDate switches to strict mode on every call.
 */
package eai.devass.missionnement.usecase.metier;

import eai.devass.missionnement.modele.metier.EtatMission;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.ReferenceMission;
import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.modele.parametrage.NatureMission;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.modele.parametrage.Reference;
import eai.devass.missionnement.modele.parametrage.TypeDossier;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.serialisation.PagerVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;

public class ChercherMissionUCConverter extends ValueObjectConverterAbst implements IMessageException{
	ConverterTools converterTools = ConverterTools.getInstance();
	ConverterMetier converterMetier = ConverterMetier.getInstance();
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

	/**
	 * Parses dd/MM/yyyy strictly, then also requires exactly four characters after the last slash.
	 * For example, "5/6/20" parses to the year 20 but is rejected because "20" has two characters,
	 * and trailing text such as "2020x" fails because it has five.
	 */
	private Date parseDate(String texte) throws ParseException {
		dateFormat.setLenient(false);
		Date date = dateFormat.parse(texte);
		if (StringUtils.substringAfterLast(texte.trim(), "/").length() != 4) {
			throw new ParseException(texte, 0);
		}
		return date;
	}
	
	//doConvertItemsToValueObject(liste d'objets retournes en biblio) - se charge de la conversion des objets retournes
	//  (biblio et map) en valueObject.
	public Object doConvertItemsToValueObject(List listeItems) {

		// A null or empty item list returns null.
		if (listeItems != null && !listeItems.isEmpty()) {

			List<MissionVO> listMissionVO = new ArrayList<>();

			Map map = new HashMap<>();
			try {
				List listMissionBO = (List) listeItems.get(0);
				Mission mission = null;
				MissionVO missionVO = null;
				Iterator iter = listMissionBO.iterator();
				while (iter.hasNext()) {
					mission = (Mission) iter.next();
					missionVO =converterMetier.convertirMissionBO(mission);
					listMissionVO.add(missionVO);
				}

				if (listMissionVO != null && !listMissionVO.isEmpty()) {
					// With no missions found, no list key is written.
					map.put("list" + listMissionVO.get(0).getClass().getSimpleName(), listMissionVO);
				}

				if (listeItems.size() > 1) {
					PagerVO pagerVO = (PagerVO) listeItems.get(1);
					map.put("pager", pagerVO);
				}
				System.out.println("");

			} catch (Exception e) {
				// A conversion error is only printed, and the map built up to that point is
				// returned, which may hold only part of the results.
				e.printStackTrace();
			}

			return map;
		}
		return null;
	}
	
	//doConvertValueObjectToItems(valueObject) - Se charge de convertir le ValueObject (vo) en liste d'objets Transferer en biblio (en la mettant dans une liste d'objet)
	//return Liste d'object en BO
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {		
		// The output is the Mission criteria followed by the date map, matching the getItem
		// lookups in ChercherMissionUC.
		List listOut = new ArrayList();
		
		MissionVO missionVO = (MissionVO) vo;
		try {
			Mission mission = (Mission)converterTools.convertToObjectBO(missionVO);
			
			// test sur l'id mission 
			if(StringUtils.isNotEmpty(missionVO.getIdMissionSource())) {
				// Only digits pass, and a value too long for a long fails in Long.valueOf. That
				// failure is then rethrown by the outer catch as a ValidationUnitaireException.
				if (!StringUtils.isNumeric(missionVO.getIdMissionSource())) {
					throw new ValidationUnitaireException("NUMERO_MISSION_RATTACHE_INVALIDE");
				} 
				mission.setRefMissionSource(new Mission(Long.valueOf(missionVO.getIdMissionSource())));
			}
			// test sur nature mission 
			if (StringUtils.isNotEmpty(missionVO.getIdNatureMission())) {
				if (!StringUtils.isNumeric(missionVO.getIdNatureMission())) {
					throw new ValidationUnitaireException("NATURE_MISSION_INVALIDLE");
				}
				mission.setRefNatureMission(new NatureMission(Long.valueOf(missionVO.getIdNatureMission())));
			}
			// conversion en objet prestataire
			Prestataire prestataire = new Prestataire();
			if (StringUtils.isNotEmpty(missionVO.getCodePrestataire())) {
				prestataire.setCode(missionVO.getCodePrestataire());
			}
			if (StringUtils.isNotEmpty(missionVO.getTypePrestataire())) {
				prestataire.setType(missionVO.getTypePrestataire());
			}
			if (StringUtils.isNotEmpty(missionVO.getIdActivitePrestataire())) {	
				// There is no isNumeric check on this id, so bad input surfaces as a
				// NumberFormatException message through the outer catch.
				prestataire.setRefActivite(new ActivitePrestataire(Long.valueOf(missionVO.getIdActivitePrestataire())));
			}
			// The domain goes on the activity set just above, or on a new one without an id. The
			// activity id step therefore has to come first.
			if (StringUtils.isNotEmpty(missionVO.getCodeDomaineActivite())) {
				ActivitePrestataire activitePrestataire;
				if (prestataire.getRefActivite() != null) {
					activitePrestataire = prestataire.getRefActivite();
				} else {
					activitePrestataire = new ActivitePrestataire();
				}
				activitePrestataire.setRefDomaineActivite(new DomaineActivite(missionVO.getCodeDomaineActivite()));
				prestataire.setRefActivite(activitePrestataire);
			}

			mission.setRefPrestataire(prestataire);
			// conversion en object type dossier
			if (StringUtils.isNotEmpty(missionVO.getNumDossier())) {
				mission.setNumDossier(missionVO.getNumDossier());
			}
			if (StringUtils.isNotEmpty(missionVO.getCodeTypeDossier())) {
				mission.setRefTypeDossier(new TypeDossier(missionVO.getCodeTypeDossier()));
			}
			
			// conversion en object references
			if (missionVO.getIdReference() != null) {
				// A set idReference needs a non-empty valueReference, otherwise
				// REFERENCE_NON_RENSEIGNE is thrown.
				mission.setRefReferenc(new Reference(Long.valueOf(missionVO.getIdReference())));
				if(StringUtils.isNotEmpty(missionVO.getValueReference())) {	
					ReferenceMission refMisison = new ReferenceMission();
					refMisison.setValeur(missionVO.getValueReference());
					mission.setReferenceMisison(refMisison);
				}else {// info : la reference doit etre renseignee si l'id de la reference a ete renseignee 
					throw new ValidationUnitaireException("REFERENCE_NON_RENSEIGNE");
				}
			}
			
			
			// conversion en objets Etat Mission
			List<String> etats = missionVO.getListCodeEtat();
			// The codes from getListCodeEtat are not checked with isNumeric, but the single
			// codeEtat is, and it is appended to that same returned list.
			if(etats==null) {
				etats=new ArrayList<>();
			}
			if (StringUtils.isNotEmpty(missionVO.getCodeEtat())) {
				if (!StringUtils.isNumeric(missionVO.getCodeEtat()))
					throw new ValidationUnitaireException("CODE_ETAT_MISSION_INVALIDE");
				etats.add(missionVO.getCodeEtat());
			}
			List<EtatMission> listEtatMission = new ArrayList<EtatMission>();
			
			// Builds one EtatMission per code, in list order. For example, ["1","4"] plus codeEtat
			// "2" gives states 1, 4 and 2. With no codes at all, an empty list is still set on the
			// Mission.
			for(int i=0;i<etats.size() ;i++) {
				EtatMission etatMission = new EtatMission();
				etatMission.setRefEtat(new Etat(etats.get(i)));
				listEtatMission.add(etatMission);

			}
			mission.setRefEtatMissions(listEtatMission);

			Map map = new HashMap<>();
			
			if (StringUtils.isNotEmpty(missionVO.getDateDebut())) {
				// Strict parsing means an impossible day such as 31/02 fails here instead of
				// rolling over.
				map.put("DATE_DEBUT",parseDate(missionVO.getDateDebut()));
			}
			if (StringUtils.isNotEmpty(missionVO.getDateFin())) {
				map.put("DATE_FIN",parseDate(missionVO.getDateFin()));
			}

			listOut.add(mission);
			listOut.add(map);
		} catch (Exception e) {
			// Every failure, including the validation codes above, is rethrown as a fresh
			// ValidationUnitaireException with only the message kept.
			e.printStackTrace();
			throw new ValidationUnitaireException(e.getMessage());
		} 
		return listOut;
	}
}
