/*
 * Turns a list of Mission entities into MissionATraiterVO rows. doConvertItemsToValueObject takes
 * the missions from the first element of the list it receives, walks them in order, and returns a
 * new list with one row per mission in the same order. Dates are formatted by a single formatter
 * held on the converter and reused on every call.
 */
package eai.devass.missionnement.valueobjects.service;

import eai.devass.missionnement.modele.metier.EtatMission;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.utils.exception.IMessageException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class MissionATraiterVOConverter extends ValueObjectConverterAbst implements IMessageException {
	// Gives two-digit day and month and a four-digit year; the same instance is used for every
	// mission and every call.
	DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	

	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		List<MissionATraiterVO> listOut = new ArrayList<MissionATraiterVO>();
		// Only element 0 is read and cast to List<Mission>, and any further elements are ignored.
		// An empty outer list makes get(0) throw IndexOutOfBoundsException.
		List<Mission> listMissionATraiter = (List<Mission>)listeItems.get(0);
		EtatMission etatMission = null;
		for (Mission mission : listMissionATraiter) {
			MissionATraiterVO missionATraiterVO = new MissionATraiterVO();
			// The state, its refEtat, the mission nature and the provider are dereferenced without
			// checks, so each mission must carry all of them. Only the state date and the provider
			// activity may be null.
			etatMission = mission.getRefEtatMission();
			if(etatMission.getDateEtat()!=null) {
				missionATraiterVO.setDateEtat(dateFormat.format(etatMission.getDateEtat()));
			}
			missionATraiterVO.setEtat(etatMission.getRefEtat().getLibelle());			
			missionATraiterVO.setNatureMission(mission.getRefNatureMission().getLibelle());
			// The mission id becomes numMission as text, so 42 gives "42".
			missionATraiterVO.setNumMission(String.valueOf(mission.getId()));
			missionATraiterVO.setPrestataire(mission.getRefPrestataire().getNomRaisonSocial());
			missionATraiterVO.setResponsable(mission.getResponsable());
			// The same null test guards two blocks. The first fills typePrestataire from the
			// activity's domain libelle; the second fills the activity id, the activity libelle
			// and the provider code. With no activity, all four stay null.
			if(mission.getRefPrestataire().getRefActivite()!=null)
				missionATraiterVO.setTypePrestataire(mission.getRefPrestataire().getRefActivite().getRefDomaineActivite().getLibelle());
			missionATraiterVO.setAccepter(mission.getAccepter());
			if(mission.getRefPrestataire().getRefActivite()!=null)
			{
				missionATraiterVO.setIdActivitePrestataire(String.valueOf(mission.getRefPrestataire().getRefActivite().getId()));
				missionATraiterVO.setLibelleActivitePrestataire(mission.getRefPrestataire().getRefActivite().getLibelle());
				missionATraiterVO.setCodePrestataire(mission.getRefPrestataire().getCode());
			}
			listOut.add(missionATraiterVO);
		}
		return listOut;
	}

	@Override
	 public List doConvertValueObjectToItems(Object vo)throws ValidationUnitaireException, ValidationException {
	  return null;
	 }

}
