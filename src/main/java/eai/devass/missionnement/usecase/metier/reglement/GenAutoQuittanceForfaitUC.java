/*
 * Generates a receipt for each provider returned by getListActifPrestataireForfait and records
 * each one as a MissionQuittance. executerUC walks that list and calls appelEmissionQuittance for
 * each provider. That method asks the remote tax service for the VAT on the provider's forfait
 * amount, sends a receipt built from the amount and the tax to the remote receipt service, and
 * then saves the returned receipt number. Outcomes are reported as message items rather than by
 * stopping the run. Each saved receipt is appended to listQuittanceGenere, which becomes one
 * result item after the loop.
 */
package eai.devass.missionnement.usecase.metier.reglement;

import com.rmawatanya.fiscalite.application.metier.usecases.services.calcultaxe.ICalculFiscalite;
import com.rmawatanya.fiscalite.application.metier.valueobjects.services.TypeTaxeTVAVO;
import com.rmawatanya.reglement.application.metier.usecases.services.quittance.IEmissionQuittance;
import com.rmawatanya.reglement.application.metier.valueobjects.DetailQuittanceVO;
import com.rmawatanya.reglement.application.metier.valueobjects.QuittanceVO;
import com.rmawatanya.reglement.application.metier.valueobjects.TaxePrestationVO;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.MissionQuittance;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.usecase.BaseUC;
import eai.devass.missionnement.utils.BundleTools;
import eai.devass.missionnement.utils.RmiTools;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.log.ILog;

/**
 * 
 * Use Case GenAutoQuittanceForfaitUC concrete<br/>
 * 
 */
public class GenAutoQuittanceForfaitUC extends BaseUC {
	private static final String QUIITANCE_HOST = "quittance.host";
	private static final String QUIITANCE_PORT = "quittance.host.port";
	
	/**
	 * Summary lines, one per receipt saved, in the form "Prestataire :<code> N° Quittance
	 * :<number> Montant :<amount>". It is an instance field that is never cleared, so it keeps
	 * growing if the same instance runs again.
	 */
	private List<String> listQuittanceGenere = new ArrayList<String>();
	
	@Override
	protected void executerUC(IValueObject entite, HashMap params) throws Exception {

		List<Prestataire> listPrestataire = parametrageManager.getListActifPrestataireForfait();
		// One provider's failure does not stop the loop. Every FonctionnelleException that
		// appelEmissionQuittance throws has its error item added first, so here it is only
		// printed.
		for(Prestataire prestataire : listPrestataire){
			try {
					appelEmissionQuittance(prestataire);


			}  catch (FonctionnelleException e) {
				e.printStackTrace();

			} catch (Exception e) {
				System.out.println(e.getMessage());
				addMessageItem(new ErrorMessageItem("EXCEPTION_TECHNIQUE", new String[]{prestataire.getCode(),  e.getMessage()}));
			}

		}

		// Added once, after every provider has been tried. It is an empty list if no receipt was
		// saved.
		addResultItem(listQuittanceGenere);
	}

