package eai.devass.missionnement.businessrule.parametrage;

import eai.devass.missionnement.businessrule.BusinessRuleBase;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.manager.MissionnementManager;
import eai.devass.missionnement.modele.parametrage.DocumentIdentitePrestataire;
import eai.devass.missionnement.modele.parametrage.DocumentTypePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.EntiteBO;
import eai.devass.missionnement.modele.parametrage.MoyenPaiement;
import eai.devass.missionnement.modele.parametrage.Prestataire;

import java.util.Date;
import java.util.List;

import ma.co.omnidata.framework.services.core.ServicesFactory;

/**
 * Rules for Prestataire. Create checks the domain, identity documents, uniqueness, payment method
 * and mandataire, then assigns the code. Update repeats only the domain, document and payment
 * checks.
 */
public class PrestataireBR extends BusinessRuleBase
{

    /**
     * Payment method code that requires a RIB.
     */
    private static final String CODE_VIREMENT = "3";

    /**
     * Looked up from ServicesFactory once, when the rule instance is built.
     */
    MissionnementManager missionnementManager = (MissionnementManager) ServicesFactory.getService(MissionnementManager.class);

    @Override
    public void validateCreate(EntiteBO entiteBO) throws FonctionnelleException
    {
        /*
        *  Dans le cas de création on doit :
        *  1°) - réaliser un contrôle sur le domaine d'activité
        *  2°) - Générer le code prestataire depuis la méthode getSequenceCodePrestataire()
        *  3°) - Valider le MoyenPaiement
        */
        try
        {
            Prestataire prestataire = (Prestataire) entiteBO;
            // A missing activity or domain raises NullPointerException, which the generic catch
            // rewraps by message.
            String codeDomaineActivite = prestataire.getRefActivite().refDomaineActivite.getCode();
            List<DomaineActivite> listDomaineActivite = parametrageManager.getDomaineActivite(codeDomaineActivite);
            if(listDomaineActivite == null || listDomaineActivite.isEmpty())
            {
                throw new FonctionnelleException("EXP_CODE_DOMAINE_ACT_NOT_VALIDE", codeDomaineActivite);
            }
            //Contrôle si la liste des doc identité d'un prestataire existe selon le type de prestataire :
            this.controlerListDocumentIdentite(prestataire);
            entiteBO.setDateModification(new Date());
            // Contrôle sur l'unicité d'un prestataire selon le type de document d'identité
            this.controlerUnicitePrestataire(prestataire);
            // Contrôler le moyen de paiement
            this.validateMoyenPaiement(prestataire);
            // Contrôler si le mandataire existe dans la table de persistance
            if(prestataire.getRefMandataire() != null && prestataire.getRefMandataire().getCode() != null && !"".equals(prestataire.getRefMandataire().getCode()))
            {
                Prestataire mandataire = missionnementManager.getPrestataireByCode(prestataire.getRefMandataire().getCode());
                if(mandataire == null)
                {
                    throw new FonctionnelleException("EXP_MANDATAIRE_NULL", prestataire.getRefMandataire().getCode());
                }
            }
            // Générer le code prestataire à partir du code du domaine d'activité et de la séquence
            String codePreString = parametrageManager.getSequenceCodePrestataire(codeDomaineActivite);
            if(codePreString == null)
            {
                throw new FonctionnelleException("EXP_CODE_PRESTATAIRE_NOT_GENERATE");
            }
            // The code is the domain code followed by the sequence part. Example: domain "AB" and
            // sequence "0012" give "AB0012".
            prestataire.setCode(codeDomaineActivite + codePreString);
        }
        catch(FonctionnelleException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new FonctionnelleException(e.getMessage());
        }
    }

    @Override
    public void validateUpdate(EntiteBO entiteBO) throws FonctionnelleException
    {
        /*
        * Dans le cas de modification on doit :
        * -  réaliser un contrôle sur le domaine d'activité.
        * -  Valider le MoyenPaiement
        * */
        try
        {
            Prestataire prestataire = (Prestataire) entiteBO;
            String codeDomaineActivite = prestataire.getRefActivite().refDomaineActivite.getCode();
            List<DomaineActivite> listDomaineActivite = parametrageManager.getDomaineActivite(codeDomaineActivite);
            if(listDomaineActivite == null || listDomaineActivite.isEmpty())
            {
                // Update reports a missing domain with a different message key than create.
                throw new FonctionnelleException("EXP_REFERENCE_INNEXISTANTE", DomaineActivite.class.getSimpleName());
            }
            //Contrôle si la liste des doc identité d'un prestataire existe selon le type de prestataire :
            this.controlerListDocumentIdentite(prestataire);
            // Ajout des dates de dernière modification
            entiteBO.setDateModification(new Date());
            // Contrôler le moyen de paiement
            this.validateMoyenPaiement(prestataire);
        }
        catch(FonctionnelleException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new FonctionnelleException(e.getMessage());
        }
    }

