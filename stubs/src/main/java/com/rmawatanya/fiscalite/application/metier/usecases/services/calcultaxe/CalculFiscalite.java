// Stand-in for the tax computation system (com.rmawatanya.fiscalite, outside system reached over RMI as "calculFiscalite"):
// takes the VAT rate of the country and activity from the table fiscalite/taux-tva.properties
// (<pays>.taux.activite.<activité>, else <pays>.taux.defaut) and computes tax = amount x rate / 100, rounded half up
// to 2 decimals. The answer is a list holding a copy of the question with montantTaxeTVA, tauxTaxeTVA and
// codeTypeTaxe filled. A missing amount or an unknown country gives an error message whose first value is its text.
package com.rmawatanya.fiscalite.application.metier.usecases.services.calcultaxe;

import com.rmawatanya.fiscalite.application.metier.valueobjects.services.TypeTaxeTVAVO;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;

public class CalculFiscalite implements ICalculFiscalite {

	private static final String FICHIER = "fiscalite/taux-tva.properties";

	private Properties taux = new Properties();

	public CalculFiscalite() throws Exception {
		InputStream in = getClass().getClassLoader().getResourceAsStream(FICHIER);
		if (in == null) {
			throw new IllegalStateException("Fichier introuvable dans le classpath : " + FICHIER);
		}
		try {
			taux.load(new InputStreamReader(in, "UTF-8"));
		} finally {
			in.close();
		}
	}

	public IResult calculTaxe(TypeTaxeTVAVO typeTaxeTVAVO, Long contexte) throws Exception {
		Result result = new Result();
		if (typeTaxeTVAVO.getMontant() == null) {
			result.addMessageItem(new ErrorMessageItem("FISCALITE_MONTANT_OBLIGATOIRE", "Montant absent pour le tiers " + typeTaxeTVAVO.getCodeTiers()));
			return result;
		}
		String tauxTexte = taux.getProperty(typeTaxeTVAVO.getCodePays() + ".taux.activite." + typeTaxeTVAVO.getCodeActivite());
		if (tauxTexte == null) {
			tauxTexte = taux.getProperty(typeTaxeTVAVO.getCodePays() + ".taux.defaut");
		}
		if (tauxTexte == null) {
			result.addMessageItem(new ErrorMessageItem("FISCALITE_PAYS_INCONNU", "Pas de taux de TVA pour le pays " + typeTaxeTVAVO.getCodePays()));
			return result;
		}
		BigDecimal tauxTVA = new BigDecimal(tauxTexte.trim());
		BigDecimal montantTaxe = BigDecimal.valueOf(typeTaxeTVAVO.getMontant().doubleValue()).multiply(tauxTVA)
				.divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);

		TypeTaxeTVAVO reponse = new TypeTaxeTVAVO();
		reponse.setCodePays(typeTaxeTVAVO.getCodePays());
		reponse.setCodeTiers(typeTaxeTVAVO.getCodeTiers());
		reponse.setDateApplication(typeTaxeTVAVO.getDateApplication());
		reponse.setCodeActivite(typeTaxeTVAVO.getCodeActivite());
		reponse.setMontant(typeTaxeTVAVO.getMontant());
		reponse.setMontantTaxeTVA(Double.valueOf(montantTaxe.doubleValue()));
		reponse.setTauxTaxeTVA(Double.valueOf(tauxTVA.doubleValue()));
		reponse.setCodeTypeTaxe(taux.getProperty("type.taxe"));
		List listTaxe = new ArrayList();
		listTaxe.add(reponse);
		result.setValueObject(listTaxe);
		return result;
	}
}
