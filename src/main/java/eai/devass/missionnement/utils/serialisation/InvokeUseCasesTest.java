package eai.devass.missionnement.utils.serialisation;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import eai.devass.missionnement.utils.BundleTools;
import eai.devass.missionnement.valueobjects.serialisation.Entete;
import eai.devass.missionnement.valueobjects.serialisation.GlobalVO;
import eai.devass.missionnement.valueobjects.serialisation.ResultVO;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.OMNIFacade;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

/**
 * Runs a use case described by an XML flux (GlobalVO, alias "flux"): the action code is
 * entete.fonction, the value object is object, the user and the pager go in the parameters under
 * "user" and "pager". The answer is the same flux, its object being a ResultVO of what the use
 * case returned and its entete carrying the first message (error first) with its label.
 */
public class InvokeUseCasesTest {

    private static final XStream XSTREAM = newXStream(GlobalVO.class);

    /**
     * The XStream of the flux: root "flux" as the given GlobalVO class, header "entete", the
     * project's objects written field by field and allowed back in.
     */
    public static XStream newXStream(Class fluxClass) {
        XStream xStream = new XStream(new DomDriver());
        xStream.allowTypesByWildcard(new String[] { "eai.devass.**" });
        xStream.registerConverter(new XstreamGlobalConverter());
        xStream.alias("flux", fluxClass);
        xStream.alias("entete", Entete.class);
        return xStream;
    }

    public static String invoke(InputStream xmlFlux) throws Exception {
        GlobalVO globalVO = (GlobalVO) XSTREAM.fromXML(xmlFlux);
        HashMap params = new HashMap();
        params.put("user", globalVO.getUser());
        params.put("pager", globalVO.getPager());
        executer(globalVO, params, new ResultVO());
        return XSTREAM.toXML(globalVO);
    }

    /**
     * Runs the use case of the flux with these parameters; the flux becomes the answer, its object
     * the given ResultVO filled with what the use case returned.
     */
    public static void executer(GlobalVO globalVO, HashMap params, ResultVO resultVO) throws Exception {
        IResult result = new OMNIFacade().invokeService(globalVO.getUser(),
                new GenericActionImpl(globalVO.getEntete().getFonction()), globalVO.getObject(), params);
        Object valueObject = result.getValueObject();
        if (valueObject instanceof Map) {
            for (Object entry : ((Map) valueObject).entrySet()) {
                resultVO.addElement(String.valueOf(((Map.Entry) entry).getKey()), ((Map.Entry) entry).getValue());
            }
        } else if (valueObject != null) {
            resultVO.addElement("resultat", valueObject);
        }
        IMessageItem message = getMessage(result);
        if (message != null) {
            BundleTools.getInstance().setPathProperties(message instanceof ErrorMessageItem ? "msgErrors" : "msgInfos");
            globalVO.getEntete().setCodErreur(message.getCodeMessage());
            globalVO.getEntete().setLibErreur(BundleTools.getInstance().getMessage(message.getCodeMessage(),
                    message.getValues()));
        }
        globalVO.setObject(resultVO);
    }

    /**
     * The first error message, else the first message, else null.
     */
    private static IMessageItem getMessage(IResult result) {
        if (result.getMessagesItem() == null || result.getMessagesItem().isEmpty()) {
            return null;
        }
        for (Object message : result.getMessagesItem()) {
            if (message instanceof ErrorMessageItem) {
                return (IMessageItem) message;
            }
        }
        return (IMessageItem) result.getMessagesItem().get(0);
    }

}