    @Override
    public void validateDelete(EntiteBO object) throws FonctionnelleException
    {
    }

    /**
     * Vérifier si la liste de document d'identité a été renseigné
     *
     * @param prestataire
     * @throws FonctionnelleException
     * @throws Exception
     */
    private void controlerListDocumentIdentite(Prestataire prestataire) throws FonctionnelleException, Exception
    {
        // 1) Contrôler si la liste des documents d'identité n'est pas vide
        List<DocumentIdentitePrestataire> listDocumentIdentitePrest = prestataire.getRefDocumentIdentite();
        // A null or empty document list is refused before the prestataire type is looked at.
        if(listDocumentIdentitePrest != null && !listDocumentIdentitePrest.isEmpty())
        {
            // 2) Vérifier d'abord si le type du prestataire qui a été renseigner lors de la création maintenant est déjà
            // enregistré dans la base de donnée
            List<DocumentTypePrestataire> listDocTypePrestataire = parametrageManager
                    .getListTypeDocumentPrestataire(prestataire.getType());
            // The document check also fails when no document type is configured for the
            // prestataire's type.
            if(listDocTypePrestataire != null && !listDocTypePrestataire.isEmpty())
            {
                // 3) Vérifier si la liste des documents d'identité qui n'est pas renseigner
                boolean ok = false;
                // One document with a non-empty number is enough. The other entries may be blank.
                for(DocumentIdentitePrestataire docIdentitePrestataire : listDocumentIdentitePrest)
                {
                    if(docIdentitePrestataire.getNumeroDocument() != null
                            && !docIdentitePrestataire.getNumeroDocument().equals(""))
                    {
                        ok = true;
                    }
                }
                if(!ok)
                {
                    throw new FonctionnelleException("EXP_DOC_IDENTITY_REQUIRED");
                }
            }
            else
            {
                throw new FonctionnelleException("EXP_LIST_TYPE_DOC_ISEMPTY");
            }
        }
        else
        {
            throw new FonctionnelleException("EXP_LIST_DOC_IDENTITY_REQUIRED");
        }
    }

    /**
     * Contrôler l'unicité d'un prestataire
     *
     * @param prestataire
     * @throws FonctionnelleException
     */
    private void controlerUnicitePrestataire(Prestataire prestataire) throws FonctionnelleException
    {
        try
        {
            List<DocumentIdentitePrestataire> listDocIdentitePrest = prestataire.getRefDocumentIdentite();
            // Each document is checked on its own. The first one with a match stops the loop, and
            // the message shows the first matching record.
            for(DocumentIdentitePrestataire docIdentitePrest : listDocIdentitePrest)
            {
                List<DocumentIdentitePrestataire> listSimilairDocIdentitePrest = parametrageManager.getListIdentiteDocPrest(docIdentitePrest);
                if(listSimilairDocIdentitePrest != null && !listSimilairDocIdentitePrest.isEmpty())
                {
                    throw new FonctionnelleException("EXP_FIND_SIMILAR_PRESTATAIRE", listSimilairDocIdentitePrest.get(0).toString());
                }
            }
        }
        catch(FonctionnelleException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new FonctionnelleException(e);
        }
    }

    /**
     * Valider la liste des moyens de paiement
     *
     * @param prestataire
     * @throws FonctionnelleException
     */
    private void validateMoyenPaiement(Prestataire prestataire) throws FonctionnelleException
    {
        // 1) Contrôler que la liste des moyens de paiement contient uniquement un element
        List<MoyenPaiement> listMoyenPaiement = prestataire.getRefMoyenPaiements();
        // A null or empty list passes with no check. Exactly one method is validated, and more
        // than one is refused.
        if(listMoyenPaiement != null && listMoyenPaiement.size() == 1)
        {
            // 2) Contrôler si le code moyen = 3 et le rib n'est pas null
            MoyenPaiement moyenPaiement = (MoyenPaiement) prestataire.getRefMoyenPaiements().get(0);
            if(CODE_VIREMENT.equals(moyenPaiement.getCode()))
            {
                // 2-1) Contrôler le rib s'il ne contient pas d'élément
                if(moyenPaiement.getRib() == null)
                {
                    throw new FonctionnelleException("EXP_RIB_MOYPAI_REQUIRED");
                }
                // 2-2) Contrôler la taille du RIB
                if(moyenPaiement.getRib().length() != 24)
                {
                    throw new FonctionnelleException("EXP_RIB_MOYPAI_NOT_VALIDE");
                }
            }
            // Remplir les objets nécessaires du moyen paiement
            moyenPaiement.setDateModification(new Date());
            moyenPaiement.setCodeUser("test");
            moyenPaiement.setRefPrestataire(prestataire);
        }
        else if(listMoyenPaiement != null && listMoyenPaiement.size() > 1)
        {
            throw new FonctionnelleException("EXP_LIST_MOYPAI_NOT_VALIDE");
        }
    }

}
