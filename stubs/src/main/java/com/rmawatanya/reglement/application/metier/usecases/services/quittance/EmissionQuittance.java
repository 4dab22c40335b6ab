// Stand-in for the settlement system (com.rmawatanya.reglement, outside system reached over RMI as "emissionQuittanceRGL"):
// checks the quittance (beneficiary present, amounts of the lines and of their taxes readable as numbers), records it
// in the register with its totals and answers a QuittanceVO carrying the new number. A refused quittance gives an
// error message whose first value is its text.
package com.rmawatanya.reglement.application.metier.usecases.services.quittance;

import com.rmawatanya.reglement.application.metier.RegistreQuittances;
import com.rmawatanya.reglement.application.metier.valueobjects.DetailQuittanceVO;
import com.rmawatanya.reglement.application.metier.valueobjects.QuittanceRRVO;
import com.rmawatanya.reglement.application.metier.valueobjects.QuittanceVO;
import com.rmawatanya.reglement.application.metier.valueobjects.TaxePrestationVO;

import java.math.BigDecimal;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;

public class EmissionQuittance extends RegistreQuittances implements IEmissionQuittance {

	public IResult generateQuittance(QuittanceVO quittanceVO, Long contexte) throws Exception {
		Result result = new Result();
		BigDecimal[] totaux = totaliser(quittanceVO.getCodBeneficiaire(), quittanceVO.getListDetailPrestationVO(), result);
		if (result.hasErrorMessages()) {
			return result;
		}
		String numQuittance = enregistrer(quittanceVO.getTypeQuittance(), quittanceVO.getCodeSousTypeQuittance(),
				quittanceVO.getTypBeneficiare(), quittanceVO.getCodBeneficiaire(), quittanceVO.getNomBeneficiaire(),
				quittanceVO.getCodMondataire(), quittanceVO.getCodBranche(), null, null, quittanceVO.getCodUtilisateur(),
				quittanceVO.getDatEmission(), taille(quittanceVO.getListDetailPrestationVO()), totaux[0], totaux[1]);
		quittanceVO.setNumQuittance(numQuittance);
		result.setValueObject(quittanceVO);
		return result;
	}

	public IResult generateQuittanceRR(QuittanceRRVO quittanceRRVO, Long contexte) throws Exception {
		Result result = new Result();
		BigDecimal[] totaux = totaliser(quittanceRRVO.getCodeBeneficiaire(), quittanceRRVO.getListDetailPrestationVO(), result);
		if (result.hasErrorMessages()) {
			return result;
		}
		String numQuittance = enregistrer(quittanceRRVO.getTypeQuittance(), quittanceRRVO.getCodeSousTypeQuittance(),
				quittanceRRVO.getTypeBeneficiare(), quittanceRRVO.getCodeBeneficiaire(), quittanceRRVO.getNomBeneficiaire(),
				quittanceRRVO.getCodeMondataire(), quittanceRRVO.getCodeBranche(), quittanceRRVO.getNumeroSinistre(),
				quittanceRRVO.getNumeroContrat(), quittanceRRVO.getCodeUtilisateur(), quittanceRRVO.getDateEmission(),
				taille(quittanceRRVO.getListDetailPrestationVO()), totaux[0], totaux[1]);
		QuittanceVO quittanceVO = new QuittanceVO();
		quittanceVO.setNumQuittance(numQuittance);
		quittanceVO.setDatEmission(quittanceRRVO.getDateEmission());
		quittanceVO.setTypeQuittance(quittanceRRVO.getTypeQuittance());
		quittanceVO.setCodeSousTypeQuittance(quittanceRRVO.getCodeSousTypeQuittance());
		quittanceVO.setCodBeneficiaire(quittanceRRVO.getCodeBeneficiaire());
		quittanceVO.setNomBeneficiaire(quittanceRRVO.getNomBeneficiaire());
		quittanceVO.setCodMondataire(quittanceRRVO.getCodeMondataire());
		quittanceVO.setCodBranche(quittanceRRVO.getCodeBranche());
		result.setValueObject(quittanceVO);
		return result;
	}

	/**
	 * Sums the prestation amounts and the tax amounts of the lines; adds an error message to the result when the
	 * beneficiary is missing or an amount cannot be read.
	 */
	private BigDecimal[] totaliser(String codBeneficiaire, List lignes, Result result) {
		BigDecimal[] totaux = { BigDecimal.ZERO, BigDecimal.ZERO };
		if (codBeneficiaire == null || codBeneficiaire.trim().isEmpty()) {
			result.addMessageItem(new ErrorMessageItem("QUITTANCE_BENEFICIAIRE_OBLIGATOIRE", "Code bénéficiaire absent"));
			return totaux;
		}
		if (lignes == null) {
			return totaux;
		}
		for (Object ligne : lignes) {
			DetailQuittanceVO detail = (DetailQuittanceVO) ligne;
			BigDecimal mntPrestation = montant(detail.getMntPrestation(), result);
			if (mntPrestation == null) {
				return totaux;
			}
			totaux[0] = totaux[0].add(mntPrestation);
			if (detail.getRefTaxePrestation() != null) {
				for (TaxePrestationVO taxe : detail.getRefTaxePrestation()) {
					BigDecimal mntTaxe = montant(taxe.getMntTaxePrestation(), result);
					if (mntTaxe == null) {
						return totaux;
					}
					totaux[1] = totaux[1].add(mntTaxe);
				}
			}
		}
		return totaux;
	}

	private BigDecimal montant(String texte, Result result) {
		try {
			return new BigDecimal(texte.trim());
		} catch (RuntimeException e) {
			result.addMessageItem(new ErrorMessageItem("QUITTANCE_MONTANT_INVALIDE", "Montant illisible : " + texte));
			return null;
		}
	}

	private int taille(List lignes) {
		return lignes == null ? 0 : lignes.size();
	}
}
