package eai.devass.gestionprestataire.servlet;

import eai.devass.gestionprestataire.utils.SerialisationTools;
import eai.devass.gestionprestataire.valueobjects.GlobalVO;
import eai.devass.gestionprestataire.valueobjects.PagerVO;
import eai.devass.gestionprestataire.valueobjects.ResultVO;
import eai.devass.missionnement.utils.BundleTools;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.OMNIFacade;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

import org.springframework.util.StreamUtils;

/**
 * Service /gestionPrestatairesService : le corps posté est un flux XML (GlobalVO) ; le cas
 * d'utilisation de entete.fonction est exécuté sur object, avec l'utilisateur ("user") et la page
 * demandée ("PagerVO") en paramètres. La réponse est le même flux : object est un ResultVO des
 * éléments rendus, l'entête porte le premier message (erreur d'abord) et son libellé.
 */
public class GestionPrestatairesServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		try {
			GlobalVO globalVO = (GlobalVO) SerialisationTools.xmlToObject(StreamUtils.copyToString(request.getInputStream(),
					StandardCharsets.UTF_8));
			PagerVO pagerVO = new PagerVO();
			if (globalVO.getPager() != null && globalVO.getPager().getNumPage() != null) {
				pagerVO.setNumPage(String.valueOf(globalVO.getPager().getNumPage()));
			}
			HashMap params = new HashMap();
			params.put("user", globalVO.getUser());
			params.put("PagerVO", pagerVO);
			IResult result = new OMNIFacade().invokeService(globalVO.getUser(),
					new GenericActionImpl(globalVO.getEntete().getFonction()), globalVO.getObject(), params);

			ResultVO resultVO = new ResultVO();
			if (result.getValueObject() instanceof Map) {
				for (Object entry : ((Map) result.getValueObject()).entrySet()) {
					resultVO.addElement(String.valueOf(((Map.Entry) entry).getKey()), ((Map.Entry) entry).getValue());
				}
			} else if (result.getValueObject() != null) {
				resultVO.addElement("resultat", result.getValueObject());
			}
			IMessageItem message = null;
			for (Object item : result.getMessagesItem()) {
				if (message == null || item instanceof ErrorMessageItem && !(message instanceof ErrorMessageItem)) {
					message = (IMessageItem) item;
				}
			}
			if (message != null) {
				BundleTools.getInstance().setPathProperties(message instanceof ErrorMessageItem ? "msgErrors" : "msgInfos");
				globalVO.getEntete().setCodErreur(message.getCodeMessage());
				globalVO.getEntete().setLibErreur(BundleTools.getInstance().getMessage(message.getCodeMessage(), message.getValues()));
			}
			globalVO.setObject(resultVO);
			response.setContentType("text/xml;charset=UTF-8");
			response.getWriter().write(SerialisationTools.objectToXml(globalVO));
		} catch (Exception e) {
			throw new ServletException(e);
		}
	}
}
