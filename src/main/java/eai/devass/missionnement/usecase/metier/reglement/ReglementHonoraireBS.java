/*
 * Settles a mission's fees by issuing a payment receipt through two remote services found with
 * RmiTools at hosts read from the message bundle. For each settlement it asks the tax service for
 * the VAT on the granted amount and builds a prestation detail line that carries that tax. It then
 * fills a QuittanceRRVO with provider, user, file and branch data, and sends it to the receipt
 * emission service. The returned receipt number goes into a MissionQuittance. That object and the
 * EtatMission from changementEtat are put back into paramsBS, keyed by their classes, which is how
 * the caller gets the outcome.
 */
package eai.devass.missionnement.usecase.metier.reglement;

import com.rmawatanya.fiscalite.application.metier.usecases.services.calcultaxe.ICalculFiscalite;
import com.rmawatanya.fiscalite.application.metier.valueobjects.services.TypeTaxeTVAVO;
import com.rmawatanya.reglement.application.metier.usecases.services.quittance.IEmissionQuittance;
import com.rmawatanya.reglement.application.metier.valueobjects.DetailQuittanceVO;
import com.rmawatanya.reglement.application.metier.valueobjects.QuittanceRRVO;
import com.rmawatanya.reglement.application.metier.valueobjects.QuittanceVO;
import com.rmawatanya.reglement.application.metier.valueobjects.TaxePrestationVO;

import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.metier.EtatMission;
import eai.devass.missionnement.modele.metier.Mission;
import eai.devass.missionnement.modele.metier.MissionQuittance;
import eai.devass.missionnement.modele.metier.Reglement;
import eai.devass.missionnement.modele.parametrage.Etat;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.utils.BundleTools;
import eai.devass.missionnement.utils.RmiTools;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;

public class ReglementHonoraireBS extends ReglementBaseBS {

	/**
	 * The pattern used for the receipt's emission date.
	 */
	public DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	/**
	 * Constructeur
	 */
	public ReglementHonoraireBS() {
		super();
	}

