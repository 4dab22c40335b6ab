/*
 * Fetches the reference definitions attached to nature mission 2 from the remote
 * natureMissionReference service. It prints each definition's id, its nature's label and its
 * linked reference's nature-reference id, then the list size. It relies on the same inherited
 * rmiTools, result and message helpers as TestGestionMissionUC, and any exception fails the test.
 */
package eai.devass.missionnement.test.service;

import eai.devass.missionnement.services.pub.IServiceNatureMissionReference;
import eai.devass.missionnement.test.TestService;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionReferenceVO;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionVO;

import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.junit.Test;

public class TestNatureMissionReferenceUC  extends TestService
{
    @Test
    public void testValidateMission()
    {
        try
        {

            NatureMissionReferenceVO natureMisionReferenceVO = new NatureMissionReferenceVO();
            NatureMissionVO natureMissionVO = new NatureMissionVO();
            natureMissionVO.setId("2");
            natureMisionReferenceVO.setRefNatureMission(natureMissionVO);

            IServiceNatureMissionReference bi = (IServiceNatureMissionReference) rmiTools.callService(IServiceNatureMissionReference.class, "natureMissionReference", "172.22.25.82:1133");
            result = bi.getReference(natureMisionReferenceVO, "1");
            // A null reply skips all printing and the test passes.
            if(result != null){
                // The list is read before the error check; if the value object is null, the for
                // loop below throws and the catch turns that into a failure.
                List<NatureMissionReferenceVO> listResultats = (List<NatureMissionReferenceVO>) result.getValueObject();
                ErrorMessageItem errorMessageItem = getMessageErreur(result);
                if (errorMessageItem != null) {
                    System.out.println("Error : "+errorMessageItem.getCodeMessage());
                }
                InfoMessageItem infoMessageItem = getMessageInfo(result);
                if (infoMessageItem != null) {
                    System.out.println(infoMessageItem.getCodeMessage() + " : " + infoMessageItem.getValues()[0]);
                }

                for(NatureMissionReferenceVO  vo  : listResultats){
                    System.out.println(vo.getId());
                    System.out.println(vo.getRefNatureMission().getLibelle());
                    // getRefNatureMission and getRefReference are dereferenced directly, so each
                    // returned definition is expected to carry both.
                    System.out.println(vo.getRefReference().getIdNatureMissionReference());
                }
                 System.out.println(listResultats.size());
            }
        }
        catch (Exception e)
        {
            TestCase.fail(e.getMessage());
        }
    }

}
