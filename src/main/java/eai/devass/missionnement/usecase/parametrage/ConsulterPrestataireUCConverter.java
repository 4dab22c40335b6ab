/*
 * Builds the detail view of one provider for a consultation, and in the other direction a lookup
 * object that carries only the provider code. Reading copies fields from the provider and from its
 * city, its activity and its first payment means. It replaces a missing flag or amount with a
 * default string, so those view fields are never null. Writing refuses a request that has no code.
 */
package eai.devass.missionnement.usecase.parametrage;

import eai.devass.missionnement.modele.parametrage.MoyenPaiement;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireDetailVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.commons.lang.StringUtils;

public class ConsulterPrestataireUCConverter extends ValueObjectConverterAbst {

	ConverterTools converterTools = ConverterTools.getInstance();

	ConverterMetier converterMetier = ConverterMetier.getInstance();

	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		if (listeItems == null || listeItems.isEmpty())
			return null;

		PrestataireDetailVO prestataireVO = null;

		try {
			// A null first item leaves prestataireVO null, so null is returned. If a getter throws
			// part way, for instance on a null city, the trace is printed and the view filled so
			// far is returned.
			Prestataire prestataire = (Prestataire) listeItems.get(0);
			if (prestataire != null) {
				prestataireVO = new PrestataireDetailVO();
				prestataireVO.setCode(prestataire.getCode());
				prestataireVO.setType(prestataire.getType());
				prestataireVO.setNomRaisonSocial(prestataire.getNomRaisonSocial().trim());
				prestataireVO.setAdresse(prestataire.getAdresse());
				prestataireVO.setTelephone(prestataire.getTelephone());
				prestataireVO.setLibelleVille(prestataire.getRefVille().getLibelle().trim());
				prestataireVO.setCodeVille(prestataire.getRefVille().getCode());
				// A provider without payment means has these fields, and the RIB, null.
				MoyenPaiement moyenPaiement = prestataire.getRefMoyenPaiements().isEmpty() ? null : prestataire.getRefMoyenPaiements().get(0);
				prestataireVO.setModeReglement(moyenPaiement != null ? moyenPaiement.getCode() : null);
				prestataireVO.setLibelleModeReglement(moyenPaiement != null ? moyenPaiement.getLibelle() : null);

				// The activity id is turned into text, so an id of 12 becomes "12".
				prestataireVO.setIdActivite(Long.toString((prestataire.getRefActivite().getId())));
				prestataireVO.setCodeDomaineActivite(prestataire.getRefActivite().getRefDomaineActivite().getCode());
				prestataireVO.setNumeroRib(moyenPaiement != null ? moyenPaiement.getRib() : null);

				prestataireVO.setGsm(prestataire.getMobile());
				prestataireVO.setMail(prestataire.getMail());
				prestataireVO.setIdTypePrestation(prestataire.getIdTypePrestation());

				// An absent or empty RAS becomes "0". The same default applies below to the VAT
				// RAS, the attestation flag and the commerce flag.
				if (prestataire.getRas() != null && !prestataire.getRas().isEmpty()) {
					prestataireVO.setRas(prestataire.getRas());
				} else {
					prestataireVO.setRas("0");
				}
				if (prestataire.getRasTva() != null && !prestataire.getRasTva().isEmpty()) {
					prestataireVO.setRasTva(prestataire.getRasTva());
				} else {
					prestataireVO.setRasTva("0");
				}
				if (prestataire.getIsAttestation() != null && !prestataire.getIsAttestation().isEmpty()) {
					prestataireVO.setIsAttestation(prestataire.getIsAttestation());
				} else {
					prestataireVO.setIsAttestation("0");
				}
				if (prestataire.getMotifAttestation() != null && !prestataire.getMotifAttestation().isEmpty()) {
					prestataireVO.setMotifAttestation(prestataire.getMotifAttestation());
				} else {
					prestataireVO.setMotifAttestation(null);
				}
				// Attestation dates are sent only with a non-empty motive. A start date with an
				// empty motive gives null for both dates, and the end date is kept only when it is
				// present.
				if (prestataire.getDateDebAttestation() != null && StringUtils.isNotEmpty(prestataire.getMotifAttestation())) {
					prestataireVO.setDateDebAttestation(prestataire.getDateDebAttestation().toString());
					prestataireVO.setDateFinAttestation(prestataire.getDateFinAttestation() != null ? prestataire.getDateFinAttestation().toString() : null);
				} else {
					prestataireVO.setDateDebAttestation(null);
					prestataireVO.setDateFinAttestation(null);
				}
				// A missing rate defaults to "100" and a missing payment delay to "0". Otherwise
				// the number is turned into text, so a delay of 30 gives "30".
				if (prestataire.getTaux() == null) {
					prestataireVO.setTaux("100");
				} else {
					prestataireVO.setTaux(String.valueOf(prestataire.getTaux()));
				}
				if (prestataire.getComerce() != null && !prestataire.getComerce().isEmpty()) {
					prestataireVO.setComerce(prestataire.getComerce());
				} else {
					prestataireVO.setComerce("0");
				}
				if (prestataire.getDelaiPaiement() == null) {
					prestataireVO.setDelaiPaiement("0");
				} else {
					prestataireVO.setDelaiPaiement(String.valueOf(prestataire.getDelaiPaiement()));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return prestataireVO;
	}

	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		List listOut = new ArrayList();
		PrestataireVO prestataireVO = (PrestataireVO) vo;
		try {
			Prestataire prestataire = new Prestataire();
			// A consultation needs only the code, so the lookup object built below has no other
			// field set, and a null or empty code is refused.
			if (!StringUtils.isNotEmpty(prestataireVO.getCode()))
				throw new ValidationUnitaireException("Le code prestataire doit être renseigné pour la consultation");
			prestataire.setCode(prestataireVO.getCode());

			listOut.add(prestataire);
			return listOut;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ValidationUnitaireException(e.getMessage());
		}

	}

}
