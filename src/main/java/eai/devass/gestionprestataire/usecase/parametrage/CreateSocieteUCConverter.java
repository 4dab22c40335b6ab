/*
 * Converts between Societe objects and their value objects for the societe screen.
 * doConvertItemsToValueObject expects a list whose element 0 is a list of EntiteBDC and element 1
 * a list of Societe. It returns a map keyed "listEntiteBDCVO" and "listSocieteVO" holding copies
 * whose ids are strings. doConvertValueObjectToItems goes the other way, building one Societe with
 * its entity set from a SocieteVO and wrapping any failure in ValidationUnitaireException.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.EntiteBDC;
import eai.devass.gestionprestataire.modele.parametrage.Societe;
import eai.devass.gestionprestataire.valueobjects.parametrage.EntiteBDCVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.SocieteVO;
import eai.devass.missionnement.utils.ConverterTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

/**
 * Converter utilis pour la cration et modification de Societe
 */
public class CreateSocieteUCConverter extends ValueObjectConverterAbst {
	ConverterTools converterTools = ConverterTools.getInstance();

	public Object doConvertItemsToValueObject(List listeItems) {

		// A null or empty input list returns null instead of a map.
		if (listeItems != null && !listeItems.isEmpty()) {
		    // List des entits BDC
			List listEntiteBDCVO = new ArrayList();
			List listEntiteBDC = (List) listeItems.get(0);
			for (Object obj : listEntiteBDC) {
				EntiteBDC entiteBDC = (EntiteBDC)obj;
				EntiteBDCVO entiteBDCVO = new EntiteBDCVO();
				entiteBDCVO.setId(String.valueOf(entiteBDC.getId()));
				entiteBDCVO.setLibelle(entiteBDC.getLibelle());
				listEntiteBDCVO.add(entiteBDCVO);
			}

			// je mets cette liste dans une MAP
			Map map = new HashMap();
			// The key comes from the simple class name of the first VO, giving "listEntiteBDCVO";
			// an empty entity list makes get(0) throw, so at least one entity is required.
			map.put("list" + ((EntiteBDCVO) listEntiteBDCVO.get(0)).getClass().getSimpleName(), listEntiteBDCVO);

			// List des Societes
			List<SocieteVO> listSocieteVO = new ArrayList<>();
			// The input list must also have an element at index 1, otherwise get(1) throws.
			List listSociete = (List) listeItems.get(1);

			for (Object obj : listSociete) {
				Societe societe = (Societe)obj;
				SocieteVO societeVO = new SocieteVO();
				// Ids become strings through String.valueOf; for example, id 12 becomes "12".
				societeVO.setId(String.valueOf(societe.getId()));
				societeVO.setLibelle(societe.getLibelle());
				societeVO.setMode(societe.getMode());
				listSocieteVO.add(societeVO);
			}

			// je mets cette liste dans la MAP
			map.put("list" + SocieteVO.class.getSimpleName(), listSocieteVO);

			return map;
		} else
			return null;
	}

	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {

		List listOut = new ArrayList();
		SocieteVO societeVO = (SocieteVO) vo;
		List<EntiteBDCVO> listEntiteBDCVO = societeVO.getListEntiteBDCVO();
		Set<EntiteBDC> listEntiteBDC = new HashSet<>();

		try {
			Societe societe = new Societe();

			// In creation mode no id is set and the libelle is read from the VO's id field; in
			// other modes the id is parsed as a Long and the libelle is copied.
			if ("creation".equals(societeVO.getMode())) {
				societe.setLibelle(societeVO.getId());
			} else {
				// A non-numeric id makes Long.valueOf throw NumberFormatException, which the catch
				// block below turns into ValidationUnitaireException.
				societe.setId(Long.valueOf(societeVO.getId()));
				societe.setLibelle(societeVO.getLibelle());
			}
			societe.setMode(societeVO.getMode());

			// A null entity list throws here and is wrapped the same way. The codeEntite is
			// overwritten on each pass, so it ends up holding the last entity's id.
			for (EntiteBDCVO entiteBDCVO : listEntiteBDCVO) {
				EntiteBDC entiteBDC = new EntiteBDC();
				entiteBDC.setId(Long.valueOf(entiteBDCVO.getId()));
				societe.setCodeEntite(entiteBDCVO.getId());
				entiteBDC.setLibelle(entiteBDCVO.getLibelle());
				listEntiteBDC.add(entiteBDC);
			}
			 societe.setListEntiteBDC(listEntiteBDC);
			listOut.add(societe);
			return listOut;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ValidationUnitaireException(e.getMessage());
		}
	}
}
