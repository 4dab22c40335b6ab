/*
 * Prepares the bulk delete of related entities. It checks the bridge list, validates each value
 * object in the DELETE context, converts it to a business object and hands the whole list over as
 * one item. The delete returns nothing to convert back, so the reverse direction always returns
 * null.
 */
package eai.devass.missionnement.usecase.parametrage;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.EntiteBO;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.ValidateTools;
import eai.devass.missionnement.valueobjects.parametrage.IEntiteVO;
import eai.devass.missionnement.valueobjects.parametrage.ListEntiteRelationBridgeVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class DeleteListRelationBridgeEntiteUCConverter extends ValueObjectConverterAbst implements IMessageException {

	ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);

	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		// The delete use case adds no result, so there is nothing to turn into a value object.
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		List listOut = new ArrayList();
		try {
			ListEntiteRelationBridgeVO listEntiteRelationBridgeVO = (ListEntiteRelationBridgeVO) vo;
			if (listEntiteRelationBridgeVO == null)
				throw new FonctionnelleException("EXP_LIST_ENTITE_RELATION_REQUIRED");

			Class classEntiteRelationBridgeVO = listEntiteRelationBridgeVO.getClassEntiteRelationBridge();
			if (classEntiteRelationBridgeVO == null)
				throw new FonctionnelleException("EXP_CLASS_ENTITE_RELATION_REQUIRED");

			// Removing every "VO" from the class name gives the entity name for the empty-list
			// error, so PrestationVO gives Prestation.
			String classEntiteVO = classEntiteRelationBridgeVO.getSimpleName().replaceAll("VO", "");

			List<IEntiteVO> listEntiteVO = listEntiteRelationBridgeVO.getEntitesRelationBridge();
			if (listEntiteVO == null || listEntiteVO.isEmpty())
				throw new FonctionnelleException("EXP_LIST_ENTITE_VO_REQUIRED", validateTools.getLibelle(classEntiteVO, null));

			List<EntiteBO> listEntiteBO = new ArrayList<EntiteBO>();
			for (IEntiteVO entiteVO : listEntiteVO) {

				// Each element must be of exactly the declared class, because equals refuses
				// subclasses as well as other types.
				if (!classEntiteRelationBridgeVO.equals(entiteVO.getClass()))
					throw new FonctionnelleException("EXP_TYPE_CLASS_NOT_VALIDE");

				validateTools.validateVO(entiteVO, Validate.Context.DELETE);

				EntiteBO objectBO = (EntiteBO) ConverterTools.getInstance().convertToObjectBO(entiteVO);

				listEntiteBO.add(objectBO);
			}

			// The list is added as a single item, which the delete use case reads back by its
			// ArrayList class.
			listOut.add(listEntiteBO);

			return listOut;
		} catch (FonctionnelleException e) {
			throw e;
		} catch (ValidationUnitaireException e) {
			throw e;
		} catch (Exception e) {
			throw new ValidationUnitaireException(e.getMessage());
		}

	}

}