	@Override
	public void executeBS(Map paramsBS) throws FonctionnelleException {
		
		  // The inherited fields must be set here, before changementEtat runs at the end.
		  missionBO = (Mission)paramsBS.get("mission");
		  
		  etatCibleMission = (Etat)paramsBS.get("etatCibleMission");
		  
		  utilisateur = (Utilisateur) paramsBS.get("user");
		 
		// declaration des parametres du BS
		 
		List<Reglement> listReglementBO = (List<Reglement>)paramsBS.get("listReglementBO");
		
		List listDetailPrest = new ArrayList();
		
		double mntQuittance = 0;
		
		double mntPrestation =0;
		
		double mntTaxePrestation =0;
		
		double mntTaxe=0;
		
		/*******Déclaration du fiscalité************/
		
		String fiscaliteHost = BundleTools.getInstance().getDefaultMessage("fiscalite.host");
		
		String fiscalitePort = BundleTools.getInstance().getDefaultMessage("fiscalite.host.port");
		
		ICalculFiscalite biFiscalite = null;
		
		/**********************************/
		
		/****** Declaration emission quittance ****/
		
		String quittanceHost = BundleTools.getInstance().getDefaultMessage("quittance.host");
		
		String quittancePort = BundleTools.getInstance().getDefaultMessage("quittance.host.port");
		
		IEmissionQuittance bi = null;
		
		/**********************************/

		try {

			/*** Instanciation du service fiscalité ***/

			biFiscalite = ((ICalculFiscalite) RmiTools.getInstance().callService(ICalculFiscalite.class,
					"calculFiscalite", fiscaliteHost + ":" + fiscalitePort));
			

			/*** Instanciation du service emission quittance ****/

			bi = ((IEmissionQuittance) RmiTools.getInstance().callService(IEmissionQuittance.class,
					"emissionQuittanceRGL", quittanceHost + ":" + quittancePort));

			
			// An empty settlement list still issues a receipt, with no detail lines and an amount
			// of 0.
			for (Reglement reglement : listReglementBO) {
				
				TypeTaxeTVAVO typeTaxeTVAVO = new TypeTaxeTVAVO();
				
				typeTaxeTVAVO.setCodePays("MA");
				
				// The tax request is built from the provider's code, its activity domain code and
				// the settlement's granted amount, with today as the application date.
				typeTaxeTVAVO.setCodeTiers(missionBO.getRefPrestataire().getCode());
				
				typeTaxeTVAVO.setDateApplication(new Date());
				
				typeTaxeTVAVO.setCodeActivite(missionBO.getRefPrestataire().getRefActivite().getRefDomaineActivite().getCode());
				
				typeTaxeTVAVO.setMontant(reglement.getMontantAccorde());
				
				List listTaxePrestation = new ArrayList();

				// Calcul Taxe
				

				IResult result = biFiscalite.calculTaxe(typeTaxeTVAVO, 1L);
				
				// Only the first error message is reported, as its code followed by its first
				// value.
				if (result.hasErrorMessages()) {
					String codeError = ((ErrorMessageItem) result.getMessagesItem().get(0)).getCodeMessage();
					String messageError = (String) ((ErrorMessageItem) result.getMessagesItem().get(0)).getValues()[0];
					throw new FonctionnelleException("EXP_FISCALITE_EMISSION", codeError+" "+messageError);
				}
				if (result.getValueObject() == null) {
					throw new FonctionnelleException("EXP_FISCALITE_EMISSION");
				}
				
				// The first element of the returned list replaces the request VO and supplies the
				// tax amount, rate and type.
				typeTaxeTVAVO = (TypeTaxeTVAVO)((List)result.getValueObject()).get(0);

				// Construction du detail taxe prestation

				TaxePrestationVO taxePrestation = new TaxePrestationVO();

				taxePrestation.setDeviseTaxe("4");
				taxePrestation.setMntTaxePrestation(String.valueOf(typeTaxeTVAVO.getMontantTaxeTVA()));
				taxePrestation.setTauxTaxe(String.valueOf(typeTaxeTVAVO.getTauxTaxeTVA()));
				taxePrestation.setTypeTaxe(typeTaxeTVAVO.getCodeTypeTaxe());

				// Each detail line gets its own fresh list holding exactly one tax entry.
				listTaxePrestation.add(taxePrestation);
				
				mntTaxePrestation = mntTaxePrestation+Double.valueOf(taxePrestation.getMntTaxePrestation());

				// Construction du detail prestation

				DetailQuittanceVO detailQuittance = new DetailQuittanceVO();
				// The granted amount, not the computed one, is what gets billed.
				detailQuittance.setMntPrestation(Double.toString(reglement.getMontantAccorde().doubleValue()));
				mntPrestation = mntPrestation + reglement.getMontantAccorde();
				detailQuittance.setCodeGarantie(Integer.toString(reglement.getCodeGarantie().intValue()));
				detailQuittance.setCodePrestation(Long.toString(reglement.getRefPrestation().getId().longValue()));
				detailQuittance.setRefTaxePrestation(listTaxePrestation);
				detailQuittance.setType("PRESTATION");

				listDetailPrest.add(detailQuittance);
				
				mntTaxe = mntTaxe + mntTaxePrestation;
				// The receipt amount is the sum of granted amounts without tax. For settlements of
				// 1000 and 500 it is 1500.
				mntQuittance = mntQuittance + reglement.getMontantAccorde();
			}
			// Construction de la quittance VO
			
			QuittanceRRVO quittanceVO = new QuittanceRRVO();
			
			quittanceVO.setDateEmission(format.format(new Date()));
			
			quittanceVO.setTypeQuittance("4");
			
			quittanceVO.setCodeSousTypeQuittance("0");
			
			quittanceVO.setListDetailPrestationVO(listDetailPrest);
			
			// The beneficiary type comes from the provider's activity domain and the mission's
			// branch.
			quittanceVO.setTypeBeneficiare(getTypeBeneficiaire());
			
			quittanceVO.setRaisonSociale(missionBO.getRefPrestataire().getNomRaisonSocial());
			
			quittanceVO.setCodeBeneficiaire(missionBO.getRefPrestataire().getCode());
			
			quittanceVO.setNomBeneficiaire(missionBO.getRefPrestataire().getNomRaisonSocial());
			
			quittanceVO.setCodeServiceOrdonnateur(utilisateur.getRefEntite().getCode());
			
			// Without a mandatary, the provider's own code is used as the mandatary code.
			if (missionBO.getRefPrestataire().getRefMandataire()!=null) {
				quittanceVO.setCodeMondataire(missionBO.getRefPrestataire().getRefMandataire().getCode());
			} else {
			quittanceVO.setCodeMondataire(missionBO.getRefPrestataire().getCode());
			}
			quittanceVO.setCodePays("1");
			
			quittanceVO.setCodeUtilisateur(utilisateur.getCodeUser());
			
			quittanceVO.setCodeCoassurance(Integer.toString(1));
			
			quittanceVO.setCodeDevisePrestation("4");
			
			quittanceVO.setCodeDeviseTaxe("4");
			
			quittanceVO.setCodeDevisePenalite("4");
			
			// For file type "2" the file number is sent as the claim number with contract "0".
			// Otherwise it is the contract number, and the claim number is a fixed string of
			// zeros.
			if (missionBO.getRefTypeDossier().getCode().equals("2")) {
				quittanceVO.setNumeroSinistre(String.valueOf(missionBO.getNumDossier()));
				quittanceVO.setNumeroContrat("0");
			} else {
				quittanceVO.setNumeroContrat(String.valueOf(missionBO.getNumDossier()));
				quittanceVO.setNumeroSinistre("000000000000000000000");
			}
			quittanceVO.setCodeSociete("1");

			quittanceVO.setCodeBranche(missionBO.getCodeBranche());
			
			// Emission de la quittance

			IResult result = bi.generateQuittanceRR(quittanceVO, new Long(1));

			// Unlike the tax call, only the error code is passed on here.
			if (result.hasErrorMessages()) {
				String codeError = ((ErrorMessageItem) result.getMessagesItem().get(0)).getCodeMessage();
				throw new FonctionnelleException("EXP_QUITTANCE_EMISSION", codeError);
			}
			if (result.getValueObject() == null) {
				throw new FonctionnelleException("EXP_NUM_QUITTANCE_NOT_EXIST");
			}
			
			// The result's value object must be a QuittanceVO, since its receipt number is the one
			// stored.
			String numQuittance = ((QuittanceVO) result.getValueObject()).getNumQuittance();
			
			// construction BO Quittance
			MissionQuittance missionQuittance = new MissionQuittance();

			missionQuittance.setNumQuittance(numQuittance);

			missionQuittance.setRefMission(missionBO);

			missionQuittance.setMontantQuittance(mntQuittance);

			missionQuittance.setCodeUtilisateur(utilisateur.getCodeUser());

			missionQuittance.setRefBeneficiaire(new Prestataire(missionBO.getRefPrestataire().getCode()));

			// Here the mandatary is recorded only when it exists; there is no fallback to the
			// provider.
			if (missionBO.getRefPrestataire().getRefMandataire() != null) {
				missionQuittance.setRefMandataire(new Prestataire(missionBO.getRefPrestataire().getRefMandataire().getCode()));
			}

			missionQuittance.setDateModification(new Date());

			missionQuittance.setTypeQuittance("0");
			
			paramsBS.put(MissionQuittance.class,missionQuittance);
			
			// The state change is computed last, so it only happens once a receipt number has been
			// obtained.
			paramsBS.put(EtatMission.class,changementEtat());

		} catch (FonctionnelleException e) {
			throw e;

		} catch (Exception e) {

			throw new FonctionnelleException(e.getMessage());
		}

	}
	
