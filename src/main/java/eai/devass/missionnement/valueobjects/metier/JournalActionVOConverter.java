/*
 * Converts between JournalAction business objects and JournalActionVO value objects. From items,
 * the first element of the input is taken as the list of journal entries; each entry is copied
 * through ConverterTools, then given its formatted date, mission number, action title and state.
 * Toward items, a mission number is required and a state code is optional, and the result is a
 * one-element list.
 */
package eai.devass.missionnement.valueobjects.metier;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.JournalAction;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.utils.ConverterTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;

public class JournalActionVOConverter extends ValueObjectConverterAbst {

	ConverterTools	converterTools	= ConverterTools.getInstance();

	/**
	 * Renders dates as day/month/year with 24-hour time.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

	@SuppressWarnings("rawtypes")
	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		
		// Null or empty input yields null; any other input yields a list, which may be empty.
		if (listeItems == null || listeItems.isEmpty()) {
			return null;
		}
		
		List listResultVO = new ArrayList();
		
		try {
			// The input must wrap one inner list of JournalAction; any other shape throws, is
			// printed below, and the empty result list is returned.
			List listResult = (List) listeItems.get(0);
			for (Object obj : listResult) {
				// Per-entry catch: a failing entry is printed and skipped while the remaining
				// entries are still converted.
				try {
				JournalAction journal = (JournalAction) obj;
				JournalActionVO journalVO = (JournalActionVO) converterTools.convertToObjectVO(journal);

				// A null dateModification leaves the formatted date null in the value object.
				if (journal.getDateModification() != null) {
					journalVO.setDateModification(dateFormat.format(journal.getDateModification()));
				}

				if (journal.getRefMission() != null) {
					// A runtime error while reading the mission id leaves numMission null without
					// dropping the entry.
					try {
						journalVO.setNumMission(Long.toString(journal.getRefMission().getId()));
					} catch(RuntimeException e) {
						// le numéro de mission reste à null
					}
				}
				
				if (journal.getRefFonctionnalite() != null) {
					try {
						journalVO.setAction(journal.getRefFonctionnalite().getTitre());
					} catch(RuntimeException e) {
						// l'action reste à null
					}
				}

				// Code and label are copied only when a state is present; otherwise both keep what
				// the generic copy gave them.
				if (journal.getRefEtat() != null) {
					journalVO.setCodeEtat(journal.getRefEtat().getCode());
					journalVO.setLibelleEtat(journal.getRefEtat().getLibelle());
				}

				listResultVO.add(journalVO);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return listResultVO;
	}

	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {

		List listOut = new ArrayList();
		JournalActionVO journalVO = (JournalActionVO) vo;

		try {
			JournalAction journal = (JournalAction) converterTools.convertToObjectBO(journalVO);
			
			// Vérification du numéro de la mission 
			if (!StringUtils.isNotEmpty(journalVO.getNumMission())) {
				// Null or empty numbers stop here; a non-numeric one fails in Long.valueOf below
				// and is rethrown with that exception's message.
				throw new FonctionnelleException("EXP_JOURNAL_ACTION_REQUIRED");
			}
			journal.setRefMission(new Mission(Long.valueOf(journalVO.getNumMission())));

			// Without a state code, refEtat keeps whatever the generic copy set.
			if (StringUtils.isNotEmpty(journalVO.getCodeEtat())) {
				journal.setRefEtat(new Etat(journalVO.getCodeEtat()));
			}

			listOut.add(journal);
			return listOut;

		} catch (Exception e) {
			// All failures, including FonctionnelleException, are reported as
			// ValidationUnitaireException carrying the original message.
			throw new ValidationUnitaireException(e.getMessage());
		}
	}
}
