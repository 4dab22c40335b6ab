/*
 * Checks a list of related entity value objects for deletion and turns it into business objects
 * for the use case that runs next. doConvertValueObjectToItems first checks the wrapper, its
 * declared element class and its list, which must not be empty. It then checks each element's
 * exact class, runs DELETE-context validation on it and converts it through ConverterTools. The
 * single item it returns is the list of EntiteBO. The reverse direction returns null, so nothing
 * comes back as a value object.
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

public class DeletePrestataireNovassUCConverter extends ValueObjectConverterAbst implements IMessageException {

	// ###################
	// ## Attributes ##
	// ###################

	/** Service Validate Tools **/
	ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);

	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		return null;
	}

	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {

		List listOut = new ArrayList();
		try {

			// #### Business Validations ####
			// Etape 1 : Valide VO
			ListEntiteRelationBridgeVO listEntiteRelationBridgeVO = (ListEntiteRelationBridgeVO) vo;

			// Verification de la Liste non null ou non vide
			if (listEntiteRelationBridgeVO == null) {
				throw new FonctionnelleException("EXP_LIST_ENTITE_RELATION_REQUIRED");
			}

			Class classEntiteRelationBridgeVO = listEntiteRelationBridgeVO.getClassEntiteRelationBridge();
			if (classEntiteRelationBridgeVO == null) {
				throw new FonctionnelleException("EXP_CLASS_ENTITE_RELATION_REQUIRED");
			}
			// The label key is the class's simple name with every "VO" substring removed, so a
			// class named XyzVO gives the key "Xyz".
			String classEntiteVO = classEntiteRelationBridgeVO.getSimpleName().replaceAll("VO", "");
			List<IEntiteVO> listEntiteVO = listEntiteRelationBridgeVO.getEntitesRelationBridge();
			if (listEntiteVO == null || listEntiteVO.isEmpty()) {
				throw new FonctionnelleException("EXP_LIST_ENTITE_VO_REQUIRED",
						validateTools.getLibelle(classEntiteVO, null));
			}

			List<EntiteBO> listEntiteBO = new ArrayList<EntiteBO>();

			for (IEntiteVO entiteVO : listEntiteVO) {
				// The test is exact class equality, so an element whose class is a subclass of the
				// declared class is also rejected.
				if (!classEntiteRelationBridgeVO.equals(entiteVO.getClass())) {
					throw new FonctionnelleException("EXP_TYPE_CLASS_NOT_VALIDE");
				}

				validateTools.validateVO(entiteVO, Validate.Context.DELETE);

				// Etape 2 : Convertir en objet business
				EntiteBO objectBO = (EntiteBO) ConverterTools.getInstance().convertToObjectBO(entiteVO);
				listEntiteBO.add(objectBO);
			}

			// The whole list goes in as one element, so the use case reads a single item that is a
			// List of EntiteBO.
			listOut.add(listEntiteBO);
		} catch (FonctionnelleException e) {
			// Functional and validation exceptions are rethrown unchanged.
			throw e;
		} catch (ValidationUnitaireException e) {
			throw e;
		} catch (Exception e) {
			// Any other failure becomes a ValidationUnitaireException that keeps only the message.
			// This includes a ClassCastException when vo is not a ListEntiteRelationBridgeVO.
			throw new ValidationUnitaireException(e.getMessage());
		}

		return listOut;
	}


}
