// Stand-in for the tax computation system (com.rmawatanya.fiscalite, outside system reached over RMI as "calculFiscalite"):
// the VAT computation service.
package com.rmawatanya.fiscalite.application.metier.usecases.services.calcultaxe;

import com.rmawatanya.fiscalite.application.metier.valueobjects.services.TypeTaxeTVAVO;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface ICalculFiscalite {

	IResult calculTaxe(TypeTaxeTVAVO typeTaxeTVAVO, Long contexte) throws Exception;
}
