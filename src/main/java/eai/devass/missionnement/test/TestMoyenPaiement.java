/*
 * JUnit check of the remote payment-means listing. testdoExecuter resolves the service host from
 * the resource bundle, calls listMoyenPaiementReglement, and prints any error or info message and
 * the class of each returned item. result, getMessageErreur and getMessageInfo are not declared
 * here and come through TestUC.
 */
package eai.devass.missionnement.test;

import com.rmawatanya.moyenpaiement.application.metier.usecases.commun.pub.IReferencementMoyenPaiUC;

import eai.devass.missionnement.utils.BundleTools;
import eai.devass.missionnement.utils.RmiTools;
import eai.devass.missionnement.valueobjects.parametrage.MoyenPaiementVO;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.apache.commons.lang.StringUtils;
import org.junit.Assert;
import org.junit.Test;

public class TestMoyenPaiement extends TestUC {

  /**
   * This is a bundle key, not a host; BundleTools resolves it to the host string passed to
   * callService.
   */
  private static final String HOST_MP = "missionnement.moypai.host";

  public static void main(String[] args) {
    // A single capitalised word has no case change after its first letter, so the split yields one
    // token and the join prints the word unchanged.
    String[] strings = StringUtils
        .splitByCharacterTypeCamelCase("Rnadir");
    System.err.println(StringUtils.join(strings, ", "));
  }

  @Test
  public void testdoExecuter() {
    try {
      RmiTools rmiTools = RmiTools.getInstance();
      IReferencementMoyenPaiUC referencementMoyenPaiUC = (IReferencementMoyenPaiUC) rmiTools.callService(
          IReferencementMoyenPaiUC.class,
          "listMoyenPaiement",
          BundleTools.getInstance().getDefaultMessage(
              HOST_MP));
      result = referencementMoyenPaiUC.
          listMoyenPaiementReglement(1L);

      ErrorMessageItem errorMessageItem = getMessageErreur(result);
      if (errorMessageItem != null) {
        System.out.println("Error : " + errorMessageItem.getCodeMessage());
      }

      InfoMessageItem infoMessageItem = getMessageInfo(result);
      if (infoMessageItem != null) {
        // getValues()[0] throws if the info message carries no values, which lands in the catch
        // and fails the test.
        System.out.println(infoMessageItem.getCodeMessage() + " : "
            + infoMessageItem.getValues()[0]);
      }
      // The value object is read as a list whose first element is itself the list of
      // MoyenPaiementVO. An empty outer list makes get(0) throw and the test fail.
      List<MoyenPaiementVO> listMoyPai = (List<MoyenPaiementVO>) ((List) result.getValueObject()).get(0);
      for (MoyenPaiementVO modePaiementVO : listMoyPai) {
        System.out.println(modePaiementVO.getClass().getSimpleName());
      }
    } catch (Exception e) {
      e.printStackTrace();
      Assert.fail(e.getMessage());
    }
  }
}