	/**
	 * Maps the activity domain code and branch code to a beneficiary type. For example, domain "E"
	 * with branch "9" gives "5", and with branch "1" gives "75". Domain "G" and any unlisted
	 * domain give "0".
	 */
	private String getTypeBeneficiaire() {
		
		String domaineActivite = missionBO.getRefPrestataire().getRefActivite().getRefDomaineActivite().getCode();
		
		String codeBranche = missionBO.getCodeBranche();
		
		if (domaineActivite.equals("M")) {
			if (codeBranche.equals("8") || (codeBranche.equals("9"))) {
			return "8";
			} else {
		    return "71";
			}
		} else if (domaineActivite.equals("E")) {
			if (codeBranche.equals("8") || codeBranche.equals("9")) {
				return "5";
			} else {
				return "75";
			}
		} else if (domaineActivite.equals("V")) {
			if (codeBranche.equals("8") || codeBranche.equals("9")) {
				return "14";
			} else {
				return "74";
			}
		}
		else if (domaineActivite.equals("Q")) {
			if (codeBranche.equals("8") || codeBranche.equals("9")) {
				return "10";
			} else {
				return "73";
			}
		}
		else if (domaineActivite.equals("G")) {
			if (codeBranche.equals("8") || codeBranche.equals("9")) {
				return "0";
			} else {
				return "0";
			}
		}
		else {
			return "0";
		}
	}

}
