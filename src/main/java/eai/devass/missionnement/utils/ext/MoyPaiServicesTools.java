/*
 * Gets the payment means from a remote use case and copies each one into a new MoyenPaiement.
 * Nothing is cached, so every call reads the host from the settings, looks up the RMI proxy and
 * queries the service again.
 */
package eai.devass.missionnement.utils.ext;

import com.rmawatanya.moyenpaiement.application.metier.usecases.commun.pub.IReferencementMoyenPaiUC;

import eai.devass.missionnement.modele.parametrage.MoyenPaiement;
import eai.devass.missionnement.utils.BundleTools;
import eai.devass.missionnement.utils.RmiTools;
import eai.devass.missionnement.valueobjects.parametrage.MoyenPaiementVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;

/**
 * Payment means of the payment service (RMI "listMoyenPaiement" on the host:port of the setting
 * missionnement.moypai.host).
 */
public class MoyPaiServicesTools {

    private static final String HOST_MP = "missionnement.moypai.host";

    private static MoyPaiServicesTools instance;

    public static synchronized MoyPaiServicesTools getInstance() {
        if (instance == null) {
            instance = new MoyPaiServicesTools();
        }
        return instance;
    }

    /**
     * The payment means (code, libellé) as MoyenPaiement objects. The service answers a list
     * whose first element is the list of payment means.
     */
    public List<MoyenPaiement> getListMoyenPaiment() throws Exception {
        IReferencementMoyenPaiUC referencementMoyenPaiUC = (IReferencementMoyenPaiUC) RmiTools.getInstance()
                .callService(IReferencementMoyenPaiUC.class, "listMoyenPaiement",
                        BundleTools.getInstance().getDefaultMessage(HOST_MP));
        // The argument passed to the service is the fixed value 1L.
        IResult result = referencementMoyenPaiUC.listMoyenPaiementReglement(1L);
        // Only the first element of the answer list is used. If the answer list is empty, get(0)
        // throws IndexOutOfBoundsException.
        List<MoyenPaiementVO> listMoyPai = (List<MoyenPaiementVO>) ((List) result.getValueObject()).get(0);
        List<MoyenPaiement> listMoyenPaiement = new ArrayList<MoyenPaiement>();
        for (MoyenPaiementVO moyenPaiementVO : listMoyPai) {
            // Only the code and the libellé are copied. The other fields of the new MoyenPaiement
            // keep their default values.
            MoyenPaiement moyenPaiement = new MoyenPaiement();
            moyenPaiement.setCode(moyenPaiementVO.getCode());
            moyenPaiement.setLibelle(moyenPaiementVO.getLibelle());
            listMoyenPaiement.add(moyenPaiement);
        }
        return listMoyenPaiement;
    }

}
