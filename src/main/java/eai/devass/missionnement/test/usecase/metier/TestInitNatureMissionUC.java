/*
 * Drives the use-case entry point with a hand-built XML message instead of value objects.
 * getFluxTestInit writes a flux with a header carrying function code 500, a NatureMissionVO body
 * whose only filled field is the activity domain label, an empty user and a pager. The test feeds
 * the bytes of that flux to InvokeUseCasesTest.invoke and prints the XML reply.
 */
package eai.devass.missionnement.test.usecase.metier;

import eai.devass.missionnement.test.TestUC;
import eai.devass.missionnement.utils.ConverterMetier;
import eai.devass.missionnement.utils.serialisation.InvokeUseCasesTest;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class TestInitNatureMissionUC extends TestUC {

	  ConverterMetier converterMetier = ConverterMetier.getInstance();
	  
  @Test
  public void testInitNatureMission() {
  	try{
    String flux = getFluxTestInit();
    // getBytes() uses the platform default charset; the flux text is plain ASCII, so the choice of
    // encoding does not change its bytes.
    String fluxResp = InvokeUseCasesTest.invoke(new ByteArrayInputStream(
        flux.toString().getBytes()));
    System.out.println("");
		System.out.println("");
		System.out.println("");
    System.out.println("Flux ******** Resultat");
    System.out.println("");
    System.out.println("");
    System.out.println("");
    // The response is only printed and nothing in it is asserted, so only an exception fails the
    // test.
    System.out.println(fluxResp);
    
  	}catch(Exception e){
  		// The exception is printed and rethrown, so it fails the test.
  		e.printStackTrace();
  		throw new RuntimeException(e);
  	}
      
  }
  
  private String getFluxTestInit() {
    String chaine ="<flux>                         \n";
    //Entête
    chaine += "<entete>                     \n";
    chaine += " <fonction>500</fonction>    \n";
    chaine += " <codErreur/>                \n";
    chaine += " <libErreur/>                \n";
    chaine += "</entete>                    \n";
  //body
    chaine += "<object class =\"eai.devass.missionnement.valueobjects.parametrage.NatureMissionVO\" >\n";
    chaine += "<id/>                        \n";
    chaine += "<libelle/>                    \n";

    chaine += "<refDomaineActivite>         \n";
    // The only value set in the body; the identifier, label and validity dates are sent as empty
    // elements.
    chaine += "   <libelle>dom1</libelle>               \n";
    
    chaine += "</refDomaineActivite>          \n";
    chaine += "<dateDebutValidite/>          \n";
    chaine += "<dateFinValidite/>            \n";

    chaine += "</object>                    \n";
    
    //user
    chaine += "<user>                    \n";
    chaine += "\t\t<codeUser></codeUser>   \n";
    chaine += "\t\t<nomUser></nomUser>   \n";
    chaine += "\t\t<refProfils>\t     \n";
    chaine += "\t\t\t<profil>\t     \n";
    chaine += "\t\t\t\t<code></code>   \n";
    chaine += "\t\t\t</profil>\t     \n";
    chaine += "\t\t</refProfils>\t     \n";
    chaine += "</user>                    \n";

    //pager
    chaine += "<pager>                    \n";
    chaine += "\t\t<numPage>0</numPage>   \n";
    chaine += "\t\t<pageSize>10</pageSize>   \n";
    chaine += "</pager>                    \n";
    
    chaine += "</flux>                      \n";
    return chaine;
  }
}
