/*
 * Stand-alone console check of the remote organisation consultation service. main obtains an
 * IConsulterOrg proxy through RmiTools, sends one fixed ConsultationVO and prints the answer
 * according to the runtime type of the returned value object. It then prints the text of the first
 * returned message, if there is one. Any exception is only printed, not rethrown.
 */
package eai.devass.missionnement.test;

import com.eai.org.accesseur.services.IConsulterOrg;
import com.eai.org.accesseur.valueObject.ConsultationVO;
import com.eai.org.accesseur.valueObject.EntiteVO;
import com.eai.org.accesseur.valueObject.ListeOrgVO;
import com.eai.org.accesseur.valueObject.PointVenteVO;
import com.eai.org.accesseur.valueObject.SimpleOrgVO;

import eai.devass.missionnement.utils.RmiTools;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;

public class TestClientORG {

    public static void main(String[] args) {
        try {
            // callService takes the interface, the remote service name and a host:port string, and
            // its result is cast to that interface.
            IConsulterOrg consulterOrg = (IConsulterOrg) RmiTools.getInstance()
                    .callService(IConsulterOrg.class, "consulterOrg",
                            "10.100.120.103:1101");
            // Every field of the request is a fixed literal, so each run sends the same query.
            ConsultationVO consultationVO = new ConsultationVO();
            consultationVO.setCodeUtilisateur("test");
            consultationVO.setCodeApplication("test");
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
            // The three type checks are independent ifs, and a null value object matches none of
            // them, so nothing is printed for it.
            if (result.getValueObject() instanceof EntiteVO) {
                EntiteVO entite = (EntiteVO) result.getValueObject();
                System.out.println(entite.getIdObjetParent() + "/" + entite.getId() + "EntiteVO :: "
                        + entite.getLibelleLong());
            }
            if (result.getValueObject() instanceof PointVenteVO) {
                PointVenteVO pointVenteVO = (PointVenteVO) result.getValueObject();
                System.out.println(pointVenteVO.getLibelleObjet());
            }
            List<SimpleOrgVO> listSimpleORG = new ArrayList<SimpleOrgVO>();
            if (result != null) {
                if (result.getValueObject() instanceof ListeOrgVO) {
                    ListeOrgVO liste = (ListeOrgVO) result.getValueObject();
                    System.out.println("---> :: " + liste.getListeSimpleOrg().size());
                    listSimpleORG = liste.getListeSimpleOrg();
                    int i = 1622;
                    // Each entry fills one standard-error line: the first four fields are written
                    // with print and the last with println, which ends the line.
                    for (SimpleOrgVO simpleOrgVO : listSimpleORG) {
                        System.err.print("idEtab : "+simpleOrgVO.getIdEtabl());
                        System.err.print(" ### idGroup : "+simpleOrgVO.getIdGroupe());
                        System.err.print(" ### libelleLong : "+simpleOrgVO.getLibelleLong());
                        System.err.print(" ### idEntite : "+simpleOrgVO.getIdEntite());
                        System.err.println(" ### idPdv : "+simpleOrgVO.getIdPdv());
                    }
                }
            }
            // Only the first message is shown. The cast assumes it is an ErrorMessageItem; any
            // other MessageItem type would throw ClassCastException, which the catch prints.
            if (result.getMessagesItem().size() != 0) {
                ErrorMessageItem mesErr = (ErrorMessageItem) result.getMessagesItem().get(0);
                System.out.println(mesErr.getLibelleMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
