/*
 * Fetches the organisation entities from a remote consultation service and turns each returned
 * item into an EntiteOrgVO. The converted list lives in a static field shared by every caller. The
 * first call to getListEntite reads the host from BundleTools, gets an RMI proxy from RmiTools,
 * sends a fixed query, checks the answer type and converts it. getCodeEntite does not use this
 * service and only forwards to SasServicesTools.
 */
package eai.devass.missionnement.utils.auth;

import com.eai.org.accesseur.services.IConsulterOrg;
import com.eai.org.accesseur.valueObject.ConsultationVO;
import com.eai.org.accesseur.valueObject.ListeOrgVO;
import com.eai.org.accesseur.valueObject.SimpleOrgVO;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.utils.BundleTools;
import eai.devass.missionnement.utils.RmiTools;
import eai.devass.missionnement.valueobjects.parametrage.EntiteOrgVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;

/**
 * Organisation entities, read from the ORG service (RMI "consulterOrg" on the host of the setting
 * missionnement.org.host). The list is read once and kept for the life of the class.
 */
public class OrgServicesTools {

    private static final String HOST_ORG = "missionnement.org.host";

    private static OrgServicesTools instance;

    private static List<EntiteOrgVO> listEntite;

    public static synchronized OrgServicesTools getInstance() {
        if (instance == null) {
            instance = new OrgServicesTools();
        }
        return instance;
    }

    /**
     * The entities (code, libellé) under the company's root entity.
     */
    public List<EntiteOrgVO> getListEntite() throws Exception {
        // After a list has been stored, calls return it without contacting the service. A call
        // that throws stores nothing, so the next call tries again.
        if (listEntite != null) {
            return listEntite;
        }
        String host = BundleTools.getInstance().getDefaultMessage(HOST_ORG);
        IConsulterOrg consulterOrg = (IConsulterOrg) RmiTools.getInstance().callService(IConsulterOrg.class,
                "consulterOrg", host);
        ConsultationVO consultationVO = new ConsultationVO();
        // Every query field is a constant, so each call sends the same request.
        consultationVO.setCodeActivite("O");
        consultationVO.setModeAppel("T");
        consultationVO.setTypeAcces("L");
        consultationVO.setRadObjetInterroge("ENT");
        consultationVO.setIdBorneInf("00054/02282/W9500");
        consultationVO.setResultatMulti("O");
        consultationVO.setResultat("AGG/");
        consultationVO.setBorneInfResultat("");
        consultationVO.setBorneSupResultat("");
        consultationVO.setTri("O");
        IResult result = consulterOrg.consulterOrg(consultationVO);
        // An answer whose value object is not a ListeOrgVO, null included, becomes an error whose
        // message value is the host.
        if (!(result.getValueObject() instanceof ListeOrgVO)) {
            throw new FonctionnelleException("EXP_ORG_SERVICE_INDISPONIBLE", host);
        }
        List<EntiteOrgVO> entites = new ArrayList<EntiteOrgVO>();
        // Each SimpleOrgVO gives one entity, with its id as code and its long label as libellé, in
        // the order the service returned them.
        for (SimpleOrgVO simpleOrgVO : ((ListeOrgVO) result.getValueObject()).getListeSimpleOrg()) {
            entites.add(new EntiteOrgVO(simpleOrgVO.getIdEntite(), simpleOrgVO.getLibelleLong()));
        }
        // The list is stored only after the whole conversion has succeeded, so a partial list is
        // never kept.
        listEntite = entites;
        return listEntite;
    }

    /**
     * Code of the user's entity, from the user directory.
     */
    public String getCodeEntite(String codeUser) throws Exception {
        return SasServicesTools.getInstance().getCodeEntite(codeUser);
    }

}
