/*
 * Turns a bridge list of related entity value objects into business objects for the bulk create,
 * and turns the created list back into the convention it belongs to. Both directions share the
 * convention field. Writing fills it from the first ConventionPrestation that has one and attaches
 * every such prestation to it. Reading replaces it with the convention of the first created item
 * and returns that convention's value object, while any other entity kind gives a null reply.
 */
package eai.devass.missionnement.usecase.parametrage;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.Convention;
import eai.devass.missionnement.modele.parametrage.ConventionPrestation;
import eai.devass.missionnement.modele.parametrage.EntiteBO;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.validation.Validate;
import eai.devass.missionnement.utils.validation.ValidateTools;
import eai.devass.missionnement.valueobjects.parametrage.ConventionVO;
import eai.devass.missionnement.valueobjects.parametrage.IEntiteVO;
import eai.devass.missionnement.valueobjects.parametrage.ListEntiteRelationBridgeVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class CreateListRelationBridgeEntiteUCConverter extends ValueObjectConverterAbst implements IMessageException {

	ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);

	/**
	 * The field keeps its value across calls on the same instance. Writing fills it only while it
	 * is null, so a later list converted by this instance is attached to the convention already
	 * held.
	 */
	private Convention convention;

	@SuppressWarnings("unchecked")
	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		try {
			// The first item is the whole created list. An empty list, or one whose first element
			// is not a ConventionPrestation, gives null. Any failure, a null argument included, is
			// thrown as an IllegalStateException.
			List<EntiteBO> listEntiteBO = (List<EntiteBO>) listeItems.get(0);
			if (listEntiteBO == null || listEntiteBO.isEmpty())
				return null;

			EntiteBO objectBO = listEntiteBO.get(0);
			if (!(objectBO instanceof ConventionPrestation))
				return null;

			convention = ((ConventionPrestation) objectBO).getRefConvention();

			ConventionVO conventionVO = (ConventionVO) ConverterTools.getInstance().convertToObjectVO(convention);

			return conventionVO;

		} catch (Exception e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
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

			// Every "VO" is removed from the class name, so ConventionPrestationVO gives
			// ConventionPrestation, and that name is passed to getLibelle for the empty-list
			// error.
			String classEntiteVO = classEntiteRelationBridgeVO.getSimpleName().replaceAll("VO", "");

			List<IEntiteVO> listEntiteVO = listEntiteRelationBridgeVO.getEntitesRelationBridge();
			if (listEntiteVO == null || listEntiteVO.isEmpty())
				throw new FonctionnelleException("EXP_LIST_ENTITE_VO_REQUIRED", validateTools.getLibelle(classEntiteVO, null));

			List<EntiteBO> listEntiteBO = new ArrayList<EntiteBO>();
			for (IEntiteVO entiteVO : listEntiteVO) {

				// Classes are compared with equals, so each element must be of exactly the
				// declared class, and an instance of a subclass is refused too.
				if (!classEntiteRelationBridgeVO.equals(entiteVO.getClass()))
					throw new FonctionnelleException("EXP_TYPE_CLASS_NOT_VALIDE");

				// Each element is validated in the CREATE context before it is converted, so the
				// first invalid element stops the whole list.
				validateTools.validateVO(entiteVO, Validate.Context.CREATE);

				EntiteBO objectBO = (EntiteBO) ConverterTools.getInstance().convertToObjectBO(entiteVO);

				// toutes les prestations de la liste sont rattachées à la même convention
				if (objectBO instanceof ConventionPrestation) {
					if (convention == null) {
						convention = ((ConventionPrestation) objectBO).getRefConvention();
					}
					((ConventionPrestation) objectBO).setRefConvention(convention);
				}

				listEntiteBO.add(objectBO);
			}

			listOut.add(listEntiteBO);
			return listOut;
		} catch (FonctionnelleException e) {
			throw e;
		} catch (ValidationUnitaireException e) {
			throw new ValidationUnitaireException(e.getMessage(), e.getValues());
		} catch (Exception e) {
			throw new ValidationUnitaireException(e.getMessage());
		}

	}

}