	/**
	 * If the forfait amount is missing or the tax step fails, this adds an error item and throws.
	 * If the receipt service or the save fails, it adds an error item and returns normally, so the
	 * caller sees the difference only in the messages.
	 */
	private void appelEmissionQuittance(Prestataire prestataire) throws  FonctionnelleException {

		DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		try{
		Prestataire prestataireBO = prestataire;
		//get Montant  Taxe Date

		((ILog)ServicesFactory.getService(ILog.class)).info("--> IN Appel Emission Quittance"+prestataire.getCode());
		TypeTaxeTVAVO typeTaxeTVAVO = new TypeTaxeTVAVO();
		typeTaxeTVAVO.setCodePays("MA");
		typeTaxeTVAVO.setCodeTiers(prestataireBO.getCode());
		typeTaxeTVAVO.setDateApplication(new Date());
		// If either reference is null, the NullPointerException reaches the outer catch and is
		// reported as EXCEPTION_TECHNIQUE.
		typeTaxeTVAVO.setCodeActivite(prestataireBO.getRefActivite().getRefDomaineActivite().getCode());
		// The forfait amount feeds the tax base, the receipt line and the saved MissionQuittance,
		// so a missing amount stops this provider before any remote call.
		if(prestataire.getMontantForfait() == null){
			addMessageItem(new ErrorMessageItem("MONTANT_FORFAIT_NULL", new String[]{prestataire.getCode()}));
			throw new FonctionnelleException("MONTANT_FORFAIT_NULL",prestataire.getCode());
		}
		typeTaxeTVAVO.setMontant(prestataire.getMontantForfait().doubleValue());
		List listTaxePrestation = new ArrayList();

		//calcul Taxe

		String fiscaliteHost =  BundleTools.getInstance().getDefaultMessage("fiscalite.host");
		String fiscalitePort = BundleTools.getInstance().getDefaultMessage("fiscalite.host.port");
		// Host and port are read from the default bundle and joined as host:port. For example,
		// "srv" and "1099" give "srv:1099".
		ICalculFiscalite bi =  (ICalculFiscalite)RmiTools.getInstance().callService(ICalculFiscalite.class, "calculFiscalite", fiscaliteHost+":"+fiscalitePort);
		IResult result = bi.calculTaxe(typeTaxeTVAVO , 1L);

		if (result.hasErrorMessages()) {
			// Only the first message is read. Its code and first value are joined with a space, so
			// code "E1" with value "x" gives "E1 x" for both the item and the exception.
			String codeError = ((ErrorMessageItem)result.getMessagesItem().get(0)).getCodeMessage();
			String messageError = (String)((ErrorMessageItem)result.getMessagesItem().get(0)).getValues()[0];
			addMessageItem(new ErrorMessageItem("EXP_FISCALITE_EMISSION", codeError+" "+messageError));
			throw new FonctionnelleException("EXP_FISCALITE_EMISSION",codeError+" "+messageError);
		} else {
			//Test si la taxe est vide
			if( result.getValueObject() == null){
				//Generer une exception
				addMessageItem(new ErrorMessageItem("NUMERO_QUITTANCE_PAS_RECUPERER"));
				throw new FonctionnelleException("NUMERO_QUITTANCE_PAS_RECUPERER");
			}
			// The value object is read as a List whose first element holds the computed tax. That
			// element replaces the request object.
			typeTaxeTVAVO = (TypeTaxeTVAVO) ((List)result.getValueObject()).get(0);
			TaxePrestationVO taxePrestation = new TaxePrestationVO();
			taxePrestation.setDeviseTaxe("4");
			taxePrestation.setMntTaxePrestation(String.valueOf(typeTaxeTVAVO.getMontantTaxeTVA()));
			double adoubul = typeTaxeTVAVO.getMontantTaxeTVA().doubleValue();
			taxePrestation.setTauxTaxe(String.valueOf(typeTaxeTVAVO.getTauxTaxeTVA()));
			taxePrestation.setTypeTaxe(typeTaxeTVAVO.getCodeTypeTaxe());
			listTaxePrestation.add(taxePrestation);

			//fin Calucl Taxe
			//Init DEtail quittance
			List listDetailPrest = new ArrayList();
			DetailQuittanceVO detailQuittance = new DetailQuittanceVO();
			detailQuittance.setMntPrestation(Double.toString(prestataireBO
					.getMontantForfait().doubleValue()));
			Double mntPrest = prestataireBO.getMontantForfait().doubleValue();
			detailQuittance.setCodeGarantie("1");
			detailQuittance.setCodePrestation("1");
			detailQuittance.setRefTaxePrestation(listTaxePrestation);
			detailQuittance.setType("PRESTATION");
			listDetailPrest.add(detailQuittance);

			//init quittance VO
			QuittanceVO quittanceVO = new QuittanceVO();
			quittanceVO.setDatEmission(format.format(new Date()));
			quittanceVO.setTypeQuittance("4");
			quittanceVO.setCodeSousTypeQuittance("1");
			quittanceVO.setCodCoass(Integer.toString(1));
			quittanceVO.setListDetailPrestationVO(listDetailPrest);
			quittanceVO.setTypBeneficiare("70");
			quittanceVO.setRaisonSoc(prestataireBO.getNomRaisonSocial());
			quittanceVO.setCodBeneficiaire(prestataireBO.getCode());
			quittanceVO.setNomBeneficiaire(prestataireBO.getNomRaisonSocial());
			// With no mandataire set, the provider's own code is used. The MissionQuittance below
			// follows the same rule.
			if(prestataireBO.getRefMandataire()!=null)
				quittanceVO.setCodMondataire(prestataireBO.getRefMandataire().getCode());
			else
				quittanceVO.setCodMondataire(prestataireBO.getCode());
			quittanceVO.setCodPays("1");
			quittanceVO.setCodUtilisateur("1");
			quittanceVO.setDevisePrestation("4");
			quittanceVO.setDeviseTaxe("4");
			quittanceVO.setDevisePenalite("4");
			quittanceVO.setCodSociete("1");
			quittanceVO.setCodBranche("9");
			String quittanceHost =  BundleTools.getInstance().getDefaultMessage(QUIITANCE_HOST);
			String quittancePort = BundleTools.getInstance().getDefaultMessage(QUIITANCE_PORT);

			IEmissionQuittance emissionQuittanceService =  (IEmissionQuittance)RmiTools.getInstance().callService(IEmissionQuittance.class,"emissionQuittanceRGL", quittanceHost+":"+quittancePort);
			try {
				// Returning instead of throwing keeps this failure to a single message item and
				// lets executerUC move on to the next provider.
				result = emissionQuittanceService.generateQuittance(quittanceVO,new Long(1L));

			} catch (Exception e) {
				e.printStackTrace();
				addMessageItem(new ErrorMessageItem("QUITTANCE_FORFAIT_NON_GENERE_PAR_SERVICE_EXTERNE", new String[]{prestataire.getCode(),  e.getMessage()}));
				return;
			}


			// An error result is reported but not thrown, and no MissionQuittance is saved.
			if ((result != null) && (result.hasErrorMessages()))
			{
				String codeError = (String)((ErrorMessageItem)result.getMessagesItem().get(0)).getCodeMessage();
				String messageError = "";
				// If the first item has no values, messageError stays empty and the text becomes
				// "Error : <code> : ".
				try{
					messageError = (String)((ErrorMessageItem)result.getMessagesItem().get(0)).getValues()[0];
				}catch (Exception e) {

				}
				String error ="Error : "+codeError+ " : "+messageError;
				System.out.println("Error : "+codeError+ " : "+messageError);
				addMessageItem(new ErrorMessageItem("QUITTANCE_FORFAIT_NON_GENERE_PAR_SERVICE_EXTERNE", new String[]{prestataire.getCode(),  error}));
			}
			else
			{
				// A null result, or one without a value object, counts as a failed emission.
				if( result ==null || result.getValueObject() == null)
				{
					addMessageItem(new ErrorMessageItem("QUITTANCE_FORFAIT_NON_GENERE_PAR_SERVICE_EXTERNE", new String[]{prestataire.getCode(),  "résultat null"}));
					return;
				}
				System.out.println("Quittance Génerer");
				// Starts at "0" and is replaced by the number of the QuittanceVO returned by the
				// service.
				String numQuittance = "0";
				if(result!=null && result.getValueObject()!=null)
					numQuittance = ((QuittanceVO)result.getValueObject()).getNumQuittance();//NUM_QUITTANCE


				MissionQuittance missionQuittance = new MissionQuittance();

				missionQuittance.setNumQuittance(numQuittance);
				missionQuittance.setMontantQuittance(prestataireBO.getMontantForfait());
				missionQuittance.setCodeUtilisateur("1");
				missionQuittance.setDateModification(new Date());
				missionQuittance.setTypeQuittance("1");
				missionQuittance.setRefBeneficiaire(prestataireBO);
				if(prestataireBO.getRefMandataire()!=null)
					missionQuittance.setRefMandataire(prestataireBO.getRefMandataire());
				else
					missionQuittance.setRefMandataire(prestataireBO);

				try {
					dao.createObject(missionQuittance);
					// The flush makes database errors surface inside this try. They are then
					// reported as QUITTANCE_FORFAIT_NON_GENERE_PAR_INTERNE with the receipt number
					// the remote service already issued.
					parametrageManager.getSession().flush();
					//TODO vérifier la gestion avec la boucle
					listQuittanceGenere.add("Prestataire :"+prestataire.getCode()+" N° Quittance :"+numQuittance+" Montant :"+prestataire.getMontantForfait());
					addMessageItem(new InfoMessageItem("QUITTANCE_FORFAIT_GENERE", new String[]{prestataire.getCode(), numQuittance}));
				} catch (Exception e) {
					e.printStackTrace();
					addMessageItem(new ErrorMessageItem("QUITTANCE_FORFAIT_NON_GENERE_PAR_INTERNE", new String[]{numQuittance, prestataire.getCode(),  e.getMessage()}));
				}

				((ILog)ServicesFactory.getService(ILog.class)).info("--> OUT Appel Emission Quittance"+prestataire.getCode());

			}
		}
		}catch (FonctionnelleException e) {
			throw e;
		}catch (Exception e) {
			// Other failures, such as a failed remote lookup, a bad cast or a null reference, are
			// reported here once. They are rethrown as FonctionnelleException, which executerUC
			// then only prints.
			addMessageItem(new ErrorMessageItem("EXCEPTION_TECHNIQUE", new String[]{prestataire.getCode(),  e.getMessage()}));
			throw new  FonctionnelleException(e.getMessage());

		}

	}

	public boolean isTransactionnal() {
		return true;
	}
}
