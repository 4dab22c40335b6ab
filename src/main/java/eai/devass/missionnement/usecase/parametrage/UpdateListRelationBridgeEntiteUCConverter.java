/*
 * Checks a list of related entity value objects before it is saved, and converts it into business
 * objects for UpdateListRelationBridgeEntiteUC. After the wrapper, class and non-empty checks,
 * each element is validated in the CREATE context when it has no id and in the UPDATE context
 * otherwise, and is then converted. Every new ConventionPrestation gets the same Convention
 * reference, which is held in a field of this converter. The output is one item: the list of
 * EntiteBO.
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
import eai.devass.missionnement.valueobjects.parametrage.IEntiteVO;
import eai.devass.missionnement.valueobjects.parametrage.ListEntiteRelationBridgeVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class UpdateListRelationBridgeEntiteUCConverter extends ValueObjectConverterAbst implements IMessageException {

	// ###################
	// ## Attributes ##
	// ###################

	/** Service Validate Tools **/
	ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);

	/**
	 * Set from the first new ConventionPrestation this instance converts and never reset. Every
	 * later new one, in this call or a later call on the same instance, gets that same reference.
	 */
	private Convention convention;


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
			// The label key is the simple name with every "VO" removed, so XyzVO gives "Xyz".
			String classEntiteVO = classEntiteRelationBridgeVO.getSimpleName().replaceAll("VO", "");
			List<IEntiteVO> listEntiteVO = listEntiteRelationBridgeVO.getEntitesRelationBridge();
			if (listEntiteVO == null || listEntiteVO.isEmpty()) {
				throw new FonctionnelleException("EXP_LIST_ENTITE_VO_REQUIRED",
						validateTools.getLibelle(classEntiteVO, null));
			}

			List<EntiteBO> listEntiteBO = new ArrayList<EntiteBO>();

			for (IEntiteVO entiteVO : listEntiteVO) {
				// Only the exact declared class is accepted; subclasses fail this check.
				if (!classEntiteRelationBridgeVO.equals(entiteVO.getClass())) {
					throw new FonctionnelleException("EXP_TYPE_CLASS_NOT_VALIDE");
				}

				// The null-id test picks the validation context. UpdateListRelationBridgeEntiteUC
				// repeats the same test on the business object to choose between create and
				// update.
				if(entiteVO.getId() == null)
					validateTools.validateVO(entiteVO, Validate.Context.CREATE);
				else
					validateTools.validateVO(entiteVO, Validate.Context.UPDATE);

				// Etape 2 : Convertir en objet business
				EntiteBO objectBO = (EntiteBO) ConverterTools.getInstance().convertToObjectBO(entiteVO);
				// Only new ConventionPrestation objects are changed. Existing ones keep the
				// reference produced by conversion.
				if(objectBO instanceof ConventionPrestation
						&& objectBO.getId() == null) {// Initialiser Reference convention pour les nouveaux
					if(convention == null)
						convention = ((ConventionPrestation) objectBO).getRefConvention();
					((ConventionPrestation) objectBO).setRefConvention(convention);
				}
				listEntiteBO.add(objectBO);
			}

			// The whole list is one item, which is what the use case reads back by the ArrayList
			// class.
			listOut.add(listEntiteBO);
		} catch (FonctionnelleException e) {
			throw e;
		} catch (ValidationUnitaireException e) {
			throw e;
		} catch (Exception e) {
			// Any other failure, such as a vo of the wrong type, becomes a
			// ValidationUnitaireException carrying only the message.
			throw new ValidationUnitaireException(e.getMessage());
		}

		return listOut;
	}

}
