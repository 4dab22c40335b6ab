package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.UtilisateurGP;
import eai.devass.gestionprestataire.usecase.FacadeUC;
import eai.devass.gestionprestataire.valueobjects.PagerVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.CritereUtilisateurGPVO;
import eai.devass.missionnement.usecase.IUseCase;
import eai.devass.missionnement.utils.IConstantes;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.utils.exception.IMessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * @see IUseCase
 */
public class RechercheUtilisateurUC extends FacadeUC implements IMessageException, IConstantes, IUseCase, IMessageInfo {

    /**
     * The page is computed only when the incoming pager has no page number, giving page 1 with 20
     * rows. For example, 45 matches give 3 pages and 40 matches give 2. When a page number is already set, the
     * list stays empty and the pager is returned as received. The "PagerVO" parameter must be
     * present.
     */
    @Override
    protected void executeUC(IValueObject entite, HashMap params) throws Exception {
        CritereUtilisateurGPVO prestaVO = (CritereUtilisateurGPVO) entite;
        List<UtilisateurGP> listPrestataire = new ArrayList<UtilisateurGP>(0);

        PagerVO pagerVO = (PagerVO) params.get("PagerVO");
        if (pagerVO.getNumPage() == null) {
            pagerVO = new PagerVO();
            pagerVO.setNumPage(String.valueOf(1));
            pagerVO.setNombreLignesParPage(String.valueOf(20));
            pagerVO.setNbrResult(String.valueOf(utilisateurManager.getResultat(prestaVO)));
            pagerVO.setNbrPages(String.valueOf(Math.max(1, (Integer.valueOf(pagerVO.getNbrResult()) + 19) / 20)));
            listPrestataire = utilisateurManager.getRechercheMultiCritere(prestaVO, 1, 20);
        }

        addResultItem(listPrestataire);
        addResultItem(pagerVO);
    }

    public boolean isTransactionnal() {
        return true;
    }

}
